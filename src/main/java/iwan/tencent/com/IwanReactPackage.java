package iwan.tencent.com;

import android.app.Activity;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import iwan.tencent.com.captcha.Captcha;
import iwan.tencent.com.util.CookieHelper;
import iwan.tencent.com.util.DeviceInfo;
import iwan.tencent.com.video.TenVideoView;
import iwan.tencent.com.wdk.WDKModule;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's own React Native package: the native modules and view managers that JavaScript calls,
 * each once under its name. The activity given here is handed to the modules that need one.
 */
public class IwanReactPackage implements ReactPackage {

    private Activity mActivity;

    public IwanReactPackage(Activity activity) {
        mActivity = activity;
    }

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        List<NativeModule> modules = new ArrayList<>();
        modules.add(new ToolsModule(reactContext, mActivity));
        modules.add(new CookieHelper(reactContext, mActivity));
        modules.add(new DeviceInfo(reactContext, mActivity));
        modules.add(new Captcha(reactContext, mActivity));
        modules.add(new WDKModule(reactContext));
        return modules;
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        List<ViewManager> viewManagers = new ArrayList<>();
        viewManagers.add(new TenVideoView());
        return viewManagers;
    }
}
