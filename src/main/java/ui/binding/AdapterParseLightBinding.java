/*
 * Binds a layout made of a single TextView that serves as both the root and the text field. There
 * is no parameterless inflate, so callers always pass a parent and choose whether to attach.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mianfeiTM.vip.R;

public final class AdapterParseLightBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView text;

  public AdapterParseLightBinding(@NonNull TextView rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterParseLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached first, so bind runs on the same root whether or not it is then added to
    // the parent.
    View root = inflater.inflate(R.layout.adapter_parse_light, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterParseLightBinding bind(@NonNull View rootView) {
    // Casting null would not fail, so this check is what stops a null root from being stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type fails here with ClassCastException.
    TextView textView = (TextView) rootView;

    return new AdapterParseLightBinding((TextView) rootView, textView);
  }
}
