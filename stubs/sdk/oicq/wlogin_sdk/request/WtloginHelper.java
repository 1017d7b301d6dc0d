/*
 * Stand-in for the QQ sign-in SDK (oicq.wlogin_sdk), which can't be had here: not the SDK, only
 * the members the app calls. It signs in any account with a non-empty password, or by a quick
 * sign-in result that carries the QQ app's signature, without any network, and keeps who is
 * signed in in the app's own preferences ("wlogin_stand_in").
 */
package oicq.wlogin_sdk.request;

import android.content.Context;
import android.content.Intent;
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
			signIn(userAccount);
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

	/** The settings of the real SDK's image type and test server: nothing to set here. */
	public void SetImgType(int imgType) {
	}

	public void SetTestHost(int testHost, String hostName) {
	}

	/** What the app asks of a quick sign-in through the QQ app, and the tickets it gets back. */
	public static class QuickLoginParam {
		public long appid;
		public int sigMap;
		public WUserSigInfo userSigInfo = new WUserSigInfo();
	}

	/**
	 * Finishes a quick sign-in from the result that the QQ app sent back (extras "account" and
	 * "sig"): signs the account in and gives param.userSigInfo a ticket for each bit of
	 * param.sigMap (the bit in hex, "-", the account's sign-in), or answers 15 (must sign in again) when the QQ app gave no signature. The
	 * listener's onQuickLogin gets the outcome; returns -1001 once the result is taken, -1 for data
	 * that names no account.
	 */
	public int onQuickLoginActivityResultData(QuickLoginParam param, Intent data) {
		String userAccount = data == null ? null : data.getStringExtra("account");
		if (userAccount == null || userAccount.length() == 0) {
			return -1;
		}
		String sig = data.getStringExtra("sig");
		int ret = sig == null || sig.length() == 0 ? 15 : 0;
		if (ret == 0) {
			signIn(userAccount);
			for (int bit = 1; bit != 0; bit <<= 1) {
				if ((param.sigMap & bit) != 0) {
					param.userSigInfo.tickets.put(bit, Integer.toHexString(bit) + "-"
							+ new String(GetLocalTicket(userAccount, param.appid, bit)._sig));
				}
			}
		}
		listener.onQuickLogin(userAccount, param, ret, new ErrMsg(ret == 0 ? "" : "登录已失效"));
		return -1001;
	}

	/** The ticket of the given type in the signature, or an empty one. */
	public static byte[] GetTicketSig(WUserSigInfo userSigInfo, int sigType) {
		String ticket = userSigInfo.tickets.get(sigType);
		return (ticket == null ? "" : ticket).getBytes();
	}

	private void signIn(String userAccount) {
		long uin = uinOf(userAccount);
		accounts.edit().putString(uin + ".nick", userAccount)
				.putString(uin + ".sig", Long.toHexString(uin * 31 + System.nanoTime())).commit();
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
