/*
 * Binds the adapter_type item layout, whose root is a single TextView serving as both root and
 * text, so bind needs only a null check and a cast. The sole inflate overload takes the parent and
 * the attach flag.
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

public final class TypeItemBinding implements ViewBinding {
    @NonNull
    public final TextView root;

    @NonNull
    public final TextView text;

    public TypeItemBinding(@NonNull TextView root, @NonNull TextView text) {
        this.root = root;
        this.text = text;
    }

    @NonNull
    public static TypeItemBinding bind(@NonNull View rootView) {
        // A null root throws NullPointerException with message rootView. A root that is not a
        // TextView throws ClassCastException at the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        TextView textView = (TextView) rootView;
        return new TypeItemBinding(textView, textView);
    }

    @NonNull
    public static TypeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached so bind gets the TextView itself. Attaching requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.adapter_type, parent, false);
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
