/*
 * Hook through which a caller configures an X5 WebView instance.
 */
package iwan.tencent.com.x5webview;

import com.tencent.smtt.sdk.WebView;

public interface WebViewConfig {
    void configWebView(WebView webView);
}
