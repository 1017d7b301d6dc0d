/*
 * Checks two sign-in routes: the wtlogin screen that receives a quick sign-in result, and the
 * wxapi entry screen that finishes a code-based sign-in started from Login. Before every test a
 * login callback is set on the RNCallback singleton, and it records each answered user map into
 * answers, so assertions read what JavaScript would receive. quickLogin builds the wtlogin screen
 * and feeds it a result intent. The extras of that intent decide between answering (account plus
 * sig) and redoing the sign-in (account only). The code-based test also needs SignInEndpoints
 * running, and it polls the main looper because its answer arrives only after later work.
 */
package iwan.tencent.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.CookieManager;

import com.facebook.react.bridge.ReadableMap;

import iwan.tencent.com.wtlogin.AppConfig;
import iwan.tencent.com.wtlogin.MainActivity;
import iwan.tencent.com.wtlogin.WTLoginHelpSingle;
import iwan.tencent.com.wxapi.WXEntryActivity;

import oicq.wlogin_sdk.sharemem.WloginSimpleInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import stubserver.SignInEndpoints;

/** The later version's sign-in screens: QQ quick sign-in (wtlogin) and WeChat sign-in (wxapi). */
@RunWith(RobolectricTestRunner.class)
public class SignInScreensTest {

    /**
     * Filled by the callback set in setUp, oldest answer first; tests that expect no answer check
     * that it stays empty.
     */
    private final List<ReadableMap> answers = new ArrayList<>();

    @Before
    public void setUp() {
        // Set before every test so the singleton's callback points at this instance's list and not
        // at an earlier test's.
        RNCallback.getInstance().setLoginCallback(args -> answers.add((ReadableMap) args[0]));
    }

    /** Opens wtlogin/MainActivity and hands it the QQ app's quick sign-in result. */
    private Activity quickLogin(Intent result) {
        MainActivity screen = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent toQQ = new Intent("quick sign-in in the QQ app");
        // The result is delivered for the intent just started, so the screen sees request code
        // 1201 with RESULT_OK and the given extras.
        screen.startActivityForResult(toQQ, 1201);
        shadowOf(screen).receiveResult(toQQ, Activity.RESULT_OK, result);
        return screen;
    }

    @Test
    public void qqQuickSignInAnswersTheLoginCallbackAndSetsTheCookies() {
        Activity screen = quickLogin(new Intent().putExtra("account", "10001").putExtra("sig", "a1"));

        // With both account and sig present the screen finishes itself and answers once.
        assertTrue(screen.isFinishing());
        ReadableMap user = answers.get(0);
        assertEquals("qq", user.getString("main_login"));
        assertEquals("10001", user.getString("uin"));
        // The nick and the uin both come back as the account number.
        assertEquals("10001", user.getString("nick"));
        assertEquals("http://portal.example/avatar/10001.png", user.getString("face"));
        // The expected keys are built from the ticket the helper now holds for this account, read
        // back here, not from the sig extra directly.
        String sig = new String(WTLoginHelpSingle.getHelpInstance(screen).GetLocalTicket("10001", AppConfig.appid, 0)._sig);
        assertEquals("1000-" + sig, user.getString("skey"));
        assertEquals("200-" + sig, user.getString("lskey"));
        // The same sign-in must also be written into the cookie manager, so the web pages see uin,
        // skey and lskey.
        String cookies = CookieManager.getInstance().getCookie(".qq.com");
        assertTrue(cookies, cookies.contains("uin=10001") && cookies.contains("skey=1000-" + sig)
                && cookies.contains("lskey=200-" + sig));
    }

    @Test
    public void qqQuickSignInToRedoClearsTheAccountAndOpensLogin() {
        // A first, full sign-in for the same account makes it known before the redo; its answer is
        // cleared so only the second call is judged.
        quickLogin(new Intent().putExtra("account", "10002").putExtra("sig", "a1"));
        answers.clear();

        // Without a sig the screen clears the stored account, so GetBasicUserInfo leaves _uin at
        // 0; it also starts Login and finishes without answering.
        Activity screen = quickLogin(new Intent().putExtra("account", "10002"));

        WloginSimpleInfo info = new WloginSimpleInfo();
        WTLoginHelpSingle.getHelpInstance(screen).GetBasicUserInfo("10002", info);
        assertEquals(0, info._uin);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(Login.class.getName(), next.getComponent().getClassName());
        assertTrue(screen.isFinishing());
        assertTrue(answers.isEmpty());
    }

    @Test
    public void weChatQuickSignInSwapsTheCodeForTokenAndProfileAndClosesLogin() throws Exception {
        // The endpoints that swap the code for a token and a profile must be running before the
        // entry screen handles the answer.
        SignInEndpoints.start();
        ActivityHome home = HomeTest.startHome();
        HomeTest.overflow(home).findViewById(R.id.login).performClick();
        Login login = Robolectric.buildActivity(Login.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        // Tapping the quick button shows the static loading dialog and starts an intent carrying
        // state login_state; that same intent is then handed to WXEntryActivity as the returning
        // answer.
        login.findViewById(R.id.wxQuick).performClick();
        assertTrue(Login.Loadding.isShowing());
        Intent answer = shadowOf(login).getNextStartedActivity();
        assertEquals("login_state", answer.getStringExtra("state"));

        // Building the entry screen hides the dialog and finishes Login at once, while the user
        // answer comes later.
        Robolectric.buildActivity(WXEntryActivity.class, answer).setup();
        assertFalse(Login.Loadding.isShowing());
        assertTrue(login.isFinishing());
        // Polls up to 200 times at 50 ms, about 10 seconds, idling the main looper each round so
        // posted callbacks can run.
        for (int i = 0; i < 200 && answers.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        ReadableMap user = answers.get(0);
        assertEquals("wx", user.getString("main_login"));
        String openid = user.getString("openid");
        assertTrue(openid, openid.startsWith("o"));
        // For an openid that begins with o, the nick is wx_ plus the six characters after it,
        // substring(1, 7).
        assertEquals("wx_" + openid.substring(1, 7), user.getString("nick"));
        assertEquals("http://portal.example/images/" + openid + ".png", user.getString("face"));
        String cookies = CookieManager.getInstance().getCookie(".qq.com");
        assertTrue(cookies, cookies.contains("openid=" + openid) && cookies.contains("main_login=wx")
                && cookies.contains("access_token=" + user.getString("access_token"))
                && cookies.contains("refresh_token=" + user.getString("refresh_token")));
    }

    @Test
    public void weChatRefusalLeavesLoginOpenWithoutAnswer() throws Exception {
        Login login = Robolectric.buildActivity(Login.class).setup().get();
        // The test puts its own shown dialog in the static field so it can check that the entry
        // screen hides it.
        Login.Loadding = new android.app.Dialog(login);
        Login.Loadding.show();

        // A non-zero errCode of -4, even with a code present, must not start the exchange: Login
        // stays open, only the entry screen finishes and nothing is answered.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class,
                new Intent().putExtra("errCode", -4).putExtra("code", "wx-code-2")).setup().get();
        // The short sleep and idle give any late answer a chance to appear before the empty check.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(Login.Loadding.isShowing());
        assertFalse(login.isFinishing());
        assertTrue(entry.isFinishing());
        assertTrue(answers.isEmpty());
    }
}
