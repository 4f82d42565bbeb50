package com.dorvovex.internetbox;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import com.dorvovex.internetbox.activities.WelcomeActivity;
import com.dorvovex.internetbox.activities.home.DeviceControlActivity;
import com.dorvovex.internetbox.activities.voice.assistant.third.VoiceAssistantActivity;
import com.dorvovex.internetbox.tabs.newdesign.base.BaseRequiredView;
import com.dorvovex.internetbox.views.custom_views.SimpleRowItemView;
import com.weldenor.commonclient.model.Device;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import butterknife.internal.DebouncingOnClickListener;

import java.lang.reflect.Field;
import java.util.List;

import app.data.AppDataManager;
import app.ui.AppAccessor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The partners' jobs as a user reaches them: the myStrom migration on the Home tab, the voice
 * assistant and its Spotify skill; the box's engine behind the box stand-in, the clouds behind the
 * clouds' stand-in.
 */
@RunWith(NewPhoneRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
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
        // an earlier test's last tap in a dialog left the debounce on (see tapInDialog)
        debounceEnded();
        WelcomeActivity welcome = (WelcomeActivity) AppStart.launch();
        AppStart.joinWifi();
        main = AppStart.logIn(welcome, "correct horse");
        InternetBoxApplication app = (InternetBoxApplication) main.getApplication();
        // the storage tunnel comes up (the CommonClient's active callback): its port is the box stand-in's
        app.getDeviceController().onActive(1, Device.create(1, "Internet-Box", port, false, null, true, "nas"));
        AppStart.tap(((ViewGroup) main.findViewById(R.id.bottom_navigation)).getChildAt(1));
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
        // its Done lies below its message
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        AppStart.screenshot(dialog, new java.io.File("target/migration-done.png"));
        assertTrue(dialog.findViewById(R.id.button_first_accept).getTop() > dialog.findViewById(R.id.loading_label).getTop());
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

    @Test
    public void theVoiceAssistantsScreenListsItsSkillsAndTheSpotifySkillStaysOffWithoutTheSkillsList() throws Exception {
        VoiceAssistantActivity skill = spotifySkill();
        SimpleRowItemView skillSwitch = skill.findViewById(R.id.skillSwitch);
        AppStart.screenshot(skill, new java.io.File("target/voice-skill.png"));
        assertTrue(skill.findViewById(R.id.deviceToolbar).getTop() < skillSwitch.getTop());
        assertEquals(skill.getString(R.string.PartnerSpotify), skillSwitch.label.getText().toString());
        // the voice assistant's token: the app server's code is fetched, but the voice assistant client
        // cannot trade it (its header names and credentials are hidden strings): the assistant is unreachable
        assertTrue(AppStart.await(() -> AppAccessor.getRuleStore().isUnreachable()));
        assertTrue(new JSONObject(CamerasTest.cloudState()).getJSONObject("appserver").getJSONObject("voiceassistant").getJSONArray("codes").length() > 0);

        // switched on: the skill is not in the skills list the app has (it has none: the voice
        // assistant cloud's token needs the hidden header names and credentials), so its terms are asked
        // for, not the Spotify login; agreed, the skill has no id to accept them for and the switch goes off
        AppStart.tap(skillSwitch.toggleSwitch);
        assertTrue(AppStart.await(() -> shown(skill.getString(R.string.VoiceAssistantTermsAndConditionsSkillSpotify))));
        tapInDialog(skill.getString(R.string.VoiceAssistantTermsAndConditionsDialogAccept));
        assertTrue(AppStart.await(() -> !skillSwitch.isSwitchChecked()));
        assertEquals(null, shadowOf(skill).getNextStartedActivity());
    }

    /**
     * The Home tab with a voice assistant, whose control screen (a long press on its tile) lists
     * its skills; the Spotify skill's row opens that skill's screen. The sample home has none, and
     * the app pairs one only from the voice assistant cloud's device list (hidden strings): its
     * keys are written in this test's engine as VoiceAssistantManager.addDevice writes them, with a room.
     */
    VoiceAssistantActivity spotifySkill() throws Exception {
        onTheHomeTab();
        SmartHomeTest home = new SmartHomeTest();
        home.port = port;
        home.main = main;
        for (String key : new String[]{"meta:class/assistant", "meta:vendor/Arcadyan", "meta:name/Kitchen%20assistant",
                "meta:remoteName/Kitchen%20assistant", "meta:macaddress/F8:54:B8:00:00:01", "meta:room/kitchen",
                "meta:indexInRoom/5", "state:online/true", "state:on/on"}) {
            home.engine("SET/device:567-1:" + key, null);
        }
        home.engine("SETRANGE/device:567-1:meta:room/0/kitchen", null);
        assertTrue(AppStart.await(() -> SmartHomeTest.texts(screen).contains("Kitchen assistant")));

        DeviceControlActivity control = home.openControl("567-1");
        assertTrue(AppStart.await(() -> ((BaseRequiredView) control.childLayout).unfulfilledIndex == -1));
        SmartHomeTest.layOutLists(control.getWindow().getDecorView());
        List<String> skills = AppStart.visibleTexts(control.getWindow().getDecorView());
        assertTrue(skills.toString(), skills.contains(control.getString(R.string.VoiceAssistantSkillTVTitle)));
        SmartHomeTest.tap(control.getWindow().getDecorView(), control.getString(R.string.PartnerSpotify));
        return (VoiceAssistantActivity) AppStart.start(CamerasTest.nextStarted(control, VoiceAssistantActivity.class));
    }

    /**
     * Taps the text in the dialog shown. The buttons' debounce (ButterKnife's) is re-enabled by a
     * task on the main looper it first met, which the host's new process per test no longer runs:
     * it is re-enabled here, as the platform's looper would have done after the last tap.
     */
    static void tapInDialog(String text) throws Exception {
        debounceEnded();
        assertTrue(AppLoginTest.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text));
    }

    static void debounceEnded() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    /**
     * Whether a dialog shows the text.
     */
    static boolean shown(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && AppStart.visibleTexts(dialog.getWindow().getDecorView()).contains(text);
    }
}
