/*
 * Wraps the adapter_episode_grid layout, whose whole tree is one TextView. bind checks for null
 * and casts the root, and both fields end up pointing at that same view.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.mianfeiTM.vip.R;

public final class EpisodeGridBinding implements ViewBinding {

    public final TextView rootView;
    /**
     * Same object as rootView; both names refer to the single TextView.
     */
    public final TextView text;

    public EpisodeGridBinding(TextView rootView, TextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    @Override
    public TextView getRoot() {
        return rootView;
    }

    public static EpisodeGridBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.adapter_episode_grid, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static EpisodeGridBinding bind(View rootView) {
        // A null root fails here with message "rootView"; a root that is not a TextView fails at
        // the cast below with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        TextView textView = (TextView) rootView;
        return new EpisodeGridBinding(textView, textView);
    }
}
