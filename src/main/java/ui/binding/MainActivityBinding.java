/*
 * Binds the main screen layout: a fragment container, bottom navigation, a speed TextView, a
 * splash frame with its VideoView, and an included progress view. inflate creates the tree and
 * passes it to bind. bind checks each required child in order, hands the included progress view to
 * ProgressViewBinding, and builds the binding only when every lookup succeeds. Otherwise it
 * throws, naming the first missing id.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.mianfeiTM.vip.R;

public final class MainActivityBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FragmentContainerView container;

  /**
   * Not a separate child: bind fills this with rootView itself, so layoutRoot and getRoot() return
   * the same object.
   */
  @NonNull
  public final RelativeLayout layoutRoot;

  @NonNull
  public final BottomNavigationView navigation;

  @NonNull
  public final ProgressViewBinding openScreenProgress;

  @NonNull
  public final TextView speed;

  @NonNull
  public final FrameLayout splash;

  @NonNull
  public final VideoView splashVideo;

  public MainActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull FragmentContainerView container, @NonNull RelativeLayout layoutRoot,
      @NonNull BottomNavigationView navigation,
      @NonNull ProgressViewBinding openScreenProgress, @NonNull TextView speed,
      @NonNull FrameLayout splash, @NonNull VideoView splashVideo) {
    this.rootView = rootView;
    this.container = container;
    this.layoutRoot = layoutRoot;
    this.navigation = navigation;
    this.openScreenProgress = openScreenProgress;
    this.speed = speed;
    this.splash = splash;
    this.splashVideo = splashVideo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because the addView call below runs on
    // it.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.container;
      FragmentContainerView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // No lookup is done for layoutRoot; the root is cast directly. Because this comes after the
      // container check, a missing container is reported before a wrong root type would be.
      RelativeLayout layoutRoot = (RelativeLayout) rootView;

      id = R.id.navigation;
      BottomNavigationView navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.open_screen_progress;
      // Fetched as a plain View so that the included layout can be handed to its own binding on
      // the next line.
      View openScreenProgress = ViewBindings.findChildViewById(rootView, id);
      if (openScreenProgress == null) {
        break missingId;
      }
      ProgressViewBinding bindingOpenScreenProgress = ProgressViewBinding.bind(openScreenProgress);

      id = R.id.speed;
      TextView speed = ViewBindings.findChildViewById(rootView, id);
      if (speed == null) {
        break missingId;
      }

      id = R.id.splash;
      FrameLayout splash = ViewBindings.findChildViewById(rootView, id);
      if (splash == null) {
        break missingId;
      }

      id = R.id.splash_video;
      VideoView splashVideo = ViewBindings.findChildViewById(rootView, id);
      if (splashVideo == null) {
        break missingId;
      }

      // rootView goes in twice, as the root and as layoutRoot, and both arguments are the same
      // RelativeLayout.
      return new MainActivityBinding((RelativeLayout) rootView, container, layoutRoot, navigation,
          bindingOpenScreenProgress, speed, splash, splashVideo);
    }
    // For example, if only splash_video is absent, every earlier lookup has passed and the message
    // names splash_video's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
