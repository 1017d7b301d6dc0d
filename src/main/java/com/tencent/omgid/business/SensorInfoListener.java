/*
 * Gathers a short sensor sample in one session and delivers it as a JSON string to a callback.
 * startListenSensors resets the shared state and registers one listener on the accelerometer and
 * gyroscope, and from KitKat also on the step detector and step counter. The listener fills at
 * most one accelerometer and one gyroscope slot per second, keyed "0" upward. It also keeps the
 * latest step-counter value. The session ends when both slot counters reach 10 or when a
 * main-looper timeout fires, whichever comes first. onSensorListenEnd is the single exit: the
 * compareAndSet on mListenerRegister lets its body run once per session, and the same flag keeps a
 * second start from restarting a running session.
 */
package com.tencent.omgid.business;

import android.annotation.SuppressLint;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.tencent.omgid.utils.OmgIdLog;

import java.text.DecimalFormat;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

public class SensorInfoListener {

    private SensorManager mSensorManager;

    private JSONObject mSensorInfoObject = new JSONObject();

    private JSONObject mAccelerroMeterArray = new JSONObject(); //加速度传感器数据
    private JSONObject mGyroscopeArray = new JSONObject(); //陀螺仪数据

    private long mBeginListenAccelerroMeterTime = -1; //开始侦听加速度传感器的时间
    private long mBeginListenGyroscopeTime = -1; //开始侦听陀螺仪数据的时间

    private AtomicInteger mCurrentAccelerroMeterIndex = new AtomicInteger(0);
    private AtomicInteger mCurrentGyroscopeIndex = new AtomicInteger(0);

    private SensorInfoPrepareCallback mSensorInfoPrepareCallback = null; //回调

    /**
     * Used both as the gap in ms between slots and, as 1000 × 10 + 2000 = 12000 ms, as the session
     * timeout.
     */
    private static final int MAX_SENSOR_LISTENING_TIME = 1000;
    private static DecimalFormat sDf = new DecimalFormat("##.########");

    /**
     * True from a successful start until onSensorListenEnd claims the session.
     */
    private AtomicBoolean mListenerRegister = new AtomicBoolean(false);

    /** Runs the timeout of the current session; its pending timeout is removed when the session ends. */
    private final Handler mTimeoutHandler = new Handler(Looper.getMainLooper());

    /**
     * One listener instance serves every registered sensor and is told apart by sensor type on
     * each event.
     */
    private SensorEventListener mSensorEventListener = new SensorEventListener() {
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }

        @Override
        public void onSensorChanged(SensorEvent sensorEvent) {
            if (null == sensorEvent) {
                OmgIdLog.logDebug("onSensorChanged event == null");
                return;
            }

            if (null == sensorEvent.values) {
                return;
            }

            try {
                long now = System.currentTimeMillis();
                switch (sensorEvent.sensor.getType()) {
                    case Sensor.TYPE_ACCELEROMETER:
                        if (mBeginListenAccelerroMeterTime == -1) {
                            mBeginListenAccelerroMeterTime = System.currentTimeMillis();
                        }

                        int currentAccIndex = mCurrentAccelerroMeterIndex.get();
                        // Slot n is due once n seconds have passed since the first event of that
                        // sensor. For example, with the first event at t0, slot 0 is taken at
                        // once, an event at t0+400 is ignored, and one at t0+1020 fills slot 1.
                        // That gives at most ten slots, "0" to "9", over about nine seconds.
                        if ((now - mBeginListenAccelerroMeterTime) >= (currentAccIndex * MAX_SENSOR_LISTENING_TIME)) {
                            // Only the caller whose getAndIncrement still sees the index it tested
                            // stores the sample, so a slot is written at most once.
                            if (mCurrentAccelerroMeterIndex.getAndIncrement() == currentAccIndex) {
                                JSONObject obj = createEventValuesJson(sensorEvent);
                                mAccelerroMeterArray.put(String.valueOf(currentAccIndex), obj);
                            }
                        }
                        break;

                    case Sensor.TYPE_GYROSCOPE:
                        if (mBeginListenGyroscopeTime == -1) {
                            mBeginListenGyroscopeTime = System.currentTimeMillis();
                        }

                        int currentGyroIndex = mCurrentGyroscopeIndex.get();
                        if ((now - mBeginListenGyroscopeTime) >= (currentGyroIndex * MAX_SENSOR_LISTENING_TIME)) {
                            if (mCurrentGyroscopeIndex.getAndIncrement() == currentGyroIndex) {
                                JSONObject obj = createEventValuesJson(sensorEvent);
                                mGyroscopeArray.put(String.valueOf(currentGyroIndex), obj);
                            }
                        }
                        break;
                    default:
                        // Only step-counter events are kept, as "stc" holding values[0].
                        // Step-detector events land here and are not stored.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && sensorEvent.sensor.getType() == Sensor.TYPE_STEP_COUNTER) {
                            mSensorInfoObject.put("stc", sensorEvent.values[0]);
                        }
                        break;
                }

                // A missing sensor had its counter preset to 10 at start, so the session then
                // waits only on the sensor that exists.
                if (mCurrentAccelerroMeterIndex.get() >= 10 && mCurrentGyroscopeIndex.get() >= 10) {
                    onSensorListenEnd();
                }
            } catch (Throwable e) {
                OmgIdLog.logErr("", e);
            }
        }


        public JSONObject createEventValuesJson(SensorEvent event) throws JSONException {
            JSONObject obj = new JSONObject();
            // Each value becomes a string with up to eight fraction digits; 0.1234567891 gives
            // "0.12345679".
            obj.put("x", sDf.format(event.values[0]));
            obj.put("y", sDf.format(event.values[1]));
            obj.put("z", sDf.format(event.values[2]));
            return obj;
        }
    };

    @SuppressLint("InlinedApi")
    public void startListenSensors(Context context, SensorInfoPrepareCallback callback) {

        // A null callback makes the call do nothing, with no sensors registered.
        if (null == callback)
            return;

        // This is set before the flag test, so a call during a running session swaps in the new
        // callback without restarting collection.
        mSensorInfoPrepareCallback = callback;

        if (mListenerRegister.compareAndSet(false, true)) {
            // A new session: samples and slots of an earlier one are dropped.
            mSensorInfoObject = new JSONObject();
            mAccelerroMeterArray = new JSONObject();
            mGyroscopeArray = new JSONObject();
            mBeginListenAccelerroMeterTime = -1;
            mBeginListenGyroscopeTime = -1;
            mCurrentAccelerroMeterIndex.set(0);
            mCurrentGyroscopeIndex.set(0);

            mSensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);

            Sensor acce = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            Sensor gyro = mSensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                Sensor stepDetector = mSensorManager.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR);
                Sensor stepCount = mSensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
                if (stepDetector != null) {
                    mSensorManager.registerListener(mSensorEventListener, stepDetector, SensorManager.SENSOR_DELAY_UI);
                }
                if (stepCount != null) {
                    mSensorManager.registerListener(mSensorEventListener, stepCount, SensorManager.SENSOR_DELAY_UI);
                }
            }

            if (acce != null) {
                mSensorManager.registerListener(mSensorEventListener, acce, SensorManager.SENSOR_DELAY_NORMAL);
            } else {
                OmgIdLog.logDebug("no TYPE_GYROSCOPE");
                // Marks the accelerometer side as already complete, so the end test depends on the
                // gyroscope alone.
                mCurrentAccelerroMeterIndex.set(10);
            }

            if (gyro != null) {
                mSensorManager.registerListener(mSensorEventListener, gyro, SensorManager.SENSOR_DELAY_NORMAL);
            } else {
                OmgIdLog.logDebug("no TYPE_GYROSCOPE");
                mCurrentGyroscopeIndex.set(10);
            }

            if (acce == null && gyro == null) {
                // With neither sensor present, failure is reported at once and no timeout is
                // posted.
                callback.onSensorInfoPrepared(false, null);
            } else {
                //定时结束
                mTimeoutHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            onSensorListenEnd();
                        } catch (Exception e) {
                            OmgIdLog.logErr("", e);
                        }
                    }
                }, MAX_SENSOR_LISTENING_TIME * 10 + 2000);
            }
        }
    }

    private void onSensorListenEnd() throws JSONException {
        // Only the first caller of a session passes. A later call from the timeout or from the
        // listener just clears the callback.
        if (mListenerRegister.compareAndSet(true, false)) {
            // A null token removes everything posted to this handler, so the pending timeout
            // cannot end a later session.
            mTimeoutHandler.removeCallbacksAndMessages(null);
            // The result has the form {"am":{"0":{"x":…,"y":…,"z":…},…},"gs":{…}}, plus "stc" if a
            // step count arrived.
            mSensorInfoObject.put("am", mAccelerroMeterArray);
            mSensorInfoObject.put("gs", mGyroscopeArray);
            // Listeners are removed before the callback runs, so no further events change the
            // objects being reported.
            unregiserSensorListener();
            if (mSensorInfoPrepareCallback != null) {
                mSensorInfoPrepareCallback.onSensorInfoPrepared(true, mSensorInfoObject.toString());
            }
        }
        // Dropping the callback ensures a late event or timeout cannot report twice.
        mSensorInfoPrepareCallback = null;
    }

    @SuppressLint("InlinedApi")
    private void unregiserSensorListener() {
        // Looks the sensors up again with the same getDefaultSensor calls used at registration. It
        // relies on mSensorManager having been set by startListenSensors.
        Sensor acce = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        Sensor gyro = mSensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
        Sensor stepCount = null;
        Sensor stepDetector = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            stepCount = mSensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
            stepDetector = mSensorManager.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR);
        }

        if (stepDetector != null) {
            OmgIdLog.logDebug("unregiser TYPE_STEP_DETECTOR");
            mSensorManager.unregisterListener(mSensorEventListener, stepDetector);
        }
        if (stepCount != null) {
            OmgIdLog.logDebug("unregiser TYPE_STEP_COUNTER");
            mSensorManager.unregisterListener(mSensorEventListener, stepCount);
        }

        if (acce != null) {
            OmgIdLog.logDebug("unregiser TYPE_ACCELEROMETER");
            mSensorManager.unregisterListener(mSensorEventListener, acce);
        }
        if (gyro != null) {
            OmgIdLog.logDebug("unregiser TYPE_GYROSCOPE");
            mSensorManager.unregisterListener(mSensorEventListener, gyro);
        }
    }

    public interface SensorInfoPrepareCallback {
        /**
         * success is false with a null string when neither sensor exists. It is true with the JSON
         * text when the session ends normally.
         */
        void onSensorInfoPrepared(Boolean success, String sensorInfo); //结果
    }
}
