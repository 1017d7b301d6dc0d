/*
 * Implements a bridge action that shows a toast with the "msg" field of a JSON argument. When a
 * callback is given, it answers with a JSON envelope carrying a code, a message and a result
 * object.
 */
package iwan.tencent.com.util.JSBridge;

import android.widget.Toast;

import com.tencent.smtt.sdk.WebView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Js代理实现
 */
public class BridgeImpl implements IBridge {
    public static void showToast (final WebView webView, final JSONObject text, final Callback callback) {
        String msg = text.optString("msg");
        Toast.makeText(webView.getContext(), msg, Toast.LENGTH_SHORT).show();

        //下面是回调
        if (callback != null) {
            try {
                JSONObject result = new JSONObject();
                result.put("key", "value");
                result.put("key1", "value1");
                // The reply is {"code":0,"msg":"ok","result":{"key":"value","key1":"value1"}}.
                callback.apply(BridgeImpl.getJSONObject(0, "ok", result));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * putOpt leaves out "result" when content is null. A JSONException makes the method return
     * null instead of an envelope.
     */
    private static JSONObject getJSONObject(int code, String msg, JSONObject content) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("code", code);
            jsonObject.put("msg", msg);
            jsonObject.putOpt("result", content);
            return jsonObject;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
}
