package iwan.tencent.com;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.widget.FrameLayout;

import com.facebook.react.ReactApplication;
import com.facebook.react.ReactInstanceManager;
import com.tencent.omgid.OMGIDSdk;
import com.tencent.omgid.OnOmgEntityDispatchCallback;

import iwan.tencent.com.privacy.PrivacyDialog;
import iwan.tencent.com.privacy.PrivacyHelper;
import iwan.tencent.com.wdk.ReportHelper;

/**
 * The host activity of the React Native screens. It is the activity the native modules and the
 * video view work in (activity), and holds the telephony service the device module reads. Its
 * content is the root view that JavaScript's views are placed in.
 */
public class MainActivity extends Activity {

    private static final String OMGID_APP_ID = "YOUR_OMGID_APP_ID";

    public static Activity activity;
    public static TelephonyManager telephonyManager;

    private ReactInstanceManager mReactInstanceManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        // getCustomProps can't take a null: a device without an IMEI reports "undefined", as DeviceInfo does.
        String imei = telephonyManager.getDeviceId();
        ReportHelper.setImei(imei == null ? "undefined" : imei);
        ReportHelper.setOSVer(Build.VERSION.RELEASE);
        ReportHelper.setAppver(ToolsModule.getVersionName(this));
        OMGIDSdk.getInstance(this, OMGID_APP_ID, "", "", "", "").initOmgId(new OnOmgEntityDispatchCallback() {
            @Override
            public void onDispatchCallback(int code, String omgid, String otherid) {
                if (code == 0) {
                    ReportHelper.setOmgid(omgid);
                    ReportHelper.setOmgbizid(otherid);
                }
            }
        });

        mReactInstanceManager = ((ReactApplication) getApplication()).getReactNativeHost().getReactInstanceManager();
        setContentView(new FrameLayout(this));
        if (!new PrivacyHelper().getPrivacyAgreeKV()) {
            new PrivacyDialog(this).show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mReactInstanceManager.onHostResume(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mReactInstanceManager.onActivityResult(this, requestCode, resultCode, data);
    }
}
