/*
 * Sends one app-internal broadcast on each refresh call; setPackage restricts delivery to
 * receivers in this app's own package.
 */
package event;

import android.content.Intent;

import com.tornerix.android.tv.App;

/**
 * Tells the rest of the app that the download list changed: a broadcast of ACTION inside the app.
 */
public class RefreshNotifier {

    public static final String ACTION = "event.RefreshNotifier.REFRESH";

    public static void refresh() {
        App.get().sendBroadcast(new Intent(ACTION).setPackage(App.get().getPackageName()));
    }
}
