/* Stand-in for the QQ sign-in SDK's helpers (see oicq.wlogin_sdk.request.WtloginHelper): called members only. */
package oicq.wlogin_sdk.tools;

public class util {
	/** whether the SDK writes its log to logcat */
	public static boolean LOGCAT_OUT = false;

	/** Whether a result code means the stored sign-in is no longer good and must be redone (15). */
	public static boolean shouldKick(int ret) {
		return ret == 15;
	}

	public static String buf_to_string(byte[] buf) {
		return buf == null ? "" : new String(buf);
	}
}
