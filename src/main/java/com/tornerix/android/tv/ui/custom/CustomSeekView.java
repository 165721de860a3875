/*
 * Subclasses FrameLayout with only its two constructors, so it adds no behaviour; the
 * attribute-set constructor is the one that layout inflation calls.
 */
package com.tornerix.android.tv.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The seek view of the player controls (video_controller), as a plain FrameLayout.
 */
public class CustomSeekView extends FrameLayout {

    public CustomSeekView(@NonNull Context context) {
        super(context);
    }

    /**
     * Used when the view is inflated from XML; attrs carries the layout's attributes.
     */
    public CustomSeekView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
