/*
 * Shows text as a short toast through the application context, so no activity is needed.
 */
package util;

import android.widget.Toast;

import com.tornerix.android.tv.App;

public class ToastUtil {

    public static void show(String text) {
        Toast.makeText(App.get(), text, Toast.LENGTH_SHORT).show();
    }
}
