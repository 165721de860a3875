/*
 * Binds the dialog_site layout, whose root is itself a CustomRecyclerView, so root and recycler
 * are the same object and no child lookup is needed. Both inflate overloads build the layout and
 * pass its root straight to bind.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tornerix.android.tv.ui.custom.CustomRecyclerView;
import com.mianfeiTM.vip.R;

public final class SiteListBinding implements ViewBinding {
    @NonNull
    public final CustomRecyclerView root;

    @NonNull
    public final CustomRecyclerView recycler;

    public SiteListBinding(@NonNull CustomRecyclerView root, @NonNull CustomRecyclerView recycler) {
        this.root = root;
        this.recycler = recycler;
    }

    @NonNull
    public static SiteListBinding bind(@NonNull View rootView) {
        // The explicit check reports a null root as a NullPointerException with message rootView.
        // A non-null root of another type instead throws ClassCastException on the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        CustomRecyclerView customRecyclerView = (CustomRecyclerView) rootView;
        // The one view is passed twice, so recycler and getRoot return the same instance.
        return new SiteListBinding(customRecyclerView, customRecyclerView);
    }

    @NonNull
    public static SiteListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SiteListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_site, parent, false);
        // The view is added only after inflating unattached. A true attachToParent with a null
        // parent throws at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public CustomRecyclerView getRoot() {
        return root;
    }
}
