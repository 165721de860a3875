/*
 * Binds the fragment_setting_player layout, a CoordinatorLayout holding thirteen settings rows.
 * Each row is a LinearLayout with a TextView, and both are stored as separate fields. inflate
 * builds the tree, optionally attaches it, and calls bind. bind finds all twenty-six views by id,
 * checking each row before its text, and throws naming the first id not found. All fields are
 * final and assigned only by the constructor, so the binding holds one fixed snapshot of the tree.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mianfeiTM.vip.R;

public final class SettingPlayerBinding implements ViewBinding {

    /**
     * bind casts the supplied root to CoordinatorLayout, so the layout's outer element must be of
     * that type.
     */
    public final CoordinatorLayout rootView;
    /**
     * Each LinearLayout field is followed by a TextView field with the same name plus Text
     * (background/backgroundText through ua/uaText); the binding keeps the pairs but attaches no
     * behaviour to them.
     */
    public final LinearLayout background;
    public final TextView backgroundText;
    public final LinearLayout buffer;
    public final TextView bufferText;
    public final LinearLayout caption;
    public final TextView captionText;
    public final LinearLayout danmuLoad;
    public final TextView danmuLoadText;
    public final LinearLayout decode;
    public final TextView decodeText;
    public final LinearLayout flag;
    public final TextView flagText;
    public final LinearLayout http;
    public final TextView httpText;
    public final LinearLayout player;
    public final TextView playerText;
    public final LinearLayout render;
    public final TextView renderText;
    public final LinearLayout scale;
    public final TextView scaleText;
    public final LinearLayout subtitle;
    public final TextView subtitleText;
    public final LinearLayout tunnel;
    public final TextView tunnelText;
    public final LinearLayout ua;
    public final TextView uaText;

    /**
     * Parameters follow the same row-then-text order as the fields and the lookups in bind; since
     * most share a type, swapping two arguments would compile but bind the wrong views.
     */
    public SettingPlayerBinding(
        CoordinatorLayout rootView,
        LinearLayout background,
        TextView backgroundText,
        LinearLayout buffer,
        TextView bufferText,
        LinearLayout caption,
        TextView captionText,
        LinearLayout danmuLoad,
        TextView danmuLoadText,
        LinearLayout decode,
        TextView decodeText,
        LinearLayout flag,
        TextView flagText,
        LinearLayout http,
        TextView httpText,
        LinearLayout player,
        TextView playerText,
        LinearLayout render,
        TextView renderText,
        LinearLayout scale,
        TextView scaleText,
        LinearLayout subtitle,
        TextView subtitleText,
        LinearLayout tunnel,
        TextView tunnelText,
        LinearLayout ua,
        TextView uaText
    ) {
        this.rootView = rootView;
        this.background = background;
        this.backgroundText = backgroundText;
        this.buffer = buffer;
        this.bufferText = bufferText;
        this.caption = caption;
        this.captionText = captionText;
        this.danmuLoad = danmuLoad;
        this.danmuLoadText = danmuLoadText;
        this.decode = decode;
        this.decodeText = decodeText;
        this.flag = flag;
        this.flagText = flagText;
        this.http = http;
        this.httpText = httpText;
        this.player = player;
        this.playerText = playerText;
        this.render = render;
        this.renderText = renderText;
        this.scale = scale;
        this.scaleText = scaleText;
        this.subtitle = subtitle;
        this.subtitleText = subtitleText;
        this.tunnel = tunnel;
        this.tunnelText = tunnelText;
        this.ua = ua;
        this.uaText = uaText;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * The parent supplies layout params even when not attaching; it must be non-null if
     * attachToParent is true, because addView is then called on it before binding.
     */
    public static SettingPlayerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_setting_player, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SettingPlayerBinding bind(View rootView) {
        // Every step assigns id before its lookup, so when a null result breaks out of the labeled
        // block, id still names the view that was not found.
        int id;
        missingId: {
            // Lookups run in field order and stop at the first null, so only one absent id is ever
            // reported per call, even if several are absent.
            id = R.id.background;
            LinearLayout background = ViewBindings.findChildViewById(rootView, id);
            if (background == null) {
                break missingId;
            }

            id = R.id.backgroundText;
            TextView backgroundText = ViewBindings.findChildViewById(rootView, id);
            if (backgroundText == null) {
                break missingId;
            }

            id = R.id.buffer;
            LinearLayout buffer = ViewBindings.findChildViewById(rootView, id);
            if (buffer == null) {
                break missingId;
            }

            id = R.id.bufferText;
            TextView bufferText = ViewBindings.findChildViewById(rootView, id);
            if (bufferText == null) {
                break missingId;
            }

            id = R.id.caption;
            LinearLayout caption = ViewBindings.findChildViewById(rootView, id);
            if (caption == null) {
                break missingId;
            }

            id = R.id.captionText;
            TextView captionText = ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) {
                break missingId;
            }

            // For a layout lacking both danmuLoad and http, the exception names danmuLoad, because
            // this check comes earlier and breaks before http is tried.
            id = R.id.danmuLoad;
            LinearLayout danmuLoad = ViewBindings.findChildViewById(rootView, id);
            if (danmuLoad == null) {
                break missingId;
            }

            id = R.id.danmuLoadText;
            TextView danmuLoadText = ViewBindings.findChildViewById(rootView, id);
            if (danmuLoadText == null) {
                break missingId;
            }

            id = R.id.decode;
            LinearLayout decode = ViewBindings.findChildViewById(rootView, id);
            if (decode == null) {
                break missingId;
            }

            id = R.id.decodeText;
            TextView decodeText = ViewBindings.findChildViewById(rootView, id);
            if (decodeText == null) {
                break missingId;
            }

            id = R.id.flag;
            LinearLayout flag = ViewBindings.findChildViewById(rootView, id);
            if (flag == null) {
                break missingId;
            }

            id = R.id.flagText;
            TextView flagText = ViewBindings.findChildViewById(rootView, id);
            if (flagText == null) {
                break missingId;
            }

            // A row found without its text still fails: after http is found, a missing httpText
            // breaks with id set to R.id.httpText.
            id = R.id.http;
            LinearLayout http = ViewBindings.findChildViewById(rootView, id);
            if (http == null) {
                break missingId;
            }

            id = R.id.httpText;
            TextView httpText = ViewBindings.findChildViewById(rootView, id);
            if (httpText == null) {
                break missingId;
            }

            id = R.id.player;
            LinearLayout player = ViewBindings.findChildViewById(rootView, id);
            if (player == null) {
                break missingId;
            }

            id = R.id.playerText;
            TextView playerText = ViewBindings.findChildViewById(rootView, id);
            if (playerText == null) {
                break missingId;
            }

            id = R.id.render;
            LinearLayout render = ViewBindings.findChildViewById(rootView, id);
            if (render == null) {
                break missingId;
            }

            id = R.id.renderText;
            TextView renderText = ViewBindings.findChildViewById(rootView, id);
            if (renderText == null) {
                break missingId;
            }

            // Each row container is checked before its label, so a layout without either the scale
            // row or its text reports scale.
            id = R.id.scale;
            LinearLayout scale = ViewBindings.findChildViewById(rootView, id);
            if (scale == null) {
                break missingId;
            }

            id = R.id.scaleText;
            TextView scaleText = ViewBindings.findChildViewById(rootView, id);
            if (scaleText == null) {
                break missingId;
            }

            id = R.id.subtitle;
            LinearLayout subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = R.id.subtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.tunnel;
            LinearLayout tunnel = ViewBindings.findChildViewById(rootView, id);
            if (tunnel == null) {
                break missingId;
            }

            id = R.id.tunnelText;
            TextView tunnelText = ViewBindings.findChildViewById(rootView, id);
            if (tunnelText == null) {
                break missingId;
            }

            // The last pair; only after uaText is found does control reach the constructor below.
            id = R.id.ua;
            LinearLayout ua = ViewBindings.findChildViewById(rootView, id);
            if (ua == null) {
                break missingId;
            }

            id = R.id.uaText;
            TextView uaText = ViewBindings.findChildViewById(rootView, id);
            if (uaText == null) {
                break missingId;
            }

            // Reached only when all twenty-six lookups returned non-null; the root cast throws
            // ClassCastException if the outer element is not a CoordinatorLayout.
            return new SettingPlayerBinding((CoordinatorLayout) rootView, background, backgroundText, buffer,
                bufferText, caption, captionText, danmuLoad, danmuLoadText, decode, decodeText, flag,
                flagText, http, httpText, player, playerText, render, renderText, scale,
                scaleText, subtitle, subtitleText, tunnel, tunnelText, ua, uaText);
        }
        // Converts the failing id to its full resource name and reports it as a
        // NullPointerException, whichever view was absent.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
