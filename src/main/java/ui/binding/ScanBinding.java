/*
 * Holds typed references to the activity_scan layout: a FrameLayout root and a
 * DecoratedBarcodeView from the journeyapps barcode scanner library, found by id scanner. Both
 * inflate overloads build the layout and hand its root to bind, which throws a
 * NullPointerException naming the scanner id when that child is absent.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.mianfeiTM.vip.R;

public final class ScanBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final DecoratedBarcodeView scanner;

    public ScanBinding(@NonNull FrameLayout root, @NonNull DecoratedBarcodeView scanner) {
        this.root = root;
        this.scanner = scanner;
    }

    @NonNull
    public static ScanBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of the labeled block skips the constructor and lands on the throw, with id
        // set to the scanner id.
        missingId: {
            DecoratedBarcodeView scanner = ViewBindings.findChildViewById(rootView, R.id.scanner);
            if (scanner == null) {
                id = R.id.scanner;
                break missingId;
            }
            // The layout root must be a FrameLayout, or this cast throws ClassCastException.
            return new ScanBinding((FrameLayout) rootView, scanner);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ScanBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root gets no LayoutParams derived from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Returning the unattached root keeps bind working on the layout itself. parent must be
        // non-null if attachToParent is true.
        View root = inflater.inflate(R.layout.activity_scan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }
}
