/*
 * Collects device, telephony, Wi-Fi, storage, memory and CPU facts and returns each one as a plain
 * string, number or JSON value. Many getters follow one pattern. They return a value cached in a
 * static volatile field if it is non-empty or non-zero. Otherwise they check a permission through
 * OmgHelper.checkPermission, query a platform service, a file under /proc or /sys, or a system
 * property, then store and return the result. Failures are caught and logged through OmgIdLog and
 * become an empty string, zero, null or -1, depending on the method; three methods also pass an
 * error report to BossReportHelper. No call order is required, though getCpuFreq depends on
 * getCpuNumCores, and getRam and getBootTime depend on getValueInFile.
 */
package com.tencent.omgid.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.tencent.omgid.OMGIDSdk;
import com.tencent.omgid.bean.OmgidHolder;
import com.tencent.omgid.business.BossReportHelper;
import com.tencent.omgid.business.SendErrorRunnable;
import com.tencent.omgid.exception.ExceptionErrorCode;
import com.tencent.omgid.exception.IllegalParamException;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

public class DeviceInfoUtils {
    /**
     * Android ID read by getDeviceID. As with the other cached strings here, an empty value counts
     * as not yet read, so the next call queries again.
     */
    static String deviceID;
    static String gmt;
    static volatile String language;
    /**
     * Screen size caches. A value of 0 means not yet read, so a failed read is retried on the next
     * call.
     */
    static volatile int mScreenHeight;
    static volatile int mScreenWidth;
    /**
     * Starts as "" so that the TextUtils.isEmpty check in the getter treats it as unread until a
     * non-empty value is stored.
     */
    static volatile String deviceIMSI = "";
    static volatile String deviceMacAddr = "";
    static volatile String sOperator;
    static volatile String simNumber;
    static volatile String phoneNumber;
    /**
     * A value of 0 means unread. Because the getter only skips the query when this is non-zero, a
     * device that reports type 0 is queried on every call.
     */
    static volatile int phoneType;

    /**
     * Decimal megabyte divisor used by the storage methods, so sizes are in units of 1,000,000
     * bytes rather than 1,048,576.
     */
    static final int MBSize = 1000000;
    /**
     * Selector values for getCpuFreq. TYPE_MAX reads cpuinfo_max_freq for each core; any other
     * value reads cpuinfo_min_freq.
     */
    private static final int TYPE_MIN = 2;
    private static final int TYPE_MAX = 1;

    /**
     * Returns the stored type when context is null or a non-zero type is already stored. Otherwise
     * it needs READ_PHONE_STATE, and it returns the stored value, possibly still 0, when
     * permission is missing, the manager is null or the query throws.
     */
    public static int getPhoneType(Context context) {
        if (context == null || phoneType != 0) {
            return phoneType;
        }
        try {
            if (OmgHelper.checkPermission(context, Manifest.permission.READ_PHONE_STATE)) {
                TelephonyManager manager = (TelephonyManager) context.
                        getSystemService(Context.TELEPHONY_SERVICE);
                if (manager != null) {
                    phoneType = manager.getPhoneType();
                    return phoneType;
                }
            } else {
                OmgIdLog.logDebug("Could not get permission of "
                        + Manifest.permission.READ_PHONE_STATE);
            }
        } catch (Throwable e) {
            OmgIdLog.logWarn("getPhoneType", e);
        }
        return phoneType;
    }

    public static int getPhoneVersion() {
        return Build.VERSION.SDK_INT;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * Pre-Marshmallow source for getMacAddress. It reads the MAC from the current Wi-Fi connection
     * info and caches it in deviceMacAddr, separately from sMacAddress. Returns "" without a
     * context or ACCESS_WIFI_STATE, and a null address is stored as "" so it is read again next
     * time.
     */
    private static String getMacAddress2(Context context) {
        if (!TextUtils.isEmpty(deviceMacAddr)) {
            return deviceMacAddr;
        }
        if (context == null) {
            return "";
        }
        try {
            if (!OmgHelper.checkPermission(context, Manifest.permission.ACCESS_WIFI_STATE)) {
                return "";
            }
            WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            if (wm != null) {
                WifiInfo info = wm.getConnectionInfo();
                if (info != null) {
                    deviceMacAddr = info.getMacAddress();
                    if (deviceMacAddr == null) {
                        deviceMacAddr = "";
                    }
                    return deviceMacAddr;
                }
            }
        } catch (Throwable e) {
            // Any throwable from the Wi-Fi query ends up here, so this permission message is
            // logged for other failures too.
            OmgIdLog.logDebug("Could not get permission of "
                    + Manifest.permission.ACCESS_WIFI_STATE);
        }

        return "";
    }

    public static boolean hasMarshmallow() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /**
     * Chooses the source by API level: Marshmallow and later read the hardware address of the
     * Wi-Fi network interface, and earlier versions ask WifiManager. The first non-empty result is
     * kept in sMacAddress for the life of the process; an empty result is not cached.
     */
    public static String getMacAddress(Context context) {
        if (!TextUtils.isEmpty(sMacAddress)) {
            return sMacAddress;
        }
        if (hasMarshmallow()) {
            sMacAddress = getMacAddressOnAndroidM();
        } else {
            sMacAddress = getMacAddress2(context);
        }
        return sMacAddress;
    }

    /**
     * Looks up the interface named by getWlanName and formats its hardware address as
     * colon-separated upper-case hex. Returns "" if the interface or address is missing or any
     * step throws.
     */
    private static String getMacAddressOnAndroidM() {
        String wlanName = getWlanName();
        try {
            NetworkInterface ne = NetworkInterface.getByName(wlanName);
            if (ne == null) {
                return "";
            }
            byte[] addr = ne.getHardwareAddress();
            if (addr == null) {
                return "";
            }
            StringBuilder buf = new StringBuilder();
            for (int i = 0, len = addr.length; i < len; i++) {
                // Masking with 0xFF turns the signed byte into the range 0..255, so (byte)0xFF
                // becomes "ff" and not the hex of a negative int.
                String b = Integer.toHexString(addr[i] & 0xFF);
                // Pads single-digit values: 0x0A gives "a", which becomes "0a". The bytes {0x0A,
                // 0xFF} end up as "0A:FF" after upper-casing.
                if (b.length() == 1) {
                    b = "0" + b;
                }
                buf.append(b);
                if (i != len - 1) {
                    buf.append(":");
                }
            }
            // Locale.US keeps the upper-casing the same whatever the device locale is.
            return buf.toString().toUpperCase(Locale.US);
        } catch (Throwable e) {
            return "";
        }
    }

    /**
     * Reflective handle to SystemProperties.get, looked up once and reused. It is volatile so a
     * handle set by one thread is visible to others; threads that race here only repeat the
     * lookup.
     */
    static volatile Method getWlanMethod;

    /**
     * Reads the wifi.interface system property through reflection. Falls back to "wlan0" both as
     * the property default and when the class, method or call fails.
     */
    static String getWlanName() {
        String str = "wlan0";
        try {
            if (getWlanMethod == null) {
                Class<?> clz = Class.forName("android.os.SystemProperties");
                getWlanMethod = clz.getMethod("get", String.class, String.class);
            }
            str = (String) getWlanMethod.invoke(null, "wifi.interface", "wlan0");
        } catch (Throwable e) {

        }
        return str;
    }

    private static volatile String sImei = "";
    private static volatile String sMacAddress = "";

    /**
     * Returns sImei when it is non-empty. Otherwise it needs READ_PHONE_STATE and returns
     * TelephonyManager's device ID, or "" when permission is missing, the ID is null or anything
     * throws.
     */
    public static String getImei(Context context) {
        try {
            if (!TextUtils.isEmpty(sImei)) {
                return sImei;
            }
            if (OmgHelper.checkPermission(context, Manifest.permission.READ_PHONE_STATE)) {
                TelephonyManager tm = (TelephonyManager) context
                        .getSystemService(Context.TELEPHONY_SERVICE);
                String temp = tm.getDeviceId();
                if (temp != null) {
                    return temp;
                }
            } else {
                OmgIdLog.logDebug("Could not get permission of "
                        + Manifest.permission.READ_PHONE_STATE);
            }
        } catch (Throwable e) {
            OmgIdLog.logWarn("getImei", e);
        }
        return "";
    }

    /**
     * IMSI from getSubscriberId, cached in deviceIMSI once non-empty. A null from the manager is
     * stored as "", so the next call queries again.
     */
    public static String getDeviceIMSI(Context context) {
        if (!TextUtils.isEmpty(deviceIMSI)) {
            return deviceIMSI;
        }
        if (context == null) {
            return "";
        }
        try {
            if (OmgHelper.checkPermission(context, Manifest.permission.READ_PHONE_STATE)) {
                TelephonyManager manager = (TelephonyManager) context.
                        getSystemService(Context.TELEPHONY_SERVICE);
                if (manager != null) {
                    deviceIMSI = manager.getSubscriberId();
                    if (deviceIMSI == null) {
                        deviceIMSI = "";
                    }
                    return deviceIMSI;
                }
            } else {
                OmgIdLog.logDebug("Could not get permission of "
                        + Manifest.permission.READ_PHONE_STATE);
            }
        } catch (Throwable e) {
            OmgIdLog.logWarn("getDeviceIMSI", e);
        }
        return "";
    }


    /**
     * Same pattern for the SIM serial number, cached in simNumber and guarded by READ_PHONE_STATE.
     */
    public static String getSimNumber(Context context) {
        if (!TextUtils.isEmpty(simNumber)) {
            return simNumber;
        }
        if (context == null) {
            return "";
        }
        try {
            if (OmgHelper.checkPermission(context, Manifest.permission.READ_PHONE_STATE)) {
                TelephonyManager manager = (TelephonyManager) context.
                        getSystemService(Context.TELEPHONY_SERVICE);
                if (manager != null) {
                    simNumber = manager.getSimSerialNumber();
                    if (simNumber == null) {
                        simNumber = "";
                    }
                    return simNumber;
                }
            } else {
                OmgIdLog.logDebug("Could not get permission of "
                        + Manifest.permission.READ_PHONE_STATE);
            }
        } catch (Throwable e) {
            OmgIdLog.logWarn("getSimNumber", e);
        }
        return "";
    }

    /**
     * Same pattern for the line-1 number, cached in phoneNumber. A SIM with no stored number gives
     * "" and is queried again on each call.
     */
    public static String getPhoneNumber(Context context) {
        if (!TextUtils.isEmpty(phoneNumber)) {
            return phoneNumber;
        }
        if (context == null) {
            return "";
        }
        try {

            if (OmgHelper.checkPermission(context, Manifest.permission.READ_PHONE_STATE)) {
                TelephonyManager manager = (TelephonyManager) context.
                        getSystemService(Context.TELEPHONY_SERVICE);
                if (manager != null) {
                    phoneNumber = manager.getLine1Number();
                    if (phoneNumber == null) {
                        phoneNumber = "";
                    }
                    return phoneNumber;
                }
            } else {
                OmgIdLog.logDebug("Could not get permission of "
                        + Manifest.permission.READ_PHONE_STATE);
            }
        } catch (Throwable e) {
            OmgIdLog.logWarn("getPhoneNumber", e);
        }
        return "";
    }

    /**
     * Width in pixels from the context's display metrics, cached once non-zero. A null context
     * gives 0 without touching the cache.
     */
    public static int getScreenWidth(Context context) {
        if (context == null) {
            return 0;
        }
        if (mScreenWidth != 0) {
            return mScreenWidth;
        }
        try {
            mScreenWidth = context.getResources().getDisplayMetrics().widthPixels;
        } catch (Throwable e) {
            mScreenWidth = 0;
        }

        return mScreenWidth;
    }

    /**
     * Height counterpart of getScreenWidth, with the same caching and the same 0 result on
     * failure.
     */
    public static int getScreenHeight(Context context) {
        if (context == null) {
            return 0;
        }
        if (mScreenHeight != 0) {
            return mScreenHeight;
        }
        try {
            mScreenHeight = context.getResources().getDisplayMetrics().heightPixels;
        } catch (Throwable e) {
            mScreenHeight = 0;
        }

        return mScreenHeight;
    }

    /**
     * Formats the size as width*height, for example "1080*1920". A side whose read failed shows as
     * 0, so the worst case is "0*0".
     */
    public static String getPhoneResolution(Context context) {
        if (context == null) {
            return "";
        }
        return getScreenWidth(context) + "*" + getScreenHeight(context);
    }

    private static volatile String sWifiMacAddress = "";

    /**
     * Reads the MAC from the current Wi-Fi connection info when ACCESS_WIFI_STATE is granted. Can
     * pass on a null address from the platform. Returns "" when permission is missing, the manager
     * is null or an exception is caught, including one from null connection info.
     */
    public static String getWifiMacAddress(Context context) {
        if (!TextUtils.isEmpty(sWifiMacAddress)) {
            return sWifiMacAddress;
        }
        if (OmgHelper.checkPermission(context, Manifest.permission.ACCESS_WIFI_STATE)) {
            try {
                WifiManager wifiMan = (WifiManager) context.
                        getSystemService(Context.WIFI_SERVICE);
                if (wifiMan == null) {
                    return "";
                }
                WifiInfo wifiInf = wifiMan.getConnectionInfo();
                return wifiInf.getMacAddress();
            } catch (Exception e) {
                OmgIdLog.logDebug("get wifi address error" + e);
            }
        } else {
            OmgIdLog.logDebug("Could not get permission of "
                    + Manifest.permission.ACCESS_WIFI_STATE);
        }
        return "";
    }

    /**
     * Shared by the BSSID and SSID getters. It takes WifiManager from the application context and
     * returns null without ACCESS_WIFI_STATE or a manager. It does not catch exceptions, so its
     * callers wrap it in try blocks.
     */
    public static WifiInfo getWifiInfo(Context context) {
        if (OmgHelper.checkPermission(context, Manifest.permission.ACCESS_WIFI_STATE)) {
            @SuppressLint("WifiManagerPotentialLeak")
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().
                    getSystemService(Context.WIFI_SERVICE);
            if (wifiManager != null) {
                return wifiManager.getConnectionInfo();
            }
        }
        return null;
    }

    /**
     * Returns null, not "", when Wi-Fi info is unavailable or the call throws, so callers must
     * handle null.
     */
    public static String getWiFiBBSID(Context context) {
        try {
            WifiInfo wifiInfo = getWifiInfo(context);
            if (wifiInfo != null) {
                return wifiInfo.getBSSID();
            }
        } catch (Throwable e) {
            OmgIdLog.logWarn("getWiFiBBSID", e);
        }

        return null;
    }

    /**
     * Same null contract as getWiFiBBSID, applied to the network name.
     */
    public static String getWiFiSSID(Context context) {
        try {
            WifiInfo wifiInfo = getWifiInfo(context);
            if (wifiInfo != null) {
                return wifiInfo.getSSID();
            }
        } catch (Throwable e) {
            OmgIdLog.logWarn("getWiFiSSID", e);
        }

        return null;
    }

    /**
     * Builds a JSON array of up to topN nearby access points, strongest first, each as {"bs":
     * BSSID, "ss": SSID}. Needs both ACCESS_COARSE_LOCATION and ACCESS_NETWORK_STATE. Returns null
     * without them, with no manager, with a null or empty scan list, or on any exception. A topN
     * of 0 or less gives an empty array when results exist.
     */
    public static JSONArray getWifiTopN(Context context, int topN) {
        try {
            if (OmgHelper.checkPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) &&
                    OmgHelper.checkPermission(context, Manifest.permission.ACCESS_NETWORK_STATE)) {
                WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);

                if (wifiManager != null) {
                    // The Collections.sort call below reorders this list in place.
                    List<ScanResult> scanResults = wifiManager.getScanResults();
                    if (scanResults != null && scanResults.size() > 0) {
                        // strongest signal (smallest absolute level) first
                        Collections.sort(scanResults, new Comparator<ScanResult>() {
                            // Levels are negative dBm, so comparing absolute values puts -40 ahead
                            // of -70. Equal levels compare as 0 and keep their scan order, because
                            // Collections.sort is stable.
                            @Override
                            public int compare(ScanResult scanResult, ScanResult t1) {
                                int result1 = 0;
                                if (Math.abs(scanResult.level) > Math.abs(t1.level)) {
                                    result1 = 1;
                                } else if (Math.abs(scanResult.level) == Math.abs(t1.level)) {
                                    result1 = 0;
                                } else {
                                    result1 = -1;
                                }
                                return result1;
                            }
                        });

                        JSONArray jsonArray = new JSONArray();
                        // Stops at the smaller of the result count and topN; for example, 12
                        // results with topN 5 give 5 entries.
                        for (int i = 0; i < scanResults.size() && i < topN; i++) {
                            ScanResult scanResult = scanResults.get(i);
                            JSONObject object = new JSONObject();
                            object.put("bs", scanResult.BSSID);
                            object.put("ss", scanResult.SSID);
                            jsonArray.put(object);
                        }

                        return jsonArray;
                    }
                }
            } else {
                OmgIdLog.logDebug("can not get the permisson of "
                        + Manifest.permission.INTERNET);
            }
        } catch (Throwable e) {
            OmgIdLog.logWarn("getWifiTopN", e);
        }
        return null;

    }

    /**
     * Reports external storage as "available/total" in decimal megabytes when the state is
     * MEDIA_MOUNTED. Returns "" when storage is unmounted, the path is null or something fails;
     * failures are also logged and reported with the current OmgidHolder.
     */
    @SuppressLint("NewApi")
    public static String getExternalStorageInfo(Context context) {
        try {
            String stage = Environment.getExternalStorageState();
            long totalMemory = 0;
            long availableMemory = 0;
            if (stage != null && stage.equals(Environment.MEDIA_MOUNTED)) {
                String path = Environment.getExternalStorageDirectory().getPath();
                if (path == null) {
                    return "";
                }
                StatFs statFs = new StatFs(path);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    // The long getters exist from JELLY_BEAN_MR2 on. For example, 1,000,000 blocks
                    // of 4096 bytes give 4,096,000,000 / 1,000,000 = 4096.
                    totalMemory = statFs.getBlockCountLong() * statFs.getBlockSizeLong() / MBSize;
                    availableMemory = statFs.getAvailableBlocksLong() * statFs.getBlockSizeLong() / MBSize;
                } else {
                    // Casting the block count to long before multiplying keeps the product from
                    // overflowing int on large volumes.
                    totalMemory = (long) statFs.getBlockCount() * statFs.getBlockSize() / MBSize;
                    availableMemory = (long) statFs.getAvailableBlocks() * statFs.getBlockSize() / MBSize;
                }

                return String.valueOf(availableMemory) + "/" + String.valueOf(totalMemory);
            }
        } catch (Throwable e) {
            OmgIdLog.logWarn("getExternalStorageInfo", e);
            IllegalParamException paramException = new IllegalParamException(ExceptionErrorCode.CODE_EXCEPTION,
                    "getExternalStorageInfo " + e.toString());
            paramException.setSourceThrowable(e);
            BossReportHelper.reportToBoss(new SendErrorRunnable(context, paramException,
                    OmgidHolder.sCurrentOmgidHolder));
        }
        return "";
    }

    /**
     * Same "available/total" decimal-megabyte format for the data partition. On failure it logs,
     * reports using the SDK-wide context from OMGIDSdk, and returns "".
     */
    @SuppressLint("NewApi")
    public static String getRomMemroy() {
        try {
            long blockSize = 0;
            long blockCount = 0;
            long availableBlockSize = 0;
            StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                blockSize = statFs.getBlockSizeLong();
                blockCount = statFs.getBlockCountLong();
                availableBlockSize = statFs.getAvailableBlocksLong();
            } else {
                // The older int getters are widened into the long locals, so the products below
                // are computed in long.
                blockSize = statFs.getBlockSize();
                blockCount = statFs.getBlockCount();
                availableBlockSize = statFs.getAvailableBlocks();
            }

            // For example, blockSize 4096 and blockCount 500,000 give 2,048,000,000 / 1,000,000 =
            // 2048.
            long totalSize = blockSize * blockCount / MBSize;

            long availableSize = blockSize * availableBlockSize / MBSize;
            return String.valueOf(availableSize) + "/" + String.valueOf(totalSize);
        } catch (Throwable e) {
            OmgIdLog.logWarn("getRomMemroy", e);
            IllegalParamException paramException = new IllegalParamException(ExceptionErrorCode.CODE_EXCEPTION,
                    "getRomMemroy " + e.toString());
            paramException.setSourceThrowable(e);
            BossReportHelper.reportToBoss(new SendErrorRunnable(OMGIDSdk.getContext(), paramException,
                    OmgidHolder.sCurrentOmgidHolder));
        }
        return "";
    }

    /**
     * get available memory in system
     */
    public static long getAvailMemory(Context context) {
        // Bytes currently available according to ActivityManager, read fresh on each call. There
        // is no try block, so a null context or service makes this throw to the caller.
        ActivityManager am = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(mi);

        return mi.availMem;
    }

    /**
     * Cached result of getTotalMemory; -1 means unread. Once set it is always positive, even after
     * a failed read, because the fallback value is 1.
     */
    private static volatile long totalMemory = -1;

    /**
     * get total memory in system
     */
    public static long getTotalMemory(Context context) {
        // Any stored value is positive, so after the first call this returns at once. A failed
        // first read stores 1, and that value is kept for the life of the process.
        if (totalMemory > 0) {
            return totalMemory;
        }
        long memory = 1;
        try {
            FileReader fr = new FileReader("/proc/meminfo");
            BufferedReader br = new BufferedReader(fr, 8192);
            String line = br.readLine();
            if (line != null) {
                // The first line of /proc/meminfo has the form "MemTotal: 3900000 kB". Splitting
                // on whitespace puts the number at index 1, so this example gives 3,900,000 × 1024
                // = 3,993,600,000 bytes.
                String[] memArr = line.split("\\s+");
                // value in /proc/meminfo is in kB
                memory = Integer.valueOf(memArr[1]) * 1024L;
            }
            br.close();
        } catch (Exception e) {

        }

        totalMemory = memory;
        return totalMemory;

    }

    /**
     * Returns a JSON object with "n", the processor count the runtime reports, and "na", the text
     * after the key on the first /proc/cpuinfo line starting with "Processor" or "model name".
     * "na" is left out when no such value is found, and the object is empty when the file does not
     * exist.
     */
    public static JSONObject getCpuInfo() {
        JSONObject cpu = new JSONObject();
        File file = new File("/proc/cpuinfo");
        if (file.exists()) {
            FileReader fileReader = null;
            BufferedReader br = null;
            try {
                fileReader = new FileReader(file);
                br = new BufferedReader(fileReader);
                int nprocessors = Runtime.getRuntime().availableProcessors();
                String name = null;
                String line;
                while ((line = br.readLine()) != null) {
                    if (line.startsWith("Processor") || line.startsWith("model name")) {
                        // Splits at the first colon followed by whitespace with a limit of 2, so a
                        // name that itself contains ": " stays whole in pairs[1].
                        String[] pairs = line.split(":\\s+", 2);
                        if (pairs != null && pairs.length == 2) {
                            name = pairs[1];
                        }
                        // Only the first matching line is used, even when the file lists one entry
                        // per core.
                        break;
                    }
                }

                cpu.put("n", nprocessors);
                if (name != null && name.length() > 0) {
                    cpu.put("na", name);
                }

            } catch (Throwable e) {
                OmgIdLog.logWarn("getCpuInfo", e);
            } finally {
                // Both readers are closed in finally, so the file is released whether parsing
                // succeeds or throws.
                OmgHelper.closeIo(br);
                OmgHelper.closeIo(fileReader);
            }
        }
        return cpu;
    }


    /**
     * Language code of the resource configuration's locale, for example "en", cached for the
     * process once non-empty. A null context gives "" without touching the cache.
     */
    public static String getPhoneLanguage(Context context) {
        if (!TextUtils.isEmpty(language)) {
            return language;
        }
        if (context != null) {
            language = context.getResources().getConfiguration().locale.getLanguage();
            if (language == null) {
                language = "";
            }
            return language;
        }
        return "";
    }


    /**
     * Display name of the default time zone in the default locale. Once a non-empty name is
     * cached, later time-zone changes in the process are not picked up. The context argument is
     * unused.
     */
    public static String getPhoneGMT(Context context) {
        if (!TextUtils.isEmpty(gmt)) {
            return gmt;
        }
        TimeZone tz = TimeZone.getDefault();
        gmt = tz.getDisplayName();
        if (gmt == null) {
            gmt = "";
        }
        return gmt;
    }


    /**
     * Reads the ANDROID_ID key through the content resolver and caches it once non-empty. Null
     * results and failures store "", so the next call tries again.
     */
    public static String getDeviceID(Context context) {
        if (!TextUtils.isEmpty(deviceID)) {
            return deviceID;
        }

        if (context == null) {
            return "";
        }

        try {
            deviceID = android.provider.Settings.System.getString(
                    context.getContentResolver(),
                    android.provider.Settings.Secure.ANDROID_ID);
            if (deviceID == null) {
                deviceID = "";
            }
            return deviceID;
        } catch (Throwable e) {
            deviceID = "";
        }
        return deviceID;
    }

    /**
     * SIM operator code, stored in sOperator only when non-empty. Needs READ_PHONE_STATE; returns
     * "" without it, when the code is empty, or on failure.
     */
    public static String getOperator(Context context) {
        if (!TextUtils.isEmpty(sOperator)) {
            return sOperator;
        }

        try {
            if (OmgHelper.checkPermission(context, Manifest.permission.READ_PHONE_STATE)) {
                TelephonyManager manager = (TelephonyManager) context.
                        getSystemService(Context.TELEPHONY_SERVICE);
                if (manager != null) {
                    String operator = manager.getSimOperator();
                    if (TextUtils.isEmpty(operator)) {
                        return "";
                    }
                    sOperator = operator;
                    return sOperator;
                }
            } else {
                OmgIdLog.logDebug("Could not get permission of " + Manifest.permission.READ_PHONE_STATE);
            }
        } catch (Throwable e) {
            OmgIdLog.logWarn("getDeviceIMSI", e);
        }
        return "";
    }


    /**
     * Counts the entries in /sys/devices/system/cpu/ that CpuFilter accepts. Falls back to 1 when
     * listFiles returns null or throws; a listing with no matches gives 0.
     */
    public static int getCpuNumCores() {
        try {
            File dir = new File("/sys/devices/system/cpu/");
            File[] files = dir.listFiles(new CpuFilter());
            if (files == null) {
                return 1;
            }
            return files.length;
        } catch (Exception e) {
            OmgIdLog.logErr("getCpuNumCores", e);
            return 1;
        }
    }

    /**
     * Takes the highest per-core maximum, in Hz, from sysfs. If that gives 0 it falls back to the
     * "cpu MHz" line of /proc/cpuinfo, so "2400.000" becomes 2,400,000,000. When that line is
     * absent, the empty string fails to parse, the error is logged and 0 is returned.
     */
    public static long getMaxCpuFreq() {
        long maxCpuFreq = getCpuFreq(TYPE_MAX);
        if (maxCpuFreq == 0) {
            try {
                String freq = parseCpuInfoFile("cpu mhz");
                maxCpuFreq = (long) (Double.parseDouble(freq) * 1000000);
            } catch (Exception e) {
                OmgIdLog.logErr("getMaxCpuFreq", e);
            }
        }
        return maxCpuFreq;
    }

    /**
     * Returns the text after the first ": " on the first /proc/cpuinfo line whose key, trimmed and
     * lower-cased, starts with searchKey. Returns "" if no line matches or reading fails.
     * searchKey must be lower case to match anything.
     */
    private static final String parseCpuInfoFile(String searchKey) {
        String freq = "";
        BufferedReader br = null;
        try {
            FileReader fr = new FileReader("/proc/cpuinfo");
            br = new BufferedReader(fr);
            String textLine;
            while ((textLine = br.readLine()) != null) {
                String[] pairs = textLine.split(":\\s+", 2);
                if (pairs != null && pairs[0].trim().toLowerCase(Locale.CHINA).startsWith(searchKey)) {
                    freq = pairs[1];
                    break;
                }
            }
        } catch (Throwable e) {
            OmgIdLog.logErr("parseCpuInfoFile", e);
        } finally {
            if (br != null) {
                OmgHelper.closeIo(br);
            }
        }

        return freq;
    }

    /**
     * Lowest per-core minimum frequency in Hz, or 0 if no core's cpuinfo_min_freq could be read.
     */
    public static long getMinCpuFreq() {
        return getCpuFreq(TYPE_MIN);
    }

    /**
     * Reads one frequency file for each core index from 0 to getCpuNumCores() - 1. Cores whose
     * file is missing or unreadable are skipped; parse errors are logged and the loop continues.
     */
    private static long getCpuFreq(int minOrMax) {
        int result = 0;
        BufferedReader br = null;
        int cpuNum = getCpuNumCores();
        for (int i = 0; i < cpuNum; i++) {
            try {
                int freq;
                StringBuilder path = new StringBuilder();
                path.append("/sys/devices/system/cpu/cpu");
                path.append(i);
                if (minOrMax == TYPE_MAX) {
                    path.append("/cpufreq/cpuinfo_max_freq");
                } else {
                    path.append("/cpufreq/cpuinfo_min_freq");
                }
                File file = new File(path.toString());
                if (file.exists() && file.canRead()) {
                    FileReader fr = new FileReader(file);
                    br = new BufferedReader(fr);
                    String lineTxt = br.readLine();
                    if (!TextUtils.isEmpty(lineTxt)) {
                        lineTxt = lineTxt.trim();
                        if (lineTxt.length() > 0) {
                            freq = Integer.valueOf(lineTxt);

                            // For example, cores reporting 1800000 and 2400000 leave 2400000 for
                            // TYPE_MAX and 1800000 for TYPE_MIN.
                            if (minOrMax == TYPE_MAX && freq > result) {
                                result = freq;
                            }
                            // result starts at 0, so the first readable value always seeds the
                            // minimum.
                            if (minOrMax == TYPE_MIN && (result == 0 || freq < result)) {
                                result = freq;
                            }

                        }
                    }
                }
            } catch (Exception e) {
                OmgIdLog.logErr("getCpuFreq", e);
            } finally {
                // Closing in finally on each pass and then clearing br stops a later pass that
                // opens no file from closing the previous reader again.
                OmgHelper.closeIo(br);
                br = null;
            }

        }
        // sysfs cpufreq values are in kHz, so multiplying by 1000 gives Hz in a long; 2400000
        // becomes 2,400,000,000.
        return result * 1000L;
    }

    /**
     * cpu核心数过滤
     *
     */
    private static class CpuFilter implements FileFilter {
        /**
         * Pattern.matches needs the whole name to match, so "cpu0" through "cpu9" pass, while
         * "cpufreq", "cpuidle" and two-digit names such as "cpu10" do not.
         */
        @Override
        public boolean accept(File pathname) {
            if (Pattern.matches("cpu[0-9]", pathname.getName())) {
                return true;
            }
            return false;
        }

    }

    /**
     * Returns the Bluetooth adapter address, or "" without the BLUETOOTH permission, when the
     * adapter is off, or on failure; failures are also logged and reported. Before LOLLIPOP it
     * asks the adapter directly. From LOLLIPOP on it reads the adapter's private mService object
     * by reflection and calls getAddress on it, returning null if that result is not a String.
     */
    public static String getBluetoothMac(Context context) {
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                if (!OmgHelper.checkPermission(context, Manifest.permission.BLUETOOTH)) {
                    return "";
                }
                BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
                if (!adapter.isEnabled()) {
                    return "";
                }
                return adapter.getAddress();
            } else {
                if (!OmgHelper.checkPermission(context, Manifest.permission.BLUETOOTH)) {
                    return "";
                }
                BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
                if (adapter == null || !adapter.isEnabled()) {
                    return "";
                }

                // read the address through the hidden manager service
                Field mService = adapter.getClass().getDeclaredField("mService");
                // mService is a private field, so the reflective read below needs setAccessible
                // first.
                mService.setAccessible(true);
                Object bluetoothManagerService = mService.get(adapter);
                if (bluetoothManagerService == null) {
                    OmgIdLog.logWarn("couldn't find bluetoothManagerService");
                    return "";
                }
                Method method = bluetoothManagerService.getClass().getMethod("getAddress");
                Object mac = method.invoke(bluetoothManagerService);
                if (mac != null && mac instanceof String) {
                    return (String) mac;
                }

                return null;
            }

        } catch (Throwable e) {
            OmgIdLog.logWarn("getBluetoothMac", e);
            IllegalParamException paramException = new IllegalParamException(ExceptionErrorCode.CODE_EXCEPTION,
                    "getBluetoothMac " + e.toString());
            paramException.setSourceThrowable(e);
            BossReportHelper.reportToBoss(new SendErrorRunnable(OMGIDSdk.getContext(),
                    paramException, OmgidHolder.sCurrentOmgidHolder));
        }

        return "";
    }

    /**
     * Returns 1 when the telephony manager reports roaming and 0 otherwise. Failures also give 0,
     * so a failure cannot be told apart from not roaming.
     */
    public static int getIsRoaming(Context context) {
        try {
            TelephonyManager telMgr = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);
            if (telMgr != null) {
                boolean isRoaming = telMgr.isNetworkRoaming();
                if (isRoaming) {
                    return 1;
                } else {
                    return 0;
                }
            }
        } catch (Throwable e) {
            OmgIdLog.logWarn("getIsRoaming", e);
        }
        return 0;
    }

    /**
     * MCC+MNC string of the registered network from TelephonyManager, or "" when the service is
     * missing or the call throws.
     */
    public static String getCurrentNetworkOperator(Context context) {
        try {

            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                return tm.getNetworkOperator();
            }

        } catch (Throwable e) {
            OmgIdLog.logWarn("getCurrentNetworkOperator", e);
        }
        return "";
    }

    /**
     * Display name of the registered network, or "" when the service is missing or the call
     * throws.
     */
    public static String getCurrentNetworkOperatorName(Context context) {
        try {

            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                return tm.getNetworkOperatorName();
            }

        } catch (Throwable e) {
            OmgIdLog.logWarn("getCurrentNetworkOperatorName", e);
        }
        return "";
    }


    /**
     * Returns NETWORK_TYPE_UNKNOWN both when the service is missing and when the call throws.
     */
    public static int getCurrentNetworkType(Context context) {
        try {

            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                return tm.getNetworkType();
            }

        } catch (Throwable e) {
            OmgIdLog.logWarn("getCurrentNetworkOperatorName", e);
        }
        return TelephonyManager.NETWORK_TYPE_UNKNOWN;
    }


    /**
     * Returns "" when Build.MANUFACTURER is empty or the SDK is below LOLLIPOP. Otherwise it picks
     * a vendor-specific lookup by matching the manufacturer name without regard to case.
     * Manufacturers that match no branch, and any exception from the reflective helpers, leave the
     * result "".
     */
    public static String getMeid(Context context) {
        String meid = "";
        String manu = Build.MANUFACTURER;
        if (TextUtils.isEmpty(manu)) {
            return meid;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return "";
        }
        try {

            if (manu.equalsIgnoreCase("xiaomi")) {
                // This branch reads a system property through OmgHelper, with "" as the default,
                // and returns it directly.
                return OmgHelper.getSystemProperties("persist.radio.meid", "");
            } else if (manu.equalsIgnoreCase("huawei")) {
                meid = getHuaweiMeid();
            } else if (manu.equalsIgnoreCase("vivo")) {
                meid = getVivoMeid(context);
            } else if (manu.equalsIgnoreCase("oppo")) {
                meid = getOppoMeid(context);
            }
        } catch (Exception e) {
            OmgIdLog.logWarn("getMeid", e);
        }


        return meid;
    }


    /**
     * Only tries when the package manager reports either of the two system features. Calls the
     * vendor manager's MEID method by reflection for index 0, and for index 1 if the first result
     * is empty. Exceptions go to getMeid, which catches them.
     */
    private static String getOppoMeid(Context context) throws Exception {
        String meid = "";
        PackageManager pm = context.getPackageManager();
        boolean support_gemini = pm.hasSystemFeature("mtk.gemini.support");
        boolean support_del = pm.hasSystemFeature("oppo.qualcomm.gemini.support");
        if (support_gemini || support_del) {

            Class managerClass = Class.forName("android.telephony.ColorOSTelephonyManager");
            Method getDefault = managerClass.getMethod("getDefault", new Class[]{Context.class});
            Object manager = getDefault.invoke(null, new Object[]{context});
            Method colorGetMeid = managerClass.getMethod("colorGetMeid", new Class[]{Integer.TYPE});
            meid = (String) colorGetMeid.invoke(manager, new Object[]{Integer.valueOf(0)});
            if (TextUtils.isEmpty(meid)) {
                meid = (String) colorGetMeid.invoke(manager, new Object[]{Integer.valueOf(1)});
            }

        }
        return meid;
    }

    /**
     * Gets a vendor telephony object from a static factory by reflection and calls its getMeid. A
     * missing class or method throws to the caller.
     */
    private static String getVivoMeid(Context context) throws Exception {
        Class adapterClass = Class.forName("android.telephony.FtTelephonyAdapter");
        Method getFtTelephony = adapterClass.getMethod("getFtTelephony", new Class[]{Context.class});
        Object ftTelephony = getFtTelephony.invoke(null, new Object[]{context});
        Class ftTelephonyClass = Class.forName("android.telephony.FtTelephony");
        Method getMeid = ftTelephonyClass.getMethod("getMeid", new Class[0]);
        return (String) getMeid.invoke(ftTelephony, new Object[0]);
    }

    /**
     * Same reflective pattern with a no-argument getDefault. Because the method is public, any
     * other caller must handle its checked Exception.
     */
    public static String getHuaweiMeid() throws Exception {
        Class managerClass = Class.forName("android.telephony.HwTelephonyManager");
        Method getDefault = managerClass.getMethod("getDefault", new Class[0]);
        Object manager = getDefault.invoke(null, new Object[0]);
        Method getMeid = managerClass.getMethod("getMeid", new Class[0]);
        return (String) getMeid.invoke(manager, new Object[0]);
    }


    /**
     * Reads ro.board.platform, or "" when it is unset; the context is unused.
     */
    public static String getPlatform(Context context) {
        return OmgHelper.getSystemProperties("ro.board.platform", "");
    }

    /**
     * Tries ro.recovery_id first and falls back to ro.expect.recovery_id when the first is empty.
     */
    public static String getRecoveryId(Context context) {
        String recoveryId = OmgHelper.getSystemProperties("ro.recovery_id", "");
        if (TextUtils.isEmpty(recoveryId)) {
            recoveryId = OmgHelper.getSystemProperties("ro.expect.recovery_id", "");
        }
        return recoveryId;
    }

    /**
     * From JELLY_BEAN on, returns total memory in kB as ActivityManager's totalMem divided by
     * 1024, so 4,294,967,296 bytes give "4194304". Earlier versions look up MemTotal in
     * /proc/meminfo through getValueInFile, with "" as the default.
     */
    @SuppressLint("NewApi")
    public static String getRam(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            am.getMemoryInfo(memoryInfo);
            return String.valueOf(memoryInfo.totalMem / 1024);
        } else {
            return getValueInFile("/proc/meminfo", "MemTotal", "");

        }
    }

    /**
     * Joins IMEI, MAC and Android ID with underscores. Empty parts stay as empty slots, so a
     * result with only a MAC looks like "_AA:BB_".
     */
    public static String getCurrentDevicesIds(Context context) {
        String imei = getImei(context);
        String mac = getMacAddress(context);
        String android_id = getDeviceID(context);
        return imei + "_" + mac + "_" + android_id;
    }

    /**
     * btime is the boot time in seconds since the epoch; multiplying by 1000 gives milliseconds,
     * so 1000 becomes 1,000,000. Returns -1 when parsing throws.
     */
    public static long getBootTime() {
        try {
            String btime = getValueInFile("/proc/stat", "btime", "-1");
            return Long.parseLong(btime) * 1000;
        } catch (Exception e) {
        }
        return -1;
    }

    /**
     * Splits the gsm.sim.state property, which holds comma-separated per-slot states and defaults
     * to "ABSENT,ABSENT". Index 0 takes the text before the first comma and any other index takes
     * everything after it, so "READY,ABSENT" gives "READY" for 0 and "ABSENT" for 1. An empty
     * property gives "UNKNOWN", and so does a non-zero index when there is no comma.
     */
    public static String getSimState(int index) {

        String simState = OmgHelper.getSystemProperties("gsm.sim.state", "ABSENT,ABSENT");
        OmgIdLog.logDebug("simState = " + simState);
        if (TextUtils.isEmpty(simState)) {
            return "UNKNOWN";
        } else {
            int separator = simState.indexOf(",");
            if (separator == -1) {
                if (index == 0) {
                    return simState;
                } else {
                    return "UNKNOWN";
                }
            }

            try {
                if (index == 0) {
                    return simState.substring(0, separator);
                } else {
                    return simState.substring(separator + 1);
                }
            } catch (Exception e) {
                OmgIdLog.logWarn("getSim1State", e);
            }

            return "ABSENT";

        }

    }

    /**
     * Reads the file line by line, splits each line on whitespace, and returns the second token of
     * the first line whose first token equals key, ignoring case. For example, key "btime" on the
     * line "btime 1000" returns "1000". Returns defaultValue when no line matches, the token is
     * empty, or reading fails.
     */
    private static String getValueInFile(String path, String key, String defaultValue) {
        BufferedReader reader = null;
        try {
            FileReader fileReader = new FileReader(path);
            reader = new BufferedReader(fileReader, 8192);
            String[] tempArray;
            String value;
            while ((value = reader.readLine()) != null) {
                if ((tempArray = value.split("\\s+")) != null) {
                    // The length check skips lines that hold a key but no value, so the
                    // tempArray[1] access below cannot go out of bounds.
                    if ((tempArray.length >= 2) && (tempArray[0] != null) && (tempArray[0].trim().equalsIgnoreCase(key))) {
                        value = tempArray[1];
                        if (TextUtils.isEmpty(value)) {
                            value = defaultValue;
                        }
                        return value;
                    }
                }
            }
        } catch (Exception e) {
            OmgIdLog.logWarn("getMeid", e);
        } finally {
            // The reader is closed in finally, so the file is released on the match path, the
            // no-match path and the error path.
            OmgHelper.closeIo(reader);
        }
        return defaultValue;
    }
}
