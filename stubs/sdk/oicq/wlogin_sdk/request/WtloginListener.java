/* Stand-in for the QQ sign-in SDK's result listener (see WtloginHelper): called members only. */
package oicq.wlogin_sdk.request;

import oicq.wlogin_sdk.tools.ErrMsg;

public class WtloginListener {

	public void OnGetStWithPasswd(String userAccount, long dwAppid, int dwSigMap, String userPasswd, WUserSigInfo userSigInfo, int ret, ErrMsg errMsg) {
	}

	public void OnGetStWithoutPasswd(String userAccount, long dwSrcAppid, long dwDstAppid, int dwMainSigMap, long dwSubDstAppid, WUserSigInfo userSigInfo, int ret, ErrMsg errMsg) {
	}

	public void onQuickLogin(String userAccount, WtloginHelper.QuickLoginParam param, int ret, ErrMsg errMsg) {
	}

	public void OnException(ErrMsg errMsg, int cmd, WUserSigInfo userSigInfo) {
	}
}
