/*
 * Handles login SDK callbacks for quick login and password-free ticket refresh, using the Activity
 * it was given as context. On success it finishes that Activity and reads the account's uin,
 * nickname, avatar URL and two ticket signatures. It writes them as cookies into both the system
 * WebView and X5 cookie stores, then hands a user map to the JavaScript login callback held by
 * RNCallback. When util.shouldKick accepts the error code, it instead clears the stored login data
 * and restarts the Login activity.
 */
package iwan.tencent.com.wtlogin;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.webkit.CookieManager;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;

import iwan.tencent.com.Login;
import iwan.tencent.com.RNCallback;
import iwan.tencent.com.x5webview.X5CookieManager;

import oicq.wlogin_sdk.request.WUserSigInfo;
import oicq.wlogin_sdk.request.WtloginHelper;
import oicq.wlogin_sdk.request.WtloginListener;
import oicq.wlogin_sdk.sharemem.WloginSimpleInfo;
import oicq.wlogin_sdk.tools.ErrMsg;
import oicq.wlogin_sdk.tools.util;

public class LoginListener extends WtloginListener {
    private static  String tag = "LoginListener";
    private CookieManager cookieManager;
    /**
     * Must be an Activity, because result handling casts it in order to finish the screen.
     */
    private Context context;

    public LoginListener(Context context) {
        this.context = context;
    }

    @Override
    public void onQuickLogin(String userAccount, WtloginHelper.QuickLoginParam param, int ret, ErrMsg em) {
        final String tag_func = "quickLogin Result";
        Log.i(tag, tag_func);

        // A nonzero result that util.shouldKick does not accept still falls through to
        // goToLoginResultActivity, carrying the same code.
        if(ret != 0) {
            if( true == util.shouldKick(ret)) {
                clearUserAndGotoMainActivity(userAccount);
                return;
            }
        }
        goToLoginResultActivity(userAccount, ret, param.userSigInfo, true);
    }

    @Override
    public void OnGetStWithoutPasswd(String userAccount, long dwSrcAppid, long dwDstAppid, int nOtpType, long dwExtraAppid, WUserSigInfo userSigInfo, int ret, ErrMsg em) {
        if(ret != 0) {
            if( true == util.shouldKick(ret)) {
                clearUserAndGotoMainActivity(userAccount);
                // Unlike onQuickLogin, this path also shows a dialog saying the ticket refresh
                // failed and the password must be entered again. Its button runs the
                // clear-and-restart step.
                showDialog(userAccount);
                return;
            }
        }
        goToLoginResultActivity(userAccount, ret, userSigInfo, false);
    }

    @Override
    public void OnException(ErrMsg errMsg, int i, WUserSigInfo wUserSigInfo) {
        return;
    }

    /**
     * Finishes the login screen first and then builds the result. Any exception in the user
     * lookup, ticket reads or cookie writes is caught, and in that case the JavaScript callback is
     * not invoked.
     */
    private void goToLoginResultActivity(String userAccount, int result, WUserSigInfo userSigInfo, boolean quickLogin) {
        ((Activity)context).finish();

        try {
            WloginSimpleInfo info = new WloginSimpleInfo();

            WTLoginHelpSingle.getHelpInstance(context).GetBasicUserInfo(userAccount, info);

            // The two ticket byte arrays become strings through the platform default charset. They
            // are sent to JavaScript and also written as the skey and lskey cookies below.
            final byte[] psKey = WtloginHelper.GetTicketSig(userSigInfo, 0x1000 );
            final byte[] lsKey = WtloginHelper.GetTicketSig(userSigInfo, 0x200 );

            final String skey = new String(psKey);
            final String lskey = new String(lsKey);
            final String uin = String.valueOf(info._uin);

            final String nick = new String(info._nick);
            final String face = new String(info._img_url);

            Log.e("LoginResult",uin);
            Log.e("LoginResult",nick);
            Log.e("LoginResult",face);

            WritableMap userInfo = Arguments.createMap();
            userInfo.putString("main_login", "qq");
            userInfo.putString("uin", uin);
            userInfo.putString("skey", skey);
            userInfo.putString("lskey", lskey);
            userInfo.putString("nick", nick);
            userInfo.putString("face", face);

            // 写入登录态 cookie（系统 WebView 与 X5）
            cookieManager = CookieManager.getInstance();
            // Empty openid and access_token cookies are written next to the ticket cookies,
            // replacing any earlier values with those names.
            cookieManager.setCookie(".qq.com", "uin=" + uin);
            cookieManager.setCookie(".qq.com", "skey=" + skey);
            cookieManager.setCookie(".qq.com", "lskey=" + lskey);
            cookieManager.setCookie(".qq.com", "openid=");
            cookieManager.setCookie(".qq.com", "access_token=");

            // The same five cookies go into the X5 store as well, so pages in either kind of
            // WebView see the login.
            X5CookieManager x5 = X5CookieManager.getInstance();
            x5.setCookie(".qq.com", "uin=" + uin);
            x5.setCookie(".qq.com", "skey=" + skey);
            x5.setCookie(".qq.com", "lskey=" + lskey);
            x5.setCookie(".qq.com", "openid=");
            x5.setCookie(".qq.com", "access_token=");

            // The callback fires only when the uin string is non-empty.
            if (uin != null && !uin.equals("")) {
                RNCallback.getInstance().getLoginCallback().invoke(userInfo);
            }
        } catch (Exception e) {
            // ignore
        }

        return;
    }

    /**
     * Clears this account's saved login data for AppConfig.appid and opens Login with
     * FLAG_ACTIVITY_CLEAR_TOP, which removes any activities above an existing Login instance. It
     * then finishes the current Activity.
     */
    private void clearUserAndGotoMainActivity(String userAccount) {
        WTLoginHelpSingle.getHelpInstance(context).ClearUserLoginData(userAccount, AppConfig.appid);

        Intent intent = new Intent(context, Login.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
        ((Activity)context).finish();
    }

    private void showDialog(String userAccount) {
        AlertDialog dailog = (new AlertDialog.Builder(context)).setTitle("刷票失败")
                .setMessage("刷新票据失败!票据已失效，重新输入密码登录")
                .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        LoginListener.this.clearUserAndGotoMainActivity(userAccount);
                    }
                }).create();
        dailog.show();
    }


}
