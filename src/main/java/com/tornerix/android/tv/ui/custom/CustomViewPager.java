/*
 * Subclasses ViewPager with only its two constructors, so paging works exactly as in ViewPager;
 * the attribute-set constructor is the one that layout inflation calls.
 */
package com.tornerix.android.tv.ui.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

/**
 * The app's ViewPager, as fragment_vod holds it.
 */
public class CustomViewPager extends ViewPager {

    public CustomViewPager(@NonNull Context context) {
        super(context);
    }

    /**
     * Used when the view is inflated from XML; attrs carries the layout's attributes.
     */
    public CustomViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
