/*
 * React Native module, exposed to JS as "Captcha", that shows a captcha dialog and sends the
 * verification result back to a JS callback. getCaptchaDialog switches to the UI thread, closes
 * any dialog still open, wraps the "uin" parameter in URL-encoded JSON for the new dialog and
 * stores the callback in the RNCallback singleton. When the listener receives a response, it
 * closes and clears the shared dialog field, copies the response fields into a map and invokes the
 * stored callback. Because the callback is stored globally, a result goes to whichever callback
 * was stored most recently.
 */
package iwan.tencent.com.captcha;

import android.app.Activity;
import android.util.Log;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.tencent.captchasdk.TCaptchaDialog;
import com.tencent.captchasdk.TCaptchaVerifyListener;

import iwan.tencent.com.RNCallback;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class Captcha extends ReactContextBaseJavaModule {

    private ReactContext mContext ;
    private Activity mActivity;

    /**
     * App id passed to every dialog created by this module.
     */
    private  String cAppId = "YOUR_CAPTCHA_APP_ID";
    /**
     * URL-encoded JSON from the latest call; it is overwritten on each call.
     */
    private  String jsonString = null;
    private TCaptchaDialog dialog;


    public Captcha(ReactApplicationContext reactContext ,Activity mActivity){
        super(reactContext);
        this.mContext = reactContext;
        this.mActivity = mActivity;

    }

    @Override
    public String getName() {
        return "Captcha";
    }

    @ReactMethod
    public void getCaptchaDialog(final ReadableMap params,final Callback callback) throws JSONException, UnsupportedEncodingException {
        // JS calls this on the native modules thread; the dialog is made, shown and dismissed on the UI thread.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // Closes the previous dialog before its reference is replaced, so only one captcha
                // is on screen at a time.
                if(dialog !=null){
                    dialog.dismiss();
                }
                try {
                    String uin = params.getString("uin");

                    JSONObject data = new JSONObject();
                    data.put("uin", uin);
                    // For uin "123", data.toString() gives {"uin":"123"}, which encodes to
                    // %7B%22uin%22%3A%22123%22%7D.
                    jsonString = URLEncoder.encode(data.toString(), "utf-8");
                    dialog = new TCaptchaDialog(mActivity, cAppId, listener, jsonString);

                    dialog.show();
                    // Stored after show(); the listener reads the callback back from the singleton
                    // rather than capturing it.
                    RNCallback.getInstance().setCaptchaCallback(callback);

                } catch (JSONException | UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Shared by every dialog this module creates; it clears the dialog field so the next call
     * finds nothing to dismiss.
     */
    private TCaptchaVerifyListener listener = new TCaptchaVerifyListener() {
        @Override
        public void onVerifyCallback(JSONObject responeJsonObject) {

            if(dialog != null){
                dialog.dismiss();
                dialog = null;
            }
            WritableMap map = Arguments.createMap();
            Log.v("----Captcha3--","-------------");
            // Stays 0 if "ret" is missing or not a number, because getInt throws before the
            // assignment; the success branch then runs.
            int ret = 0;


                try {
                    ret =  responeJsonObject.getInt("ret");
                    Log.v("----Captcha4--","-------------"+ret);

                    map.putString("ret", responeJsonObject.getString("ret"));

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            // 0 adds ticket, appid and randstr; -1001 adds info; any other value leaves only
            // "ret". A missing key throws and skips the rest of its block, but the entries already
            // put stay in the map.
            if (ret == 0) {
                try {
                    Log.v("----Captcha5--","-------------"+responeJsonObject.getString("ticket"));

                    map.putString("ticket", responeJsonObject.getString("ticket"));
                    map.putString("appid", responeJsonObject.getString("appid"));
                    map.putString("randstr", responeJsonObject.getString("randstr"));


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (ret == -1001) {
                try {
                    map.putString("ret", responeJsonObject.getString("ret"));
                    map.putString("info", responeJsonObject.getString("info"));

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            Log.v("----Captcha6--","-------------"+map.toString());

            RNCallback.getInstance().getCaptchaCallback().invoke(map);

        }
    };
}
