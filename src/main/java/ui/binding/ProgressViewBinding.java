/*
 * Wraps an already inflated ProgressBar as a ViewBinding. bind checks the view for null, casts it
 * and stores it, and getRoot returns the same ProgressBar for callers to show or hide.
 */
package ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binds the progress_view include, whose root is the ProgressBar itself. There is no inflate
 * here: MainActivityBinding, ReceiveDialogBinding and VodFragmentBinding pass in the included view.
 */
public final class ProgressViewBinding implements ViewBinding {
  @NonNull
  public final ProgressBar rootView;

  /**
   * Stores the root as given, without the null check that bind makes.
   */
  public ProgressViewBinding(@NonNull ProgressBar rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ProgressBar getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressViewBinding bind(@NonNull View rootView) {
    // No child is looked up, so a null view is rejected here rather than by a failed lookup.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the included root is not a ProgressBar.
    return new ProgressViewBinding((ProgressBar) rootView);
  }
}
