/*
 * Wraps the adapter_episode_vert layout, consisting of a single TextView. bind checks the root for
 * null and casts it, and both fields hold that one view, so updating text updates the root.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.mianfeiTM.vip.R;

public final class EpisodeVertBinding implements ViewBinding {

    public final TextView rootView;
    /**
     * Refers to the same TextView as rootView.
     */
    public final TextView text;

    public EpisodeVertBinding(TextView rootView, TextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    @Override
    public TextView getRoot() {
        return rootView;
    }

    public static EpisodeVertBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.adapter_episode_vert, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static EpisodeVertBinding bind(View rootView) {
        // Null roots stop here with message "rootView"; other view types fail on the cast with
        // ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        TextView textView = (TextView) rootView;
        return new EpisodeVertBinding(textView, textView);
    }
}
