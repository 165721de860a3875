/*
 * Collects the views of the activity_video layout into one object, including nested bindings for
 * the control, display, widget and tryEnds child layouts. Both inflate overloads only inflate the
 * layout and forward the root to bind, which builds the object. bind walks the ids in a fixed
 * order and looks each view up under rootView. Views typed @NonNull must be found, or the walk
 * breaks out and throws; @Nullable ones are stored as whatever the lookup returned, so callers
 * must null-check them. Included child layouts are wrapped by passing the found view to that
 * binding class's own bind.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornerix.android.tv.ui.custom.ProgressLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.mianfeiTM.vip.R;

import master.flame.danmaku.ui.widget.DanmakuView;

import tv.danmaku.ijk.media.player.ui.IjkVideoView;

public final class VideoActivityBinding implements ViewBinding {
  /**
   * Kept as a plain View, unlike the other bindings in this package, so bind never casts the root
   * and any root type is accepted.
   */
  @NonNull
  public final View rootView;

  @Nullable
  public final TextView actor;

  @Nullable
  public final FrameLayout adContainer;

  @Nullable
  public final TextView adCountdown;

  @Nullable
  public final ImageView adImage;

  @Nullable
  public final LinearLayout adLoading;

  @Nullable
  public final TextView adSkip;

  @Nullable
  public final PlayerView adVideo;

  @Nullable
  public final TextView areas;

  @Nullable
  public final LinearLayout botShortcuts;

  @Nullable
  public final LinearLayout casts;

  @NonNull
  public final TextView content;

  @Nullable
  public final LinearLayout contentLayout;

  /**
   * Binding object built by VideoControllerBinding.bind from the view under R.id.control, not a
   * view itself; that layout's own views are reached through it.
   */
  @NonNull
  public final VideoControllerBinding control;

  @NonNull
  public final DanmakuView danmaku;

  @Nullable
  public final TextView director;

  /**
   * Same pattern as control, built by PlayerStatusBinding.bind from the view under R.id.display.
   */
  @NonNull
  public final PlayerStatusBinding display;

  @Nullable
  public final LinearLayout download;

  @NonNull
  public final RecyclerView episode;

  @NonNull
  public final RecyclerView flag;

  @NonNull
  public final IjkVideoView ijk;

  @Nullable
  public final ImageView imgKeeps;

  @Nullable
  public final LinearLayout keeps;

  @NonNull
  public final TextView more;

  @NonNull
  public final TextView name;

  @Nullable
  public final TextView other;

  @Nullable
  public final ShapeableImageView pic;

  @Nullable
  public final ImageView playLogo;

  @Nullable
  public final CardView playLogoCard;

  @NonNull
  public final ProgressLayout progressLayout;

  @NonNull
  public final RecyclerView quality;

  @NonNull
  public final TextView qualityText;

  @NonNull
  public final RecyclerView quick;

  @Nullable
  public final TextView remark;

  @Nullable
  public final LinearLayout resets;

  @NonNull
  public final ImageView reverse;

  @NonNull
  public final NestedScrollView scroll;

  @Nullable
  public final FrameLayout sdkAd;

  @Nullable
  public final LinearLayout settings;

  @Nullable
  public final LinearLayout shares;

  @NonNull
  public final TextView site;

  /**
   * surface and texture are both PlayerView instances and both required, so the layout must
   * contain each of them.
   */
  @NonNull
  public final PlayerView surface;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final PlayerView texture;

  /**
   * Null when the layout has no R.id.tryEnds view; otherwise a binding built from that view, so
   * one null check covers the whole nested group.
   */
  @Nullable
  public final TryEndsBinding tryEnds;

  @Nullable
  public final TextView type;

  @NonNull
  public final FrameLayout video;

  @Nullable
  public final ShapeableImageView voidAd;

  /**
   * Nested binding for the view under R.id.widget, required just like control and display.
   */
  @NonNull
  public final PlayerBinding widget;

  @Nullable
  public final TextView year;

  /**
   * Takes every view in the same order as the fields are declared and stores the references
   * unchanged; nullable arguments may be null, and the four nested arguments are already-bound
   * objects, not raw views.
   */
  public VideoActivityBinding(@NonNull View rootView, @Nullable TextView actor,
      @Nullable FrameLayout adContainer, @Nullable TextView adCountdown, @Nullable ImageView adImage,
      @Nullable LinearLayout adLoading, @Nullable TextView adSkip, @Nullable PlayerView adVideo,
      @Nullable TextView areas, @Nullable LinearLayout botShortcuts, @Nullable LinearLayout casts,
      @NonNull TextView content, @Nullable LinearLayout contentLayout,
      @NonNull VideoControllerBinding control, @NonNull DanmakuView danmaku,
      @Nullable TextView director, @NonNull PlayerStatusBinding display,
      @Nullable LinearLayout download, @NonNull RecyclerView episode, @NonNull RecyclerView flag,
      @NonNull IjkVideoView ijk, @Nullable ImageView imgKeeps, @Nullable LinearLayout keeps,
      @NonNull TextView more, @NonNull TextView name, @Nullable TextView other,
      @Nullable ShapeableImageView pic, @Nullable ImageView playLogo,
      @Nullable CardView playLogoCard, @NonNull ProgressLayout progressLayout,
      @NonNull RecyclerView quality, @NonNull TextView qualityText, @NonNull RecyclerView quick,
      @Nullable TextView remark, @Nullable LinearLayout resets, @NonNull ImageView reverse,
      @NonNull NestedScrollView scroll, @Nullable FrameLayout sdkAd,
      @Nullable LinearLayout settings, @Nullable LinearLayout shares, @NonNull TextView site,
      @NonNull PlayerView surface, @NonNull SwipeRefreshLayout swipeLayout,
      @NonNull PlayerView texture, @Nullable TryEndsBinding tryEnds, @Nullable TextView type,
      @NonNull FrameLayout video, @Nullable ShapeableImageView voidAd,
      @NonNull PlayerBinding widget, @Nullable TextView year) {
    this.rootView = rootView;
    this.actor = actor;
    this.adContainer = adContainer;
    this.adCountdown = adCountdown;
    this.adImage = adImage;
    this.adLoading = adLoading;
    this.adSkip = adSkip;
    this.adVideo = adVideo;
    this.areas = areas;
    this.botShortcuts = botShortcuts;
    this.casts = casts;
    this.content = content;
    this.contentLayout = contentLayout;
    this.control = control;
    this.danmaku = danmaku;
    this.director = director;
    this.display = display;
    this.download = download;
    this.episode = episode;
    this.flag = flag;
    this.ijk = ijk;
    this.imgKeeps = imgKeeps;
    this.keeps = keeps;
    this.more = more;
    this.name = name;
    this.other = other;
    this.pic = pic;
    this.playLogo = playLogo;
    this.playLogoCard = playLogoCard;
    this.progressLayout = progressLayout;
    this.quality = quality;
    this.qualityText = qualityText;
    this.quick = quick;
    this.remark = remark;
    this.resets = resets;
    this.reverse = reverse;
    this.scroll = scroll;
    this.sdkAd = sdkAd;
    this.settings = settings;
    this.shares = shares;
    this.site = site;
    this.surface = surface;
    this.swipeLayout = swipeLayout;
    this.texture = texture;
    this.tryEnds = tryEnds;
    this.type = type;
    this.video = video;
    this.voidAd = voidAd;
    this.widget = widget;
    this.year = year;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the uncast root, so a caller that needs a specific layout type must cast it.
    return rootView;
  }

  @NonNull
  public static VideoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent gives the inflater nothing to build LayoutParams from, so the root's
    // layout_ attributes are not applied until it is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies LayoutParams here; a true attachToParent requires a
    // non-null parent because addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing;
    // optional views may stay null.
    int id;
    missingId: {
      // id is set before every lookup, optional ones included, so at any break it names exactly
      // the view whose check failed; an optional assignment is always overwritten by the next
      // required one before that view's check.
      id = R.id.actor;
      TextView actor = ViewBindings.findChildViewById(rootView, id);

      id = R.id.ad_container;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);

      id = R.id.ad_countdown;
      TextView adCountdown = ViewBindings.findChildViewById(rootView, id);

      id = R.id.ad_image;
      ImageView adImage = ViewBindings.findChildViewById(rootView, id);

      id = R.id.ad_loading;
      LinearLayout adLoading = ViewBindings.findChildViewById(rootView, id);

      id = R.id.ad_skip;
      TextView adSkip = ViewBindings.findChildViewById(rootView, id);

      id = R.id.ad_video;
      PlayerView adVideo = ViewBindings.findChildViewById(rootView, id);

      id = R.id.areas;
      TextView areas = ViewBindings.findChildViewById(rootView, id);

      id = R.id.botShortcuts;
      LinearLayout botShortcuts = ViewBindings.findChildViewById(rootView, id);

      id = R.id.casts;
      LinearLayout casts = ViewBindings.findChildViewById(rootView, id);

      id = R.id.content;
      // First required view: if content is missing, id is R.id.content at the break, even though
      // optional lookups above such as actor may also have come back null.
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);

      id = R.id.control;
      // Looked up as a plain View because it roots an included layout; the found view then goes to
      // VideoControllerBinding.bind, and any exception from that call leaves this method
      // unchanged.
      View control = ViewBindings.findChildViewById(rootView, id);
      if (control == null) {
        break missingId;
      }
      VideoControllerBinding controlBinding = VideoControllerBinding.bind(control);

      id = R.id.danmaku;
      DanmakuView danmaku = ViewBindings.findChildViewById(rootView, id);
      if (danmaku == null) {
        break missingId;
      }

      id = R.id.director;
      TextView director = ViewBindings.findChildViewById(rootView, id);

      id = R.id.display;
      View display = ViewBindings.findChildViewById(rootView, id);
      if (display == null) {
        break missingId;
      }
      // Same two-step pattern as control: this method checks that the view is present, and
      // PlayerStatusBinding.bind resolves its children.
      PlayerStatusBinding displayBinding = PlayerStatusBinding.bind(display);

      id = R.id.download;
      LinearLayout download = ViewBindings.findChildViewById(rootView, id);

      id = R.id.episode;
      RecyclerView episode = ViewBindings.findChildViewById(rootView, id);
      if (episode == null) {
        break missingId;
      }

      id = R.id.flag;
      RecyclerView flag = ViewBindings.findChildViewById(rootView, id);
      if (flag == null) {
        break missingId;
      }

      id = R.id.ijk;
      IjkVideoView ijk = ViewBindings.findChildViewById(rootView, id);
      if (ijk == null) {
        break missingId;
      }

      id = R.id.imgKeeps;
      ImageView imgKeeps = ViewBindings.findChildViewById(rootView, id);

      id = R.id.keeps;
      LinearLayout keeps = ViewBindings.findChildViewById(rootView, id);

      id = R.id.more;
      TextView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.other;
      TextView other = ViewBindings.findChildViewById(rootView, id);

      id = R.id.pic;
      ShapeableImageView pic = ViewBindings.findChildViewById(rootView, id);

      id = R.id.playLogo;
      ImageView playLogo = ViewBindings.findChildViewById(rootView, id);

      id = R.id.playLogoCard;
      CardView playLogoCard = ViewBindings.findChildViewById(rootView, id);

      id = R.id.progressLayout;
      // Only the presence of this custom view is checked here; nothing about its contents is read.
      ProgressLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.quality;
      RecyclerView quality = ViewBindings.findChildViewById(rootView, id);
      if (quality == null) {
        break missingId;
      }

      id = R.id.quality_text;
      TextView qualityText = ViewBindings.findChildViewById(rootView, id);
      if (qualityText == null) {
        break missingId;
      }

      id = R.id.quick;
      RecyclerView quick = ViewBindings.findChildViewById(rootView, id);
      if (quick == null) {
        break missingId;
      }

      id = R.id.remark;
      TextView remark = ViewBindings.findChildViewById(rootView, id);

      id = R.id.resets;
      LinearLayout resets = ViewBindings.findChildViewById(rootView, id);

      id = R.id.reverse;
      ImageView reverse = ViewBindings.findChildViewById(rootView, id);
      if (reverse == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.sdkAd;
      FrameLayout sdkAd = ViewBindings.findChildViewById(rootView, id);

      id = R.id.settings;
      LinearLayout settings = ViewBindings.findChildViewById(rootView, id);

      id = R.id.shares;
      LinearLayout shares = ViewBindings.findChildViewById(rootView, id);

      id = R.id.site;
      TextView site = ViewBindings.findChildViewById(rootView, id);
      if (site == null) {
        break missingId;
      }

      id = R.id.surface;
      PlayerView surface = ViewBindings.findChildViewById(rootView, id);
      if (surface == null) {
        break missingId;
      }

      id = R.id.swipeLayout;
      SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.texture;
      PlayerView texture = ViewBindings.findChildViewById(rootView, id);
      if (texture == null) {
        break missingId;
      }

      id = R.id.tryEnds;
      // Unlike the other nested layouts, a missing tryEnds view is allowed: TryEndsBinding.bind
      // runs only when the view exists, so the field is either null or fully bound.
      View tryEnds = ViewBindings.findChildViewById(rootView, id);
      TryEndsBinding tryEndsBinding;
      if (tryEnds == null) {
        tryEndsBinding = null;
      } else {
        tryEndsBinding = TryEndsBinding.bind(tryEnds);
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);

      id = R.id.video;
      FrameLayout video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      id = R.id.voidAd;
      ShapeableImageView voidAd = ViewBindings.findChildViewById(rootView, id);

      id = R.id.widget;
      // Last required check; only the optional year follows it, so a missing widget is reported
      // even if year is also absent.
      View widget = ViewBindings.findChildViewById(rootView, id);
      if (widget == null) {
        break missingId;
      }
      PlayerBinding widgetBinding = PlayerBinding.bind(widget);

      id = R.id.year;
      TextView year = ViewBindings.findChildViewById(rootView, id);

      // Reached only when every required check passed; arguments follow the constructor's order,
      // with the three required nested bindings and the possibly null tryEndsBinding in place of
      // their raw views.
      return new VideoActivityBinding(rootView, actor, adContainer, adCountdown, adImage, adLoading,
          adSkip, adVideo, areas, botShortcuts, casts, content, contentLayout, controlBinding,
          danmaku, director, displayBinding, download, episode, flag, ijk, imgKeeps, keeps, more,
          name, other, pic, playLogo, playLogoCard, progressLayout, quality, qualityText, quick,
          remark, resets, reverse, scroll, sdkAd, settings, shares, site, surface, swipeLayout,
          texture, tryEndsBinding, type, video, voidAd, widgetBinding, year);
    }
    // Runs only after a break, so id holds the failing required view; a layout lacking the danmaku
    // view, for example, yields a message ending in id/danmaku.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
