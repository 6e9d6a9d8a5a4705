/*
 * Drives the OrientationSensor singleton through Robolectric's shadow sensor manager in a
 * landscape configuration and records the azimuths a listener hears. It then checks that the
 * sensor's own registration with the manager follows adding, removing and release. It also checks
 * that getInstance after release yields a working instance.
 */
package com.didi.common.sensor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OrientationSensorTest {

    @Test
    @Config(qualifiers = "land")
    public void listenersHearSmoothedLandscapeAzimuthUntilRemoved() {
        Context context = RuntimeEnvironment.getApplication();
        ShadowSensorManager sensors = shadowOf((SensorManager) context.getSystemService(Context.SENSOR_SERVICE));
        Sensor sensor = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION);
        sensors.addSensor(sensor);
        List<Float> heard = new ArrayList<>();
        // The listener keeps only the azimuth, and the pitch 1 and roll 2 sent in each event are
        // never checked.
        OrientationListener listener = (azimuth, pitch, roll) -> heard.add(azimuth);
        OrientationSensor orientation = OrientationSensor.getInstance(context);

        orientation.addListener(listener);
        for (float azimuth : new float[] {100, 110, 0, 250}) { // first reseeds, 0 and the jump are dropped
            sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensor, new float[] {azimuth, 1, 2}).build());
        }
        // The first heard value, 105, is the plain mean of 100 and 110. Heard values are shifted
        // only after this rotation call.
        orientation.onOrientationChanged(90);
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensor, new float[] {260, 1, 2}).build());
        assertEquals(Arrays.asList(105f, 165f), heard); // (250 + 260) / 2 + 270, mod 360

        orientation.removeListener(listener);
        // Removing the only listener unregisters the sensor itself from the manager, and adding
        // one registers it again.
        assertFalse(sensors.hasListener(orientation));
        orientation.addListener(listener);
        assertTrue(sensors.hasListener(orientation));
        // release unregisters even though a listener is still attached.
        orientation.release();
        assertFalse(sensors.hasListener(orientation));

        // after a release the next user gets a working instance again
        OrientationSensor again = OrientationSensor.getInstance(context);
        again.addListener(listener);
        assertTrue(sensors.hasListener(again));
        // Released again, so the singleton keeps no registration once the test ends.
        again.release();
    }
}
