/*
 * Gives typed access to the views of the download management layout: two ImageViews, two
 * TextViews, a LinearLayout, a RecyclerView and a SwipeRefreshLayout under a LinearLayout root.
 * The single-argument inflate delegates to the three-argument one, which inflates the layout and
 * passes the root to bind. bind can also be called on a root inflated elsewhere. It resolves the
 * seven children in declaration order and throws on the first absent one, naming it by its
 * resource name.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mianfeiTM.vip.R;

public final class ActivityDownloadManageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView clearAll;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final TextView tabCompleted;

  @NonNull
  public final TextView tabDownloading;

  /**
   * Stores the views as given and checks none of them, so only bind guarantees they are all
   * present.
   */
  public ActivityDownloadManageBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull ImageView clearAll, @NonNull LinearLayout emptyView,
      @NonNull RecyclerView recycler, @NonNull SwipeRefreshLayout swipeLayout,
      @NonNull TextView tabCompleted, @NonNull TextView tabDownloading) {
    this.rootView = rootView;
    this.back = back;
    this.clearAll = clearAll;
    this.emptyView = emptyView;
    this.recycler = recycler;
    this.swipeLayout = swipeLayout;
    this.tabCompleted = tabCompleted;
    this.tabDownloading = tabDownloading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent and no attaching.
   */
  @NonNull
  public static ActivityDownloadManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDownloadManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached and added afterwards, so when attachToParent is true
    // the parent must not be null.
    View root = inflater.inflate(R.layout.activity_download_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDownloadManageBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookup order matters only for the error: the first missing view in this order is the one
    // reported, even if several are absent.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.clearAll;
      ImageView clearAll = ViewBindings.findChildViewById(rootView, id);
      if (clearAll == null) {
        break missingId;
      }

      id = R.id.emptyView;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.swipeLayout;
      SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.tabCompleted;
      TextView tabCompleted = ViewBindings.findChildViewById(rootView, id);
      if (tabCompleted == null) {
        break missingId;
      }

      id = R.id.tabDownloading;
      TextView tabDownloading = ViewBindings.findChildViewById(rootView, id);
      if (tabDownloading == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast requires the layout's root to be a
      // LinearLayout.
      return new ActivityDownloadManageBinding((LinearLayout) rootView, back, clearAll, emptyView,
          recycler, swipeLayout, tabCompleted, tabDownloading);
    }
    // id is whatever was assigned just before the break, which is the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
