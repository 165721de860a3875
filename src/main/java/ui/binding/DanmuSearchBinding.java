/*
 * Holds typed references to the search field, its two text buttons, the result list, the progress
 * bar and the empty-state panel of the dialog_danmu_search_mobile layout. inflate creates the tree
 * and hands its root to bind, which finds each view by id in order and stops at the first one that
 * is absent. The fields never change after construction.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mianfeiTM.vip.R;

public final class DanmuSearchBinding implements ViewBinding {

    /**
     * bind casts the root to LinearLayout, so the layout's outer element must be one.
     */
    public final LinearLayout rootView;
    public final TextView btnClear;
    public final TextView btnSearch;
    /**
     * The binding only holds these views; showing or hiding the panel and the progress bar is left
     * to the caller.
     */
    public final LinearLayout emptyState;
    public final ProgressBar loadingProgress;
    public final EditText searchInput;
    public final RecyclerView searchResultList;

    public DanmuSearchBinding(
        LinearLayout rootView,
        TextView btnClear,
        TextView btnSearch,
        LinearLayout emptyState,
        ProgressBar loadingProgress,
        EditText searchInput,
        RecyclerView searchResultList
    ) {
        this.rootView = rootView;
        this.btnClear = btnClear;
        this.btnSearch = btnSearch;
        this.emptyState = emptyState;
        this.loadingProgress = loadingProgress;
        this.searchInput = searchInput;
        this.searchResultList = searchResultList;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * parent is used for layout params even when not attaching, and must be non-null if
     * attachToParent is true because addView is then called on it.
     */
    public static DanmuSearchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_danmu_search_mobile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DanmuSearchBinding bind(View rootView) {
        // Always holds the id of the current lookup, so the exception after the block names the
        // first view not found; a layout lacking both btn_search and empty_state reports
        // btn_search.
        int id;
        missingId: {
            id = R.id.btn_clear;
            TextView btnClear = ViewBindings.findChildViewById(rootView, id);
            if (btnClear == null) {
                break missingId;
            }

            id = R.id.btn_search;
            TextView btnSearch = ViewBindings.findChildViewById(rootView, id);
            if (btnSearch == null) {
                break missingId;
            }

            id = R.id.empty_state;
            LinearLayout emptyState = ViewBindings.findChildViewById(rootView, id);
            if (emptyState == null) {
                break missingId;
            }

            id = R.id.loading_progress;
            ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
            if (loadingProgress == null) {
                break missingId;
            }

            id = R.id.search_input;
            EditText searchInput = ViewBindings.findChildViewById(rootView, id);
            if (searchInput == null) {
                break missingId;
            }

            id = R.id.search_result_list;
            RecyclerView searchResultList = ViewBindings.findChildViewById(rootView, id);
            if (searchResultList == null) {
                break missingId;
            }

            // Reached only after all six lookups succeed; the root cast throws ClassCastException
            // if the outer element is not a LinearLayout.
            return new DanmuSearchBinding((LinearLayout) rootView, btnClear, btnSearch, emptyState,
                loadingProgress, searchInput, searchResultList);
        }
        // The resource name of the failing id goes into the message of the NullPointerException.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
