/*
 * Binds the live dialog layout, whose only view is a CustomRecyclerView that acts as both the root
 * and list. inflate creates it and bind wraps it after a null check, without any lookup by id.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tornerix.android.tv.ui.custom.CustomRecyclerView;
import com.mianfeiTM.vip.R;

public final class DialogLiveBinding implements ViewBinding {
  @NonNull
  public final CustomRecyclerView rootView;

  /**
   * Refers to the same object as rootView.
   */
  @NonNull
  public final CustomRecyclerView list;

  public DialogLiveBinding(@NonNull CustomRecyclerView rootView,
      @NonNull CustomRecyclerView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  @NonNull
  public CustomRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveBinding bind(@NonNull View rootView) {
    // Casting null would not throw, so this check is what rejects a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails this cast with ClassCastException.
    CustomRecyclerView customRecyclerView = (CustomRecyclerView) rootView;

    return new DialogLiveBinding((CustomRecyclerView) rootView, customRecyclerView);
  }
}
