/*
 * Binds a status overlay under a RelativeLayout root: clock, duration and netspeed TextViews and a
 * ProgressBar. Only bind exists; LiveActivityBinding passes it the included display view. bind
 * resolves the four children in order and throws with the name of the first missing id.
 */
package ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mianfeiTM.vip.R;

public final class PlayerStatusBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView clock;

  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView netspeed;

  /**
   * A ProgressBar here, while PlayerControlsBinding binds a LinearLayout under the same progress
   * id; the lookup is scoped to this root, so it finds this layout's copy.
   */
  @NonNull
  public final ProgressBar progress;

  public PlayerStatusBinding(@NonNull RelativeLayout rootView, @NonNull TextView clock,
      @NonNull TextView duration, @NonNull TextView netspeed, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.clock = clock;
    this.duration = duration;
    this.netspeed = netspeed;
    this.progress = progress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerStatusBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.clock;
      TextView clock = ViewBindings.findChildViewById(rootView, id);
      if (clock == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.netspeed;
      TextView netspeed = ViewBindings.findChildViewById(rootView, id);
      if (netspeed == null) {
        break missingId;
      }

      // Checked last, so if both duration and progress are missing, the exception names duration.
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout, or a ClassCastException is thrown.
      return new PlayerStatusBinding((RelativeLayout) rootView, clock, duration, netspeed,
          progress);
    }
    // id is the lookup that broke out of the block; it is never read before at least one
    // assignment, because the first statement inside the block sets it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
