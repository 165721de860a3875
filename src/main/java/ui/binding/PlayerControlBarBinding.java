/*
 * Wraps an already inflated LinearLayout as a ViewBinding so it can be passed where a binding is
 * expected. bind checks the view for null, casts it and stores it, and getRoot returns that same
 * view.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binds the player_control_bar include, which LiveActivityBinding hands over as its control
 * view. There is no inflate here, and no caller reads anything below the root.
 */
public final class PlayerControlBarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Stores the root as given, without the null check that bind makes.
   */
  public PlayerControlBarBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerControlBarBinding bind(@NonNull View rootView) {
    // No child is looked up, so a null view is rejected here rather than by a failed lookup.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the included root is not a LinearLayout.
    return new PlayerControlBarBinding((LinearLayout) rootView);
  }
}
