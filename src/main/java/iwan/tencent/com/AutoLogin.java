/*
 * Keeps the signed-in user's profile in the private UserProfileInIwan preferences and renews it
 * through the login SDK helper. doAutoLogin reads the stored uin, and if the SDK knows that
 * account it rewrites uin, nick, avatar and the ticket signature. Otherwise it asks for a ticket
 * without a password; the answer arrives in mListener, which saves the same fields on success or
 * opens the Login screen on any failure. The getters only read preferences, so they return
 * whatever the last save left.
 */
package iwan.tencent.com;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import oicq.wlogin_sdk.request.Ticket;
import oicq.wlogin_sdk.request.WUserSigInfo;
import oicq.wlogin_sdk.request.WtloginListener;
import oicq.wlogin_sdk.sharemem.WloginSimpleInfo;
import oicq.wlogin_sdk.tools.ErrMsg;

public class AutoLogin {
	
	/**
	 * The single shared instance, built on the first getInstance call.
	 */
	private static AutoLogin _autoLogin=null;
	
	private AutoLogin(Context context) {
		_context=context;
		_userProfiles=_context.getSharedPreferences("UserProfileInIwan", Context.MODE_PRIVATE);
		mLoginHelper = new LoginHelper(_context);
		mLoginHelper.SetListener(mListener);
	}
	
	public static AutoLogin getInstance(Context context){
		// The static context is replaced on every call, even when the existing instance is
		// returned, so later Login intents start from the latest caller.
		_context=context;
		return _autoLogin==null?(_autoLogin=new AutoLogin(context)):_autoLogin;
	}
	
	protected void doAutoLogin(){
		try {
			String szUin = getUin();
			WloginSimpleInfo _SimpInfo = new WloginSimpleInfo();
			mLoginHelper.GetBasicUserInfo(szUin, _SimpInfo);
			if(_SimpInfo._uin>0)
			{
				//if auto login success ,then update user profile!!!
				SharedPreferences.Editor editor = _userProfiles.edit();
				editor.putLong("uin", _SimpInfo._uin);
				editor.putString("nick", new String(_SimpInfo._nick));
				editor.putString("avatar", new String(_SimpInfo._img_url));
				
				Ticket localTicket = mLoginHelper.GetLocalTicket(szUin,  Login.mAppid,  512);
				editor.putString("lskey", new String(localTicket._sig));
				
				editor.commit();
			}else {
				// Throwing sends the not-logged-in case into the same catch as any other failure,
				// which requests a ticket without a password; its result arrives in mListener.
				throw new Exception("Not Login");
			}
		}catch(Exception e)
		{
			WUserSigInfo mUserSigInfo = new WUserSigInfo();
			mLoginHelper.GetStWithoutPasswd(getUin(), Login.mAppid, Login.mAppid, 0x01, 4800, mUserSigInfo);
		}		
	}
	
	protected String getUin(){
		// With no stored uin this yields "0".
		return String.valueOf(_userProfiles.getLong("uin", 0));
	}
	
	protected String getNick() {
		return _userProfiles.getString("nick", "");
	}
	
	protected String getAvatar() {
		return _userProfiles.getString("avatar","");
	}
	
	protected String getSkey() {
		return _userProfiles.getString("lskey", "");
	}
	
	protected String getCoin(){
		Log.i("xusong","getCoin");
		int score=Integer.parseInt(_userProfiles.getString("score", "0")); 
		// The score is split by 1000, so "2500" gives 2 gold and 500 silver, shown as 2金500银.
		float score_float=score/1000;
		return String.valueOf((int)score_float)+"金"+score%1000+"银";
	}
	
	/**
	 * A key from 0 to 4 chooses which field to write. An unknown key commits nothing new but still
	 * returns true, and a uin that does not parse returns false.
	 */
	protected boolean setProfilePreferences(int key,String value){
		try {
			SharedPreferences.Editor editor = _userProfiles.edit();
			switch(key){
				case 0:
					editor.putLong("uin", Long.parseLong(value));
					break;
				case 1:
					editor.putString("nick", value);
					break;
				case 2:
					editor.putString("avatar", value);
					break;
				case 3:
					editor.putString("lkey", value);
					break;
				case 4:
					editor.putString("score", value);
					break;
				default:
					break;
			}
			editor.commit();
			return true;
		}catch(Exception e)
		{
			return false ;
		}
	}
	
	WtloginListener mListener = new WtloginListener() {
		@Override
		public void OnGetStWithoutPasswd(String uin, long dwSrcAppid,
				long dwDstAppid, int dwMainSigMap, long dwSubDstAppid,
				WUserSigInfo userSigInfo, int ret, ErrMsg errMsg) {
			// Zero means success; any other code, 15 included, opens the Login screen.
			if (ret == 0) {
				
				WloginSimpleInfo info = new WloginSimpleInfo();
				mLoginHelper.GetBasicUserInfo(uin, info);
				SharedPreferences.Editor editor = _userProfiles.edit();
			    editor.putLong("uin", info._uin);
			    editor.putString("nick", new String(info._nick));
				editor.putString("avatar", new String(info._img_url));
				
				Ticket localTicket = mLoginHelper.GetLocalTicket(uin,  Login.mAppid,  512);
				editor.putString("lskey", new String(localTicket._sig));
				
				editor.commit();
			}
			else if (ret == 15) {
				Intent intent = new Intent(_context, Login.class);
				_context.startActivity(intent);
			}
			else {
				Intent intent = new Intent(_context, Login.class);
				_context.startActivity(intent);
			}
		}
	};

	/**
	 * Clears the SDK's saved login for this uin, then every stored preference, not only the login
	 * fields.
	 */
	protected void clearUserLoginData(String uin){
		mLoginHelper.ClearUserLoginData(uin, Login.mAppid);
		
		//clear user profile.
		try {
			SharedPreferences.Editor editor = _userProfiles.edit();
			editor.clear();
			editor.commit();                                                      
		}catch(Exception e)
		{
			//do nothing
		}
	}
	
	/**
	 * True only when the SDK returns a positive uin for the stored uin.
	 */
	protected boolean isLogin(){
		boolean isLogin=false;
		long uin=0;
		String szUin=getUin();
		WloginSimpleInfo _SimpInfo = new WloginSimpleInfo();
		mLoginHelper.GetBasicUserInfo(szUin, _SimpInfo);
		uin=_SimpInfo._uin;
		if(uin>0){
			isLogin=true;
		}
		
		return isLogin;
	}
	
    public static Context _context;
    private SharedPreferences _userProfiles = null;
    LoginHelper mLoginHelper;
}
