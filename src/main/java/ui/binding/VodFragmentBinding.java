/*
 * Binds the fragment_vod layout, whose CoordinatorLayout root holds a banner, two floating
 * buttons, several icon views, a site label and row, a search row, a pager, a type list and an
 * included progress view. inflate creates the tree and calls bind, which looks up each child by id
 * in order. The progress child is wrapped in its own ProgressViewBinding, and every other lookup
 * is stored as a plain view. The first lookup returning null aborts with an exception naming its
 * id.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornerix.android.tv.ui.custom.CustomViewPager;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mianfeiTM.vip.R;
import com.youth.banner.Banner;

public final class VodFragmentBinding implements ViewBinding {

    /**
     * bind casts the root to CoordinatorLayout, so the layout's outer element must be one.
     */
    public final CoordinatorLayout rootView;
    public final Banner banner;
    public final FloatingActionButton filter;
    public final ImageView history;
    public final TextView hot;
    public final ImageView keep;
    public final ImageView logo;
    public final CustomViewPager pager;
    /**
     * Unlike the other fields this is a nested binding, built by ProgressViewBinding.bind from the
     * view found under R.id.progress, not a View.
     */
    public final ProgressViewBinding progress;
    public final ImageView retry;
    public final ImageView search;
    public final ImageView searchIcon;
    /**
     * A LinearLayout container, distinct from the searchIcon and search image views.
     */
    public final LinearLayout searchInput;
    public final TextView site;
    public final LinearLayout siteView;
    public final FloatingActionButton top;
    public final RecyclerView type;

    /**
     * Parameter order must match the argument list in bind; several are ImageViews, so a swap
     * would compile but bind the wrong views.
     */
    public VodFragmentBinding(
        CoordinatorLayout rootView,
        Banner banner,
        FloatingActionButton filter,
        ImageView history,
        TextView hot,
        ImageView keep,
        ImageView logo,
        CustomViewPager pager,
        ProgressViewBinding progress,
        ImageView retry,
        ImageView search,
        ImageView searchIcon,
        LinearLayout searchInput,
        TextView site,
        LinearLayout siteView,
        FloatingActionButton top,
        RecyclerView type
    ) {
        this.rootView = rootView;
        this.banner = banner;
        this.filter = filter;
        this.history = history;
        this.hot = hot;
        this.keep = keep;
        this.logo = logo;
        this.pager = pager;
        this.progress = progress;
        this.retry = retry;
        this.search = search;
        this.searchIcon = searchIcon;
        this.searchInput = searchInput;
        this.site = site;
        this.siteView = siteView;
        this.top = top;
        this.type = type;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * parent must be non-null when attachToParent is true; the view is attached before binding, so
     * a failed lookup throws after it is already in the parent.
     */
    public static VodFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_vod, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static VodFragmentBinding bind(View rootView) {
        // Assigned before every lookup, so the throw after the block reports whichever id was
        // being checked when a null broke out; a layout lacking both keep and logo reports keep.
        int id;
        missingId: {
            id = R.id.banner;
            Banner banner = ViewBindings.findChildViewById(rootView, id);
            if (banner == null) {
                break missingId;
            }

            id = R.id.filter;
            FloatingActionButton filter = ViewBindings.findChildViewById(rootView, id);
            if (filter == null) {
                break missingId;
            }

            id = R.id.history;
            ImageView history = ViewBindings.findChildViewById(rootView, id);
            if (history == null) {
                break missingId;
            }

            id = R.id.hot;
            TextView hot = ViewBindings.findChildViewById(rootView, id);
            if (hot == null) {
                break missingId;
            }

            id = R.id.keep;
            ImageView keep = ViewBindings.findChildViewById(rootView, id);
            if (keep == null) {
                break missingId;
            }

            id = R.id.logo;
            ImageView logo = ViewBindings.findChildViewById(rootView, id);
            if (logo == null) {
                break missingId;
            }

            id = R.id.pager;
            CustomViewPager pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            // The included progress layout is first found as a plain View; only when it exists is
            // it handed to ProgressViewBinding.bind.
            View progressView;
            id = R.id.progress;
            progressView = ViewBindings.findChildViewById(rootView, id);
            if (progressView == null) {
                break missingId;
            }
            // Any failure inside the nested bind is thrown from that call, not routed through the
            // missing-id exception below.
            ProgressViewBinding progressBinding = ProgressViewBinding.bind(progressView);

            id = R.id.retry;
            ImageView retry = ViewBindings.findChildViewById(rootView, id);
            if (retry == null) {
                break missingId;
            }

            id = R.id.search;
            ImageView search = ViewBindings.findChildViewById(rootView, id);
            if (search == null) {
                break missingId;
            }

            id = R.id.searchIcon;
            ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
            if (searchIcon == null) {
                break missingId;
            }

            id = R.id.searchInput;
            LinearLayout searchInput = ViewBindings.findChildViewById(rootView, id);
            if (searchInput == null) {
                break missingId;
            }

            id = R.id.site;
            TextView site = ViewBindings.findChildViewById(rootView, id);
            if (site == null) {
                break missingId;
            }

            id = R.id.siteView;
            LinearLayout siteView = ViewBindings.findChildViewById(rootView, id);
            if (siteView == null) {
                break missingId;
            }

            // top and filter are both FloatingActionButtons told apart only by id.
            id = R.id.top;
            FloatingActionButton top = ViewBindings.findChildViewById(rootView, id);
            if (top == null) {
                break missingId;
            }

            id = R.id.type;
            RecyclerView type = ViewBindings.findChildViewById(rootView, id);
            if (type == null) {
                break missingId;
            }

            // Reached only after all sixteen lookups succeed, with progressBinding passed in the
            // place of the progress view.
            return new VodFragmentBinding((CoordinatorLayout) rootView, banner, filter, history, hot,
                keep, logo, pager, progressBinding, retry, search, searchIcon, searchInput, site, siteView,
                top, type);
        }
        // The failing id is converted to its resource name and reported as a NullPointerException.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
