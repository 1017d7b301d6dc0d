/*
 * Receives the result of the quick-login screen and passes it to the shared login helper. It
 * handles only request codes 1201 or 1202 that come back with RESULT_OK. In that case it installs
 * a new LoginListener bound to this Activity, then asks the SDK to parse the returned data, and
 * the listener receives the outcome.
 */
package iwan.tencent.com.wtlogin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.CheckBox;

import oicq.wlogin_sdk.request.WtloginHelper;

public class MainActivity extends Activity {

    WtloginHelper helper;
    CheckBox checkBox;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        helper = WTLoginHelpSingle.getHelpInstance(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if((requestCode == 1201 || requestCode == 1202) && RESULT_OK == resultCode ) {
            // The listener is set before parsing, so it is in place when the result callback runs.
            helper.SetListener(new LoginListener( MainActivity.this ));

            final int ret = helper.onQuickLoginActivityResultData(WTLoginHelpSingle.getQuickLoginParam(), data);
            if (-1001 != ret ) {
                    Log.e(this.getPackageName(), "onQuickLoginActivityResultData failed " + ret);
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }
}
