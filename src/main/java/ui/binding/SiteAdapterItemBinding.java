/*
 * Binds the site list item layout: a LinearLayout root with two ImageViews, change and search, and
 * a MaterialButton, text. inflate takes a parent and an attach flag only. It creates the item from
 * its layout resource and passes it to bind, which resolves the three children in order and
 * throws, naming the first missing id.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.mianfeiTM.vip.R;

public final class SiteAdapterItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView change;

  @NonNull
  public final ImageView search;

  @NonNull
  public final MaterialButton text;

  public SiteAdapterItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView change,
      @NonNull ImageView search, @NonNull MaterialButton text) {
    this.rootView = rootView;
    this.change = change;
    this.search = search;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SiteAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; with attachToParent true it must be non-null,
    // because addView runs on it.
    View root = inflater.inflate(R.layout.adapter_site, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SiteAdapterItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.change;
      ImageView change = ViewBindings.findChildViewById(rootView, id);
      if (change == null) {
        break missingId;
      }

      id = R.id.search;
      ImageView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      // text is typed as a MaterialButton, so a plain TextView carrying this id would fail with
      // ClassCastException rather than be reported as missing.
      id = R.id.text;
      MaterialButton text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast requires the item's root to be a LinearLayout.
      return new SiteAdapterItemBinding((LinearLayout) rootView, change, search, text);
    }
    // For example, when change is found but search is not, id holds R.id.search and that name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
