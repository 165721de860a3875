/*
 * Saves the app config in two steps: it writes to storage first and then switches the in-memory
 * AppConfig.
 */
package store;

import app.config.AppConfig;

import com.orhanobut.hawk.Hawk;
import com.tornerix.android.tv.App;

/** Keeps the app config where AppConfig reads it. */
public class ConfigStore {

    /** Stores the config as JSON under Hawk "app_config" and makes it the current AppConfig. */
    public static void save(AppConfig config) {
        // Serialised with the app's Gson, so AppConfig's field names become the stored JSON keys.
        Hawk.put("app_config", App.gson().toJson(config));
        AppConfig.instance = config;
    }
}
