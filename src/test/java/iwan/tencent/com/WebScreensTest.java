package iwan.tencent.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.webkit.CookieManager;
import android.widget.Toast;

import com.tencent.smtt.sdk.WebView;

import iwan.tencent.com.util.ClearCookie;
import iwan.tencent.com.util.JSBridge.BridgeImpl;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WebScreensTest {

    @Test
    public void clearCookieEmptiesTheSignInCookies() {
        CookieManager cookies = CookieManager.getInstance();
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
        WebView page = new WebView(RuntimeEnvironment.getApplication(), null);

        BridgeImpl.showToast(page, new JSONObject().put("msg", "领取成功"), answers::add);

        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_SHORT, ShadowToast.getLatestToast().getDuration());
        assertEquals(0, answers.get(0).getInt("code"));
        assertEquals("ok", answers.get(0).getString("msg"));
        assertEquals("value", answers.get(0).getJSONObject("result").getString("key"));
    }
}
