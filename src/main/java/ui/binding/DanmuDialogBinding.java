/*
 * Holds typed references to the four slider-and-label pairs and the list container of the
 * dialog_danmu layout. inflate builds the view tree, optionally adds it to a parent, and passes
 * the root to bind. bind looks up every child by id in a fixed order and either returns a filled
 * binding or throws, naming the first id it could not find. All fields are set once in the
 * constructor.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.Slider;
import com.mianfeiTM.vip.R;

public final class DanmuDialogBinding implements ViewBinding {

    /**
     * Top of the layout; bind casts the supplied root to LinearLayout, so the layout's outer
     * element must be one or a ClassCastException follows.
     */
    public final LinearLayout rootView;
    /**
     * Each Slider is stored next to the TextView paired with it (alpha/alphaText, line/lineText,
     * size/sizeText, speed/speedText); this class sets no values or listeners on them.
     */
    public final Slider alpha;
    public final TextView alphaText;
    public final Slider line;
    public final TextView lineText;
    public final LinearLayout list;
    public final Slider size;
    public final TextView sizeText;
    public final Slider speed;
    public final TextView speedText;

    public DanmuDialogBinding(
        LinearLayout rootView,
        Slider alpha,
        TextView alphaText,
        Slider line,
        TextView lineText,
        LinearLayout list,
        Slider size,
        TextView sizeText,
        Slider speed,
        TextView speedText
    ) {
        this.rootView = rootView;
        this.alpha = alpha;
        this.alphaText = alphaText;
        this.line = line;
        this.lineText = lineText;
        this.list = list;
        this.size = size;
        this.sizeText = sizeText;
        this.speed = speed;
        this.speedText = speedText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with attachToRoot false, so the parent only supplies layout params, then adds the
     * view itself when asked. parent must be non-null whenever attachToParent is true. The add
     * happens before binding, so a failed lookup throws with the view already attached.
     */
    public static DanmuDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_danmu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DanmuDialogBinding bind(View rootView) {
        // id is updated before each lookup, so a break out of the labeled block leaves it naming
        // the view that was not found: if alpha is found but alphaText is not, id is
        // R.id.alphaText at the throw.
        int id;
        missingId: {
            id = R.id.alpha;
            Slider alpha = ViewBindings.findChildViewById(rootView, id);
            if (alpha == null) {
                break missingId;
            }

            id = R.id.alphaText;
            TextView alphaText = ViewBindings.findChildViewById(rootView, id);
            if (alphaText == null) {
                break missingId;
            }

            id = R.id.line;
            Slider line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.lineText;
            TextView lineText = ViewBindings.findChildViewById(rootView, id);
            if (lineText == null) {
                break missingId;
            }

            id = R.id.list;
            LinearLayout list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = R.id.size;
            Slider size = ViewBindings.findChildViewById(rootView, id);
            if (size == null) {
                break missingId;
            }

            id = R.id.sizeText;
            TextView sizeText = ViewBindings.findChildViewById(rootView, id);
            if (sizeText == null) {
                break missingId;
            }

            id = R.id.speed;
            Slider speed = ViewBindings.findChildViewById(rootView, id);
            if (speed == null) {
                break missingId;
            }

            id = R.id.speedText;
            TextView speedText = ViewBindings.findChildViewById(rootView, id);
            if (speedText == null) {
                break missingId;
            }

            // Reached only when all nine lookups return non-null.
            return new DanmuDialogBinding((LinearLayout) rootView, alpha, alphaText, line, lineText,
                list, size, sizeText, speed, speedText);
        }
        // Converts the failing id to its full resource name for the message; every absent view is
        // reported as a NullPointerException.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
