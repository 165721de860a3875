/*
 * Maps the fragment_setting layout onto typed fields: a CoordinatorLayout root plus 53 required
 * child views, among them rows, labels, icons, a plain View and four three-part top_ad entries.
 * inflate builds the view tree and passes its root to bind. bind looks up each child by id in a
 * fixed order and calls the constructor only once all are found, so a bound instance holds no null
 * view. The first absent id ends bind with a NullPointerException naming it. A view found under
 * the right id but of another class ends it with a ClassCastException instead.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mianfeiTM.vip.R;

public final class FragmentSettingBinding implements ViewBinding {
  /**
   * Typed as CoordinatorLayout because bind casts the inflated root to that class; getRoot returns
   * this same instance.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * about and aboutText, like backup and backupText, cache and cacheText, downloadManage and
   * downloadText, and version and versionText, pair a LinearLayout with a TextView. Each is found
   * by its own id, so bind never checks that the text view sits inside the layout.
   */
  @NonNull
  public final LinearLayout about;

  @NonNull
  public final TextView aboutText;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final LinearLayout backup;

  @NonNull
  public final TextView backupText;

  @NonNull
  public final LinearLayout cache;

  @NonNull
  public final TextView cacheText;

  @NonNull
  public final TextView custom;

  @NonNull
  public final TextView doh;

  @NonNull
  public final LinearLayout downloadManage;

  @NonNull
  public final TextView downloadText;

  /**
   * live is a LinearLayout, liveHistory an ImageView, and liveHome and liveUrl TextViews. They
   * need different setters even though their names group them.
   */
  @NonNull
  public final LinearLayout live;

  @NonNull
  public final ImageView liveHistory;

  @NonNull
  public final TextView liveHome;

  @NonNull
  public final TextView liveUrl;

  /**
   * Held as a plain View, so bind accepts any view class under this id, and callers must cast
   * before using widget-specific methods.
   */
  @NonNull
  public final View liveh;

  @NonNull
  public final ImageView mall;

  @NonNull
  public final TextView money;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView notice;

  @NonNull
  public final TextView player;

  @NonNull
  public final TextView proxy;

  @NonNull
  public final ImageView qrcode;

  @NonNull
  public final LinearLayout restore;

  @NonNull
  public final TextView score;

  @NonNull
  public final ImageView service;

  @NonNull
  public final TextView sign;

  @NonNull
  public final TextView species;

  @NonNull
  public final TextView test;

  @NonNull
  public final TextView time;

  /**
   * topAd1 to topAd4 each come as a LinearLayout with an ImageView icon and a TextView text. That
   * gives twelve fields in fixed threes, each looked up separately, so one missing icon fails the
   * whole bind.
   */
  @NonNull
  public final LinearLayout topAd1;

  @NonNull
  public final ImageView topAd1Icon;

  @NonNull
  public final TextView topAd1Text;

  @NonNull
  public final LinearLayout topAd2;

  @NonNull
  public final ImageView topAd2Icon;

  @NonNull
  public final TextView topAd2Text;

  @NonNull
  public final LinearLayout topAd3;

  @NonNull
  public final ImageView topAd3Icon;

  @NonNull
  public final TextView topAd3Text;

  @NonNull
  public final LinearLayout topAd4;

  @NonNull
  public final ImageView topAd4Icon;

  @NonNull
  public final TextView topAd4Text;

  /**
   * Field names here are camelCase forms of snake_case ids: topAdCard comes from top_ad_card and
   * topAdContainer from top_ad_container. Ids such as aboutText or vodHistory are used exactly as
   * the field is spelled.
   */
  @NonNull
  public final CardView topAdCard;

  @NonNull
  public final LinearLayout topAdContainer;

  @NonNull
  public final ImageView transmit;

  @NonNull
  public final LinearLayout user;

  @NonNull
  public final LinearLayout version;

  @NonNull
  public final TextView versionText;

  /**
   * vodHistory, vodHome and vodUrl are all TextViews, unlike the live group where the history
   * entry is an ImageView.
   */
  @NonNull
  public final TextView vodHistory;

  @NonNull
  public final TextView vodHome;

  @NonNull
  public final TextView vodUrl;

  @NonNull
  public final TextView wallDefault;

  @NonNull
  public final TextView wallRefresh;

  public FragmentSettingBinding(@NonNull CoordinatorLayout rootView, @NonNull LinearLayout about,
      @NonNull TextView aboutText, @NonNull ImageView avatar, @NonNull LinearLayout backup,
      @NonNull TextView backupText, @NonNull LinearLayout cache, @NonNull TextView cacheText,
      @NonNull TextView custom, @NonNull TextView doh, @NonNull LinearLayout downloadManage,
      @NonNull TextView downloadText, @NonNull LinearLayout live, @NonNull ImageView liveHistory,
      @NonNull TextView liveHome, @NonNull TextView liveUrl, @NonNull View liveh,
      @NonNull ImageView mall, @NonNull TextView money, @NonNull TextView name,
      @NonNull ImageView notice, @NonNull TextView player, @NonNull TextView proxy,
      @NonNull ImageView qrcode, @NonNull LinearLayout restore, @NonNull TextView score,
      @NonNull ImageView service, @NonNull TextView sign, @NonNull TextView species,
      @NonNull TextView test, @NonNull TextView time, @NonNull LinearLayout topAd1,
      @NonNull ImageView topAd1Icon, @NonNull TextView topAd1Text, @NonNull LinearLayout topAd2,
      @NonNull ImageView topAd2Icon, @NonNull TextView topAd2Text, @NonNull LinearLayout topAd3,
      @NonNull ImageView topAd3Icon, @NonNull TextView topAd3Text, @NonNull LinearLayout topAd4,
      @NonNull ImageView topAd4Icon, @NonNull TextView topAd4Text, @NonNull CardView topAdCard,
      @NonNull LinearLayout topAdContainer, @NonNull ImageView transmit,
      @NonNull LinearLayout user, @NonNull LinearLayout version, @NonNull TextView versionText,
      @NonNull TextView vodHistory, @NonNull TextView vodHome, @NonNull TextView vodUrl,
      @NonNull TextView wallDefault, @NonNull TextView wallRefresh) {
    this.rootView = rootView;
    this.about = about;
    this.aboutText = aboutText;
    this.avatar = avatar;
    this.backup = backup;
    this.backupText = backupText;
    this.cache = cache;
    this.cacheText = cacheText;
    this.custom = custom;
    this.doh = doh;
    this.downloadManage = downloadManage;
    this.downloadText = downloadText;
    this.live = live;
    this.liveHistory = liveHistory;
    this.liveHome = liveHome;
    this.liveUrl = liveUrl;
    this.liveh = liveh;
    this.mall = mall;
    this.money = money;
    this.name = name;
    this.notice = notice;
    this.player = player;
    this.proxy = proxy;
    this.qrcode = qrcode;
    this.restore = restore;
    this.score = score;
    this.service = service;
    this.sign = sign;
    this.species = species;
    this.test = test;
    this.time = time;
    this.topAd1 = topAd1;
    this.topAd1Icon = topAd1Icon;
    this.topAd1Text = topAd1Text;
    this.topAd2 = topAd2;
    this.topAd2Icon = topAd2Icon;
    this.topAd2Text = topAd2Text;
    this.topAd3 = topAd3;
    this.topAd3Icon = topAd3Icon;
    this.topAd3Text = topAd3Text;
    this.topAd4 = topAd4;
    this.topAd4Icon = topAd4Icon;
    this.topAd4Text = topAd4Text;
    this.topAdCard = topAdCard;
    this.topAdContainer = topAdContainer;
    this.transmit = transmit;
    this.user = user;
    this.version = version;
    this.versionText = versionText;
    this.vodHistory = vodHistory;
    this.vodHome = vodHome;
    this.vodUrl = vodUrl;
    this.wallDefault = wallDefault;
    this.wallRefresh = wallRefresh;
  }

  /**
   * Returns CoordinatorLayout, narrower than the View that ViewBinding declares, which Java allows
   * as a covariant override.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets layout params suited to it; false defers attaching to
    // the branch below, and the method returns the inflated root rather than parent.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so parent must then be non-null or addView
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    // The labeled block gives every failed lookup one exit. Each break skips the remaining lookups
    // and the return and lands after the block, with id still set to the lookup that failed.
    missingId: {
      // Lookups run in this fixed order, so when several views are absent only the first is named.
      // With both doh and mall missing, the break at doh fires first and the message names doh.
      id = R.id.about;
      // findChildViewById is generic, so the declared local type picks the cast. A view found
      // under this id that is not a LinearLayout throws ClassCastException here rather than taking
      // the missing-view path.
      LinearLayout about = ViewBindings.findChildViewById(rootView, id);
      if (about == null) {
        break missingId;
      }

      id = R.id.aboutText;
      TextView aboutText = ViewBindings.findChildViewById(rootView, id);
      if (aboutText == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.backup;
      LinearLayout backup = ViewBindings.findChildViewById(rootView, id);
      if (backup == null) {
        break missingId;
      }

      id = R.id.backupText;
      TextView backupText = ViewBindings.findChildViewById(rootView, id);
      if (backupText == null) {
        break missingId;
      }

      id = R.id.cache;
      LinearLayout cache = ViewBindings.findChildViewById(rootView, id);
      if (cache == null) {
        break missingId;
      }

      id = R.id.cacheText;
      TextView cacheText = ViewBindings.findChildViewById(rootView, id);
      if (cacheText == null) {
        break missingId;
      }

      id = R.id.custom;
      TextView custom = ViewBindings.findChildViewById(rootView, id);
      if (custom == null) {
        break missingId;
      }

      id = R.id.doh;
      TextView doh = ViewBindings.findChildViewById(rootView, id);
      if (doh == null) {
        break missingId;
      }

      id = R.id.downloadManage;
      LinearLayout downloadManage = ViewBindings.findChildViewById(rootView, id);
      if (downloadManage == null) {
        break missingId;
      }

      id = R.id.downloadText;
      TextView downloadText = ViewBindings.findChildViewById(rootView, id);
      if (downloadText == null) {
        break missingId;
      }

      id = R.id.live;
      LinearLayout live = ViewBindings.findChildViewById(rootView, id);
      if (live == null) {
        break missingId;
      }

      id = R.id.liveHistory;
      ImageView liveHistory = ViewBindings.findChildViewById(rootView, id);
      if (liveHistory == null) {
        break missingId;
      }

      id = R.id.liveHome;
      TextView liveHome = ViewBindings.findChildViewById(rootView, id);
      if (liveHome == null) {
        break missingId;
      }

      id = R.id.liveUrl;
      TextView liveUrl = ViewBindings.findChildViewById(rootView, id);
      if (liveUrl == null) {
        break missingId;
      }

      id = R.id.liveh;
      // Declared as View, so this lookup fails only when no view carries the id, never on its
      // class.
      View liveh = ViewBindings.findChildViewById(rootView, id);
      if (liveh == null) {
        break missingId;
      }

      id = R.id.mall;
      ImageView mall = ViewBindings.findChildViewById(rootView, id);
      if (mall == null) {
        break missingId;
      }

      id = R.id.money;
      TextView money = ViewBindings.findChildViewById(rootView, id);
      if (money == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.notice;
      ImageView notice = ViewBindings.findChildViewById(rootView, id);
      if (notice == null) {
        break missingId;
      }

      id = R.id.player;
      TextView player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      id = R.id.proxy;
      TextView proxy = ViewBindings.findChildViewById(rootView, id);
      if (proxy == null) {
        break missingId;
      }

      id = R.id.qrcode;
      ImageView qrcode = ViewBindings.findChildViewById(rootView, id);
      if (qrcode == null) {
        break missingId;
      }

      id = R.id.restore;
      LinearLayout restore = ViewBindings.findChildViewById(rootView, id);
      if (restore == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.service;
      ImageView service = ViewBindings.findChildViewById(rootView, id);
      if (service == null) {
        break missingId;
      }

      id = R.id.sign;
      TextView sign = ViewBindings.findChildViewById(rootView, id);
      if (sign == null) {
        break missingId;
      }

      id = R.id.species;
      TextView species = ViewBindings.findChildViewById(rootView, id);
      if (species == null) {
        break missingId;
      }

      id = R.id.test;
      TextView test = ViewBindings.findChildViewById(rootView, id);
      if (test == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The snake_case ids map to camelCase locals and fields: top_ad1 becomes topAd1, and
      // top_ad1_icon becomes topAd1Icon.
      id = R.id.top_ad1;
      LinearLayout topAd1 = ViewBindings.findChildViewById(rootView, id);
      if (topAd1 == null) {
        break missingId;
      }

      id = R.id.top_ad1_icon;
      ImageView topAd1Icon = ViewBindings.findChildViewById(rootView, id);
      if (topAd1Icon == null) {
        break missingId;
      }

      id = R.id.top_ad1_text;
      TextView topAd1Text = ViewBindings.findChildViewById(rootView, id);
      if (topAd1Text == null) {
        break missingId;
      }

      id = R.id.top_ad2;
      LinearLayout topAd2 = ViewBindings.findChildViewById(rootView, id);
      if (topAd2 == null) {
        break missingId;
      }

      id = R.id.top_ad2_icon;
      ImageView topAd2Icon = ViewBindings.findChildViewById(rootView, id);
      if (topAd2Icon == null) {
        break missingId;
      }

      id = R.id.top_ad2_text;
      TextView topAd2Text = ViewBindings.findChildViewById(rootView, id);
      if (topAd2Text == null) {
        break missingId;
      }

      id = R.id.top_ad3;
      LinearLayout topAd3 = ViewBindings.findChildViewById(rootView, id);
      if (topAd3 == null) {
        break missingId;
      }

      id = R.id.top_ad3_icon;
      ImageView topAd3Icon = ViewBindings.findChildViewById(rootView, id);
      if (topAd3Icon == null) {
        break missingId;
      }

      id = R.id.top_ad3_text;
      TextView topAd3Text = ViewBindings.findChildViewById(rootView, id);
      if (topAd3Text == null) {
        break missingId;
      }

      id = R.id.top_ad4;
      LinearLayout topAd4 = ViewBindings.findChildViewById(rootView, id);
      if (topAd4 == null) {
        break missingId;
      }

      id = R.id.top_ad4_icon;
      ImageView topAd4Icon = ViewBindings.findChildViewById(rootView, id);
      if (topAd4Icon == null) {
        break missingId;
      }

      id = R.id.top_ad4_text;
      TextView topAd4Text = ViewBindings.findChildViewById(rootView, id);
      if (topAd4Text == null) {
        break missingId;
      }

      id = R.id.top_ad_card;
      // top_ad_card must resolve to the androidx CardView class. Another view class under this id
      // fails the cast instead of the null check.
      CardView topAdCard = ViewBindings.findChildViewById(rootView, id);
      if (topAdCard == null) {
        break missingId;
      }

      id = R.id.top_ad_container;
      LinearLayout topAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (topAdContainer == null) {
        break missingId;
      }

      id = R.id.transmit;
      ImageView transmit = ViewBindings.findChildViewById(rootView, id);
      if (transmit == null) {
        break missingId;
      }

      id = R.id.user;
      LinearLayout user = ViewBindings.findChildViewById(rootView, id);
      if (user == null) {
        break missingId;
      }

      id = R.id.version;
      LinearLayout version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      id = R.id.versionText;
      TextView versionText = ViewBindings.findChildViewById(rootView, id);
      if (versionText == null) {
        break missingId;
      }

      id = R.id.vodHistory;
      TextView vodHistory = ViewBindings.findChildViewById(rootView, id);
      if (vodHistory == null) {
        break missingId;
      }

      id = R.id.vodHome;
      TextView vodHome = ViewBindings.findChildViewById(rootView, id);
      if (vodHome == null) {
        break missingId;
      }

      id = R.id.vodUrl;
      TextView vodUrl = ViewBindings.findChildViewById(rootView, id);
      if (vodUrl == null) {
        break missingId;
      }

      id = R.id.wallDefault;
      TextView wallDefault = ViewBindings.findChildViewById(rootView, id);
      if (wallDefault == null) {
        break missingId;
      }

      // wallRefresh is the last lookup, so getting past this check means all 53 children were
      // found.
      id = R.id.wallRefresh;
      TextView wallRefresh = ViewBindings.findChildViewById(rootView, id);
      if (wallRefresh == null) {
        break missingId;
      }

      // The arguments follow field order, which here matches lookup order. The root cast assumes
      // the layout's root is a CoordinatorLayout and throws ClassCastException otherwise.
      return new FragmentSettingBinding((CoordinatorLayout) rootView, about, aboutText, avatar,
          backup, backupText, cache, cacheText, custom, doh, downloadManage, downloadText, live,
          liveHistory, liveHome, liveUrl, liveh, mall, money, name, notice, player, proxy, qrcode,
          restore, score, service, sign, species, test, time, topAd1, topAd1Icon, topAd1Text,
          topAd2, topAd2Icon, topAd2Text, topAd3, topAd3Icon, topAd3Text, topAd4, topAd4Icon,
          topAd4Text, topAdCard, topAdContainer, transmit, user, version, versionText, vodHistory,
          vodHome, vodUrl, wallDefault, wallRefresh);
    }
    // id is the one whose lookup returned null. getResourceName turns it into a package:id/entry
    // name, so a missing wallRefresh yields a message ending in id/wallRefresh.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so it travels out of inflate to whatever code builds the
    // binding, with no throws clause to warn callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
