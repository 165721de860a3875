/*
 * Parses a JSON string into an AppConfig with the App's Gson and passes it to ConfigStore.save.
 */
package app.config;

import com.tornerix.android.tv.App;
import store.ConfigStore;

public abstract class AppConfigParser {
    public static AppConfigParser parse(String json) {
       ConfigStore.save(App.gson().fromJson(json, AppConfig.class));
        return null;
    }
}
