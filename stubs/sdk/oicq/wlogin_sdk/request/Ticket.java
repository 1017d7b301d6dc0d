/* Stand-in for the QQ sign-in SDK's ticket (see WtloginHelper). */
package oicq.wlogin_sdk.request;

public class Ticket {
	public byte[] _sig = new byte[0];
}
