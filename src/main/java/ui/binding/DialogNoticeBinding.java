/*
 * Wraps the notice dialog layout with a LinearLayout root and three TextViews: close, content and
 * hideClose. inflate builds the view tree from its layout resource, adds it to a parent only if
 * asked, and hands it to bind. bind finds each child under the root in a fixed order and stores
 * them in final fields, so callers reach the views directly without further lookups.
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

public final class DialogNoticeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView close;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView hideClose;

  public DialogNoticeBinding(@NonNull LinearLayout rootView, @NonNull TextView close,
      @NonNull TextView content, @NonNull TextView hideClose) {
    this.rootView = rootView;
    this.close = close;
    this.content = content;
    this.hideClose = hideClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // The short form inflates with no parent, so the root gets no layout params from a parent and
    // is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's layout params
    // from parent, while attaching stays under the attachToParent flag; when that flag is true,
    // parent must be non-null or the addView call fails with a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoticeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.close;
      TextView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.hide_close;
      TextView hideClose = ViewBindings.findChildViewById(rootView, id);
      if (hideClose == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type gives a
      // ClassCastException here.
      return new DialogNoticeBinding((LinearLayout) rootView, close, content, hideClose);
    }
    // Reached only by a break, with id holding the lookup that failed; for example, when close and
    // content are found but hide_close is not, the message ends with hide_close's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
