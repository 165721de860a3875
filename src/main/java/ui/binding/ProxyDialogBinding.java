/*
 * Binds a dialog layout under a LinearLayout root holding a TextInputLayout, input, and a
 * TextInputEditText, text. inflate builds the tree from the layout resource and passes it to bind.
 * bind looks up input first and then text, and throws with the missing id's name if either is
 * absent.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mianfeiTM.vip.R;

public final class ProxyDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextInputLayout input;

  /**
   * Found by id anywhere under the root, so it need not be a direct child of rootView.
   */
  @NonNull
  public final TextInputEditText text;

  public ProxyDialogBinding(@NonNull LinearLayout rootView, @NonNull TextInputLayout input,
      @NonNull TextInputEditText text) {
    this.rootView = rootView;
    this.input = input;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProxyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // The short form passes a null parent and no attach, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProxyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, because addView is called on it right
    // after.
    View root = inflater.inflate(R.layout.dialog_proxy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProxyDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.input;
      TextInputLayout input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.text;
      TextInputEditText text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ProxyDialogBinding((LinearLayout) rootView, input, text);
    }
    // If both views are missing, only input is reported, since its lookup runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
