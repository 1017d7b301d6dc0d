/*
 * Turns accelerometer readings into one of four screen rotation angles and reports each change
 * through a TVKRotationCallback. The anonymous listener classifies every accelerometer event into
 * mRotation, compares it with mCurrentDegree, and notifies mCallback when they differ. start()
 * registers that listener and stop() unregisters it and clears mCallback. mRotation is static, so
 * every instance reads and writes the same value.
 */
package com.tencent.qqlive.multimedia.tvkmonet.monetprocess.processnative;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * 通过加速度传感器检测屏幕旋转角度
 */
public class TVKAccelerometer {
    private static int mRotation;
    public static final int DEGREE0 = 0;
    public static final int DEGREE90 = 90;
    public static final int DEGREE180 = 180;
    public static final int DEGREE270 = 270;
    /**
     * Starts equal to the initial mRotation of 90, so no notification is sent until a different
     * orientation is detected; start() does not reset it.
     */
    private int mCurrentDegree = DEGREE90;
    private SensorManager mSensorManager = null;
    private boolean mHasStarted = false;
    private TVKRotationCallback mCallback = null;
    /**
     * Keeps the constructor's callback so start() can restore mCallback after stop() has set it to
     * null.
     */
    private final TVKRotationCallback mStartCallback;
    private SensorEventListener accListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                final float x = event.values[0];
                final float y = event.values[1];
                final float NOISE = (float) 3.0;
                // Readings where neither axis exceeds 3.0 in magnitude leave mRotation at its
                // previous value; for example x=-2, y=2 changes nothing, while x=9.5, y=1.0 gives
                // |x|>|y| and x>0, so 0.
                if (Math.abs(x) > NOISE || Math.abs(y) > NOISE) {
                    if (Math.abs(x) > Math.abs(y)) {
                        if (x > 0) {
                            mRotation = DEGREE0;
                        } else {
                            mRotation = DEGREE180;
                        }
                    } else {
                        if (y > 0) {
                            mRotation = DEGREE90;
                        } else {
                            mRotation = DEGREE270;
                        }
                    }
                }
                // mCurrentDegree is only advanced when a callback exists, so a change seen while
                // mCallback is null is still reported once a callback is present.
                if (mRotation != mCurrentDegree) {
                    if (mCallback != null) {
                        mCallback.notifyRotationChanged(mRotation);
                        mCurrentDegree = mRotation;
                    }
                }
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    };

    public TVKAccelerometer(Context context, TVKRotationCallback callback) {
        mSensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        mRotation = DEGREE90;
        mCallback = callback;
        mStartCallback = callback;
    }

    /**
     * Repeated calls are ignored until stop(); mRotation is reset to 90 on each real start, and
     * mHasStarted stays true even if getting or registering the sensor throws.
     */
    public void start() {
        if (mHasStarted) {
            return;
        }
        mHasStarted = true;
        mRotation = DEGREE90;
        mCallback = mStartCallback;
        try {
            final Sensor accelerometer = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            mSensorManager.registerListener(accListener, accelerometer, SensorManager.SENSOR_DELAY_NORMAL);
        } catch (Throwable e) {
            // 注册传感器失败时忽略
        }
    }

    public void stop() {
        if (!mHasStarted) {
            return;
        }
        mHasStarted = false;
        mSensorManager.unregisterListener(accListener);
        // No notifications are sent after this, until start() restores the constructor's callback.
        mCallback = null;
    }

}
