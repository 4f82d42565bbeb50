package com.dorvovex.internetbox;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.dorvovex.internetbox.activities.WelcomeActivity;
import com.dorvovex.internetbox.tabs.newdesign.base.BaseRequiredView;
import com.weldenor.commonclient.model.Device;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Scanner;

import app.data.AppDataManager;
import app.devices.requirements.RestoreTile;
import ui.tabs.HomeTabLayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The engine's backup and restore, as a user meets it: a replaced box whose engine waits with its
 * backup (stubs/box/restore.py), logged in, the storage tunnel up, the Home tab chosen.
 */
@RunWith(NewPhoneRunner.class)
public class BackupRestoreTest {

    Process box;
    int port;
    Activity main;

    @Before
    public void onTheHomeTabOfABoxWhoseBackupWaits() throws Exception {
        // the box's sample state, its restore waiting
        File folder = Files.createTempDirectory("box-state").toFile();
        for (File file : new File("stubs/box/state").listFiles()) {
            Files.copy(file.toPath(), new File(folder, file.getName()).toPath());
        }
        File restore = new File(folder, "restore.json");
        JSONObject sample = new JSONObject(new String(Files.readAllBytes(restore.toPath()), StandardCharsets.UTF_8));
        sample.getJSONObject("restore").put("waiting", true);
        Files.write(restore.toPath(), sample.toString().getBytes(StandardCharsets.UTF_8));

        box = AppStart.startBox("--state", folder.getPath());
        port = Integer.parseInt(System.getProperty("internetbox.address").split(":")[1]);
        AppDataManager.getInstance().setOnboardingSeen(true);
        AppDataManager.getInstance().setLicenseAccepted(true);
        WelcomeActivity welcome = (WelcomeActivity) AppStart.launch();
        AppStart.joinWifi();
        main = AppStart.logIn(welcome, "correct horse");
        InternetBoxApplication app = (InternetBoxApplication) main.getApplication();
        app.getDeviceController().onActive(1, Device.create(1, "Internet-Box", port, false, null, true, "nas"));
        AppStart.tap(((ViewGroup) main.findViewById(R.id.bottom_navigation)).getChildAt(1));
    }

    @After
    public void stopBox() {
        box.destroy();
    }

    @Test
    public void theHomeTabsRestoreTileRestoresTheBackupAndTheEngineRunsAgain() throws Exception {
        assertTrue(AppStart.await(() -> restoreTile() != null));
        RestoreTile tile = restoreTile();
        assertEquals("RESTORE_IN_PROGRESS", value("haengine:state"));

        // its buttons answer once the tile's binding has run (a frame later)
        assertTrue(AppStart.await(() -> AppLoginTest.tap(tile.view, main.getString(R.string.restore_tile_restore))));

        assertTrue(AppStart.await(() -> "ENABLED".equals(value("haengine:state"))));
        assertEquals("RESTORE_OK_SUCCESS", value("restore:state"));
        assertEquals("Kitchen and dining", value("room:kitchen:name"));
        assertEquals("Weekend", value("scene:weekend:name"));
        // the engine runs again: the Home tab's own layout follows the tiles
        assertTrue(AppStart.await(() -> homeTab().unfulfilledIndex == -1));
    }

    /**
     * The Home tab's requirement view (around its HomeTabLayout).
     */
    BaseRequiredView homeTab() {
        return find(main.getWindow().getDecorView());
    }

    static BaseRequiredView find(View view) {
        if (view instanceof BaseRequiredView && ((BaseRequiredView) view).childLayout instanceof HomeTabLayout) {
            return (BaseRequiredView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                BaseRequiredView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * The Home tab's restore tile when it is the tile shown, else null.
     */
    RestoreTile restoreTile() {
        BaseRequiredView home = homeTab();
        if (home == null || home.unfulfilledIndex < 0 || !(home.requirements.get(home.unfulfilledIndex) instanceof RestoreTile)) {
            return null;
        }
        RestoreTile tile = (RestoreTile) home.requirements.get(home.unfulfilledIndex);
        return tile.view != null && tile.view.getVisibility() == View.VISIBLE ? tile : null;
    }

    /**
     * A key's value in the engine's store (the box stand-in's webdis face), null when it has none.
     */
    String value(String key) {
        try (InputStream in = new URL("http://127.0.0.1:" + port + "/GET/" + key + "?service=webdis").openStream()) {
            JSONObject reply = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            return reply.isNull("GET") ? null : reply.getString("GET");
        } catch (Exception e) {
            return null;
        }
    }
}
