/*
 * Holds typed references to the views of the activity_notice layout: a LinearLayout root and a
 * RecyclerView with id list. Both inflate overloads build the view tree and pass it to bind. bind
 * looks up the list and stops with a NullPointerException that names the missing id.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mianfeiTM.vip.R;

public final class NoticeBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final RecyclerView list;

    public NoticeBinding(@NonNull LinearLayout root, @NonNull RecyclerView list) {
        this.root = root;
        this.list = list;
    }

    @NonNull
    public static NoticeBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this labeled block, skips the constructor call and falls
        // through to the throw below, with id holding the resource id that was not found.
        missingId: {
            RecyclerView list = ViewBindings.findChildViewById(rootView, R.id.list);
            if (list == null) {
                id = R.id.list;
                break missingId;
            }
            // The cast requires the layout root to be a LinearLayout; any other root type throws
            // ClassCastException here.
            return new NoticeBinding((LinearLayout) rootView, list);
        }
        // getResourceName turns the numeric id into its full package:type/name form, so the
        // message shows a readable name rather than an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static NoticeBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root's layout_ attributes have no parent to build LayoutParams
        // from; use the three-argument form when they matter.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false and adding the view by hand means inflate returns the
        // layout root rather than the parent, which is what bind expects. parent must be non-null
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_notice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }
}
