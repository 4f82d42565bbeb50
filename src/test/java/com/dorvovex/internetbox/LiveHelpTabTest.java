package com.dorvovex.internetbox;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvovex.internetbox.activities.DebugInfoActivity;
import com.dorvovex.internetbox.activities.OnboardingActivity;
import com.dorvovex.internetbox.activities.OpenSourceActivity;
import com.dorvovex.internetbox.activities.SplashScreenActivity;
import com.dorvovex.internetbox.activities.UpdateActivity;
import com.dorvovex.internetbox.dialog.ReminderDialog;
import com.dorvovex.internetbox.fcm.MyFcmListenerService;
import com.dorvovex.internetbox.tabs.newdesign.base.BaseRequiredView;
import com.google.firebase.messaging.RemoteMessage;
import com.dorvovex.internetbox.activities.licenses.GTCActivity;
import com.dorvovex.internetbox.activities.licenses.LicenseActivity;

import com.dorvovex.internetbox.activities.MainNavigationActivity;
import com.dorvovex.internetbox.activities.WelcomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.time.Duration;

import app.data.AppDataManager;
import app.navigation.MainTab;
import android.widget.ListView;
import androidx.viewpager.widget.ViewPager;
import app.device.settings.GroupedSettingsView;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dorvovex.internetbox.activities.CommmunicationProblemActivity;
import com.dorvovex.internetbox.activities.liveRecommendations.ImprovementSuggestionsActivity;
import com.dorvovex.internetbox.activities.liveRecommendations.SingleSuggestionActivity;
import app.navigation.TabPageNavigator;
import com.weldenor.commonutilityandroid.view.tabs.AbstractTabViewSingleChildLayout;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Live and Help tabs after the login to the box stand-in.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(NewPhoneRunner.class)
public class LiveHelpTabTest {

    Process box;
    WelcomeActivity welcome;
    Activity main;

    @Before
    public void startBox() throws Exception {
        box = AppStart.startBox();
        AppDataManager.getInstance().setOnboardingSeen(true);
        AppDataManager.getInstance().setLicenseAccepted(true);
    }

    void onWelcome() {
        welcome = (WelcomeActivity) AppStart.launch();
    }

    void logIn() {
        onWelcome();
        AppStart.joinWifi();
        main = AppStart.logIn(welcome, "correct horse");
        assertEquals(MainNavigationActivity.class, main.getClass());
    }

    @After
    public void stop() {
        box.destroy();
    }

    @Test
    public void helpTabOpensSupportLinksIntroductionTermsLicencesDebugInfoAndTileSize() throws Exception {
        logIn();
        AppStart.tap(((ViewGroup) main.findViewById(R.id.bottom_navigation)).getChildAt(4));

        // version: the debug info opens after a two-second press on the row
        assertTrue(AppStart.await(() -> press(main.getWindow().getDecorView(), main.getString(R.string.Version))));
        AppStart.await(() -> shadowOf(main).peekNextStartedActivity() != null);
        Activity debug = AppStart.start(shadowOf(main).getNextStartedActivity());
        assertEquals(DebugInfoActivity.class, debug.getClass());
        // its two switches say what they turn on
        AppStart.screenshot(debug, new File("target/debug-info.png"));
        assertTrue(AppStart.visibleTexts(debug.getWindow().getDecorView()).containsAll(java.util.Arrays.asList(
                main.getString(R.string.DebugLogging), main.getString(R.string.AdvancedLogging))));
        // Debug logging on: the app writes its log file and goes on
        AppStart.tap(((DebugInfoActivity) debug).exSwitchSimpleLogging);
        File log = new File(debug.getExternalFilesDir(null), "InternetBox.log");
        // a long log scrolls in its place: Clear log and Share stay on the screen and work
        TextView logView = debug.findViewById(R.id.tv_debug_log_content);
        View clear = debug.findViewById(R.id.ex_button_clear_debug_log), share = debug.findViewById(R.id.ex_button_share_debug_info);
        assertTrue(AppStart.await(() -> logView.getLineCount() * logView.getLineHeight() > logView.getHeight()));
        assertTrue(clear.getHeight() > 0 && share.getHeight() > 0 && share.getBottom() <= ((View) share.getParent()).getHeight());
        AppStart.screenshot(debug, new File("target/debug-info-log.png"));
        AppStart.tap(share);
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(debug).getNextStartedActivity().getAction());
        AppStart.tap(clear);
        assertEquals(0, logView.getText().length());

        Intent support = tapAndNext(main, main.getString(R.string.HomeNetworkSupport));
        assertEquals(Intent.ACTION_VIEW, support.getAction());
        assertEquals(main.getString(R.string.HomenetworkSupportLink), support.getDataString());
        // the maker's apps: not on the phone, so their store pages
        Intent app = tapAndNext(main, main.getString(R.string.TvAirAppName));
        assertEquals(Intent.ACTION_VIEW, app.getAction());
        assertTrue(app.getDataString().startsWith("market://details"));
        assertEquals(OnboardingActivity.class, AppStart.start(tapAndNext(main, main.getString(R.string.HomeAppIntroduction))).getClass());
        Activity licences = AppStart.start(tapAndNext(main, main.getString(R.string.OpenSourceLicenses)));
        assertEquals(OpenSourceActivity.class, licences.getClass());
        assertTrue(((TextView) licences.findViewById(R.id.text)).getText().toString().contains("com.squareup.retrofit2:retrofit 2.9.0, "));

        // the conditions of use list the app's own terms beside the vendors'
        Activity terms = AppStart.start(tapAndNext(main, main.getString(R.string.TermsAndConditions)));
        assertEquals(GTCActivity.class, terms.getClass());
        assertEquals(LicenseActivity.class, AppStart.start(tapAndNext(terms, main.getString(R.string.GTCDorvovexHomeAppCellText))).getClass());

        // cache limit: 2 GB chosen and saved, and its row shows it
        assertTrue(AppStart.await(() -> AppLoginTest.tap(main.getWindow().getDecorView(), main.getString(R.string.Cache_limit))));
        MaterialDialog limit = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(AppStart.await(() -> AppLoginTest.tap(limit.getWindow().getDecorView(), "2 GB")));
        AppStart.tap(limit.getActionButton(DialogAction.POSITIVE));
        assertTrue(AppStart.await(() -> AppStart.visibleTexts(main.getWindow().getDecorView()).contains("2 GB")));
        AppStart.screenshot(main, new File("target/help-cache-limit.png"));

        // tile size: small tiles chosen and kept
        Activity tileSize = AppStart.start(tapAndNext(main, main.getString(R.string.DeviceTileSizeTitle)));
        assertTrue(AppStart.await(() -> AppLoginTest.tap(tileSize.getWindow().getDecorView(),
                main.getString(R.string.DeviceTileSizeSmall) + " (3 " + main.getString(R.string.DeviceTileSizeTilesPerRow) + ")")));
        assertTrue(AppDataManager.getInstance().isSmartHomeTilesSmallMode());
        assertTrue(log.length() > 0);
    }

    @Test
    public void remindMeLaterOnWelcomeNotifiesWhenTheTimeComesAndTheNotificationOpensTheApp() throws Exception {
        onWelcome();
        // off the box's network Welcome offers the reminder
        AppStart.await(() -> welcome.findViewById(R.id.remind_later_button) != null && welcome.findViewById(R.id.remind_later_button).isShown());
        AppStart.tap(welcome.findViewById(R.id.remind_later_button));
        ShadowLooper.idleMainLooper();
        ReminderDialog reminder = (ReminderDialog) ShadowDialog.getLatestDialog();
        // its picture heads it
        AppStart.screenshot(reminder.getWindow().getDecorView(), new File("target/reminder-dialog-top.png"));
        assertTrue(reminder.findViewById(R.id.header_image).getHeight() > 0);
        // the pickers fill the dialog: the user scrolls it down to Done and Cancel
        android.widget.ScrollView pickers = (android.widget.ScrollView) reminder.getCustomView().getParent();
        pickers.fullScroll(View.FOCUS_DOWN);
        // the scroll moves on as the phone draws its frames (computeScroll), which the host does here
        assertTrue(AppStart.await(() -> {
            pickers.computeScroll();
            return !pickers.canScrollVertically(1);
        }));
        AppStart.screenshot(reminder.getWindow().getDecorView(), new File("target/reminder-dialog.png"));
        assertTrue(reminder.acceptButton.getHeight() > 0 && reminder.declineButton.getHeight() > 0);
        AppStart.tap(reminder.acceptButton);
        ShadowLooper.idleMainLooper();
        AlarmManager alarms = (AlarmManager) welcome.getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
        assertTrue(alarm.getTriggerAtMs() >= System.currentTimeMillis() + 4 * 60 * 1000);
        NotificationManager notifications = (NotificationManager) welcome.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(0, shadowOf(notifications).size());

        // the host moves the clock to the chosen time, and the system hands the alarm on
        ShadowSystemClock.advanceBy(Duration.ofMillis(alarm.getTriggerAtMs() - System.currentTimeMillis()));
        alarm.operation.send();
        ShadowLooper.idleMainLooper();

        Notification shown = shadowOf(notifications).getNotification(1);
        assertEquals(welcome.getString(R.string.reminder_set_up_app), shadowOf(shown).getContentText());
        shown.contentIntent.send();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SplashScreenActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void pushesWhileNoScreenIsShownBecomeNotificationsOfTheirKindThatOpenTheirScreens() throws Exception {
        // Firebase hands the messages to the app's service, as the platform does when one arrives
        MyFcmListenerService service = Robolectric.buildService(MyFcmListenerService.class).create().get();
        service.onMessageReceived(push("cameraName", "Garden"));
        service.onMessageReceived(push("cameraName", "Door"));
        service.onMessageReceived(push("stationName", "Kitchen", "eventType", "co2_high", "eventThres", "1000"));
        service.onMessageReceived(push("GigasetIntrusionPushNotification", "Hall", "url", "internetbox://alarm"));
        // a call push registers the phone line, which needs the box's VoIP, and shows nothing
        service.onMessageReceived(push("callingnr", "+41441234567"));

        NotificationManager notifications = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(4, shadowOf(notifications).size());
        Notification camera = shadowOf(notifications).getNotification("NOTIFICATION_Garden", 76280218);
        assertEquals(service.getString(R.string.MotionDetectedBy) + " Garden", shadowOf(camera).getContentText());
        Notification station = shadowOf(notifications).getNotification("NOTIFICATION_Kitchen", 76280218);
        assertEquals(String.format(service.getString(R.string.co2_high), "Kitchen", "1000"), shadowOf(station).getContentText());
        Notification alarm = shadowOf(notifications).getNotification("NOTIFICATION_", 76280218);
        assertEquals(String.format(service.getString(R.string.GigasetIntrusionPushNotification), "Hall"), shadowOf(alarm).getContentText());

        // a tap opens the main screen with the push's data, or the splash screen with its link
        camera.contentIntent.send();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainNavigationActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("Garden", opened.getStringExtra("cameraName"));
        // logged out, the Internet tab shows the not-connected tile: its message and two buttons apart
        Activity pushed = AppStart.start(opened);
        AppStart.tap(((ViewGroup) pushed.findViewById(R.id.bottom_navigation)).getChildAt(2));
        assertTrue(AppStart.await(() -> AppStart.visibleTexts(pushed.getWindow().getDecorView()).contains(pushed.getString(R.string.NotOnWLANMessage))));
        AppStart.screenshot(pushed, new File("target/not-connected-tile.png"));
        View retry = AutomationTest.withText(pushed.getWindow().getDecorView(), pushed.getString(R.string.TryAgain));
        View settings = AutomationTest.withText(pushed.getWindow().getDecorView(), pushed.getString(R.string.OpenSystemSettings));
        assertTrue(retry.getWidth() > 0 && settings.getWidth() > 0 && retry.getRight() <= settings.getLeft());
        // each notification's tap opens its own push's screen
        shadowOf(notifications).getNotification("NOTIFICATION_Door", 76280218).contentIntent.send();
        assertEquals("Door", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("cameraName"));
        station.contentIntent.send();
        assertEquals("Kitchen", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("stationName"));
        alarm.contentIntent.send();
        opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SplashScreenActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("internetbox://alarm", opened.getDataString());
        // on the box's Wi-Fi, Try again: the setup tile shows over the not-connected tile, which is no longer seen
        BaseRequiredView internet = (BaseRequiredView) retry.getParent().getParent();
        AppStart.joinWifi();
        AppStart.tap(retry);
        assertTrue(AppStart.await(() -> internet.unfulfilledIndex == 1));
        View setup = internet.requirements.get(1).view;
        assertTrue(setup.getHeight() == internet.getHeight() && internet.getChildAt(internet.getChildCount() - 1) == setup);
        AppStart.screenshot(pushed, new File("target/setup-tile.png"));
    }

    @Test
    public void liveTabRowsShowTheBoxesStateAndOpenTheirPages() throws Exception {
        logIn();
        // The Live tab shows the Wi-Fi boxes' row when it is built after the app knows the box's type: the app
        // started again, which goes straight to the main screen (as in WlanBoxesTest).
        AppStart.await(() -> app.gateway.GatewayClient.getInstance().isWlanSetupSupported());
        main = AppStart.launch();
        AppStart.tap(((ViewGroup) main.findViewById(R.id.bottom_navigation)).getChildAt(0));
        AbstractTabViewSingleChildLayout tabs = (AbstractTabViewSingleChildLayout) ((MainNavigationActivity) main).getChildLayout();
        View live = TabPageNavigator.getCurrentPageView(tabs);
        String state = AppLoginTest.boxState();
        // the box's missed calls (none seen yet), the paired Wi-Fi boxes with a good link, the home's devices that are on
        String missedCalls = String.format(main.getString(R.string.Live_MissedCalls), count(state, "\"callType\": \"missed\""));
        String wlanBoxes = count(state, "\"State\": \"Paired\"") + " " + main.getString(R.string.WlanBoxDeviceInPlural);
        String devicesOn = String.format(main.getString(R.string.devicesAreTurnedOn), 3);
        // the box's Wi-Fi, which is up
        String wlan = main.getString(R.string.WLANOn);
        java.util.List<String> shown = java.util.Arrays.asList(missedCalls, wlanBoxes, devicesOn, wlan);
        assertTrue(AppStart.await(() -> AppStart.visibleTexts(live).containsAll(shown)));
        AppStart.screenshot(main, new File("target/live-tab.png"));
        // the tab bar's tabs each with their icon
        ViewGroup bar = main.findViewById(R.id.bottom_navigation);
        for (int i = 0; i < bar.getChildCount(); i++) {
            android.widget.ImageView tabIcon = bar.getChildAt(i).findViewById(R.id.icon);
            assertTrue(tabIcon.getDrawable() != null && tabIcon.getHeight() > 0);
        }
        // the rows tell, with no switch of their own
        assertFalse(live.findViewById(R.id.toggle_switch).isShown());
        // and no blank state line under their label
        assertFalse(live.findViewById(R.id.list_item_state).isShown());
        // their icon at the start beside their texts, not a bar across the row
        View icon = live.findViewById(R.id.list_item_icon);
        assertTrue(icon.isShown() && icon.getWidth() < live.getWidth() / 4);
        // the weather card's noise rating under its figure
        assertTrue(AppStart.await(() -> ((TextView) live.findViewById(R.id.tv_noise_desc)).getText().length() > 0 && live.findViewById(R.id.tv_noise_desc).getHeight() > 0));
        // and its humidity rating whole, also the longest one: the station measures a damp room
        for (String verb : new String[]{"SET", "PUBLISH"}) {
            new java.net.URL("http://" + System.getProperty("internetbox.address") + "/" + verb + "/device:ws01:state:humidity/75?service=webdis").openStream().close();
        }
        TextView humidity = live.findViewById(R.id.tv_humidity_desc);
        assertTrue(AppStart.await(() -> humidity.getText().toString().equals(main.getString(R.string.WeatherSensorStatusTooHigh))));
        AppStart.screenshot(main, new File("target/live-tab-humidity.png"));
        assertEquals(0, humidity.getLayout().getEllipsisCount(humidity.getLineCount() - 1));
        // its sensors in two columns, as its holder's ConstraintSet lays them out: CO2 beside the temperature
        View temperature = live.findViewById(R.id.icon_temperature), co2 = live.findViewById(R.id.icon_co2);
        assertTrue(co2.getTop() == temperature.getTop() && co2.getLeft() > temperature.getRight());

        // each row opens its page: the missed calls (seen from then on), the devices, the Internet-Box
        Object[][] rows = {{missedCalls, MainTab.PHONE_RECENTS_MISSED}, {devicesOn, MainTab.HOME_DEVICES}, {wlan, MainTab.INTERNET_INTERNETBOX}};
        for (Object[] row : rows) {
            tabs.setCurrentPage(MainTab.LIVE.getSection(), false);
            assertTrue((String) row[0], AppStart.await(() -> AppLoginTest.tap(live, (String) row[0])));
            AppStart.await(() -> tabs.viewPager.getCurrentItem() == ((MainTab) row[1]).getSection());
            assertEquals(((MainTab) row[1]).getSection(), tabs.viewPager.getCurrentItem());
        }
        assertTrue(AppDataManager.getInstance().getMissedCallViewSeenTime() > 0);
    }

    @Test
    public void theLiveTabOpenedAfterTheHomeTabShowsTheWeatherCardsValuesAtOnceAndADotForEachStation() throws Exception {
        logIn();
        AppStart.tap(((ViewGroup) main.findViewById(R.id.bottom_navigation)).getChildAt(1));
        assertTrue(AppStart.await(() -> {
            View grid = SmartHomeTest.find(main.getWindow().getDecorView(), com.dorvovex.internetbox.views.grids.HomeDevicesGridView.class);
            return grid != null && SmartHomeTest.texts(grid).contains("Weather station");
        }));
        View live = liveTab();
        // the card made shows the station's values as they are, before any new reading
        View pager = live.findViewById(R.id.tab_pager);
        TextView temperature = live.findViewById(R.id.tv_temperature);
        assertTrue(pager.getHeight() > 0 && temperature != null && temperature.isShown());
        assertTrue(temperature.getText().toString(), temperature.getText().toString().startsWith("21.4"));
        // a second station, an outdoor module, joins the engine: a dot for each station and the arrow to the second
        for (String key : new String[]{"meta:class/sensor", "meta:vendor/dordatix", "meta:name/Garden", "meta:model/NAModule1",
                "meta:address/70ee503a1c05", "meta:room/living", "meta:indexInRoom/4", "state:online/true", "state:temperature/12.5"}) {
            engine("SET/device:ws02:" + key);
        }
        engine("SETRANGE/device:ws02:meta:room/0/living");
        assertTrue(AppStart.await(() -> twoDotsAndTheRightArrow(live)));
        AppStart.screenshot(main, new File("target/live-weather-card.png"));
    }

    /** Taps the Live tab: its page, once it shows the weather card. */
    View liveTab() {
        AppStart.tap(((ViewGroup) main.findViewById(R.id.bottom_navigation)).getChildAt(0));
        View live = TabPageNavigator.getCurrentPageView((AbstractTabViewSingleChildLayout) ((MainNavigationActivity) main).getChildLayout());
        assertTrue(AppStart.await(() -> SmartHomeTest.find(live, com.dorvovex.internetbox.views.liveview.LiveItemDordatix.class) != null));
        return live;
    }

    /** The weather card's dots indicator: two dots and only the right arrow. */
    static boolean twoDotsAndTheRightArrow(View live) {
        View card = SmartHomeTest.find(live, com.dorvovex.internetbox.views.liveview.LiveItemDordatix.class);
        ViewGroup dots = card.findViewById(R.id.ll_dots_container);
        return dots.isShown() && dots.getChildCount() == 2 && card.findViewById(R.id.iv_arrow_right).isShown()
                && !card.findViewById(R.id.iv_arrow_left).isShown();
    }

    static void engine(String command) throws Exception {
        new java.net.URL("http://" + System.getProperty("internetbox.address") + "/" + command + "?service=webdis").openStream().close();
    }

    @Test
    public void whenTheBoxStopsAnsweringTheCommunicationProblemShowsAndTryAgainReturnsOnceItAnswersAgain() throws Exception {
        logIn();
        // Internet tab, Files page, Files: the box's disk
        InternetBoxApplication app = (InternetBoxApplication) main.getApplication();
        AppStart.await(() -> app.getDeviceController().getDiskCount() > 0);
        AppStart.tap(((ViewGroup) main.findViewById(R.id.bottom_navigation)).getChildAt(2));
        AppStart.await(() -> StorageFilesTest.find(main.getWindow().getDecorView(), ViewPager.class) != null);
        StorageFilesTest.find(main.getWindow().getDecorView(), ViewPager.class).setCurrentItem(1);
        AppStart.await(() -> {
            View page = StorageFilesTest.find(main.getWindow().getDecorView(), GroupedSettingsView.class);
            return page != null && AppLoginTest.tap(page, main.getString(R.string.Files));
        });
        AppStart.await(() -> shadowOf(main).peekNextStartedActivity() != null);
        Activity files = AppStart.follow(main);
        assertTrue(AppStart.await(() -> StorageFilesTest.names(files).contains("Documents")));

        // the box stops answering as a folder is opened
        box.destroy();
        box.waitFor();
        Activity folder = open(files, "Documents");
        AppStart.await(() -> shadowOf(folder).peekNextStartedActivity() != null);
        Activity problem = AppStart.start(shadowOf(folder).getNextStartedActivity());
        assertEquals(CommmunicationProblemActivity.class, problem.getClass());
        // the platform pauses the folder beneath the problem screen (Robolectric leaves that to the host)
        new android.app.Instrumentation().callActivityOnPause(folder);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.CommunicationError), dialog.getContentView().getText().toString());

        // it answers again on its addresses; Try again goes back to the screen the user was on
        box = AppStart.startBoxAgain();
        AppStart.tap(dialog.getActionButton(DialogAction.POSITIVE));
        assertTrue(problem.isFinishing());
        assertTrue(!folder.isFinishing());
        // and resumes it once the problem screen has gone: the folder lists its files again
        new android.app.Instrumentation().callActivityOnResume(folder);
        assertTrue(AppStart.await(() -> StorageFilesTest.names(folder).contains("notes.txt")));
    }

    @Test
    public void theAppServersRecommendationsOnTheLiveTabOpenTheImprovementSuggestionsAndASuggestion() throws Exception {
        Process cloud = CamerasTest.startCloud();
        try {
            logIn();
            AppStart.tap(((ViewGroup) main.findViewById(R.id.bottom_navigation)).getChildAt(0));
            AbstractTabViewSingleChildLayout tabs = (AbstractTabViewSingleChildLayout) ((MainNavigationActivity) main).getChildLayout();
            View live = TabPageNavigator.getCurrentPageView(tabs);
            String tablet = String.format(main.getString(R.string.RecommendationDescription), "tablet");
            String attic = String.format(main.getString(R.string.RecommendationDescription), "Attic");
            // the user declines them by the allow card's mark: the Live tab shown again asks the app server for nothing and lists no cards
            assertTrue(AppStart.await(() -> live.findViewById(R.id.closeTab) != null && live.findViewById(R.id.closeTab).isShown()));
            AppStart.tap(live.findViewById(R.id.closeTab));
            assertTrue(AppStart.await(() -> AppDataManager.getInstance().getDismissedTimeOfAllowTime() > 0));
            tabs.setCurrentPage(MainTab.HOME_DEVICES.getSection(), false);
            tabs.setCurrentPage(MainTab.LIVE.getSection(), false);
            for (int i = 0; i < 10; i++) {
                Thread.sleep(100);
                AppStart.frames();
            }
            assertEquals(0, AppDataManager.getInstance().getRecommendationsLastLoadTime());
            assertTrue(java.util.Collections.disjoint(AppStart.visibleTexts(live), java.util.Arrays.asList(tablet, attic,
                    main.getString(R.string.RecommendationAllowCardButton))));
            // thirty days on (the dismissal stored that long ago) the Live tab shown again asks again with the allow card
            AppDataManager.getInstance().setDismissedTimeOfAllowTime(System.currentTimeMillis() - 2592000000L);
            tabs.setCurrentPage(MainTab.HOME_DEVICES.getSection(), false);
            tabs.setCurrentPage(MainTab.LIVE.getSection(), false);
            // the user allows the recommendations on their card; the Live tab shown again lists the app server's
            assertTrue(AppStart.await(() -> AppLoginTest.tap(live, main.getString(R.string.RecommendationAllowCardButton))));
            assertTrue(AppStart.await(() -> AppDataManager.getInstance().isRecommendationsAllowed()));
            tabs.setCurrentPage(MainTab.HOME_DEVICES.getSection(), false);
            tabs.setCurrentPage(MainTab.LIVE.getSection(), false);
            assertTrue(AppStart.await(() -> AppStart.visibleTexts(live).containsAll(java.util.Arrays.asList(tablet, attic))));
            AppStart.screenshot(main, new File("target/live-tab-cards.png"));
            // a dot under the cards for each of them
            View cards = (View) StorageFilesTest.find(live, com.dorvovex.internetbox.views.widgets.tab.RecommendationCardPager.class).getParent();
            ViewGroup dots = cards.findViewById(R.id.ll_dots_container);
            assertTrue(dots.getChildCount() == 2 && dots.getChildAt(0).getHeight() > 0);

            // the first card's solve problem: the suggestions for a device with a weak link to the box
            assertTrue(AppLoginTest.tap(live, main.getString(R.string.RecommendationSolveProblem)));
            Activity suggestions = AppStart.start(shadowOf(main).getNextStartedActivity());
            assertEquals(ImprovementSuggestionsActivity.class, suggestions.getClass());
            assertTrue(AppStart.await(() -> AppStart.visibleTexts(suggestions.getWindow().getDecorView()).contains(
                    main.getString(R.string.RecommendationDescriptionLong, "tablet"))));
            assertTrue(AppStart.await(() -> AppLoginTest.tap(suggestions.getWindow().getDecorView(),
                    main.getString(R.string.RecommendationDeviceSolutionCellCableConnection))));
            SingleSuggestionActivity suggestion = (SingleSuggestionActivity) AppStart.start(shadowOf(suggestions).getNextStartedActivity());
            assertEquals(main.getString(R.string.RecommendationSolutionCableConnectionTitle), suggestion.getTitle().toString());
            assertEquals(main.getString(R.string.RecommendationSolutionCableConnectionDescription1, "tablet"), suggestion.description1.getText().toString());
        } finally {
            cloud.destroy();
        }
    }

    /** A build whose resources turn the update check on (update_check_enable); this build's keep it off. */
    public static class UpdateCheckingBuild extends InternetBoxApplication {
        @Override
        public boolean isUpdateCheckEnabled() {
            return true;
        }
    }

    @Test
    @Config(application = UpdateCheckingBuild.class)
    public void atTheStartTheAppServersNewerVersionOpensTheUpdateDialogWhoseButtonOpensTheStore() throws Exception {
        Process cloud = CamerasTest.startCloud();
        try {
            // the splash asks the app server for the version it offers; its answer comes in real time
            Activity shown = AppStart.launch();
            AppStart.await(() -> shown instanceof UpdateActivity || shadowOf(shown).peekNextStartedActivity() != null);
            Activity update = shown instanceof UpdateActivity ? shown : AppStart.start(shadowOf(shown).getNextStartedActivity());
            assertEquals(UpdateActivity.class, update.getClass());
            MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
            assertEquals(update.getString(R.string.NewVersionAvailableAppstore), dialog.getContentView().getText().toString());
            AppStart.screenshot(dialog.getWindow().getDecorView(), new File("target/update-dialog.png"));
            // its Continue button's words whole
            TextView keep = dialog.getActionButton(DialogAction.NEGATIVE);
            assertTrue(keep.getLayout().getEllipsisCount(keep.getLineCount() - 1) == 0 && keep.getLayout().getHeight() <= keep.getHeight());

            // Update from Google Play: the app's page in the store
            AppStart.tap(dialog.getActionButton(DialogAction.POSITIVE));
            Intent store = shadowOf(update).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            assertEquals("market://details?id=" + update.getPackageName(), store.getDataString());
        } finally {
            cloud.destroy();
        }
    }

    /** Taps the folder of this name in the file list: the list of it that opens. */
    static Activity open(Activity files, String name) {
        int position = StorageFilesTest.names(files).indexOf(name);
        AppStart.tapItem(StorageFilesTest.find(files.getWindow().getDecorView(), ListView.class), null, position, position);
        return AppStart.start(shadowOf(files).getNextStartedActivity());
    }

    static int count(String text, String part) {
        return text.split(java.util.regex.Pattern.quote(part), -1).length - 1;
    }

    static RemoteMessage push(String... data) {
        RemoteMessage.Builder message = new RemoteMessage.Builder("push@fcm.googleapis.com");
        for (int i = 0; i < data.length; i += 2) {
            message.addData(data[i], data[i + 1]);
        }
        return message.build();
    }

    /** Taps the shown text and gives the intent it starts. */
    static Intent tapAndNext(Activity screen, String text) {
        assertTrue(text, AppStart.await(() -> AppLoginTest.tap(screen.getWindow().getDecorView(), text)));
        AppStart.await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        return shadowOf(screen).getNextStartedActivity();
    }

    /** Puts a finger on the row that shows this text (found as tap finds it) and keeps it there. */
    static boolean press(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null) {
            RecyclerView list = (RecyclerView) view;
            for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
                list.scrollToPosition(position);
                list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
                list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
                for (int i = 0; i < list.getChildCount(); i++) {
                    if (press(list.getChildAt(i), text)) {
                        return true;
                    }
                }
            }
            return false;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            View row = view;
            while (row.getParent() instanceof View && !(row.getParent() instanceof RecyclerView)) {
                row = (View) row.getParent();
            }
            return row.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (press(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
