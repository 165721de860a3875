/*
 * Binds the player overlay's 26 views: action, logo and speed icons; brightness and volume panels,
 * each with an icon and a LinearProgressIndicator; name, number and info views each paired with a
 * _pip counterpart; an epg list; and clock, time, traffic, seek, error and progress views. Only
 * bind is offered, so the view must already be inflated; LiveActivityBinding calls it on its
 * included widget view. bind resolves every child under the given root in a fixed order and
 * returns a binding only when all are found. Otherwise it throws, naming the first missing id.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.mianfeiTM.vip.R;

public final class PlayerControlsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView action;

  /**
   * Container for the brightness group; brightIcon and brightProgress are looked up separately by
   * id under the root, not through this field.
   */
  @NonNull
  public final LinearLayout bright;

  @NonNull
  public final ImageView brightIcon;

  @NonNull
  public final LinearProgressIndicator brightProgress;

  @NonNull
  public final TextView clock;

  @NonNull
  public final LinearLayout epg;

  /**
   * Mapped from the snake_case id epg_data, while ids such as brightIcon and volumeIcon are
   * already camelCase; the field names are camelCase either way.
   */
  @NonNull
  public final RecyclerView epgData;

  @NonNull
  public final LinearLayout error;

  @NonNull
  public final LinearLayout info;

  @NonNull
  public final LinearLayout infoPip;

  @NonNull
  public final TextView line;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView namePip;

  @NonNull
  public final TextView number;

  @NonNull
  public final TextView numberPip;

  /**
   * play is bound as a TextView, not an ImageView like action or speed.
   */
  @NonNull
  public final TextView play;

  /**
   * A LinearLayout here, while PlayerStatusBinding binds a ProgressBar under the same progress id;
   * each binding is given its own subtree, so the two lookups never meet.
   */
  @NonNull
  public final LinearLayout progress;

  @NonNull
  public final LinearLayout seek;

  @NonNull
  public final ImageView speed;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView traffic;

  @NonNull
  public final LinearLayout volume;

  @NonNull
  public final ImageView volumeIcon;

  @NonNull
  public final LinearProgressIndicator volumeProgress;

  public PlayerControlsBinding(@NonNull FrameLayout rootView, @NonNull ImageView action,
      @NonNull LinearLayout bright, @NonNull ImageView brightIcon,
      @NonNull LinearProgressIndicator brightProgress, @NonNull TextView clock,
      @NonNull LinearLayout epg, @NonNull RecyclerView epgData, @NonNull LinearLayout error,
      @NonNull LinearLayout info, @NonNull LinearLayout infoPip, @NonNull TextView line,
      @NonNull ImageView logo, @NonNull TextView name, @NonNull TextView namePip,
      @NonNull TextView number, @NonNull TextView numberPip, @NonNull TextView play,
      @NonNull LinearLayout progress, @NonNull LinearLayout seek, @NonNull ImageView speed,
      @NonNull TextView text, @NonNull TextView time, @NonNull TextView traffic,
      @NonNull LinearLayout volume, @NonNull ImageView volumeIcon,
      @NonNull LinearProgressIndicator volumeProgress) {
    this.rootView = rootView;
    this.action = action;
    this.bright = bright;
    this.brightIcon = brightIcon;
    this.brightProgress = brightProgress;
    this.clock = clock;
    this.epg = epg;
    this.epgData = epgData;
    this.error = error;
    this.info = info;
    this.infoPip = infoPip;
    this.line = line;
    this.logo = logo;
    this.name = name;
    this.namePip = namePip;
    this.number = number;
    this.numberPip = numberPip;
    this.play = play;
    this.progress = progress;
    this.seek = seek;
    this.speed = speed;
    this.text = text;
    this.time = time;
    this.traffic = traffic;
    this.volume = volume;
    this.volumeIcon = volumeIcon;
    this.volumeProgress = volumeProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Each lookup searches under rootView at any depth and assigns the result to the declared type,
   * so a view that has the expected id but another class fails with ClassCastException at that
   * assignment, not with the missing-id exception.
   */
  @NonNull
  public static PlayerControlsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.action;
      ImageView action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.bright;
      LinearLayout bright = ViewBindings.findChildViewById(rootView, id);
      if (bright == null) {
        break missingId;
      }

      id = R.id.brightIcon;
      ImageView brightIcon = ViewBindings.findChildViewById(rootView, id);
      if (brightIcon == null) {
        break missingId;
      }

      id = R.id.brightProgress;
      LinearProgressIndicator brightProgress = ViewBindings.findChildViewById(rootView, id);
      if (brightProgress == null) {
        break missingId;
      }

      id = R.id.clock;
      TextView clock = ViewBindings.findChildViewById(rootView, id);
      if (clock == null) {
        break missingId;
      }

      id = R.id.epg;
      LinearLayout epg = ViewBindings.findChildViewById(rootView, id);
      if (epg == null) {
        break missingId;
      }

      id = R.id.epg_data;
      RecyclerView epgData = ViewBindings.findChildViewById(rootView, id);
      if (epgData == null) {
        break missingId;
      }

      id = R.id.error;
      LinearLayout error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.info;
      LinearLayout info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      // info_pip, name_pip and number_pip are looked up separately from info, name and number;
      // each of the six must exist on its own.
      id = R.id.info_pip;
      LinearLayout infoPip = ViewBindings.findChildViewById(rootView, id);
      if (infoPip == null) {
        break missingId;
      }

      id = R.id.line;
      TextView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.name_pip;
      TextView namePip = ViewBindings.findChildViewById(rootView, id);
      if (namePip == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.number_pip;
      TextView numberPip = ViewBindings.findChildViewById(rootView, id);
      if (numberPip == null) {
        break missingId;
      }

      id = R.id.play;
      TextView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.progress;
      LinearLayout progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.seek;
      LinearLayout seek = ViewBindings.findChildViewById(rootView, id);
      if (seek == null) {
        break missingId;
      }

      // speed is an ImageView here, while MainActivityBinding binds its own speed id as a
      // TextView; the lookups are scoped to different roots.
      id = R.id.speed;
      ImageView speed = ViewBindings.findChildViewById(rootView, id);
      if (speed == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.traffic;
      TextView traffic = ViewBindings.findChildViewById(rootView, id);
      if (traffic == null) {
        break missingId;
      }

      id = R.id.volume;
      LinearLayout volume = ViewBindings.findChildViewById(rootView, id);
      if (volume == null) {
        break missingId;
      }

      id = R.id.volumeIcon;
      ImageView volumeIcon = ViewBindings.findChildViewById(rootView, id);
      if (volumeIcon == null) {
        break missingId;
      }

      id = R.id.volumeProgress;
      LinearProgressIndicator volumeProgress = ViewBindings.findChildViewById(rootView, id);
      if (volumeProgress == null) {
        break missingId;
      }

      // Argument order must match the parameter list exactly: there are ten TextViews, eight
      // LinearLayouts and five ImageViews, so swapping two of the same type would still compile
      // but wire the wrong views.
      return new PlayerControlsBinding((FrameLayout) rootView, action, bright, brightIcon,
          brightProgress, clock, epg, epgData, error, info, infoPip, line, logo, name, namePip,
          number, numberPip, play, progress, seek, speed, text, time, traffic, volume, volumeIcon,
          volumeProgress);
    }
    // For example, if volumeIcon is absent, all 24 earlier lookups have succeeded, id holds
    // R.id.volumeIcon, and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
