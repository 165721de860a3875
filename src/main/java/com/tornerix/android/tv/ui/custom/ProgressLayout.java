/*
 * Subclasses FrameLayout with only its two constructors, so it adds no behaviour of its own; the
 * attribute-set constructor is the one that layout inflation calls.
 */
package com.tornerix.android.tv.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The progressLayout view of activity_detail, activity_video and fragment_type, as a plain
 * FrameLayout.
 */
public class ProgressLayout extends FrameLayout {

    public ProgressLayout(@NonNull Context context) {
        super(context);
    }

    /**
     * Used when the view is inflated from XML; attrs carries the layout's attributes.
     */
    public ProgressLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
