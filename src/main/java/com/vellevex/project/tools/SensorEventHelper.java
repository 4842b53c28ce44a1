/*
 * Turns an AMap marker to follow the device heading. register and unregister attach this listener
 * to the default orientation sensor. onSensorChanged adds the screen rotation to the azimuth and
 * wraps the result to between -180 and 180. It skips events that arrive within 100 ms of the last
 * applied change, or that differ by less than 3 degrees. While no marker is set, the angle is
 * still tracked.
 */
package com.vellevex.project.tools;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.Surface;
import android.view.WindowManager;

import com.amap.api.maps.model.Marker;

/**
 * 定位移动旋转
 */
public class SensorEventHelper implements SensorEventListener {
    private Context context;
    private SensorManager sensorManager;
    private Sensor sensor;
    private long lastUpdateTime = 0;
    private final int minIntervalMs = 100;

    private float currentAngle;
    private Marker marker;

    public SensorEventHelper(Context context) {
        this.context = context;
        sensorManager = (SensorManager) this.context.getSystemService(Context.SENSOR_SERVICE);
        sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
    }

    public void register() {
        sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);

    }

    public void unregister() {
        sensorManager.unregisterListener(this, sensor);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        long currentTime = System.currentTimeMillis();
        long timeSpan = currentTime - lastUpdateTime;
        // lastUpdateTime moves forward only when an angle is applied, so events skipped by the
        // 3-degree check do not restart the 100 ms window.
        if (timeSpan < minIntervalMs) {
            return;
        }

        if (event.sensor.getType() == Sensor.TYPE_ORIENTATION) {
            // 方向角度
            float x = event.values[0];
            // An azimuth of 300 with the screen at 90 gives 390 % 360 = 30. An azimuth of 200 at
            // rotation 0 gives 200, which wraps to -160.
            float sensorAngle = x + getDisplayRotation(context);
            sensorAngle = sensorAngle % 360;
            if (sensorAngle > 180) {
                sensorAngle -= 360;
            }else if (sensorAngle < -180) {
                sensorAngle = (360 + sensorAngle);
            }
            if (Math.abs(currentAngle - sensorAngle) < 3) { //角度基本无太大变化时，不更新
                return;
            }
            // A NaN angle passes the 3-degree check, because any comparison with NaN is false, so
            // it is caught here and stored as 0.
            currentAngle = (Float.isNaN(sensorAngle)) ? 0 : sensorAngle;

            if (marker != null) {
                // The marker gets 360 minus the heading, so a heading of 30 turns it to 330.
                marker.setRotateAngle((360 - currentAngle));
            }
            lastUpdateTime = System.currentTimeMillis();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    public void setMarker(Marker marker) {
        this.marker = marker;
    }

    public static int getDisplayRotation(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int rotation = windowManager.getDefaultDisplay().getRotation();
        switch (rotation) {
            case Surface.ROTATION_0:
                return 0;
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                // Reported as -90, which is the same as 270 once onSensorChanged wraps the sum.
                // Unknown values give 0.
                return -90;
        }
        return 0;
    }
}
