/*
 * Bottom sheet base that builds its view from a ViewBinding: onCreateView calls createBinding
 * first and setupViews second, so subclasses can keep the binding in a field and use it during
 * setup.
 */
package app.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/** Bottom sheet whose view is a binding: createBinding makes it, then setupViews fills it. */
public abstract class ViewBindingFragment extends BottomSheetDialogFragment {

    public abstract ViewBinding createBinding(LayoutInflater inflater, ViewGroup container);

    public abstract void setupViews();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // setupViews runs before the root is handed back to the fragment, so it cannot rely on
        // getView().
        View root = createBinding(inflater, container).getRoot();
        setupViews();
        return root;
    }
}
