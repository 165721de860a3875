/*
 * Holds typed references to the dialog_receive layout: a RelativeLayout root, FrameLayouts frame
 * and play, a ShapeableImageView, TextViews from and name, and a ProgressViewBinding for the child
 * with id progress. The only inflate overload takes a parent and an attach flag. It then calls
 * bind, which looks up each child in order, throws naming the first missing one, and wraps the
 * progress child in a nested binding.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.mianfeiTM.vip.R;

public final class ReceiveDialogBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final TextView from;

    @NonNull
    public final ShapeableImageView image;

    @NonNull
    public final TextView name;

    @NonNull
    public final FrameLayout play;

    /**
     * Holds the ProgressViewBinding built from the child with id progress, not the child view
     * itself.
     */
    @NonNull
    public final ProgressViewBinding progress;

    public ReceiveDialogBinding(@NonNull RelativeLayout root, @NonNull FrameLayout frame, @NonNull TextView from,
            @NonNull ShapeableImageView image, @NonNull TextView name, @NonNull FrameLayout play,
            @NonNull ProgressViewBinding progress) {
        this.root = root;
        this.frame = frame;
        this.from = from;
        this.image = image;
        this.name = name;
        this.play = play;
        this.progress = progress;
    }

    @NonNull
    public static ReceiveDialogBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so a null result breaks out with id already naming the
        // view that was not found, for example R.id.image when frame and from were found but image
        // was not.
        missingId: {
            id = R.id.frame;
            FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
            if (frame == null) {
                break missingId;
            }

            id = R.id.from;
            TextView from = ViewBindings.findChildViewById(rootView, id);
            if (from == null) {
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

            id = R.id.play;
            FrameLayout play = ViewBindings.findChildViewById(rootView, id);
            if (play == null) {
                break missingId;
            }

            id = R.id.progress;
            // The progress child is taken only as a View. It reaches ProgressViewBinding.bind only
            // after this null check, and anything that call throws propagates directly rather than
            // through the missing-id message below.
            View progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }
            ProgressViewBinding binding_progress = ProgressViewBinding.bind(progress);

            // The root must be a RelativeLayout; another root type throws ClassCastException after
            // every lookup succeeded.
            return new ReceiveDialogBinding((RelativeLayout) rootView, frame, from, image, name,
                    play, binding_progress);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ReceiveDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached so bind receives the layout root. A true attachToParent needs a
        // non-null parent for the addView call.
        View root = inflater.inflate(R.layout.dialog_receive, parent, false);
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
