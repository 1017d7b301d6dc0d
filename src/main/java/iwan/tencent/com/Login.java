/*
 * Two sign-in paths start here. The account button hands the typed account and password to
 * LoginHelper, which answers through mListener. The WeChat button shows a loading dialog and sends
 * a SendAuth request through the static api, leaving WeChat's answer to WXEntryActivity. onCreate
 * must run first, since it sets instance and api and hands mListener to the helper. On success the
 * listener stores the uin in AutoLogin, runs doAutoLogin, reads uin and skey back from AutoLogin
 * for the account request, then closes the screen.
 */
package iwan.tencent.com;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.google.protobuf.ByteString;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import iwan.tencent.com.wxapi.WXEntryActivity;

import oicq.wlogin_sdk.request.WUserSigInfo;
import oicq.wlogin_sdk.request.WtloginListener;
import oicq.wlogin_sdk.sharemem.WloginSimpleInfo;
import oicq.wlogin_sdk.tools.ErrMsg;

/**
 * QQ 帐号登录: signs in with account and password through the QQ sign-in SDK, then fills
 * AutoLogin's profile and asks the server for the user's coins.
 */
public class Login extends Activity {

	/** the app's id at the QQ sign-in service (the same as wtlogin.AppConfig.appid) */
	public static long mAppid = 556010113L;

	/** WeChat sign-in: the api that WXEntryActivity hands WeChat's answer to, its loading dialog, and this screen, which it closes */
	public static IWXAPI api;
	public static Dialog Loadding;
	public static Login instance;

	private LoginHelper mLoginHelper;
	private EditText _account;
	private EditText _password;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login);
		instance = this;
		// Set in onCreate; the WeChat button sends through it, so it is only set once a Login
		// screen has been created.
		api = WXAPIFactory.createWXAPI(this, WXEntryActivity.APP_ID);

		_account  = (EditText) findViewById(R.id.account);
		_password = (EditText) findViewById(R.id.password);
		mLoginHelper = new LoginHelper(this);
		mLoginHelper.SetListener(mListener);

		Button btnLogin = (Button) findViewById(R.id.btnLogin);
		btnLogin.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String account = _account.getText().toString().trim();
				// Only a blank account is checked here; the password goes to the helper as typed,
				// even when empty.
				if (account.length() == 0) {
					Toast.makeText(Login.this, "请输入QQ帐号", Toast.LENGTH_SHORT).show();
					return;
				}
				// Each attempt gets a new WUserSigInfo; the result comes back in mListener's
				// OnGetStWithPasswd.
				mLoginHelper.GetStWithPasswd(account, mAppid, 0x1 | 0x200, _password.getText().toString(), new WUserSigInfo());
			}
		});

		findViewById(R.id.wxQuick).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Loadding = new MyDialog(Login.this, 500, 500, View.inflate(Login.this, R.layout.dialog_show, null), R.style.Mydialog);
				Loadding.show();
				SendAuth.Req req = new SendAuth.Req();
				req.scope = WXEntryActivity.WEIXIN_SCOPE;
				req.state = WXEntryActivity.WEIXIN_STATE;
				api.sendReq(req);
			}
		});
	}

	/**
	 * A field initializer, so it already exists when onCreate passes it to the helper.
	 */
	WtloginListener mListener = new WtloginListener() {
		@Override
		public void OnGetStWithPasswd(String userAccount, long dwAppid, int dwSigMap, String userPasswd,
				WUserSigInfo userSigInfo, int ret, ErrMsg errMsg) {
			// Any non-zero ret is a failure: its message is shown and the screen stays open for
			// another try.
			if (ret != 0) {
				Toast.makeText(Login.this, "登录失败: " + errMsg.getMessage(), Toast.LENGTH_SHORT).show();
				return;
			}
			WloginSimpleInfo info = new WloginSimpleInfo();
			// The helper fills info for the account just signed in; its _uin is what goes into the
			// profile below.
			mLoginHelper.GetBasicUserInfo(userAccount, info);
			AutoLogin autoLogin = AutoLogin.getInstance(Login.this);
			autoLogin.setProfilePreferences(0, String.valueOf(info._uin));
			autoLogin.doAutoLogin();
			// The uin text read back from AutoLogin must be all digits or parseLong throws; the
			// skey is sent as its bytes in the platform's default charset.
			ModelAccount.getInstance().getUserInfo(Long.parseLong(autoLogin.getUin()),
					ByteString.copyFrom(autoLogin.getSkey().getBytes()));
			Toast.makeText(Login.this, "登录成功", Toast.LENGTH_SHORT).show();
			finish();
		}
	};
}
