/*
 * Watches the accelerometer and calls every bound listener when any axis reading exceeds 30 in
 * magnitude. The constructor registers for sensor events at once, so readings start before any
 * listener is bound. onSensorChanged drops readings that arrive less than 55 ms after the last
 * accepted one. startShake then drops triggers less than 500 ms after the last notified shake, so
 * one physical shake fires the listeners at most once per half second. unBindShakeListener removes
 * one listener and also unregisters from the sensor, which stops detection for any listeners that
 * remain.
 */
package com.gallarix.dynamicmodule.utils;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

/**
 * 摇一摇检测
 */
public class ShakeDetector implements SensorEventListener {
    private final FragmentActivity context;
    private static final int SHAKE_INTERVAL_MILLSECOND = 55;
    private final SensorManager mSensorManager;
    private ArrayList<OnShakeListener> mOnShakeListeners = null;
    private long mLastShakeTime = 0L;
    private long mLastUpdateTime = 0L;
    private static final int MIN_SHAKE_INTERVAL = 500;

    public interface OnShakeListener {
        void onShake();
    }

    public ShakeDetector(FragmentActivity context) {
        this.context = context;
        this.mSensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        this.mSensorManager.registerListener(this, this.mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI);
        // The field initializer has already set the list to null, so this check always creates the
        // list here, before any bind call.
        if (null == this.mOnShakeListeners) {
            this.mOnShakeListeners = new ArrayList<>();
        }
    }

    public void bindShakeListener(OnShakeListener listener) {
        if (listener != null) {
            this.mOnShakeListeners.add(listener);
        }
    }

    public void unBindShakeListener(OnShakeListener listener) {
        if (null != this.mOnShakeListeners) {
            this.mOnShakeListeners.remove(listener);
        }
        if (this.mSensorManager != null) {
            this.mSensorManager.unregisterListener(this);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event == null) {
            return;
        }
        long currentTime = System.currentTimeMillis();
        // mLastUpdateTime only advances once a reading passes the three-value check below, so
        // readings that are rejected do not restart the 55 ms window.
        if (currentTime - this.mLastUpdateTime < SHAKE_INTERVAL_MILLSECOND) {
            return;
        }
        float[] values = event.values;
        if (values.length < 3) {
            return;
        }
        this.mLastUpdateTime = currentTime;
        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];
        // Accelerometer values include gravity, about 9.8 on one axis at rest, so a still device
        // stays well under 30 and never triggers.
        if (Math.abs(x) > 30 || Math.abs(y) > 30 || Math.abs(z) > 30) {
            startShake();
        }
    }

    private void startShake() {
        long currentTime = System.currentTimeMillis();
        if (currentTime - this.mLastShakeTime < MIN_SHAKE_INTERVAL) {
            return;
        }
        this.mLastShakeTime = currentTime;
        if (this.mOnShakeListeners != null) {
            for (int i = 0; i < this.mOnShakeListeners.size(); i++) {
                this.mOnShakeListeners.get(i).onShake();
            }
        }
    }
}
