/*
 * Holds the image, name and remark views of the adapter_vod_list item layout, whose root must be a
 * LinearLayout. inflate produces the view tree and passes its root to bind. bind looks up the
 * three children in order and constructs the binding only if all of them exist; otherwise it
 * throws a NullPointerException naming the first id not found.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.mianfeiTM.vip.R;

public final class VodListItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView remark;

  public VodListItemBinding(@NonNull LinearLayout rootView, @NonNull ShapeableImageView image,
      @NonNull TextView name, @NonNull TextView remark) {
    this.rootView = rootView;
    this.image = image;
    this.name = name;
    this.remark = remark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VodListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only supplies LayoutParams; a true attachToParent then
    // needs a non-null parent for addView.
    View root = inflater.inflate(com.mianfeiTM.vip.R.layout.adapter_vod_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VodListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // image uses the imported R while name and remark spell out com.mianfeiTM.vip.R; both
      // resolve to the same class here.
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

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new VodListItemBinding((LinearLayout) rootView, image, name, remark);
    }
    // id still holds the failed lookup; with remark absent, for example, the message ends in that
    // view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
