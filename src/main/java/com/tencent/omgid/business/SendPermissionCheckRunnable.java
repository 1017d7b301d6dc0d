/*
 * Builds one upload body as an ampersand-joined key=value string: it starts from the parent's
 * reportHead builder and adds device identifiers, build properties, app details, a root flag and
 * three 0/1 permission probes. It then returns the string's bytes. The constructor hands a fixed
 * label and the holder to the parent. getUploadData is the overridden hook that yields the
 * payload, and the three private check methods each supply one per_ field.
 */
package com.tencent.omgid.business;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.tencent.omgid.bean.OmgidHolder;
import com.tencent.omgid.utils.DeviceInfoUtils;
import com.tencent.omgid.utils.OmgHelper;
import com.tencent.omgid.utils.OmgIdLog;

public class SendPermissionCheckRunnable extends BossReportRunnable {

    public SendPermissionCheckRunnable(Context context, OmgidHolder holder) {
        super(context, "check permission",holder);
    }

    @Override
    public byte[] getUploadData() {
        StringBuilder sb = reportHead();
        sb.append("&imei=").append(DeviceInfoUtils.getImei(mContext));
        sb.append("&mac=").append(DeviceInfoUtils.getMacAddress(mContext));
        sb.append("&android_id=").append(DeviceInfoUtils.getDeviceID(mContext));
        sb.append("&model=").append(OmgHelper.processBtraceSpecialString(android.os.Build.MODEL));
        sb.append("&mf=").append(OmgHelper.processBtraceSpecialString(android.os.Build.MANUFACTURER));
        sb.append("&os_ver=").append("android" + DeviceInfoUtils.getOsVersion());
        sb.append("&sdk_ver=").append("2.1.8");
        sb.append("&app_ver=").append(OmgHelper.getAppVer(mContext));
        sb.append("&package_name=").append(mContext.getPackageName());
        sb.append("&root=").append(OmgHelper.isRoot()? 1:0);
        sb.append("&rom=").append(OmgHelper.processBtraceSpecialString(android.os.Build.FINGERPRINT));

        sb.append("&per_setting=").append(checkSettingPermission());
        sb.append("&per_sdpri=").append(checkSdPriPermission());
        sb.append("&per_sdpub=").append(checkSdPubPermission());

        // Math.random() times Long.MAX_VALUE, rounded with Math.round(double), gives a long
        // between 0 and Long.MAX_VALUE, so each call appends a different number.
        sb.append("&_dc=").append(Math.round(Math.random() * Long.MAX_VALUE));
        String plaintext = sb.toString();
        // replaceAll takes a regex, so the dollar sign is escaped. Every dollar in the finished
        // string, device values included, becomes a hyphen.
        plaintext = plaintext.replaceAll("\\$", "-");
        // the payload carries the report password and device identifiers, so only its size is logged
        OmgIdLog.logDebug("plaintext length = " + plaintext.length());
        // With no charset argument getBytes uses the platform default encoding, which is UTF-8 on
        // Android.
        return plaintext.getBytes();
    }

    /**
     * Android系统，android6.0以下 检测方法：需要检测对 系统设置写 的权限
     *
     * @return 1：有权限，0：无权限
     */
    private int checkSettingPermission() {
        //6.0以上默认没有写系统设置权限
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // From API 23 on the answer is 0 without any check, even if the permission is granted.
            return 0;
        } else if (OmgHelper.checkPermission(mContext, "android.permission.WRITE_SETTINGS")){
            // A declared permission alone is not taken as proof: a real "test" entry must be
            // written to system settings, and any Throwable from that write ends in 0.
            try {
                Settings.System.putString(mContext.getContentResolver(), "test", "test");
                return 1;
            } catch (Throwable e) {
                OmgIdLog.logWarn("checkSettingPermission " + e.toString());
            }

        }
        return 0;
    }

    /**
     * Android系统，android4.4以上 开启，针对各自的包名的目录进行访问
     * 其他 检测方法：需要有写外部存储的权限
     *
     * @return 1：有权限，0：无权限
     */
    private int checkSdPriPermission() {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {// 4.4以上默认有对自己目录的读写权限
            // From KitKat on this returns 1 without checking any permission.
            return 1;
        } else if (OmgHelper.checkPermission(mContext, "android.permission.WRITE_EXTERNAL_STORAGE")) {
            return 1;
        }
        return 0;
    }

    /**
     * Android系统，检测方法：需要有写外部存储的权限
     *
     * @return 1：有权限，0：无权限
     */
    private int checkSdPubPermission() {
        //6.0以下在清单文件加上了WRITE_EXTERNAL_STORAGE则有权限
        if (OmgHelper.checkPermission(mContext, "android.permission.WRITE_EXTERNAL_STORAGE")) {
            // Unlike the private-directory probe, this result depends only on the permission
            // check, on every API level.
            return 1;
        }
        return 0;
    }
}
