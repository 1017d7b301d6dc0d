/* Stand-in for the QQ sign-in SDK's account profile (see oicq.wlogin_sdk.request.WtloginHelper). */
package oicq.wlogin_sdk.sharemem;

public class WloginSimpleInfo {
	public long _uin = 0;
	public byte[] _nick = new byte[0];
	public byte[] _img_url = new byte[0];
}
