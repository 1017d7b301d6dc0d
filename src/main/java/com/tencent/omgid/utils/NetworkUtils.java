/*
 * Reads connectivity facts from the Android ConnectivityManager, TelephonyManager and WifiManager:
 * whether the active network is Wi-Fi, a label for how the device is linked, whether a network is
 * available, the mobile network type, the BSSID of the connected access point, and the BSSIDs of
 * the strongest scanned access points as a JSONArray. The methods are static and keep no state.
 * Exceptions thrown while querying the managers are caught, and the methods answer false, null, an
 * empty string, an empty array or NETWORK_TYPE_UNKNOWN instead. Only getTopNWifiList also reports
 * failures to the OMGIDSdk singleton.
 */
package com.tencent.omgid.utils;

import android.Manifest;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.tencent.omgid.OMGIDSdk;
import com.tencent.omgid.exception.ExceptionErrorCode;
import com.tencent.omgid.exception.IllegalParamException;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;

/**
 * <p>
 * omg安全组件使用的网络接口
 *
 */
public class NetworkUtils {
    /**
     * 是否是wifi网络
     * @return true为wifi网络，false为非wifi网络
     */
    public static boolean isWifiNet(Context context) {
        try{
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(
                    Context.CONNECTIVITY_SERVICE);
            
            NetworkInfo nf = cm.getActiveNetworkInfo();

            // The type name is compared case-insensitively, so only a network whose type reports
            // as WIFI counts; no active network or any exception gives false.
            if(nf != null && nf.getTypeName()!=null &&
                        nf.getTypeName().equalsIgnoreCase("WIFI")){
                return true;
            }
            
        }catch (Exception ex){
            return false;
        }
        return false;
    }

    /**
     * 获取当前的上网方式
     * @return WIFI、MOBILE、APN名称（如CMNET,CMWAP）或网络类型名
     */
    public static String getLinkedWay(Context context) {
        String linkedWay = null;
        try {
            // Without either INTERNET or ACCESS_NETWORK_STATE the method answers null, the same
            // value it gives when no network is connected.
            if( !OmgHelper.checkPermission(context, Manifest.permission.INTERNET) ||
                    !OmgHelper.checkPermission(context, Manifest.permission.ACCESS_NETWORK_STATE)){
                OmgIdLog.logDebug("can not get the permission of "+ Manifest.permission.ACCESS_WIFI_STATE);
                return null;
            }

            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(
                    Context.CONNECTIVITY_SERVICE);

            NetworkInfo nf = cm.getActiveNetworkInfo();

            //没有可用的网络
            if (nf == null || (!nf.isConnected()))
                return null;

            String typeName = nf.getTypeName();
            String extrasInfo = nf.getExtraInfo();

            if (typeName == null)
                return linkedWay;
            if (typeName.equalsIgnoreCase("WIFI")) {
                linkedWay = "WIFI";
            } else if (typeName.equalsIgnoreCase("MOBILE")) {
                // For mobile links the extra info, such as an APN name like CMNET, is preferred
                // over the plain label MOBILE; other types likewise fall back to their type name.
                if (extrasInfo != null) {
                    linkedWay = extrasInfo;
                } else {
                    linkedWay = "MOBILE";
                }
            } else {
                if (extrasInfo != null) {
                    linkedWay = extrasInfo;
                } else {
                    linkedWay = typeName;
                }
            }
        } catch (Throwable e){
            // If an exception is thrown before a branch assigns linkedWay, null is returned.
            OmgIdLog.logWarn("getLinkedWay",e);
        }
        return linkedWay;
    }

    /**
     * 判断网络是否可用
     * @param context 应用上下文
     * @return true表示可用，false表示不可用
     */
    public static boolean isNetworkValide(Context context) {
        if( !OmgHelper.checkPermission(context, Manifest.permission.ACCESS_NETWORK_STATE)){
			OmgIdLog.logWarn("no network permission");
			return false;
		}
		
        try {
			ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo activeNetInfo = manager != null ? manager.getActiveNetworkInfo() : null;

			// isAvailable is checked rather than isConnected, so a network that could be used but
			// is not yet connected still counts as valid.
			return activeNetInfo != null && activeNetInfo.isAvailable();
        }catch(Exception e){
        	OmgIdLog.logWarn("isNetworkValide",e);
        }
        return false;
    }
    
    /**
     * Answers NETWORK_TYPE_UNKNOWN both when the service is missing and when the query throws, so
     * callers cannot tell these apart from a genuinely unknown type.
     */
    public static int getMobileNetworkType(Context context) {
    	try {
    		TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    		return null != telephonyManager ? telephonyManager.getNetworkType() : TelephonyManager.NETWORK_TYPE_UNKNOWN;
    	} catch (Exception e) {
    		OmgIdLog.logWarn("getMobileNetworkType", e);
    	}

		return TelephonyManager.NETWORK_TYPE_UNKNOWN;
	}
    
    /**
     * 获取当前链接的wifi的mac
     * @return 当前链接的wifi的mac
     */
    public static String getConnectedWifiMac(Context context) {
    	WifiManager manager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
    	if(manager == null){
    		return "";
    	}

		try {
			WifiInfo info = manager.getConnectionInfo();

			if (info != null) {
				String mac = info.getBSSID();
				// Empty BSSIDs and the all-zero address are rejected, so callers get an empty
				// string for those as well.
				if (isNotErrorMac(mac)) {
					return mac;
				}
			}
		}catch (Throwable e){
            OmgIdLog.logWarn("getConnectedWifiMac",e);
        }
        return "";
    }
    
    private static boolean isNotErrorMac(String mac) {
		if (TextUtils.isEmpty(mac)) {
			return false;
		}
		return !"00:00:00:00:00:00".equals(mac);
    }

    /**
	 * 获取扫描到的WiFi接入点的BSSID的JsonArray表示形式，按照wifi的信号范围进行排序。
	 * @param context App context
	 * @param n 指定取n个接入点的BSSID。
	 * @return JSONArray
	 */
	public static JSONArray getTopNWifiList(Context context, int n) {
		JSONArray wifiList = new JSONArray();
		
		// From Android M on, apps targeting M or later get no scan results without a location
		// permission, so the empty array is returned early in that case.
		if(	Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
				&& context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.M
				&& !OmgHelper.checkPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)){
			return wifiList;	//6.0新增的安全限制
		}
		
		WifiManager manager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
    	if(manager == null){
    		return wifiList;
    	}

		try {
			List<ScanResult> scanResultList = manager.getScanResults();

			if (scanResultList != null) {
				int size = scanResultList.size();

				if (0 == size) {
                    return wifiList;
				}else if (size > n) {
					// Sorting ascending by level puts the strongest signals last; it only happens
					// when there are more than n results, otherwise every result is kept in scan
					// order.
					Collections.sort(scanResultList, new Comparator<ScanResult>() {
						@Override
						public int compare(ScanResult from, ScanResult to) {
							return from.level - to.level;
						}
					});
				}
				
				return getNObjectFromListToJsonArray(scanResultList,n);
			}
		}catch (Throwable e){
            IllegalParamException exception = new IllegalParamException(ExceptionErrorCode.CODE_EXCEPTION,
                    "getConnectedWifiMac "+e.toString());
            exception.setSourceThrowable(e);
            OMGIDSdk.getInstance().notifyError(exception);
			OmgIdLog.logWarn("getConnectedWifiMac",e);
		}

		return wifiList;
	}

	private static JSONArray getNObjectFromListToJsonArray(List<ScanResult> scanResultList, int n) {
		JSONArray wifiList = new JSONArray();
		int size = scanResultList.size();
		// Walks from the end and takes at most n BSSIDs, so after the sort the strongest come
		// first: with 5 results and n = 3, i runs 4, 3, 2 (size - i = 1, 2, 3) and stops at 1; an
		// n of zero or less yields an empty array.
		for (int i=size-1;i>=0 && size-i <= n;i--) {
			wifiList.put(scanResultList.get(i).BSSID);
		}
		
		return wifiList;
	}
}
