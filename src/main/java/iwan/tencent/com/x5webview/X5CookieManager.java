/*
 * Lazily created singleton that passes cookie reads and writes on to the X5 SDK's CookieManager.
 * LoginListener uses it to store the login cookies.
 */
package iwan.tencent.com.x5webview;

import com.tencent.smtt.sdk.CookieManager;

public class X5CookieManager {
    private static X5CookieManager ourInstance;

    public static synchronized X5CookieManager getInstance() {
        if (ourInstance == null) {
            ourInstance = new X5CookieManager();
        }

        return ourInstance;
    }

    public void setCookie(String url, String cookie) {
        // Looks up the SDK instance on every call instead of caching it.
        CookieManager.getInstance().setCookie(url, cookie);
    }

    public String getCookie(String url) {
        return CookieManager.getInstance().getCookie(url);
    }
}
