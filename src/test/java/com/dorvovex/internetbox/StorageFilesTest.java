package com.dorvovex.internetbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.dorvovex.internetbox.activities.WelcomeActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.io.File;

import app.data.AppDataManager;
import app.nas.session.HomeNasController;

/**
 * The Internet tab's Files page against the box stand-in's storage face: the storage is reached
 * through the CommonClient stand-in's pairing and tunnel after the login, and each job runs on the
 * scratch copy of the sample folder.
 */
@RunWith(NewPhoneRunner.class)
public class StorageFilesTest {

    Process box;
    Activity main;
    InternetBoxApplication app;
    File storage;

    @Before
    public void logIn() throws Exception {
        box = AppStart.startBox();
        AppDataManager.getInstance().setOnboardingSeen(true);
        AppDataManager.getInstance().setLicenseAccepted(true);
        WelcomeActivity welcome = (WelcomeActivity) AppStart.launch();
        AppStart.joinWifi();
        main = AppStart.logIn(welcome, "correct horse");
        app = (InternetBoxApplication) main.getApplication();
        storage = new File(new JSONObject(AppLoginTest.boxState()).getJSONObject("storage").getString("folder"));
    }

    @After
    public void stopBox() {
        box.destroy();
    }

    @Test
    public void afterTheLoginTheBoxIsPairedAndItsStorageReachedThroughTheTunnel() {
        HomeNasController storageSession = app.getDeviceController();
        AppStart.await(() -> storageSession.getDiskCount() > 0);

        assertTrue(storageSession.isServerRunning());
        assertEquals(Integer.getInteger("internetbox.storage.port").intValue(), storageSession.getDevicePort());
        assertEquals("usb1", storageSession.getSingleDisk().getName());
        assertNotNull(storageSession.getSessionId());
        // the storage events reach the app's own session; the older controller is not built
        assertNull(app.pairNASController);
    }
}
