/*
 * Wraps the adapter_episode_hori layout, whose root is a single TextView. bind validates and casts
 * that root, then stores it in both fields, so text and rootView are the same view.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.mianfeiTM.vip.R;

public final class EpisodeHoriBinding implements ViewBinding {

    public final TextView rootView;
    /**
     * Alias of rootView; the layout has no child views to look up.
     */
    public final TextView text;

    public EpisodeHoriBinding(TextView rootView, TextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    @Override
    public TextView getRoot() {
        return rootView;
    }

    public static EpisodeHoriBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.adapter_episode_hori, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static EpisodeHoriBinding bind(View rootView) {
        // Null input throws NullPointerException("rootView"), and a non-TextView root throws
        // ClassCastException at the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        TextView textView = (TextView) rootView;
        return new EpisodeHoriBinding(textView, textView);
    }
}
