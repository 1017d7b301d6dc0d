package iwan.tencent.com.util.JSBridge;

import org.json.JSONObject;

/**
 * Js回调: answers a call of the page's JavaScript bridge.
 */
public interface Callback {
    void apply(JSONObject jsonObject);
}
