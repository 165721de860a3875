/*
 * Holds typed references to the activity_ranking layout: three TextViews (btnDaily, btnWeekly,
 * btnTotal), a LinearLayout with id toggleGroup, a RecyclerView and a SwipeRefreshLayout. Both
 * inflate overloads build the layout and pass its root to bind. bind looks up the six children in
 * turn and throws a NullPointerException naming the first one that is absent.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mianfeiTM.vip.R;

public final class RankingBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView btnDaily;

    @NonNull
    public final TextView btnTotal;

    @NonNull
    public final TextView btnWeekly;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout swipeLayout;

    @NonNull
    public final LinearLayout toggleGroup;

    public RankingBinding(@NonNull LinearLayout root, @NonNull TextView btnDaily, @NonNull TextView btnTotal,
            @NonNull TextView btnWeekly, @NonNull RecyclerView recyclerView,
            @NonNull SwipeRefreshLayout swipeLayout, @NonNull LinearLayout toggleGroup) {
        this.root = root;
        this.btnDaily = btnDaily;
        this.btnTotal = btnTotal;
        this.btnWeekly = btnWeekly;
        this.recyclerView = recyclerView;
        this.swipeLayout = swipeLayout;
        this.toggleGroup = toggleGroup;
    }

    @NonNull
    public static RankingBinding bind(@NonNull View rootView) {
        int id;
        // id is assigned only inside each failure branch, and every path into the throw passes
        // through one of them, so it is always set there. Order decides which id is reported when
        // several are missing: with both btnTotal and recyclerView absent, the message names
        // btnTotal.
        missingId: {
            TextView btnDaily = ViewBindings.findChildViewById(rootView, R.id.btnDaily);
            if (btnDaily == null) { id = R.id.btnDaily; break missingId; }

            TextView btnTotal = ViewBindings.findChildViewById(rootView, R.id.btnTotal);
            if (btnTotal == null) { id = R.id.btnTotal; break missingId; }

            TextView btnWeekly = ViewBindings.findChildViewById(rootView, R.id.btnWeekly);
            if (btnWeekly == null) { id = R.id.btnWeekly; break missingId; }

            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
            if (recyclerView == null) { id = R.id.recyclerView; break missingId; }

            SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, R.id.swipeLayout);
            if (swipeLayout == null) { id = R.id.swipeLayout; break missingId; }

            LinearLayout toggleGroup = ViewBindings.findChildViewById(rootView, R.id.toggleGroup);
            if (toggleGroup == null) { id = R.id.toggleGroup; break missingId; }

            // The root is cast without a lookup and must be a LinearLayout, or a
            // ClassCastException is thrown after all six children were found.
            return new RankingBinding((LinearLayout) rootView, btnDaily, btnTotal, btnWeekly,
                    recyclerView, swipeLayout, toggleGroup);
        }
        // Converts the failed numeric id into its resource name so the exception identifies the
        // missing view by name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static RankingBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent leaves the root's layout_ attributes without a parent to resolve
        // against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RankingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The root is inflated unattached so inflate returns it and not the parent. It is then
        // added manually, which requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_ranking, parent, false);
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
