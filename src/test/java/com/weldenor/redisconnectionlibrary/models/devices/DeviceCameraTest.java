package com.weldenor.redisconnectionlibrary.models.devices;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import events.EventBus;

import org.junit.Test;

public class DeviceCameraTest {

    /** A lock read back empty, as when the camera was removed on the box meanwhile, unlocks it instead of failing. */
    @Test
    public void aLockReadBackEmptyLeavesTheCameraUnlocked() {
        EventBus.init();
        DeviceCamera camera = new DeviceCamera("cam1", false);
        camera.handleSetMessage("meta:lock", "on");
        assertTrue(camera.isLocked());
        camera.handleSetMessage("meta:lock", null);
        assertFalse(camera.isLocked());
    }
}
