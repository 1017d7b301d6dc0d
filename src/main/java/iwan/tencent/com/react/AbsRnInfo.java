/*
 * Abstract description of a React Native setup: the developer-support flag, the package list, the
 * JS entry module, the bundle asset or file, the launch options and the main component name. Each
 * value must be supplied by a subclass.
 */
package iwan.tencent.com.react;

import android.os.Bundle;

import com.facebook.react.shell.MainReactPackage;

import java.util.List;

public abstract class AbsRnInfo{
    public abstract boolean getUseDeveloperSupport();

    public abstract List<MainReactPackage> getPackages();

    public abstract String getJSMainModuleName();

    public abstract String getBundleAssetName();

    public abstract String getJSBundleFile();


    public abstract Bundle getLaunchOptions();

    public abstract String getMainComponentName();
}
