/* Stand-in for the QQ sign-in SDK's signature holder (see WtloginHelper). */
package oicq.wlogin_sdk.request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WUserSigInfo {
	/** the web domains the tickets are asked for */
	public List<String> _domains = new ArrayList<String>();
	/** ticket type to ticket */
	final Map<Integer, String> tickets = new HashMap<Integer, String>();
}
