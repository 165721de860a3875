/*
 * Holds one app-wide config, parsed with the App's Gson from the string Hawk stores under
 * app_config when the class is first loaded. Every getter reads the shared static instance, not
 * its own fields, so all AppConfig objects report the same values.
 */
package app.config;

import com.tornerix.android.tv.App;
import com.google.gson.annotations.SerializedName;
import com.orhanobut.hawk.Hawk;

public class AppConfig {

    @SerializedName("app_id")
    private String appId;

    @SerializedName("mtj_key")
    private String mtjKey;

    @SerializedName("app_key")
    private String appKey;

    @SerializedName("app_api")
    private String appApi;

    @SerializedName("app_mark")
    private String appMark;

    @SerializedName("mtj_channel")
    private String mtjChannel;

    private AppConfig() {
    }

    public static AppConfig instance;

    // 从本地存储读取配置并解析
    static {
        // Runs once at class load; if nothing is stored under that key, instance stays null, and
        // later storage writes are not seen unless instance is reassigned.
        instance = App.gson().fromJson((String) Hawk.get("app_config"), AppConfig.class);
    }

    public static AppConfig getInstance() {
        return instance;
    }


    public String getAppApi() {
        return instance.appApi;
    }

    public String getAppId() {
        return instance.appId;
    }

    public String getAppKey() {
        return instance.appKey;
    }

    public String getAppMark() {
        return instance.appMark;
    }

    public String getMtjChannel() {
        return instance.mtjChannel;
    }

    public String getMtjKey() {
        return instance.mtjKey;
    }
}
