/*
 * Binds the adapter_value item layout, whose root is a lone TextView exposed both as root and as
 * text. bind therefore only checks for null and casts, with no child lookups. Only the
 * three-argument inflate overload is offered.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mianfeiTM.vip.R;

public final class ValueItemBinding implements ViewBinding {
    @NonNull
    public final TextView root;

    @NonNull
    public final TextView text;

    public ValueItemBinding(@NonNull TextView root, @NonNull TextView text) {
        this.root = root;
        this.text = text;
    }

    @NonNull
    public static ValueItemBinding bind(@NonNull View rootView) {
        // Null input throws NullPointerException with message rootView. A non-TextView root fails
        // at the cast with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        TextView textView = (TextView) rootView;
        return new ValueItemBinding(textView, textView);
    }

    @NonNull
    public static ValueItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The view is inflated without attaching so bind receives it directly, then added to
        // parent only on request, which needs parent to be non-null.
        View root = inflater.inflate(R.layout.adapter_value, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return root;
    }
}
