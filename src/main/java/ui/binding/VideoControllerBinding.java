/*
 * Gives typed access to the video controller layout: a RelativeLayout holding ImageViews,
 * TextViews and LinearLayouts, a CustomSeekView, a RecyclerView and two nested sub-layouts. bind
 * is the only entry point. It looks up every child by id, and for the action and right children it
 * keeps nested bindings built by PlayerSettingsBinding.bind and ControlRightBinding.bind rather
 * than the raw views. Lookups follow a fixed order and stop at the first absent view, so the
 * exception names that view and later ones are not searched.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornerix.android.tv.ui.custom.CustomSeekView;
import com.mianfeiTM.vip.R;

public final class VideoControllerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Nested binding for the settings row found under R.id.action, held instead of the raw view.
   */
  @NonNull
  public final PlayerSettingsBinding action;

  @NonNull
  public final ImageView battery;

  @NonNull
  public final LinearLayout batteryInfo;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final ImageView cast;

  @NonNull
  public final LinearLayout center;

  @NonNull
  public final ImageView danmu;

  @NonNull
  public final ImageView danmuSearch;

  @NonNull
  public final ImageView danmuSetting;

  @NonNull
  public final ImageView full;

  @NonNull
  public final ImageView info;

  @NonNull
  public final ImageView keep;

  @NonNull
  public final ImageView next;

  @NonNull
  public final RecyclerView parse;

  @NonNull
  public final ImageView play;

  @NonNull
  public final ImageView prev;

  /**
   * Nested binding built by ControlRightBinding.bind from the view found under R.id.right.
   */
  @NonNull
  public final ControlRightBinding right;

  @NonNull
  public final CustomSeekView seek;

  @NonNull
  public final ImageView setting;

  @NonNull
  public final ImageView shortDrama;

  @NonNull
  public final TextView size;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout top;

  /**
   * Takes views and nested bindings that are already resolved and checks none of them, so only
   * instances from bind are known to be complete.
   */
  public VideoControllerBinding(@NonNull RelativeLayout rootView,
      @NonNull PlayerSettingsBinding action, @NonNull ImageView battery,
      @NonNull LinearLayout batteryInfo, @NonNull LinearLayout bottom, @NonNull ImageView cast,
      @NonNull LinearLayout center, @NonNull ImageView danmu, @NonNull ImageView danmuSearch,
      @NonNull ImageView danmuSetting, @NonNull ImageView full, @NonNull ImageView info,
      @NonNull ImageView keep, @NonNull ImageView next, @NonNull RecyclerView parse,
      @NonNull ImageView play, @NonNull ImageView prev, @NonNull ControlRightBinding right,
      @NonNull CustomSeekView seek, @NonNull ImageView setting, @NonNull ImageView shortDrama,
      @NonNull TextView size, @NonNull TextView time, @NonNull TextView title,
      @NonNull LinearLayout top) {
    this.rootView = rootView;
    this.action = action;
    this.battery = battery;
    this.batteryInfo = batteryInfo;
    this.bottom = bottom;
    this.cast = cast;
    this.center = center;
    this.danmu = danmu;
    this.danmuSearch = danmuSearch;
    this.danmuSetting = danmuSetting;
    this.full = full;
    this.info = info;
    this.keep = keep;
    this.next = next;
    this.parse = parse;
    this.play = play;
    this.prev = prev;
    this.right = right;
    this.seek = seek;
    this.setting = setting;
    this.shortDrama = shortDrama;
    this.size = size;
    this.time = time;
    this.title = title;
    this.top = top;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be the RelativeLayout root, because it is cast to that type at the end, after
   * all lookups.
   */
  @NonNull
  public static VideoControllerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Every break lands after this block and skips the return; e.g. a missing cast leaves id at
    // R.id.cast, and center and the views after it are never looked up.
    missingId: {
      id = R.id.action;
      // Found as a plain View because only its subtree is needed; the nested binding is built from
      // it next.
      View action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so if the settings row lacks one of its thirteen views,
      // PlayerSettingsBinding.bind throws even when a later controller view is also missing.
      PlayerSettingsBinding binding_action = PlayerSettingsBinding.bind(action);

      id = R.id.battery;
      ImageView battery = ViewBindings.findChildViewById(rootView, id);
      if (battery == null) {
        break missingId;
      }

      id = R.id.batteryInfo;
      LinearLayout batteryInfo = ViewBindings.findChildViewById(rootView, id);
      if (batteryInfo == null) {
        break missingId;
      }

      id = R.id.bottom;
      LinearLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.cast;
      ImageView cast = ViewBindings.findChildViewById(rootView, id);
      if (cast == null) {
        break missingId;
      }

      // This id comes from a different R class than the others, so center is found only if the
      // inflated layout uses that same id value.
      id = com.youth.banner.R.id.center;
      LinearLayout center = ViewBindings.findChildViewById(rootView, id);
      if (center == null) {
        break missingId;
      }

      id = R.id.danmu;
      ImageView danmu = ViewBindings.findChildViewById(rootView, id);
      if (danmu == null) {
        break missingId;
      }

      id = R.id.danmuSearch;
      ImageView danmuSearch = ViewBindings.findChildViewById(rootView, id);
      if (danmuSearch == null) {
        break missingId;
      }

      id = R.id.danmuSetting;
      ImageView danmuSetting = ViewBindings.findChildViewById(rootView, id);
      if (danmuSetting == null) {
        break missingId;
      }

      id = R.id.full;
      ImageView full = ViewBindings.findChildViewById(rootView, id);
      if (full == null) {
        break missingId;
      }

      id = R.id.info;
      ImageView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.keep;
      ImageView keep = ViewBindings.findChildViewById(rootView, id);
      if (keep == null) {
        break missingId;
      }

      id = R.id.next;
      ImageView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.parse;
      RecyclerView parse = ViewBindings.findChildViewById(rootView, id);
      if (parse == null) {
        break missingId;
      }

      id = R.id.play;
      ImageView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.prev;
      ImageView prev = ViewBindings.findChildViewById(rootView, id);
      if (prev == null) {
        break missingId;
      }

      id = R.id.right;
      // Like action, right is kept as a View only long enough to build its nested binding.
      View right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }
      // Anything ControlRightBinding.bind throws propagates from here, before seek and the later
      // views are searched.
      ControlRightBinding binding_right = ControlRightBinding.bind(right);

      id = R.id.seek;
      CustomSeekView seek = ViewBindings.findChildViewById(rootView, id);
      if (seek == null) {
        break missingId;
      }

      id = R.id.setting;
      ImageView setting = ViewBindings.findChildViewById(rootView, id);
      if (setting == null) {
        break missingId;
      }

      id = R.id.shortDrama;
      ImageView shortDrama = ViewBindings.findChildViewById(rootView, id);
      if (shortDrama == null) {
        break missingId;
      }

      id = R.id.size;
      TextView size = ViewBindings.findChildViewById(rootView, id);
      if (size == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top;
      LinearLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded and both nested binds returned.
      return new VideoControllerBinding((RelativeLayout) rootView, binding_action, battery,
          batteryInfo, bottom, cast, center, danmu, danmuSearch, danmuSetting, full, info, keep,
          next, parse, play, prev, binding_right, seek, setting, shortDrama, size, time, title, top);
    }
    // The resource name of the last assigned id goes into the message, so a missing center is
    // reported under the name of the id it was looked up with.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
