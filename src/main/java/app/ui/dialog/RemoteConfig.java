/*
 * Singleton that remembers one pending source, either the config URL read from Hawk or a given
 * text; loadInto fetches and parses it on a worker thread. A result that parses is stored in the
 * database under AppDatabase.CONFIG with the current time, and only then made the config in force.
 * This way the stored copy and SiteConfig.instance come from the same text. Call loadRemote or
 * loadFromText before loadInto; each one clears the other source.
 */
package app.ui.dialog;

import androidx.fragment.app.Fragment;

import com.orhanobut.hawk.Hawk;
import com.tornerix.android.tv.App;
import com.tornerix.android.tv.db.AppDatabase;

import app.config.TimedValue;
import config.SiteConfig;
import net.Downloader;

/**
 * Loads the site config (sites, parses, flags) from the config URL setting or from a text, and
 * puts it in force in config.SiteConfig. The text put in force is kept in the database so
 * AppDatabase.loadConfig can hand it back later. A config that cannot be had or read leaves the
 * one in force as it is.
 */
public class RemoteConfig {

    /** The setting that holds the config URL. */
    public static final String CONFIG_URL = "config_url";

    private static final RemoteConfig instance = new RemoteConfig();

    private String url;
    private String text;

    public static RemoteConfig getInstance() {
        return instance;
    }

    /** The next loadInto reads the config from the config URL setting. */
    public RemoteConfig loadRemote() {
        url = Hawk.get(CONFIG_URL, "");
        text = null;
        return this;
    }

    /** The next loadInto reads the config from this text. */
    public RemoteConfig loadFromText(String text) {
        this.text = text;
        url = null;
        return this;
    }

    /** Reads the config off the main thread and puts it in force; the fragment is the caller's screen. */
    public void loadInto(Fragment fragment) {
        // The source is copied before the work is queued, so a later loadRemote or loadFromText
        // does not change a load already started.
        String url = this.url, text = this.text;
        App.execute(() -> {
            try {
                String json = text != null ? text : Downloader.download(url);
                SiteConfig config = App.gson().fromJson(json, SiteConfig.class);
                // Gson yields null for null or empty input, which leaves both the config in force
                // and the stored text untouched.
                if (config == null) return;
                TimedValue item = new TimedValue();
                item.setKey(AppDatabase.CONFIG);
                item.setValue(json);
                item.setTimestamp(System.currentTimeMillis());
                AppDatabase.get().putValue(item);
                SiteConfig.instance = config;
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }
}
