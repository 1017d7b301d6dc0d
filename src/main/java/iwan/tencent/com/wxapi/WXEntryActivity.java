/*
 * Receives the WeChat SDK's callback intent after a login, turns the returned auth code into
 * tokens and a user profile, and hands them to the React Native layer. onCreate or onNewIntent
 * passes the intent to the shared IWXAPI taken from Login, which calls onResp. A successful auth
 * response starts getResult on a worker thread. Each network step runs on its own thread and posts
 * a Bundle to the handler: the token message starts getUID, and the profile message invokes the
 * login callback. refreshToken follows the same pattern on its own and ends in the wx login
 * callback.
 */
package iwan.tencent.com.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Window;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;

import iwan.tencent.com.Login;
import iwan.tencent.com.R;
import iwan.tencent.com.RNCallback;
import iwan.tencent.com.util.JsonUtils;
import iwan.tencent.com.x5webview.X5CookieManager;

import java.io.IOException;
import java.util.Date;

import org.apache.http.client.ClientProtocolException;
import org.json.JSONException;
import org.json.JSONObject;

public class WXEntryActivity extends Activity implements
		IWXAPIEventHandler {

	private TextView textView;
	private ImageView imageView;
	private Button loginBtn, shareFriBtn, shareCirBtn;
	private static final String TAG = "WXEntryActivity";

	public static final String APP_ID = "YOUR_WECHAT_APP_ID"; // 请同时修改
	private IWXAPI api;
	private SendAuth.Req req;
	protected static final int THUMB_SIZE = 150;
	/**
	 * Message codes for the handler; each worker thread sets msg.what to one of these and msg.obj
	 * to a Bundle of strings.
	 */
	protected static final int RETURN_OPENID_ACCESSTOKEN = 0;
	protected static final int RETURN_NICKNAME_UID = 1;
	protected static final int RETURN_REFRESH_TOKEN = 2;

	private CookieManager cookieManager;

	/**
	 * A Handler built with no arguments binds to the looper of the thread that constructs the
	 * activity, so handleMessage runs there rather than on the worker threads; that is where the
	 * next network step is chained and where React Native callbacks are invoked.
	 */
	public Handler handler = new Handler() {

		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			// The token step has finished, so the profile fetch starts next; the tokens are passed
			// along because the profile response only supplies the openid again.
			case RETURN_OPENID_ACCESSTOKEN:
				Bundle data1 = (Bundle) msg.obj;
				String accessToken = data1.getString("access_token");
				String refreshToken = data1.getString("refresh_token");
				String openid = data1.getString("openid");
				getUID(openid, accessToken, refreshToken);
				break;
			case RETURN_NICKNAME_UID:
				try {
					Bundle data2 = (Bundle) msg.obj;
					String nickname = data2.getString("nickname");
					String headimgurl = data2.getString("headimgurl");
					String OPEN_ID = data2.getString("openid");
					String ACCESS_TOKEN = data2.getString("access_token");
					String REFRESH_TOKEN = data2.getString("refresh_token");
					WritableMap params = Arguments.createMap();
					params.putString("main_login", "wx");
					params.putString("appid", APP_ID);
					params.putString("openid", OPEN_ID);
					params.putString("access_token", ACCESS_TOKEN);
					params.putString("refresh_token", REFRESH_TOKEN);
					params.putString("nick", nickname);
					params.putString("face", headimgurl);
					// Any exception from reading the bundle or invoking the callback, including a
					// null callback, is only logged, so the JavaScript side then receives no call
					// at all.
					RNCallback.getInstance().getLoginCallback().invoke(params);

				} catch (Exception e) {
					Log.i("cycall:", "" + e);
				}
				break;
			case RETURN_REFRESH_TOKEN:
				Bundle data3 = (Bundle) msg.obj;
				String access_token = data3.getString("access_token");
				String refresh_token = data3.getString("refresh_token");
				WritableMap params2 = Arguments.createMap();
				params2.putString("access_token", access_token);
				params2.putString("refresh_token", refresh_token);
				// Stamps the refresh with the current time in epoch milliseconds, as a decimal
				// string.
				params2.putString("time",
						String.valueOf((new Date()).getTime()));
				try {
					RNCallback.getInstance().getWxLoginCallback()
							.invoke(params2);
				} catch (ClassCastException e) {
					Log.i("cycall:", "" + e);
				}
				break;
			}
		}
	};

	public static final String WEIXIN_SCOPE = "snsapi_userinfo";
	public static final String WEIXIN_STATE = "login_state";

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.login);
		// The API object comes from Login; if Login has not created it yet, the incoming intent is
		// dropped without any response.
		api = Login.api;
		if (Login.api != null) {
			Login.api.handleIntent(getIntent(), this);
		}
		// The activity only relays the SDK callback and closes right after handing the intent
		// over; threads started from onResp keep running and still reach this activity's handler.
		finish();
	}

	// 构建唯一标示
	private String buildTransaction(final String type) {
		// A null type gives just the millisecond digits; with type "img" at millis 1234 the result
		// is "img1234".
		return (type == null) ? String.valueOf(System.currentTimeMillis())
				: type + System.currentTimeMillis();
	}

	// 授权
	private void sendAuth() {
		// The userinfo scope grants the profile access that getUID later uses; the state is a
		// fixed string that onResp does not check.
		req = new SendAuth.Req();
		req.scope = WEIXIN_SCOPE;
		req.state = WEIXIN_STATE;
		api.sendReq(req);
	}

	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		Log.i(TAG, "onNewIntent");
		// 接收到分享以及登录的intent传递handleIntent方法，处理结果
		setIntent(intent);
		api.handleIntent(intent, this);
		Log.i("debuglog", "debuglog1");
	}

	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Log.i("debuglog", "onActivityResult");
	}

	public void onReq(BaseReq req) {
		Log.i("debuglog", "onReq");
	}

	// 如果第三方有需要登录或者分享按钮，点击后需要构造授权请求及分享内容的req，然后调用IWXAPI的sendReq方法可以调起微信的授权登录及分享
	// 如果是微信在产生授权请求后返回app，则回调这个函数
	public void onResp(BaseResp resp) {
		// The loading dialog is dismissed for every response, whether it succeeded or not.
		if (Login.Loadding != null) {
			Login.Loadding.dismiss();
		}
		try {
			// The cast throws for responses that are not auth results, such as share results; the
			// catch below ignores them.
			String code = ((SendAuth.Resp) resp).code;
			// errCode 0 means the user approved; a cancel or denial only dismisses the dialog. On
			// success, Login is closed with a slide-out so the user returns to the previous
			// screen.
			if (resp.errCode == 0) {
				getResult(code);
				Login.instance.finish();
				overridePendingTransition(0, R.anim.base_slide_right_out);
			}
		} catch (ClassCastException e) {
			// not an auth response
		}
	}

	public void getResult(final String code) {
		new Thread() {
			public void run() {
				// The code is exchanged for an openid and tokens off the main thread, because
				// Android rejects network calls on the main thread.
				String url = "https://iwan.qq.com/android/oauth2?code=" + code;
				try {
					JSONObject jsonobject = JsonUtils.initSSLWithHttpClinet(url);
					// A null result ends the chain silently, and no callback fires.
					if (jsonobject != null) {
						String openId = jsonobject.getString("openid")
								.toString().trim();
						String ACCESS_TOKEN = jsonobject
								.getString("access_token").toString().trim();
						String REFRESH_TOKEN = jsonobject
								.getString("refresh_token").toString().trim();
						// The blank values clear uin, skey, lskey and the open_ cookies, and
						// main_login=wx marks the login type. The same set is then written to the
						// X5 manager so that both web view engines carry the WeChat session.
						cookieManager = CookieManager.getInstance();
						cookieManager.setCookie(".qq.com", "uin=");
						cookieManager.setCookie(".qq.com", "skey=");
						cookieManager.setCookie(".qq.com", "lskey=");
						cookieManager.setCookie(".qq.com", "main_login=wx");
						cookieManager.setCookie(".qq.com", "open_openid=");
						cookieManager
								.setCookie(".qq.com", "open_access_token=");
						cookieManager.setCookie(".qq.com", "open_appid=");
						cookieManager.setCookie(".qq.com", "openid=" + openId);
						cookieManager.setCookie(".qq.com", "access_token="
								+ ACCESS_TOKEN);
						cookieManager.setCookie(".qq.com", "refresh_token="
								+ REFRESH_TOKEN);
						cookieManager.setCookie(".qq.com", "appid=" + APP_ID);
						X5CookieManager x5CookieManager = X5CookieManager
								.getInstance();
						x5CookieManager.setCookie(".qq.com", "uin=");
						x5CookieManager.setCookie(".qq.com", "skey=");
						x5CookieManager.setCookie(".qq.com", "lskey=");
						x5CookieManager.setCookie(".qq.com", "main_login=wx");
						x5CookieManager.setCookie(".qq.com", "open_openid=");
						x5CookieManager.setCookie(".qq.com",
								"open_access_token=");
						x5CookieManager.setCookie(".qq.com", "open_appid=");
						x5CookieManager.setCookie(".qq.com", "openid=" + openId);
						x5CookieManager.setCookie(".qq.com", "access_token="
								+ ACCESS_TOKEN);
						x5CookieManager.setCookie(".qq.com", "refresh_token="
								+ REFRESH_TOKEN);
						x5CookieManager
								.setCookie(".qq.com", "appid=" + APP_ID);
						// obtainMessage takes a pooled Message already targeted at this handler.
						Message msg = handler.obtainMessage();
						msg.what = RETURN_OPENID_ACCESSTOKEN;
						Bundle data = new Bundle();
						data.putString("appid", APP_ID);
						data.putString("openid", openId);
						data.putString("access_token", ACCESS_TOKEN);
						data.putString("refresh_token", REFRESH_TOKEN);
						msg.obj = data;
						handler.sendMessage(msg);
					}
				} catch (ClientProtocolException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}.start();
	}

	public void getUID(final String openid, final String access_token,
			final String refresh_token) {
		new Thread() {
			@SuppressWarnings("deprecation")
			public void run() {
				// Fetches the profile with the token from getResult; the tokens passed in are
				// copied into the bundle unchanged.
				String url = "https://api.weixin.qq.com/sns/userinfo?access_token="
						+ access_token + "&openid=" + openid;
				try {
					JSONObject jsonobject = JsonUtils.initSSLWithHttpClinet(url);
					String nickname = jsonobject.getString("nickname");
					String headimgurl = jsonobject.getString("headimgurl");
					String OPEN_ID = jsonobject.getString("openid");
					Message msg = handler.obtainMessage();
					msg.what = RETURN_NICKNAME_UID;
					Bundle data = new Bundle();
					data.putString("nickname", nickname);
					data.putString("appid", APP_ID);
					data.putString("openid", OPEN_ID);
					data.putString("headimgurl", headimgurl);
					data.putString("access_token", access_token);
					data.putString("refresh_token", refresh_token);
					msg.obj = data;
					handler.sendMessage(msg);
				} catch (ClientProtocolException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}.start();
	}

	public void refreshToken(final String REFRESH_TOKEN) {
		new Thread() {
			@SuppressWarnings("deprecation")
			public void run() {
				// Exchanges the refresh token for a new access token using the app id, again on a
				// worker thread.
				String url = "https://api.weixin.qq.com/sns/oauth2/refresh_token?appid="
						+ APP_ID
						+ "&grant_type=refresh_token&refresh_token="
						+ REFRESH_TOKEN;
				try {
					JSONObject jsonobject = JsonUtils.initSSLWithHttpClinet(url);
					String access_token = jsonobject.getString("access_token")
							.toString().trim();
					String refresh_token = jsonobject.getString("refresh_token")
							.toString().trim();
					int expires_in = jsonobject.getInt("expires_in");
					// Only the access_token cookie is updated, and only in the standard
					// CookieManager.
					cookieManager = CookieManager.getInstance();
					cookieManager.setCookie(".qq.com", "access_token="
							+ access_token);
					// From Lollipop on, flush persists cookies to disk. Older versions need
					// CookieSyncManager.createInstance before getInstance, which otherwise throws
					// IllegalStateException.
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
						cookieManager.setAcceptCookie(true);
						cookieManager.flush();
					} else {
						CookieSyncManager
								.createInstance(getApplicationContext());
						CookieSyncManager.getInstance().startSync();
					}
					// The bundle is turned into the wx login callback map by the
					// RETURN_REFRESH_TOKEN case of the handler.
					Message msg = handler.obtainMessage();
					msg.what = RETURN_REFRESH_TOKEN;
					Bundle data = new Bundle();
					data.putString("access_token", access_token);
					data.putString("refresh_token", refresh_token);
					data.putInt("expire_in", expires_in);
					msg.obj = data;
					handler.sendMessage(msg);
				} catch (ClientProtocolException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}.start();
	}
}
