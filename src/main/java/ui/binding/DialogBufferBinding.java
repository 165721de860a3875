/*
 * Gives typed access to the dialog_buffer layout, whose LinearLayout root holds one required
 * Slider. The one-argument inflate delegates with a null parent and no attaching, and both inflate
 * paths end in bind. bind throws a NullPointerException naming the slider id when the layout lacks
 * it.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.Slider;
import com.mianfeiTM.vip.R;

public final class DialogBufferBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Slider slider;

  public DialogBufferBinding(@NonNull LinearLayout rootView, @NonNull Slider slider) {
    this.rootView = rootView;
    this.slider = slider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBufferBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent layout params, and false keeps the parent.addView
    // branch from running on null.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBufferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_buffer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBufferBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.slider;
      Slider slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      return new DialogBufferBinding((LinearLayout) rootView, slider);
    }
    // id can only be R.id.slider here, the single lookup, so the message ends in the
    // package:id/slider form of that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
