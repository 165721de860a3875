/*
 * The AppCompat AlertDialog builder under the app's own class name, adding nothing.
 */
package widget;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/** The app's dialog builder. */
public class DialogBuilder extends AlertDialog.Builder {

    public DialogBuilder(Context context) {
        super(context);
    }
}
