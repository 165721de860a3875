/*
 * Holds typed references to the adapter_vod item layout: a RelativeLayout root with
 * ShapeableImageViews delete and image and TextViews name, remark and site. The sole inflate
 * overload builds the layout under the given parent and passes it to bind. bind looks up the five
 * children in order and throws a NullPointerException naming the first one that is missing.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.mianfeiTM.vip.R;

public final class VodItemBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final ShapeableImageView delete;

    @NonNull
    public final ShapeableImageView image;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView remark;

    @NonNull
    public final TextView site;

    public VodItemBinding(@NonNull RelativeLayout root, @NonNull ShapeableImageView delete,
            @NonNull ShapeableImageView image, @NonNull TextView name, @NonNull TextView remark,
            @NonNull TextView site) {
        this.root = root;
        this.delete = delete;
        this.image = image;
        this.name = name;
        this.remark = remark;
        this.site = site;
    }

    @NonNull
    public static VodItemBinding bind(@NonNull View rootView) {
        int id;
        // id is assigned before each lookup, so the break leaves it naming the failed view. For
        // example, if remark is absent, id is R.id.remark and site is never looked up.
        missingId: {
            id = R.id.delete;
            // The lookup casts to the declared type, so a view with id delete that is not a
            // ShapeableImageView throws ClassCastException instead of the missing-id message.
            ShapeableImageView delete = ViewBindings.findChildViewById(rootView, id);
            if (delete == null) {
                break missingId;
            }

            id = R.id.image;
            ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.remark;
            TextView remark = ViewBindings.findChildViewById(rootView, id);
            if (remark == null) {
                break missingId;
            }

            id = R.id.site;
            TextView site = ViewBindings.findChildViewById(rootView, id);
            if (site == null) {
                break missingId;
            }

            // Reached only when all five lookups succeed. The root must be a RelativeLayout, or
            // the cast throws ClassCastException.
            return new VodItemBinding((RelativeLayout) rootView, delete, image, name, remark, site);
        }
        // Converts the failed id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static VodItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating unattached returns the item root for bind. It is added to parent only when
        // attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.adapter_vod, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }
}
