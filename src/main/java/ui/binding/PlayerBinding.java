/*
 * Holds typed references to the player layout: an action icon, brightness and volume panels that
 * each pair an icon with a LinearProgressIndicator, error, progress and seek panels, a preview
 * image, a speed icon and three text views. Unlike the other bindings beside it, it has no inflate
 * method. Callers must pass an already built tree whose root is a FrameLayout to bind. bind looks
 * up each child in a fixed order and throws on the first id it cannot find.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.mianfeiTM.vip.R;

public final class PlayerBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final ImageView action;

    @NonNull
    public final LinearLayout bright;

    @NonNull
    public final ImageView brightIcon;

    @NonNull
    public final LinearProgressIndicator brightProgress;

    @NonNull
    public final LinearLayout error;

    /**
     * frame comes from the same cast of the root view as root, so the two fields always refer to
     * one FrameLayout.
     */
    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final ImageView preview;

    @NonNull
    public final LinearLayout progress;

    @NonNull
    public final LinearLayout seek;

    @NonNull
    public final ImageView speed;

    @NonNull
    public final TextView text;

    @NonNull
    public final TextView time;

    @NonNull
    public final TextView traffic;

    @NonNull
    public final LinearLayout volume;

    @NonNull
    public final ImageView volumeIcon;

    @NonNull
    public final LinearProgressIndicator volumeProgress;

    /**
     * Only stores the references and checks nothing. bind is the path that ensures every field is
     * non-null.
     */
    public PlayerBinding(@NonNull FrameLayout root, @NonNull ImageView action, @NonNull LinearLayout bright,
            @NonNull ImageView brightIcon, @NonNull LinearProgressIndicator brightProgress,
            @NonNull LinearLayout error, @NonNull FrameLayout frame, @NonNull ImageView preview,
            @NonNull LinearLayout progress, @NonNull LinearLayout seek, @NonNull ImageView speed,
            @NonNull TextView text, @NonNull TextView time, @NonNull TextView traffic,
            @NonNull LinearLayout volume, @NonNull ImageView volumeIcon,
            @NonNull LinearProgressIndicator volumeProgress) {
        this.root = root;
        this.action = action;
        this.bright = bright;
        this.brightIcon = brightIcon;
        this.brightProgress = brightProgress;
        this.error = error;
        this.frame = frame;
        this.preview = preview;
        this.progress = progress;
        this.seek = seek;
        this.speed = speed;
        this.text = text;
        this.time = time;
        this.traffic = traffic;
        this.volume = volume;
        this.volumeIcon = volumeIcon;
        this.volumeProgress = volumeProgress;
    }

    @NonNull
    public static PlayerBinding bind(@NonNull View rootView) {
        int id;
        // id is set before every lookup, so when a lookup returns null the break leaves id naming
        // exactly that view. Lookups stop at the first miss: with brightIcon absent,
        // brightProgress and everything after it are never tried.
        missingId: {
            id = R.id.action;
            // findChildViewById is generic and casts on assignment. A view that has the right id
            // but a different class throws ClassCastException rather than reaching the missing-id
            // message.
            ImageView action = ViewBindings.findChildViewById(rootView, id);
            if (action == null) {
                break missingId;
            }

            id = R.id.bright;
            LinearLayout bright = ViewBindings.findChildViewById(rootView, id);
            if (bright == null) {
                break missingId;
            }

            id = R.id.brightIcon;
            ImageView brightIcon = ViewBindings.findChildViewById(rootView, id);
            if (brightIcon == null) {
                break missingId;
            }

            id = R.id.brightProgress;
            LinearProgressIndicator brightProgress = ViewBindings.findChildViewById(rootView, id);
            if (brightProgress == null) {
                break missingId;
            }

            id = R.id.error;
            LinearLayout error = ViewBindings.findChildViewById(rootView, id);
            if (error == null) {
                break missingId;
            }

            // frame is a cast of the root, not a child lookup, so it cannot miss and sets no id. A
            // root that is not a FrameLayout throws ClassCastException here, before preview and
            // the later lookups run.
            FrameLayout frame = (FrameLayout) rootView;

            id = R.id.preview;
            ImageView preview = ViewBindings.findChildViewById(rootView, id);
            if (preview == null) {
                break missingId;
            }

            id = R.id.progress;
            LinearLayout progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.seek;
            LinearLayout seek = ViewBindings.findChildViewById(rootView, id);
            if (seek == null) {
                break missingId;
            }

            id = R.id.speed;
            ImageView speed = ViewBindings.findChildViewById(rootView, id);
            if (speed == null) {
                break missingId;
            }

            id = R.id.text;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            id = R.id.time;
            TextView time = ViewBindings.findChildViewById(rootView, id);
            if (time == null) {
                break missingId;
            }

            id = R.id.traffic;
            TextView traffic = ViewBindings.findChildViewById(rootView, id);
            if (traffic == null) {
                break missingId;
            }

            id = R.id.volume;
            LinearLayout volume = ViewBindings.findChildViewById(rootView, id);
            if (volume == null) {
                break missingId;
            }

            id = R.id.volumeIcon;
            ImageView volumeIcon = ViewBindings.findChildViewById(rootView, id);
            if (volumeIcon == null) {
                break missingId;
            }

            id = R.id.volumeProgress;
            LinearProgressIndicator volumeProgress = ViewBindings.findChildViewById(rootView, id);
            if (volumeProgress == null) {
                break missingId;
            }

            // Reached only after all fifteen child lookups succeed. The root is cast again for the
            // root field, and the earlier cast is passed as frame.
            return new PlayerBinding((FrameLayout) rootView, action, bright, brightIcon,
                    brightProgress, error, frame, preview, progress, seek, speed, text, time,
                    traffic, volume, volumeIcon, volumeProgress);
        }
        // The message carries the full resource name of the first missing view, for example the
        // name for R.id.traffic when that lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }
}
