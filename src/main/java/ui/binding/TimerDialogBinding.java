/*
 * Wraps the views of the dialog_timer layout in one object, so callers reach its two buttons, five
 * text views and two inner LinearLayouts through final fields instead of repeated lookups. Either
 * call inflate, which hands the new root to bind, or pass an already inflated root straight to
 * bind. bind resolves all nine children by id and calls the constructor only when every one is
 * found. A missing child makes bind throw a NullPointerException naming that id, so no instance
 * built by bind ever holds a null view.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.mianfeiTM.vip.R;

public final class TimerDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton delay;

  @NonNull
  public final LinearLayout list;

  @NonNull
  public final MaterialButton reset;

  @NonNull
  public final TextView tick;

  @NonNull
  public final TextView time1;

  @NonNull
  public final TextView time2;

  @NonNull
  public final TextView time3;

  @NonNull
  public final TextView time4;

  @NonNull
  public final LinearLayout timer;

  /**
   * Stores the given views exactly as passed; bind is the usual caller, and it has already
   * confirmed that each one exists.
   */
  public TimerDialogBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton delay,
      @NonNull LinearLayout list, @NonNull MaterialButton reset, @NonNull TextView tick,
      @NonNull TextView time1, @NonNull TextView time2, @NonNull TextView time3,
      @NonNull TextView time4, @NonNull LinearLayout timer) {
    this.rootView = rootView;
    this.delay = delay;
    this.list = list;
    this.reset = reset;
    this.tick = tick;
    this.time1 = time1;
    this.time2 = time2;
    this.time3 = time3;
    this.time4 = time4;
    this.timer = timer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent only supplies LayoutParams; attaching
    // happens below, and a true flag needs a non-null parent because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.dialog_timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimerDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.delay;
      MaterialButton delay = ViewBindings.findChildViewById(rootView, id);
      if (delay == null) {
        break missingId;
      }

      id = R.id.list;
      LinearLayout list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.reset;
      MaterialButton reset = ViewBindings.findChildViewById(rootView, id);
      if (reset == null) {
        break missingId;
      }

      id = R.id.tick;
      TextView tick = ViewBindings.findChildViewById(rootView, id);
      if (tick == null) {
        break missingId;
      }

      id = R.id.time1;
      TextView time1 = ViewBindings.findChildViewById(rootView, id);
      if (time1 == null) {
        break missingId;
      }

      id = R.id.time2;
      TextView time2 = ViewBindings.findChildViewById(rootView, id);
      if (time2 == null) {
        break missingId;
      }

      id = R.id.time3;
      TextView time3 = ViewBindings.findChildViewById(rootView, id);
      if (time3 == null) {
        break missingId;
      }

      id = R.id.time4;
      TextView time4 = ViewBindings.findChildViewById(rootView, id);
      if (time4 == null) {
        break missingId;
      }

      id = R.id.timer;
      LinearLayout timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new TimerDialogBinding((LinearLayout) rootView, delay, list, reset, tick, time1, time2,
          time3, time4, timer);
    }
    // Reached only through a break, when id still holds the lookup that failed; for example a
    // layout without the tick view leaves id at R.id.tick, and getResourceName turns that into its
    // full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
