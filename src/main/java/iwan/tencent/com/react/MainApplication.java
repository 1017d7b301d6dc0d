/*
 * Application class that publishes itself in a static field, for code that needs the app context,
 * and owns the React Native host. The host's package list passes MainActivity.activity to two
 * packages. That field is read when the host asks for packages, not when this class is created.
 */
package iwan.tencent.com.react;

import android.app.Application;

import cn.reactnative.httpcache.HttpCachePackage;

import com.facebook.react.ReactApplication;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.facebook.react.shell.MainReactPackage;
import com.remobile.splashscreen.RCTSplashScreenPackage;

import iwan.tencent.com.IwanReactPackage;
import iwan.tencent.com.MainActivity;

import java.util.Arrays;
import java.util.List;

public class MainApplication extends Application implements ReactApplication {

    /**
     * Null until onCreate runs; PrivacyHelper reads it to open its preferences.
     */
    public static MainApplication mainApplication;

    private final ReactNativeHost mReactNativeHost = new ReactNativeHost(this){
        @Override
        protected boolean getUseDeveloperSupport() {
                // Developer support is off, so there is no dev menu and the JS comes from the
                // bundled file.
                return false;
        }

        @Override
        protected List<ReactPackage> getPackages() {
            // The order sets the order in which the modules are registered; MainReactPackage
            // supplies the core React Native modules.
            return Arrays.asList(
                    new MainReactPackage(),
                    new IwanReactPackage(MainActivity.activity),
                    new HttpCachePackage(),
                    new RCTSplashScreenPackage(MainActivity.activity)
            );
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        mainApplication = this;
    }

    @Override
    public ReactNativeHost getReactNativeHost() {
        return mReactNativeHost;
    }

}
