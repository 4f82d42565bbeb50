package com.dorvovex.internetbox;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvovex.internetbox.activities.WelcomeActivity;
import com.dorvovex.internetbox.activities.dordatix.DordatixChartActivity;
import com.dorvovex.internetbox.activities.dordatix.DordatixNotificationsActivity;
import com.dorvovex.internetbox.views.home.BaseControlDeviceView;
import com.dorvovex.internetbox.activities.home.DeviceControlActivity;
import com.dorvovex.internetbox.activities.wizards.DordatixAddActivity;
import com.dorvovex.internetbox.model.ChartEntry;
import com.dorvovex.internetbox.tabs.newdesign.base.BaseRequiredView;
import com.dorvovex.internetbox.views.grids.HomeDevicesGridView;
import com.dorvovex.internetbox.views.grids.viewholders.VHBaseHomeDevice;
import com.dorvovex.internetbox.views.home.DordatixView;
import com.weldenor.commonclient.model.Device;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.TreeMap;

import app.actions.AppSessions;
import app.chart.axis.scale.ChartValueFormat;
import app.data.AppDataManager;
import app.ui.AppAccessor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The weather station (Dordatix) on the Home tab: its account connected through the Dordatix
 * sign-in (the engine's gateway:dordatix:oauth2:* keys and channels, the clouds' stand-in's sign-in
 * and token service), its live values, and its chart from the cloud's stored measurements.
 */
@RunWith(NewPhoneRunner.class)
// drawn as on a phone, for the chart's picture (as AppStart's)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WeatherStationTest {

    /** The sample station's address, as the cloud knows it. */
    static final String STATION = "70:ee:50:3a:1c:04";

    Process cloud;
    Process box;
    int port;
    Activity main;

    @Before
    public void onTheHomeTab() throws Exception {
        cloud = CamerasTest.startCloud();
        box = AppStart.startBox("--cloud", System.getProperty("cloud.address"));
        port = Integer.parseInt(System.getProperty("internetbox.address").split(":")[1]);
        AppDataManager.getInstance().setOnboardingSeen(true);
        AppDataManager.getInstance().setLicenseAccepted(true);
        WelcomeActivity welcome = (WelcomeActivity) AppStart.launch();
        AppStart.joinWifi();
        main = AppStart.logIn(welcome, "correct horse");
        ((InternetBoxApplication) main.getApplication()).getDeviceController()
                .onActive(1, Device.create(1, "Internet-Box", port, false, null, true, "nas"));
        AppStart.tap(((ViewGroup) main.findViewById(R.id.bottom_navigation)).getChildAt(1));
    }

    @After
    public void stopStandIns() {
        box.destroy();
        cloud.destroy();
    }

    @Test
    public void theStationsAccountConnectedThroughTheSignInGivesTheEngineAndTheAppItsTokens() throws Exception {
        DordatixAddActivity wizard = connect();
        // its search asks the engine's gateway for the account's stations: none waits, and after its minute it ends with none found
        assertTrue(AppStart.await(() -> wizard.currentStep == DordatixAddActivity.WizardStep.NotFound)
                || AppStart.await(() -> wizard.currentStep == DordatixAddActivity.WizardStep.NotFound));
        AppStart.screenshot(wizard, new File("target/weather-add-end.png"));
        assertTrue(!PartnersTest.shown(wizard.getString(R.string.default_error_dialog_message)));
        JSONObject tokens = new JSONObject(value("gateway:dordatix:oauth2:tokens"));
        assertEquals(tokens.getString("access_token"), AppSessions.getDordatixChartsPresenter().accessToken);
        assertTrue(CamerasTest.cloudState().contains("\"" + tokens.getString("refresh_token") + "\": {\"client\": \"internetbox-box\""));
    }

    @Test
    public void theStationsScreenShowsItsLiveValuesAndItsChartTheCloudsStoredMeasurements() throws Exception {
        connect();
        View screen = main.getWindow().getDecorView();
        assertTrue(AppStart.await(() -> SmartHomeTest.texts(screen).contains("Weather station")));

        // the station's screen: its values as the engine holds them, and as they change
        DeviceControlActivity control = openControl("ws01");
        DordatixView station = (DordatixView) SmartHomeTest.find(control.container, BaseRequiredView.class).childLayout;
        assertTrue(station.temperature.value.getText().toString().startsWith("21.4"));
        // the engine reports the station's new temperature
        engine("SET/device:ws01:state:temperature/22.7");
        engine("PUBLISH/device:ws01:state:temperature/22.7");
        assertTrue(AppStart.await(() -> station.temperature.value.getText().toString().startsWith("22.7")));

        AppStart.screenshot(control, new File("target/weather-station-control.png"));
        assertTrue(station.humidity.getHeight() > 0 && station.co2.getHeight() > 0);

        // its temperature row opens the chart, which shows the cloud's measurements in half hours
        AppStart.tap(station.temperature);
        DordatixChartActivity chart = (DordatixChartActivity) AppStart.follow(control);
        assertTrue(AppStart.await(() -> chart.dordatixCharts.chartModel.dataController.chartsData != null
                && !chart.dordatixCharts.chartModel.dataController.chartsData.isEmpty()));
        assertShows(chart, averages(1800));
        AppStart.screenshot(chart, new File("target/weather-chart.png"));

        // its Week button: the chart shows the measurements in hours; then Month, Year, All and Day again
        ranges(chart);
        List<ChartEntry> halfHours = chart.dordatixCharts.chartModel.dataController.chartsData;
        AppStart.tap(chart.findViewById(R.id.time_range_option_2));
        assertTrue(AppStart.await(() -> chart.dordatixCharts.chartModel.dataController.chartsData != halfHours));
        assertShows(chart, averages(3600));
        assertTrue(chart.dotOne.getVisibility() != View.VISIBLE);

        // the humidity and CO2 rows open their charts, with their legends' dots beside their texts
        chart.finish();
        AppStart.tap(station.humidity);
        DordatixChartActivity humidity = (DordatixChartActivity) AppStart.follow(control);
        ranges(humidity);
        AppStart.screenshot(humidity, new File("target/weather-humidity-chart.png"));
        assertTrue(humidity.dotOne.getHeight() > 0 && humidity.dotOne.getRight() < humidity.tvTextOne.getLeft()
                && humidity.dotOne.getTop() >= humidity.tvTextOne.getTop() && humidity.dotOne.getBottom() <= humidity.tvTextOne.getBottom());
        humidity.finish();
        AppStart.tap(station.co2);
        DordatixChartActivity co2 = (DordatixChartActivity) AppStart.follow(control);
        ranges(co2);
        assertTrue(co2.dotOne.getHeight() > 0);
    }

    @Test
    public void theStationsNotificationRowsShowTheirThresholdsAndOpenTheirScreen() throws Exception {
        View screen = main.getWindow().getDecorView();
        assertTrue(AppStart.await(() -> SmartHomeTest.texts(screen).contains("Weather station")));
        // the station's settings
        SmartHomeTest home = new SmartHomeTest();
        home.port = port;
        home.main = main;
        DeviceControlActivity control = home.openControl("ws01");
        AppStart.tap(((BaseControlDeviceView<?>) SmartHomeTest.find(control.container, BaseRequiredView.class).childLayout).buttonSettings);
        Activity settings = AppStart.follow(control);
        SmartHomeTest.layOutLists(settings.getWindow().getDecorView());
        // its notifications turned on: each sensor's row shows its thresholds
        AppStart.tap(SmartHomeTest.find(AutomationTest.row(settings.getWindow().getDecorView(), settings.getString(R.string.NotificationsTitle)), android.widget.CompoundButton.class));
        SmartHomeTest.layOutLists(settings.getWindow().getDecorView());
        List<String> texts = AppStart.visibleTexts(settings.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("< 30% / > 70%") && texts.contains("1000 ppm"));
        // the humidity row opens its screen: the switch beside its label, the pickers labelled, the legend below them
        SmartHomeTest.tap(settings.getWindow().getDecorView(), settings.getString(R.string.WeatherSensorParameterHumidity));
        DordatixNotificationsActivity humidity = (DordatixNotificationsActivity) AppStart.follow(AppStart.start(shadowOf(settings).getNextStartedActivityForResult().intent));
        AppStart.screenshot(humidity, new File("target/weather-notifications.png"));
        View toggle = humidity.toggleSwitch, label = humidity.itemLabel;
        assertTrue(toggle.isShown() && Math.abs(toggle.getTop() + toggle.getBottom() - label.getTop() - label.getBottom()) < 8
                && toggle.getLeft() >= label.getRight() && humidity.numberPickerMin.getHeight() > 0 && humidity.dotOne.getHeight() > 0
                && humidity.dotOne.getRight() < humidity.tvTextOne.getLeft() && ((View) humidity.dotOne.getParent()).getTop() > humidity.spinnerMax.getBottom());

        // back and Done: the engine holds this phone's token, and the settings reopened show the notifications on, then off
        String token = ((InternetBoxApplication) main.getApplication()).getPushNotificationToken();
        humidity.onBackPressed();
        for (boolean on : new boolean[]{true, false}) {
            AppStart.tapMenu(settings, R.id.item_right);
            assertTrue(settings.isFinishing());
            assertTrue(AppStart.await(() -> AppAccessor.getNetworkService().findDevice("ws01").isPushNotificationEnabled() == on));
            assertEquals(on, value("device:ws01:state:pushTokens:GCM").contains(token));
            AppStart.tap(((BaseControlDeviceView<?>) SmartHomeTest.find(control.container, BaseRequiredView.class).childLayout).buttonSettings);
            settings = AppStart.follow(control);
            SmartHomeTest.layOutLists(settings.getWindow().getDecorView());
            android.widget.CompoundButton notifications = SmartHomeTest.find(AutomationTest.row(settings.getWindow().getDecorView(), settings.getString(R.string.NotificationsTitle)), android.widget.CompoundButton.class);
            assertEquals(on, notifications.isChecked());
            assertEquals(on, AppStart.visibleTexts(settings.getWindow().getDecorView()).contains("1000 ppm"));
            if (on) AppStart.tap(notifications);
        }
    }

    /**
     * Each range button in turn (Week, Month, Year, All, then Day): each chart has more than one point and draws.
     */
    static void ranges(DordatixChartActivity chart) throws Exception {
        for (int range : new int[]{R.id.time_range_option_2, R.id.time_range_option_3, R.id.time_range_option_4,
                R.id.time_range_option_5, R.id.time_range_option_1}) {
            List<ChartEntry> before = chart.dordatixCharts.chartModel.dataController.chartsData;
            AppStart.tap(chart.findViewById(range));
            assertTrue(AppStart.await(() -> chart.dordatixCharts.chartModel.dataController.chartsData != null
                    && chart.dordatixCharts.chartModel.dataController.chartsData != before
                    && chart.dordatixCharts.chartModel.dataController.chartsData.size() > 1));
            AppStart.screenshot(chart, new File("target/weather-" + chart.sensorType + "-" + chart.timeRange + ".png"));
        }
    }

    /**
     * The chart shows the averages, in their order.
     */
    static void assertShows(DordatixChartActivity chart, Map<Long, Double> expected) {
        List<ChartEntry> shown = chart.dordatixCharts.chartModel.dataController.chartsData;
        assertEquals(expected.size(), shown.size());
        Iterator<Map.Entry<Long, Double>> each = expected.entrySet().iterator();
        for (ChartEntry entry : shown) {
            Map.Entry<Long, Double> average = each.next();
            assertEquals(average.getKey() * 1000, entry.time);
            // the cloud gives tenths; the chart leaves out a value after a gap longer than its range allows
            Double value = entry.values.get(ChartValueFormat.TEMPERATURE);
            assertEquals(average.getValue(), value == null ? average.getValue() : value, 0.051);
        }
    }

    /**
     * Home tab > Add new device > the weather station: its wizard opens the Dordatix sign-in in the
     * browser; the host hands its answer (the sign-in service's redirect) back to the wizard, as
     * the browser would, and waits until the engine's gateway stored the tokens and the app read them.
     */
    DordatixAddActivity connect() throws Exception {
        View screen = main.getWindow().getDecorView();
        assertTrue(AppStart.await(() -> SmartHomeTest.texts(screen).contains("Weather station")));
        SmartHomeTest.tap(SmartHomeTest.find(screen, HomeDevicesGridView.class).recyclerView, main.getString(R.string.AddNewDevice));
        Activity add = AppStart.follow(main);
        SmartHomeTest.tap(add.getWindow().getDecorView(), add.getString(R.string.DordatixWeatherStation));
        AppStart.await(() -> shadowOf(add).peekNextStartedActivity() != null);
        // the wizard's intro, the terms (agreed), and its login step's button
        Activity wizard = AppStart.start(shadowOf(add).getNextStartedActivity());
        AppStart.await(() -> AppStart.visibleTexts(wizard.getWindow().getDecorView()).contains(wizard.getString(R.string.AddDordatixWeatherStation)));
        SmartHomeTest.tap(wizard.getWindow().getDecorView(), wizard.getString(R.string.AddDordatixWeatherStation));
        AppStart.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        AppLoginTest.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), wizard.getString(R.string.Agree));
        SmartHomeTest.tap(wizard.getWindow().getDecorView(), wizard.getString(R.string.GoToLogin));
        assertTrue(AppStart.await(() -> shadowOf(wizard).peekNextStartedActivity() != null));
        Intent browser = shadowOf(wizard).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());

        HttpURLConnection signIn = (HttpURLConnection) new URL(browser.getDataString()).openConnection();
        signIn.setInstanceFollowRedirects(false);
        assertEquals(302, signIn.getResponseCode());
        Intent answer = new Intent(Intent.ACTION_VIEW, Uri.parse(signIn.getHeaderField("Location")))
                .setClassName(main, DordatixAddActivity.class.getName());
        Activity end = AppStart.start(answer);
        assertTrue(AppStart.await(() -> AppSessions.getDordatixChartsPresenter().isVendorReady()));
        return (DordatixAddActivity) end;
    }

    /**
     * The cloud's stored temperatures of the station that the chart asks for (1024 steps back), averaged per step
     * of the seconds given (by the step's start).
     */
    static Map<Long, Double> averages(long step) throws Exception {
        long since = System.currentTimeMillis() / 1000 - 1024 * step;
        JSONArray stored = new JSONObject(CamerasTest.cloudState()).getJSONObject("dordatix").getJSONObject("stations")
                .getJSONObject(STATION).getJSONObject("modules").getJSONObject(STATION).getJSONArray("measurements");
        Map<Long, double[]> sums = new TreeMap<>();
        for (int i = 0; i < stored.length(); i++) {
            if (stored.getJSONObject(i).getLong("time") < since) continue;
            long at = stored.getJSONObject(i).getLong("time") / step * step;
            double[] sum = sums.computeIfAbsent(at, k -> new double[2]);
            sum[0] += stored.getJSONObject(i).getDouble("Temperature");
            sum[1]++;
        }
        Map<Long, Double> averages = new TreeMap<>();
        sums.forEach((at, sum) -> averages.put(at, sum[0] / sum[1]));
        return averages;
    }

    /**
     * A long press on the device's tile in the grid opens its control screen.
     */
    DeviceControlActivity openControl(String id) throws Exception {
        SmartHomeTest.texts(main.getWindow().getDecorView());
        RecyclerView list = SmartHomeTest.find(main.getWindow().getDecorView(), HomeDevicesGridView.class).recyclerView;
        for (int i = 0; i < list.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = list.getChildViewHolder(list.getChildAt(i));
            if (holder instanceof VHBaseHomeDevice && id.equals(((VHBaseHomeDevice) holder).device.getId())) {
                ((VHBaseHomeDevice) holder).onTouchDown(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
                ((VHBaseHomeDevice) holder).onLongPress();
            }
        }
        AppStart.await(() -> shadowOf(main).peekNextStartedActivity() != null);
        return (DeviceControlActivity) AppStart.follow(main);
    }

    /**
     * A key's value in the engine's store, null when it has none.
     */
    String value(String key) throws Exception {
        JSONObject reply = new JSONObject(engine("GET/" + key));
        return reply.isNull("GET") ? null : reply.getString("GET");
    }

    /**
     * A command to the engine through the box stand-in's webdis face.
     */
    String engine(String command) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + port + "/" + command + "?service=webdis").openConnection();
        try (InputStream in = connection.getInputStream()) {
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
    }
}
