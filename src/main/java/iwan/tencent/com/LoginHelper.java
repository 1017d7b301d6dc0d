/*
 * Thin subclass of WtloginHelper that passes the context to its constructor.
 */
package iwan.tencent.com;

import android.content.Context;

import oicq.wlogin_sdk.request.WtloginHelper;

public class LoginHelper extends WtloginHelper {

    public LoginHelper(Context context) {
        super(context);
    }
}
