/*
 * Stand-in for the X5 web SDK's WebView (a browser engine, not available here): only the members
 * the app calls. It is Android's own android.webkit.WebView, which does the rendering here.
 */
package com.tencent.smtt.sdk;

import android.content.Context;
import android.util.AttributeSet;

public class WebView extends android.webkit.WebView {
    public WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The engine's small-window mode: Android's WebView has no such mode, so nothing changes. */
    public static void setSmallWebViewEnabled(boolean enabled) {
    }
}
