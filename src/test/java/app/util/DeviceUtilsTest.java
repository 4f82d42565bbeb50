/*
 * Checks that DeviceUtils.hasSensor accepts a motion sensor device, with EventBus initialised
 * before the device is built.
 */
package app.util;

import static org.junit.Assert.assertTrue;

import com.weldenor.redisconnectionlibrary.models.devices.DeviceMotionSensor;

import events.EventBus;

import org.junit.Test;

public class DeviceUtilsTest {

    @Test
    public void motionSensorCountsAsSensor() {
        EventBus.init();
        assertTrue(DeviceUtils.hasSensor(new DeviceMotionSensor("motion-1", null, null)));
    }
}
