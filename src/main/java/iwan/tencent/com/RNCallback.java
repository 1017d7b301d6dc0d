package iwan.tencent.com;

import com.facebook.react.bridge.Callback;

/**
 * Keeps the JavaScript callbacks that answer later, from another screen or a dialog: the captcha
 * result, the QQ sign-in and the WeChat sign-in.
 */
public class RNCallback {

    private static RNCallback instance;

    private Callback captchaCallback;
    private Callback loginCallback;
    private Callback wxLoginCallback;

    public static synchronized RNCallback getInstance() {
        if (instance == null) {
            instance = new RNCallback();
        }
        return instance;
    }

    public Callback getCaptchaCallback() {
        return captchaCallback;
    }

    public void setCaptchaCallback(Callback captchaCallback) {
        this.captchaCallback = captchaCallback;
    }

    public Callback getLoginCallback() {
        return loginCallback;
    }

    public void setLoginCallback(Callback loginCallback) {
        this.loginCallback = loginCallback;
    }

    public Callback getWxLoginCallback() {
        return wxLoginCallback;
    }

    public void setWxLoginCallback(Callback wxLoginCallback) {
        this.wxLoginCallback = wxLoginCallback;
    }
}
