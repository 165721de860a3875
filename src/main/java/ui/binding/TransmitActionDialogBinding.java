/*
 * Inflates or binds the transmit_action_dialog layout and keeps typed references to its
 * LinearLayout root and four TextViews. Both inflate methods end in bind, which looks up every
 * child and either builds the binding or throws naming the first missing id.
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

import com.mianfeiTM.vip.R;

/**
 * Typed views of transmit_action_dialog: the four actions of ActionDialog.
 */
public final class TransmitActionDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView apk;

  @NonNull
  public final TextView pushRestore;

  @NonNull
  public final TextView vodConfig;

  @NonNull
  public final TextView wallConfig;

  public TransmitActionDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView apk,
      @NonNull TextView pushRestore, @NonNull TextView vodConfig, @NonNull TextView wallConfig) {
    this.rootView = rootView;
    this.apk = apk;
    this.pushRestore = pushRestore;
    this.vodConfig = vodConfig;
    this.wallConfig = wallConfig;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransmitActionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransmitActionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated without attaching; when asked to attach, the root is added to the parent by
    // hand and bind runs after that.
    View root = inflater.inflate(R.layout.transmit_action_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransmitActionDialogBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    // id always holds the id being looked up, so after a break it names the missing view. Example:
    // if apk is found but pushRestore is not, id is R.id.pushRestore and the message ends in that
    // id's resource name.
    missingId: {
      id = R.id.apk;
      TextView apk = ViewBindings.findChildViewById(rootView, id);
      if (apk == null) {
        break missingId;
      }

      id = R.id.pushRestore;
      TextView pushRestore = ViewBindings.findChildViewById(rootView, id);
      if (pushRestore == null) {
        break missingId;
      }

      id = R.id.vodConfig;
      TextView vodConfig = ViewBindings.findChildViewById(rootView, id);
      if (vodConfig == null) {
        break missingId;
      }

      id = R.id.wallConfig;
      TextView wallConfig = ViewBindings.findChildViewById(rootView, id);
      if (wallConfig == null) {
        break missingId;
      }

      // The root is cast only after all four children are found, so a missing child is reported
      // before any ClassCastException.
      return new TransmitActionDialogBinding((LinearLayout) rootView, apk, pushRestore, vodConfig,
          wallConfig);
    }
    // getResourceName gives the full "package:type/entry" form of the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
