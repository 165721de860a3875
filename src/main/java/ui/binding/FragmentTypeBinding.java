/*
 * Binds the fragment_type layout, whose root is a SwipeRefreshLayout containing a ProgressLayout
 * and a CustomRecyclerView. inflate creates the tree and calls bind, which looks up the two
 * children by id and throws naming the first one absent. The root is not looked up but cast
 * directly.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornerix.android.tv.ui.custom.CustomRecyclerView;
import com.tornerix.android.tv.ui.custom.ProgressLayout;
import com.mianfeiTM.vip.R;

public final class FragmentTypeBinding implements ViewBinding {

    /**
     * rootView and swipeRefresh hold the same object, so either name reaches the refresh
     * container.
     */
    public final SwipeRefreshLayout rootView;
    public final ProgressLayout progressLayout;
    public final CustomRecyclerView recycler;
    public final SwipeRefreshLayout swipeRefresh;

    public FragmentTypeBinding(
        SwipeRefreshLayout rootView,
        ProgressLayout progressLayout,
        CustomRecyclerView recycler,
        SwipeRefreshLayout swipeRefresh
    ) {
        this.rootView = rootView;
        this.progressLayout = progressLayout;
        this.recycler = recycler;
        this.swipeRefresh = swipeRefresh;
    }

    @Override
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    /**
     * parent must be non-null when attachToParent is true; the view is added before bind runs.
     */
    public static FragmentTypeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentTypeBinding bind(View rootView) {
        // Set before each lookup so the throw after the block reports the failing view; if neither
        // child is found, progressLayout is named because it is checked first.
        int id;
        missingId: {
            id = R.id.progressLayout;
            ProgressLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
            if (progressLayout == null) {
                break missingId;
            }

            id = R.id.recycler;
            CustomRecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingId;
            }

            // The refresh container is the root itself, so it is cast rather than searched for
            // among the children; a root of another type throws ClassCastException here.
            SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

            return new FragmentTypeBinding((SwipeRefreshLayout) rootView, progressLayout, recycler,
                swipeRefresh);
        }
        // Reached only when one of the two lookups returned null.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
