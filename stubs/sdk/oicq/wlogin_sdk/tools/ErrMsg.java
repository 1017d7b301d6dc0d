/* Stand-in for the QQ sign-in SDK's error message (see oicq.wlogin_sdk.request.WtloginHelper). */
package oicq.wlogin_sdk.tools;

public class ErrMsg {
	private final String message;

	public ErrMsg(String message) {
		this.message = message;
	}

	public String getMessage() {
		return message;
	}
}
