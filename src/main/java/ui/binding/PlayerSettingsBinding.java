/*
 * Holds the thirteen TextViews of the player settings row, whose root is a HorizontalScrollView.
 * There is only bind and no inflate, so the views must already exist in a hierarchy;
 * VideoControllerBinding calls bind on the child it finds under R.id.action. bind looks up each
 * TextView by id in a fixed order and throws on the first that is absent, so a binding it returns
 * never holds a missing view.
 */
package ui.binding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mianfeiTM.vip.R;

/**
 * Its danmuSearch is a TextView, separate from the ImageView of the same name that
 * VideoControllerBinding holds.
 */
public final class PlayerSettingsBinding implements ViewBinding {
  @NonNull
  public final HorizontalScrollView rootView;

  @NonNull
  public final TextView audio;

  @NonNull
  public final TextView danmuSearch;

  @NonNull
  public final TextView decode;

  @NonNull
  public final TextView ending;

  @NonNull
  public final TextView episodes;

  @NonNull
  public final TextView loop;

  @NonNull
  public final TextView opening;

  @NonNull
  public final TextView player;

  @NonNull
  public final TextView reset;

  @NonNull
  public final TextView scale;

  @NonNull
  public final TextView speed;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView video;

  /**
   * Assigns the fields without checking them; the guarantee that all are present comes only from
   * bind.
   */
  public PlayerSettingsBinding(@NonNull HorizontalScrollView rootView, @NonNull TextView audio,
      @NonNull TextView danmuSearch, @NonNull TextView decode, @NonNull TextView ending,
      @NonNull TextView episodes, @NonNull TextView loop, @NonNull TextView opening,
      @NonNull TextView player, @NonNull TextView reset, @NonNull TextView scale,
      @NonNull TextView speed, @NonNull TextView text, @NonNull TextView video) {
    this.rootView = rootView;
    this.audio = audio;
    this.danmuSearch = danmuSearch;
    this.decode = decode;
    this.ending = ending;
    this.episodes = episodes;
    this.loop = loop;
    this.opening = opening;
    this.player = player;
    this.reset = reset;
    this.scale = scale;
    this.speed = speed;
    this.text = text;
    this.video = video;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  /**
   * rootView must be the HorizontalScrollView itself, not a parent of it, because it is cast to
   * that type when the result is built.
   */
  @NonNull
  public static PlayerSettingsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Thirteen lookups in alphabetical order of id; when one returns null the break jumps past the
    // return with id still holding that view's id, e.g. a missing reset means scale, speed, text
    // and video are never searched.
    missingId: {
      id = R.id.audio;
      TextView audio = ViewBindings.findChildViewById(rootView, id);
      if (audio == null) {
        break missingId;
      }

      id = R.id.danmuSearch;
      TextView danmuSearch = ViewBindings.findChildViewById(rootView, id);
      if (danmuSearch == null) {
        break missingId;
      }

      id = R.id.decode;
      TextView decode = ViewBindings.findChildViewById(rootView, id);
      if (decode == null) {
        break missingId;
      }

      id = R.id.ending;
      TextView ending = ViewBindings.findChildViewById(rootView, id);
      if (ending == null) {
        break missingId;
      }

      id = R.id.episodes;
      TextView episodes = ViewBindings.findChildViewById(rootView, id);
      if (episodes == null) {
        break missingId;
      }

      id = R.id.loop;
      TextView loop = ViewBindings.findChildViewById(rootView, id);
      if (loop == null) {
        break missingId;
      }

      id = R.id.opening;
      TextView opening = ViewBindings.findChildViewById(rootView, id);
      if (opening == null) {
        break missingId;
      }

      id = R.id.player;
      TextView player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      id = R.id.reset;
      TextView reset = ViewBindings.findChildViewById(rootView, id);
      if (reset == null) {
        break missingId;
      }

      id = R.id.scale;
      TextView scale = ViewBindings.findChildViewById(rootView, id);
      if (scale == null) {
        break missingId;
      }

      id = R.id.speed;
      TextView speed = ViewBindings.findChildViewById(rootView, id);
      if (speed == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.video;
      TextView video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      return new PlayerSettingsBinding((HorizontalScrollView) rootView, audio, danmuSearch, decode,
          ending, episodes, loop, opening, player, reset, scale, speed, text, video);
    }
    // Converts the id to its resource name so the exception says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
