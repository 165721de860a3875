/*
 * Binds the live playback screen layout and exposes its RecyclerViews, video containers and player
 * views as final fields. inflate creates the tree from the layout resource and passes it to bind,
 * which looks up each child in a fixed order. Three included sub-layouts are handed straight to
 * PlayerControlBarBinding, PlayerStatusBinding and PlayerControlsBinding, so their inner views are
 * resolved as part of the same call. The first view of this layout that is not found stops
 * construction with an exception naming its id.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mianfeiTM.vip.R;

import tv.danmaku.ijk.media.player.ui.IjkVideoView;

public final class LiveActivityBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView channel;

  /**
   * Holds the nested binding for the included control view, not the view itself; that view's own
   * children are reached through this object.
   */
  @NonNull
  public final PlayerControlBarBinding control;

  @NonNull
  public final PlayerStatusBinding display;

  @NonNull
  public final View divide;

  @NonNull
  public final RecyclerView group;

  @NonNull
  public final IjkVideoView ijk;

  @NonNull
  public final LinearLayout recycler;

  @NonNull
  public final PlayerView surface;

  @NonNull
  public final PlayerView texture;

  @NonNull
  public final FrameLayout video;

  @NonNull
  public final PlayerControlsBinding widget;

  public LiveActivityBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView channel,
      @NonNull PlayerControlBarBinding control, @NonNull PlayerStatusBinding display,
      @NonNull View divide, @NonNull RecyclerView group, @NonNull IjkVideoView ijk,
      @NonNull LinearLayout recycler, @NonNull PlayerView surface, @NonNull PlayerView texture,
      @NonNull FrameLayout video, @NonNull PlayerControlsBinding widget) {
    this.rootView = rootView;
    this.channel = channel;
    this.control = control;
    this.display = display;
    this.divide = divide;
    this.group = group;
    this.ijk = ijk;
    this.recycler = recycler;
    this.surface = surface;
    this.texture = texture;
    this.video = video;
    this.widget = widget;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params for the root, while attaching is left to the attachToParent
    // flag; a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.channel;
      RecyclerView channel = ViewBindings.findChildViewById(rootView, id);
      if (channel == null) {
        break missingId;
      }

      id = R.id.control;
      // Looked up as a plain View and bound at once, so anything the nested bind throws surfaces
      // before any later id in this method is checked.
      View control = ViewBindings.findChildViewById(rootView, id);
      if (control == null) {
        break missingId;
      }
      PlayerControlBarBinding bindingControl = PlayerControlBarBinding.bind(control);

      id = R.id.display;
      View display = ViewBindings.findChildViewById(rootView, id);
      if (display == null) {
        break missingId;
      }
      // The nested bind searches only under display, so ids that PlayerStatusBinding shares with
      // PlayerControlsBinding, such as clock and progress, resolve to the copy inside the right
      // included view.
      PlayerStatusBinding bindingDisplay = PlayerStatusBinding.bind(display);

      id = R.id.divide;
      View divide = ViewBindings.findChildViewById(rootView, id);
      if (divide == null) {
        break missingId;
      }

      id = R.id.group;
      RecyclerView group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.ijk;
      IjkVideoView ijk = ViewBindings.findChildViewById(rootView, id);
      if (ijk == null) {
        break missingId;
      }

      id = R.id.recycler;
      LinearLayout recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.surface;
      PlayerView surface = ViewBindings.findChildViewById(rootView, id);
      if (surface == null) {
        break missingId;
      }

      id = R.id.texture;
      PlayerView texture = ViewBindings.findChildViewById(rootView, id);
      if (texture == null) {
        break missingId;
      }

      id = R.id.video;
      FrameLayout video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      id = R.id.widget;
      View widget = ViewBindings.findChildViewById(rootView, id);
      if (widget == null) {
        break missingId;
      }
      // Bound on its own subtree for the same reason as display: its clock and progress children
      // are kept apart from the status overlay's.
      PlayerControlsBinding bindingWidget = PlayerControlsBinding.bind(widget);

      // Casting rootView assumes the layout's root is a FrameLayout; the constructor receives the
      // three nested bindings in place of the raw included views.
      return new LiveActivityBinding((FrameLayout) rootView, channel, bindingControl, bindingDisplay, divide, group, ijk, recycler, surface, texture, video, bindingWidget);
    }
    // id still holds the lookup that broke out of the block, for example R.id.widget when every
    // earlier child was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
