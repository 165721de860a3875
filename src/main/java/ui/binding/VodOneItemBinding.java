/*
 * Holds the image, name, remark and site views of the adapter_vod_one item layout, whose root must
 * be a RelativeLayout. inflate produces the view tree and hands its root to bind. bind checks the
 * four children in order, builds the binding only when all are present, and otherwise throws a
 * NullPointerException carrying the first missing id's resource name.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.mianfeiTM.vip.R;

public final class VodOneItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView remark;

  @NonNull
  public final TextView site;

  public VodOneItemBinding(@NonNull RelativeLayout rootView, @NonNull ShapeableImageView image,
      @NonNull TextView name, @NonNull TextView remark, @NonNull TextView site) {
    this.rootView = rootView;
    this.image = image;
    this.name = name;
    this.remark = remark;
    this.site = site;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VodOneItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only supplies LayoutParams; a true attachToParent needs a
    // non-null parent because addView is called on it.
    View root = inflater.inflate(com.mianfeiTM.vip.R.layout.adapter_vod_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VodOneItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // image uses the imported R and the other three ids use the fully qualified
      // com.mianfeiTM.vip.R, which is the same class.
      id = R.id.image;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = com.mianfeiTM.vip.R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = com.mianfeiTM.vip.R.id.remark;
      TextView remark = ViewBindings.findChildViewById(rootView, id);
      if (remark == null) {
        break missingId;
      }

      id = com.mianfeiTM.vip.R.id.site;
      TextView site = ViewBindings.findChildViewById(rootView, id);
      if (site == null) {
        break missingId;
      }

      // The cast assumes a RelativeLayout root; any other root type throws ClassCastException
      // here.
      return new VodOneItemBinding((RelativeLayout) rootView, image, name, remark, site);
    }
    // Only reached after a break; if just site is absent, id is R.id.site, the three earlier
    // checks having passed, and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
