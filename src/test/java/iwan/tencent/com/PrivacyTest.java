/*
 * Robolectric tests of the privacy consent that MainActivity shows on start, and of SpanTextView,
 * which turns keys in its text into clickable spans. shown starts MainActivity, takes the consent
 * dialog and checks that back leaves it open. tap finds the span over a given piece of text and
 * clicks it. Consent is read through PrivacyHelper: disagreeing stores nothing, so the next start
 * asks again, and agreeing stores it. Each link opens PrivacyWebActivity with its title and page.
 */
package iwan.tencent.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import iwan.tencent.com.privacy.PrivacyDialog;
import iwan.tencent.com.privacy.PrivacyHelper;
import iwan.tencent.com.privacy.PrivacyWebActivity;
import iwan.tencent.com.view.SpanTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PrivacyTest {

    /** Starts MainActivity, as the host does, and gives the consent dialog that it shows. */
    private static PrivacyDialog shown() {
        Robolectric.buildActivity(MainActivity.class).setup();
        // Queued main-thread work is run first, so the dialog is showing before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        PrivacyDialog dialog = (PrivacyDialog) ShadowDialog.getLatestDialog();
        dialog.onBackPressed(); // it keeps itself open
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /** Clicks the link that the view marked on the given text. */
    private static void tap(TextView view, String link) {
        // The span found is the first ClickableSpan overlapping the link's range in the view's
        // text.
        int at = view.getText().toString().indexOf(link);
        ((Spanned) view.getText()).getSpans(at, at + link.length(), ClickableSpan.class)[0].onClick(view);
    }

    @Test
    public void eachStartAsksUntilAgreeStoresTheConsentAndDisagreeStoresNothing() {
        PrivacyDialog refused = shown();
        // Disagreeing closes the dialog without storing consent.
        refused.findViewById(R.id.privacyDisagree).performClick();
        assertFalse(refused.isShowing());
        assertFalse(new PrivacyHelper().getPrivacyAgreeKV());

        // Nothing was stored, so a second start asks again.
        PrivacyDialog agreed = shown();
        agreed.findViewById(R.id.privacyAgree).performClick();
        assertFalse(agreed.isShowing());
        assertTrue(new PrivacyHelper().getPrivacyAgreeKV());

        // After agreeing, a third start shows no dialog: only the two from the earlier starts have
        // been shown.
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(2, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void eachLinkOpensItsPageWithItsTitle() {
        SpanTextView tip = shown().findViewById(R.id.privacyLinkTip);
        // MainActivity.activity is the host from which the links start their pages.
        Activity host = MainActivity.activity;
        tip.draw(new Canvas(Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888))); // spans come with the first draw

        // Each pair gives a link's text and the page it must load; the title shown on the page is
        // that link text.
        String[][] links = {{"《用户协议》", "https://docs.example/app/user-agreement.html"},
                {"《隐私政策》", "https://docs.example/app/privacy-policy.html"}};
        for (String[] link : links) {
            tap(tip, link[0]);
            Intent opened = shadowOf(host).getNextStartedActivity();
            assertEquals(PrivacyWebActivity.class.getName(), opened.getComponent().getClassName());
            // The page is built from the intent the link started, as the host would open it.
            PrivacyWebActivity page = Robolectric.buildActivity(PrivacyWebActivity.class, opened).setup().get();
            assertEquals(link[0], ((TextView) page.findViewById(R.id.privacyTitle)).getText().toString());
            assertEquals(link[1], shadowOf((android.webkit.WebView) page.findViewById(R.id.privacyWeb)).getLastLoadedUrl());
            // Tapping back finishes the page.
            page.findViewById(R.id.privacyBack).performClick();
            assertTrue(page.isFinishing());
        }
        // Without the link's extras, the page finishes itself at once.
        assertTrue(Robolectric.buildActivity(PrivacyWebActivity.class).setup().get().isFinishing());
    }

    @Test
    public void aKeyOfAListAdapterReportsItsValueWhenTapped() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SpanTextView text = new SpanTextView(host);
        // The array carries the key and value out of the adapter's callback.
        String[] tapped = new String[2];
        // The adapter marks two keys in its text, each paired with a value by the same index.
        text.setAdapter(new SpanTextView.SpanTextListAdapter() {
            public String getText() { return "请阅读用户协议和隐私政策"; }
            public int getCount() { return 2; }
            public String getKey(int i) { return i == 0 ? "用户协议" : "隐私政策"; }
            public Object getValue(int i) { return i == 0 ? "agreement" : "policy"; }
            public void OnSpanClick(String key, Object value) { tapped[0] = key; tapped[1] = String.valueOf(value); }
        });
        // Drawing builds the spans, as with the consent text.
        text.draw(new Canvas(Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888)));
        // Tapping the second key must report key 1 and its value.
        tap(text, "隐私政策");
        assertEquals("隐私政策", tapped[0]);
        assertEquals("policy", tapped[1]);
    }
}
