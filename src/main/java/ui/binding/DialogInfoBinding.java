/*
 * Exposes the three TextViews of the info dialog layout, whose root is a NestedScrollView. Both
 * inflate overloads end in bind, which looks the three children up by id and either returns a
 * complete binding or throws, naming the first one it could not find.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mianfeiTM.vip.R;

public final class DialogInfoBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final TextView header;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView url;

  public DialogInfoBinding(@NonNull NestedScrollView rootView, @NonNull TextView header,
      @NonNull TextView title, @NonNull TextView url) {
    this.rootView = rootView;
    this.header = header;
    this.title = title;
    this.url = url;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout parameters from it, while false keeps the
    // root detached until the addView below.
    View root = inflater.inflate(R.layout.dialog_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInfoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups run header, title, url; a break leaves id at the failing view so the name below
    // matches it, e.g. a missing title is reported as title and url is never searched.
    missingId: {
      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.url;
      TextView url = ViewBindings.findChildViewById(rootView, id);
      if (url == null) {
        break missingId;
      }

      // The cast means the layout's root must be a NestedScrollView.
      return new DialogInfoBinding((NestedScrollView) rootView, header, title, url);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
