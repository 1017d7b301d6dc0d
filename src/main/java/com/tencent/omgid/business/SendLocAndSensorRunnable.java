package com.tencent.omgid.business;

import android.content.Context;

import com.tencent.omgid.bean.OmgidHolder;

/**
 * Reports the location the app set and the sensor sample (JSON text from SensorInfoListener);
 * either may be missing.
 */
public class SendLocAndSensorRunnable extends BossReportRunnable {

    private final String mLoc;
    private final String mSensorInfo;

    public SendLocAndSensorRunnable(Context context, OmgidHolder holder, String loc, String sensorInfo) {
        super(context, "location and sensors", holder);
        mLoc = loc;
        mSensorInfo = sensorInfo;
    }

    @Override
    public byte[] getUploadData() {
        StringBuilder sb = reportHead();
        sb.append("&loc=").append(encodeValue(mLoc));
        sb.append("&sensor=").append(encodeValue(mSensorInfo));
        return sb.toString().getBytes();
    }
}
