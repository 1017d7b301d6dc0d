/*
 * Reads the IMEI of the second phone slot (slot index 1), choosing the API by Android version: the
 * public getDeviceId(int) from M on, a reflective call to getImei(int) on Lollipop, and an empty
 * string on older releases or when READ_PHONE_STATE is not granted. Each thrown error is logged,
 * wrapped in an IllegalParamException with CODE_EXCEPTION and reported through the OMGIDSdk
 * singleton, so callers get an empty string instead of an exception.
 */
package com.tencent.omgid.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.tencent.omgid.OMGIDSdk;
import com.tencent.omgid.exception.ExceptionErrorCode;
import com.tencent.omgid.exception.IllegalParamException;

import java.lang.reflect.Method;

/**
 * 与imei相关的方法
 */
public class ImeiUtils {

    @SuppressLint("NewApi")
	public static String getImei2(Context context){
        if(!OmgHelper.checkPermission(context, Manifest.permission.READ_PHONE_STATE))return "";
        try {
    		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
    			TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                return telephony.getDeviceId(1);
    		} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                return getImei2ForAndroid5(context);
            } else {
            	return "";
            }
        }catch (Throwable e){
            OmgIdLog.logWarn("getImei2",e);
            IllegalParamException exception = new IllegalParamException(ExceptionErrorCode.CODE_EXCEPTION,
                    "getImei2 "+e.toString());
            exception.setSourceThrowable(e);
            OMGIDSdk.getInstance().notifyError(exception);
            return "";
        }
    }
    
    private static String getImei2ForAndroid5(Context context) {
    	String result = "";
    	try {
    		TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // getDeclaredMethod only finds a method declared on the runtime TelephonyManager class
            // itself; if it is absent, the NoSuchMethodException is caught below and result stays
            // an empty string.
            Method method = telephony.getClass().getDeclaredMethod("getImei", int.class);
            result = (String)method.invoke(telephony, 1);
        }catch (Throwable e){
            OmgIdLog.logWarn("getImei2ForAndroid5",e);
            IllegalParamException exception = new IllegalParamException(ExceptionErrorCode.CODE_EXCEPTION,
                    "getImei2ForAndroid5 "+e.toString());
            exception.setSourceThrowable(e);
            OMGIDSdk.getInstance().notifyError(exception);
        }
        return result;
    }
}
