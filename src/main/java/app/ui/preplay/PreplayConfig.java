/*
 * Singleton reader over Hawk: getString returns the stored value for a key, or defaultValue when
 * nothing is stored.
 */
package app.ui.preplay;

import com.orhanobut.hawk.Hawk;

/** The settings the admin server hands out, as kept on the device (Hawk), e.g. "dmsoapi", "adm_url". */
public class PreplayConfig {

    private static final PreplayConfig instance = new PreplayConfig();

    public static PreplayConfig get() {
        return instance;
    }

    public String getString(String key, String defaultValue) {
        return Hawk.get(key, defaultValue);
    }
}
