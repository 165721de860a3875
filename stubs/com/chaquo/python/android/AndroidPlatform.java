// Stand-in for Chaquopy's com.chaquo.python.android.AndroidPlatform: the app context Python starts with.
package com.chaquo.python.android;

import android.content.Context;

public class AndroidPlatform {

    public final Context context;

    public AndroidPlatform(Context context) {
        this.context = context;
    }
}
