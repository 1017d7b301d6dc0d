/*
 * Report runnable whose body is the common report head plus one apps field. That field holds the
 * name of every installed package, joined by ";" and URL-encoded as one value.
 */
package com.tencent.omgid.business;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.tencent.omgid.bean.OmgidHolder;

import java.util.List;

/**
 * Reports the package names of the apps installed on the device, joined by ";".
 */
public class GetInstalledAppRunnable extends BossReportRunnable {

    public GetInstalledAppRunnable(Context context, OmgidHolder holder) {
        super(context, "installed apps", holder);
    }

    @Override
    public byte[] getUploadData() {
        StringBuilder apps = new StringBuilder();
        // Flag 0 asks for basic package info only. The names keep the order the package manager
        // returns.
        List<PackageInfo> packages = mContext.getPackageManager().getInstalledPackages(0);
        for (PackageInfo info : packages) {
            // The separator goes before every name except the first, so there is no trailing ";".
            // An empty list gives "apps=".
            if (apps.length() > 0) {
                apps.append(';');
            }
            apps.append(info.packageName);
        }
        StringBuilder sb = reportHead();
        sb.append("&apps=").append(encodeValue(apps.toString()));
        return sb.toString().getBytes();
    }
}
