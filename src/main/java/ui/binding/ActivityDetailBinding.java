/*
 * Holds typed references to the views of the detail screen layout so callers can reach them
 * without repeated lookups. Callers either inflate the layout through one of the inflate
 * overloads, which hand the new root to bind, or pass an already inflated root to bind directly.
 * bind looks up each child by id in a fixed order and stops at the first one that is absent, so
 * every field of an instance it returns refers to a found view. The fields are final and are set
 * once in the constructor.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornerix.android.tv.ui.custom.ProgressLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.mianfeiTM.vip.R;

/**
 * bind builds an instance only after every view has been found; the public constructor itself
 * accepts whatever it is given.
 */
public final class ActivityDetailBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the view it receives to LinearLayout, so the layout's
   * top element must be one.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView director;

  @NonNull
  public final RecyclerView episode;

  @NonNull
  public final RecyclerView flag;

  @NonNull
  public final LinearLayout info;

  @NonNull
  public final TextView name;

  @NonNull
  public final ShapeableImageView pic;

  @NonNull
  public final ProgressLayout progressLayout;

  @NonNull
  public final TextView site;

  public ActivityDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView content,
      @NonNull TextView director, @NonNull RecyclerView episode, @NonNull RecyclerView flag,
      @NonNull LinearLayout info, @NonNull TextView name, @NonNull ShapeableImageView pic,
      @NonNull ProgressLayout progressLayout, @NonNull TextView site) {
    this.rootView = rootView;
    this.content = content;
    this.director = director;
    this.episode = episode;
    this.flag = flag;
    this.info = info;
    this.name = name;
    this.pic = pic;
    this.progressLayout = progressLayout;
    this.site = site;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so the parent only supplies layout parameters;
    // addView attaches the root only when attachToParent is true, and that case needs a non-null
    // parent.
    View root = inflater.inflate(com.mianfeiTM.vip.R.layout.activity_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each failed lookup breaks out of this block with id still set to the missing view, which
    // skips the return; e.g. if director is absent, id is R.id.director when the code below runs,
    // and episode and the later views are never searched.
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = com.mianfeiTM.vip.R.id.director;
      TextView director = ViewBindings.findChildViewById(rootView, id);
      if (director == null) {
        break missingId;
      }

      id = com.mianfeiTM.vip.R.id.episode;
      RecyclerView episode = ViewBindings.findChildViewById(rootView, id);
      if (episode == null) {
        break missingId;
      }

      id = com.mianfeiTM.vip.R.id.flag;
      RecyclerView flag = ViewBindings.findChildViewById(rootView, id);
      if (flag == null) {
        break missingId;
      }

      id = R.id.info;
      LinearLayout info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = com.mianfeiTM.vip.R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = com.mianfeiTM.vip.R.id.pic;
      ShapeableImageView pic = ViewBindings.findChildViewById(rootView, id);
      if (pic == null) {
        break missingId;
      }

      id = com.mianfeiTM.vip.R.id.progressLayout;
      ProgressLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = com.mianfeiTM.vip.R.id.site;
      TextView site = ViewBindings.findChildViewById(rootView, id);
      if (site == null) {
        break missingId;
      }

      return new ActivityDetailBinding((LinearLayout) rootView, content, director, episode, flag,
          info, name, pic, progressLayout, site);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
