package com.dorvovex.internetbox;

import android.app.Activity;
import android.view.ViewGroup;

import com.dorvovex.internetbox.activities.WelcomeActivity;
import com.dorvovex.internetbox.ngti.internal.WlanActivity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import app.data.AppDataManager;
import app.gateway.GatewayClient;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Wi-Fi boxes' screens against the box stand-in, as a user reaches them: logged in, the
 * Internet tab chosen, its Wi-Fi box row tapped (the row shows on a tab built after the app knows
 * the box's type).
 */
@RunWith(NewPhoneRunner.class)
public class WlanBoxesTest {

    Process box;
    Activity wlan;

    @Before
    public void onWlanBoxes() throws Exception {
        box = AppStart.startBox();
        AppDataManager.getInstance().setOnboardingSeen(true);
        AppDataManager.getInstance().setLicenseAccepted(true);
        WelcomeActivity welcome = (WelcomeActivity) AppStart.launch();
        AppStart.joinWifi();
        Activity first = AppStart.logIn(welcome, "correct horse");
        // The Internet tab shows the row when it is built after the app knows the box's type:
        // disconnected on the Help tab and logged in again.
        AppStart.await(() -> GatewayClient.getInstance().isWlanSetupSupported());
        ((ViewGroup) first.findViewById(R.id.bottom_navigation)).getChildAt(4).performClick();
        AppStart.await(() -> AppLoginTest.tap(first.getWindow().getDecorView(), first.getString(R.string.Disconnect)));
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        AppStart.await(() -> shadowOf(first).peekNextStartedActivity() != null);
        Activity main = AppStart.logIn((WelcomeActivity) AppStart.follow(first), "correct horse");
        ((ViewGroup) main.findViewById(R.id.bottom_navigation)).getChildAt(2).performClick();
        AppStart.follow(main);
        AppStart.await(() -> AppLoginTest.tap(main.getWindow().getDecorView(), main.getString(R.string.wlanBoxSetupVCTitle)));
        wlan = AppStart.follow(main);
    }

    @After
    public void stopBox() {
        box.destroy();
    }

    @Test
    public void theWifiBoxesPairedWithTheBoxAreListedWithTheirLink() {
        assertTrue(wlan.toString(), wlan instanceof WlanActivity);
        AppStart.await(() -> InternetTabTest.rowTexts(wlan.getWindow().getDecorView()).contains("Garden"));
        List<String> rows = InternetTabTest.rowTexts(wlan.getWindow().getDecorView());
        String connected = wlan.getString(R.string.wbTopologyNodeConnectedToTemplate) + " Internet-Box";
        assertTrue(rows.toString(), rows.containsAll(List.of("Attic", "Garden", connected)));
    }
}
