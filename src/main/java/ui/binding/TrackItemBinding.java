/*
 * Binds a layout whose root is itself a TextView, so no child lookup is needed. bind checks for
 * null, casts the root, and stores that one view as both rootView and text.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mianfeiTM.vip.R;

public final class TrackItemBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  /**
   * The same object as rootView: one view under two names.
   */
  @NonNull
  public final TextView text;

  public TrackItemBinding(@NonNull TextView rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TrackItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_track, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrackItemBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-id path, so a null root is reported here with the
    // plain message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a TextView; the second cast below
    // yields the same reference.
    TextView text = (TextView) rootView;

    return new TrackItemBinding((TextView) rootView, text);
  }
}
