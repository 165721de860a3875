/*
 * Activity whose getBinding returns null, so it supplies no view binding.
 */
package com.tornerix.android.tv.ui.activity;

import androidx.viewbinding.ViewBinding;

import base.BaseActivity;

public class MangaActivity extends BaseActivity {

    @Override
    public ViewBinding getBinding() { return null; }
}
