package com.dorvovex.internetbox;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import com.dorvovex.internetbox.activities.WelcomeActivity;
import com.weldenor.commonclient.model.Device;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import butterknife.internal.DebouncingOnClickListener;

import java.lang.reflect.Field;

import app.data.AppDataManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The partners' jobs as a user reaches them: the myStrom migration on the Home tab; the box's
 * engine behind the box stand-in, the clouds behind the clouds' stand-in.
 */
@RunWith(NewPhoneRunner.class)
public class PartnersTest {

    Process box;
    Process cloud;
    int port;
    Activity main;
    View screen;

    /**
     * Logs in to the box (started with the options given), the storage tunnel comes up and the
     * Home tab is chosen, with the clouds' stand-in running.
     */
    void onTheHomeTab(String... boxOptions) throws Exception {
        cloud = CamerasTest.startCloud();
        box = AppStart.startBox(boxOptions);
        port = Integer.parseInt(System.getProperty("internetbox.address").split(":")[1]);
        AppDataManager.getInstance().setOnboardingSeen(true);
        AppDataManager.getInstance().setLicenseAccepted(true);
        WelcomeActivity welcome = (WelcomeActivity) AppStart.launch();
        AppStart.joinWifi();
        main = AppStart.logIn(welcome, "correct horse");
        InternetBoxApplication app = (InternetBoxApplication) main.getApplication();
        // the storage tunnel comes up (the CommonClient's active callback): its port is the box stand-in's
        app.getDeviceController().onActive(1, Device.create(1, "Internet-Box", port, false, null, true, "nas"));
        ((ViewGroup) main.findViewById(R.id.bottom_navigation)).getChildAt(1).performClick();
        screen = main.getWindow().getDecorView();
    }

    @After
    public void stopStandIns() {
        if (box != null) box.destroy();
        if (cloud != null) cloud.destroy();
    }

    @Test
    public void theMyStromMigrationClearsTheOldAccountsSchedulesAndScenes() throws Exception {
        // the older app left its myStrom account's token, not yet migrated
        AppDataManager data = AppDataManager.getInstance();
        data.putString("MystromAuthToken", "mystrom-anna-token", data.securePrefs);
        data.setMystromMigrated(false);
        onTheHomeTab();

        // the Home tab's devices read the account and ask: Next, Reset recommended
        assertTrue(AppStart.await(() -> shown(main.getString(R.string.Next))));
        tapInDialog(main.getString(R.string.Next));
        assertTrue(AppStart.await(() -> shown(main.getString(R.string.ResetRecommended))));
        tapInDialog(main.getString(R.string.ResetRecommended));

        assertTrue(AppStart.await(() -> shown(main.getString(R.string.MyStromDevicesSuccessfullyReset))));
        // the plug's schedule is off, the button's scene gone, the other scene off
        JSONObject account = new JSONObject(CamerasTest.cloudState()).getJSONObject("mystrom")
                .getJSONObject("accounts").getJSONObject("mystrom-anna-token");
        assertFalse(account.getJSONArray("devices").getJSONObject(0).getJSONObject("schedule").getBoolean("enabled"));
        JSONArray scenes = account.getJSONArray("scenes");
        assertEquals(2, scenes.length());
        assertEquals("Evening", scenes.getJSONObject(0).getString("name"));
        assertFalse(scenes.getJSONObject(0).getBoolean("enabled"));
        tapInDialog(main.getString(R.string.Done));
        assertTrue(data.isMystromMigrated());
    }

    /**
     * Taps the text in the dialog shown. The buttons' debounce (ButterKnife's) is re-enabled by a
     * task on the main looper it first met, which the host's new process per test no longer runs:
     * it is re-enabled here, as the platform's looper would have done after the last tap.
     */
    static void tapInDialog(String text) throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
        assertTrue(AppLoginTest.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text));
    }

    /**
     * Whether a dialog shows the text.
     */
    static boolean shown(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && AppStart.visibleTexts(dialog.getWindow().getDecorView()).contains(text);
    }
}
