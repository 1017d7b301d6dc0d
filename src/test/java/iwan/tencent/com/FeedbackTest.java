/*
 * Tests of the feedback screen, opened from Home's overflow menu through SettingsTest.tapOverflow.
 * send fills the message and contact fields and presses the button. Each message or contact check
 * that fails shows its own toast and posts nothing. A good message is posted to the stub server,
 * its reply is kept in ModelFeedback, and Home is started again.
 */
package iwan.tencent.com;

import static iwan.tencent.com.HomeTest.startHome;
import static iwan.tencent.com.HomeTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Feedback, opened from Home's overflow menu: the checks, the post and the server's reply. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

	/**
	 * Set by openFeedback before each test and used by send.
	 */
	ActivityFeedback feedback;

	@Before
	public void openFeedback() {
		StubServer.start();
		StubServer.reset();
		feedback = Robolectric.buildActivity(ActivityFeedback.class,
				SettingsTest.tapOverflow(startHome(), R.id.feedback)).setup().get();
	}

	void send(String message, String contact) {
		((EditText) feedback.findViewById(R.id.feedbackMsg)).setText(message);
		((EditText) feedback.findViewById(R.id.feedbackAccount)).setText(contact);
		feedback.findViewById(R.id.feedbackBtn).performClick();
	}

	@Test
	public void eachCheckShowsItsToastAndPostsNothing() {
		// A one-character message and a 201-character one both get the same toast, so a message
		// must fall within a length range.
		send("好", "10001@qq.com");
		assertEquals("亲！请认真填写意见反馈", ShadowToast.getTextOfLatestToast());
		send("好".repeat(201), "10001@qq.com");
		assertEquals("亲！请认真填写意见反馈", ShadowToast.getTextOfLatestToast());
		send("很好用", "QQ 10001");
		assertEquals("亲！请输入正确联系方式", ShadowToast.getTextOfLatestToast());
		// The two contact refusals differ only in the trailing period, which is what tells the
		// assertion which check failed.
		send("很好用", "1000");
		assertEquals("亲！请输入正确联系方式.", ShadowToast.getTextOfLatestToast());
		// None of these refused attempts produced a request ending in "/feedback" on the stub
		// server.
		assertTrue(StubServer.received().stream().noneMatch(r -> r.endsWith("/feedback")));
	}

	@Test
	public void goodMessageIsPostedAndHomeOpensAgain() {
		send("礼包很好用", "10001@qq.com");
		waitFor(() -> "感谢您的反馈!".equals(ShadowToast.getTextOfLatestToast()));
		// The server's reply message is both shown as a toast and kept in ModelFeedback.
		assertEquals("感谢您的反馈!", ModelFeedback.getInstance()._feedbackResp.getMsg());
		assertEquals("礼包很好用", StubServer.feedback().get(0).getContent());
		assertEquals("10001@qq.com", StubServer.feedback().get(0).getUin());
		assertEquals(ActivityHome.class.getName(), shadowOf(feedback).getNextStartedActivity().getComponent().getClassName());
	}
}
