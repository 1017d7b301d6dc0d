/*
 * Covers the web-facing helpers, one test each: WebViewActivity, the picker listener, ClearCookie
 * and the bridge's showToast. The class holds no fields. Each test builds its own screen,
 * listener, cookies or page, and reads results back through Robolectric shadows, CookieManager and
 * ShadowToast.
 */
package iwan.tencent.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.CookieManager;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.react.ReactApplication;
import com.facebook.react.bridge.ReactApplicationContext;
import com.tencent.smtt.sdk.WebView;

import iwan.tencent.com.util.ClearCookie;
import iwan.tencent.com.util.JSBridge.BridgeImpl;
import iwan.tencent.com.x5webview.PickerActivityEventListener;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WebScreensTest {

    @Test
    public void webViewActivityShowsThePageWithItsCookiesAndCloses() {
        // The title carries surrounding spaces and the cookie extra joins two pairs with a
        // semicolon; the screen is expected to trim the one and set the other as separate cookies.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("url", "http://portal.example/gift/1.html")
                .putExtra("title", " 礼包详情 ")
                .putExtra("cookie", "uin=o42;skey=@k42");
        WebViewActivity screen = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();

        assertEquals("礼包详情", ((TextView) screen.findViewById(R.id.head_center_text)).getText().toString());
        // The shadow's last loaded URL shows the url extra was loaded unchanged.
        assertEquals("http://portal.example/gift/1.html", shadowOf(screen.x5WebView).getLastLoadedUrl());
        String cookies = CookieManager.getInstance().getCookie(".qq.com");
        assertTrue(cookies, cookies.contains("uin=o42") && cookies.contains("skey=@k42"));
        // Both the header button and the back key must close the screen, so a second instance is
        // built from the same intent for the back key.
        screen.findViewById(R.id.btnHistory).performClick();
        assertTrue(screen.isFinishing());

        WebViewActivity again = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        again.onBackPressed();
        assertTrue(again.isFinishing());
    }

    @Test
    public void pickerListenerHearsTheHostActivitysResults() {
        // The listener needs the live React context, which the host's application provides once
        // the activity is set up.
        MainActivity host = Robolectric.buildActivity(MainActivity.class).setup().get();
        ReactApplicationContext react = (ReactApplicationContext) ((ReactApplication) host.getApplication())
                .getReactNativeHost().getReactInstanceManager().getCurrentReactContext();
        final List<Intent> results = new ArrayList<>();
        // The lambda keeps only request code 7 with RESULT_OK, so the single recorded intent shows
        // the host's result reached the listener.
        new PickerActivityEventListener(react, (requestCode, resultCode, data) -> {
            if (requestCode == 7 && resultCode == Activity.RESULT_OK) results.add(data);
        });

        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        host.startActivityForResult(pick, 7);
        Intent picked = new Intent().putExtra("path", "/sdcard/a.png");
        shadowOf(host).receiveResult(pick, Activity.RESULT_OK, picked);
        assertEquals("/sdcard/a.png", results.get(0).getStringExtra("path"));
    }

    @Test
    public void clearCookieEmptiesTheSignInCookies() {
        CookieManager cookies = CookieManager.getInstance();
        // Three cookies are set one per call; after clear, the uin and skey values must be gone
        // while the unrelated theme cookie survives.
        cookies.setCookie(".qq.com", "uin=o123");
        cookies.setCookie(".qq.com", "skey=@abc");
        cookies.setCookie(".qq.com", "theme=dark");

        new ClearCookie(RuntimeEnvironment.getApplication()).clear();

        String left = cookies.getCookie(".qq.com");
        assertFalse(left, left.contains("o123"));
        assertFalse(left, left.contains("@abc"));
        assertTrue(left, left.contains("theme=dark"));
    }

    @Test
    public void showToastShowsTheMessageAndAnswers() throws Exception {
        final List<JSONObject> answers = new ArrayList<>();
        // The page is only passed in; the answers list collects the JSON objects the bridge hands
        // to its answer callback.
        WebView page = new WebView(RuntimeEnvironment.getApplication(), null);

        BridgeImpl.showToast(page, new JSONObject().put("msg", "领取成功"), answers::add);

        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_SHORT, ShadowToast.getLatestToast().getDuration());
        // The answer is a success envelope: code 0, msg ok and a result object whose key is value.
        assertEquals(0, answers.get(0).getInt("code"));
        assertEquals("ok", answers.get(0).getString("msg"));
        assertEquals("value", answers.get(0).getJSONObject("result").getString("key"));
    }
}
