/*
 * A one-method callback; AppDatabase.loadConfig calls it with the config text it keeps.
 */
package listener;

/** Receives a text that is handed over later, on the main thread. */
public interface Callback {

    void onResult(String text);
}
