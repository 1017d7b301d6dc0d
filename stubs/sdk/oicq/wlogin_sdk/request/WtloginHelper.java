/*
 * Stand-in for the QQ sign-in SDK (oicq.wlogin_sdk), which can't be had here: not the SDK, only
 * the members the app calls. It signs in any account with a non-empty password, without any
 * network, and keeps who is signed in in the app's own preferences ("wlogin_stand_in").
 */
package oicq.wlogin_sdk.request;

import android.content.Context;
import android.content.SharedPreferences;

import oicq.wlogin_sdk.sharemem.WloginSimpleInfo;
import oicq.wlogin_sdk.tools.ErrMsg;

public class WtloginHelper {

	private final SharedPreferences accounts;
	private WtloginListener listener = new WtloginListener();

	public WtloginHelper(Context context) {
		accounts = context.getSharedPreferences("wlogin_stand_in", Context.MODE_PRIVATE);
	}

	public void SetListener(WtloginListener listener) {
		this.listener = listener;
	}

	/** Signs in: any account with a non-empty password; returns 0, or 1 for an empty password. */
	public int GetStWithPasswd(String userAccount, long dwAppid, int dwSigMap, String userPasswd, WUserSigInfo userSigInfo) {
		int ret = userPasswd == null || userPasswd.length() == 0 ? 1 : 0;
		if (ret == 0) {
			long uin = uinOf(userAccount);
			accounts.edit().putString(uin + ".nick", userAccount)
					.putString(uin + ".sig", Long.toHexString(uin * 31 + System.nanoTime())).commit();
		}
		listener.OnGetStWithPasswd(userAccount, dwAppid, dwSigMap, userPasswd, userSigInfo, ret,
				new ErrMsg(ret == 0 ? "" : "请输入密码"));
		return ret;
	}

	/** Renews the sign-in of an account signed in before: 0, or 15 when it isn't signed in. */
	public int GetStWithoutPasswd(String userAccount, long dwSrcAppid, long dwDstAppid, int dwMainSigMap, long dwSubDstAppid, WUserSigInfo userSigInfo) {
		int ret = accounts.contains(uinOf(userAccount) + ".sig") ? 0 : 15;
		listener.OnGetStWithoutPasswd(userAccount, dwSrcAppid, dwDstAppid, dwMainSigMap, dwSubDstAppid, userSigInfo, ret,
				new ErrMsg(ret == 0 ? "" : "登录已失效"));
		return ret;
	}

	/** Fills uin, nick and avatar of a signed-in account; leaves _uin 0 otherwise. */
	public boolean GetBasicUserInfo(String userAccount, WloginSimpleInfo info) {
		long uin = uinOf(userAccount);
		String nick = accounts.getString(uin + ".nick", null);
		if (nick == null) {
			return false;
		}
		info._uin = uin;
		info._nick = nick.getBytes();
		info._img_url = ("http://portal.example/avatar/" + uin + ".png").getBytes();
		return true;
	}

	public Ticket GetLocalTicket(String userAccount, long dwAppid, int dwSigType) {
		Ticket ticket = new Ticket();
		ticket._sig = accounts.getString(uinOf(userAccount) + ".sig", "").getBytes();
		return ticket;
	}

	public boolean ClearUserLoginData(String userAccount, long dwAppid) {
		long uin = uinOf(userAccount);
		accounts.edit().remove(uin + ".nick").remove(uin + ".sig").commit();
		return true;
	}

	/** A QQ number is its own uin; any other account name gets a steady number of its own. */
	private static long uinOf(String userAccount) {
		try {
			return Long.parseLong(userAccount);
		} catch (NumberFormatException e) {
			return 10000L + (userAccount.hashCode() & 0x7fffffffL);
		}
	}
}
