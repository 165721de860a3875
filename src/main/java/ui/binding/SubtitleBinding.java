/*
 * Holds typed references to the dialog_subtitle layout: a LinearLayout root and a Material Slider
 * with id slider. Both inflate overloads build the layout and call bind, which looks up the slider
 * and throws a NullPointerException carrying its resource name when it is absent.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.Slider;
import com.mianfeiTM.vip.R;

public final class SubtitleBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final Slider slider;

    public SubtitleBinding(@NonNull LinearLayout root, @NonNull Slider slider) {
        this.root = root;
        this.slider = slider;
    }

    @NonNull
    public static SubtitleBinding bind(@NonNull View rootView) {
        int id;
        // When the slider lookup fails, id is set and the break skips the constructor, falling
        // through to the throw.
        missingId: {
            Slider slider = ViewBindings.findChildViewById(rootView, R.id.slider);
            if (slider == null) { id = R.id.slider; break missingId; }
            // The root view must be a LinearLayout; any other type throws ClassCastException.
            return new SubtitleBinding((LinearLayout) rootView, slider);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static SubtitleBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the root's layout_ attributes are not turned into LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SubtitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating unattached makes inflate return the layout root for bind. A true
        // attachToParent requires a non-null parent.
        View root = inflater.inflate(R.layout.dialog_subtitle, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }
}
