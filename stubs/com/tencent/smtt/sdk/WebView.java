// Stand-in for the Tencent X5 (TBS) WebView, which no package served here provides: the framework's android.webkit.WebView under the X5 name, so layouts can inflate it.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.util.AttributeSet;

public class WebView extends android.webkit.WebView {

    public WebView(Context context) {
        super(context);
    }

    public WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
