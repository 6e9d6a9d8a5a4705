package com.didi.common.sensor;

import android.content.Context;
import android.content.res.Configuration;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.OrientationEventListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取手机方向的传感器
 */
public class OrientationSensor
        extends OrientationEventListener
        implements SensorEventListener {

    private List<OrientationListener> listeners = new ArrayList<OrientationListener>();

    private Context context = null;

    private float smoothedAzimuth;

    private int deviceRotation;

    /**
     * Single shared instance; the context from the first getInstance call is kept and later
     * contexts are ignored.
     */
    private static OrientationSensor instance = null;

    public static OrientationSensor getInstance(Context context) {
        if (instance == null) {
            instance = new OrientationSensor(context);
        }
        return instance;
    }

    private OrientationSensor(Context context) {
        super(context, SensorManager.SENSOR_DELAY_NORMAL);
        this.context = context;
    }

    /**
     * Drops every listener, stops both rotation and sensor callbacks and clears the context;
     * failures are swallowed. The next getInstance call makes a new instance with its context.
     */
    public void release() {
        listeners.clear();

        try {
            disable();
            SensorManager sm = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
            List<Sensor> sensors = sm.getSensorList(Sensor.TYPE_ORIENTATION);
            if (!sensors.isEmpty()) {
                sm.unregisterListener(this);
            }
        } catch (Exception e) {

        }
        context = null;
        instance = null;
    }

    public void addListener(OrientationListener l) {
        if (!listeners.contains(l)) {
            listeners.add(l);
            // Callbacks start only for the first listener, so there is one registration however
            // many listeners are added; duplicates are ignored.
            if (listeners.size() == 1) {
                try {
                    enable();
                    SensorManager sm = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
                    List<Sensor> sensors = sm.getSensorList(Sensor.TYPE_ORIENTATION);
                    if (!sensors.isEmpty()) {
                        Sensor orientationSensor = sensors.get(0);
                        sm.registerListener(this, orientationSensor, SensorManager.SENSOR_DELAY_UI);
                    }
                } catch (Exception e) {

                }
            }
        }
    }

    public void removeListener(OrientationListener l) {
        if (listeners.contains(l)) {
            listeners.remove(l);
            // Callbacks stop only once the last listener is gone.
            if (listeners.isEmpty()) {
                try {
                    disable();
                    SensorManager sm = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
                    List<Sensor> sensors = sm.getSensorList(Sensor.TYPE_ORIENTATION);
                    if (!sensors.isEmpty()) {
                        sm.unregisterListener(this);
                    }
                } catch (Exception e) {

                }
            }
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ORIENTATION) {
            float azimuth = event.values[0]; // azimuth
            float pitch = event.values[1]; // pitch
            float roll = event.values[2]; // roll

            // A reading of exactly 0 is dropped without notifying anyone.
            if (azimuth == 0) {
                return;
            }

            // 梯度平滑
            if (Math.abs(smoothedAzimuth - azimuth) > 30) {
                // A jump over 30 degrees only reseeds the smoothed value without notifying, so the
                // first reading (smoothed starts at 0) and a wrap such as 350 to 5 never average
                // to 177.5.
                smoothedAzimuth = azimuth;
                return;
            }
            // Otherwise the new value is averaged with the previous one: 100 then 110 gives 105.
            float adjustedAzimuth = (azimuth + smoothedAzimuth) / 2;
            smoothedAzimuth = adjustedAzimuth;

            try {
                boolean landmode = false;
                try {
                    if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        landmode = true;
                    } else {
                        landmode = false;
                    }
                } catch (Exception e1) {
                    landmode = false;
                }
                final int rotation = deviceRotation;
                // In landscape the azimuth is shifted by the device rotation: rotation 90 adds
                // 270, so 100 becomes 10; from 315 through 45 nothing changes.
                if (landmode == true) {// 横屏处理
                    if (rotation > 45 && rotation <= 135) {
                        adjustedAzimuth = (adjustedAzimuth + 270) % 360;
                    } else if (rotation > 135 && rotation <= 225) {
                        adjustedAzimuth = (adjustedAzimuth + 180) % 360;
                    } else if (rotation > 225 && rotation < 315) {
                        adjustedAzimuth = (adjustedAzimuth + 90) % 360;
                    }
                }
                // Listeners are notified from a copy, so one may add or remove listeners during
                // its callback.
                List<OrientationListener> copyListener = new ArrayList<OrientationListener>();
                copyListener.addAll(listeners);
                for (OrientationListener l : copyListener) {
                    if (l == null) {
                        continue;
                    }
                    l.onAzimuthChanged(adjustedAzimuth, pitch, roll);
                }
            } catch (OutOfMemoryError e) {

            } catch (ArrayIndexOutOfBoundsException e) {

            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onOrientationChanged(int orientation) {
        // OrientationEventListener reports -1 when the device lies flat; that value is skipped so
        // the last valid rotation is kept.
        if (orientation >= 0) {
            deviceRotation = orientation;
        }
    }
}
