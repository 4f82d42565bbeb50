/*
 * Shows a history chart for one sensor of a Dordatix device, with a five-option time-range
 * selector and a sensor-specific title, description, tip and colored legend. onCreate resolves the
 * device and sensor from intent extras, then fires timeRangeListener, which shows the preloader,
 * computes a start timestamp and asks the presenter from AppSessions to load points. update
 * receives the LOADED state, hides the preloader and draws the presenter's entries. onPause and
 * onResume share reloadOnResume so that a load cut short by pausing is issued again, and
 * skipTracking keeps loads the user did not start out of analytics.
 */
package com.dorvovex.internetbox.activities.dordatix;

import android.content.res.Configuration;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.BaseActivity;
import com.dorvovex.internetbox.model.DordatixSensorType;
import com.dorvovex.internetbox.views.widgets.chart.ChartsView;
import com.weldenor.commonutilityandroid.analytics.AppImmersionTrackingHelper;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceDordatix;

import app.dordatix.DordatixChartMapper;
import app.dordatix.DordatixChartsPresenter;
import app.ui.AppAccessor;
import app.ui.BulbColorUtils;
import app.device.util.DeviceUtils;
import app.chart.axis.ColorPair;
import app.chart.axis.scale.TimeScale;
import app.actions.AppSessions;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import pl.droidsonroids.gif.GifImageView;

/**
 * Chart screen for one sensor of a Dordatix device. It observes the presenter for load states, and
 * every time range selection calls loadChart again.
 */
public class DordatixChartActivity extends BaseActivity implements Observer {

    public ScrollView scrollView;
    public ChartsView dordatixCharts;
    public GifImageView gifImageView;
    public SegmentedGroup segmentedGroup;

    public Toolbar toolbar;
    public TextView tvDecription;
    public TextView tvTitle;
    public TextView tvTip;
    public Group groupTip;

    public Group groupDots;
    public Group groupDotTexts;

    public View dotOne;
    public View dotTwo;
    public View dotThree;

    public TextView tvTextOne;
    public TextView tvTextTwo;
    public TextView tvTextThree;

    public View toolbarSeparator;

    public DeviceDordatix       device;
    public DordatixSensorType   sensorType;
    /**
     * Starts at the scale that matches time_range_option_1, which onCreate checks; each listener
     * call overwrites it, and update passes it to the chart.
     */
    public TimeScale           timeRange           = TimeScale.HOUR_OF_THE_DAY;
    /**
     * Only onConfigurationChanged sets this, and only once the chart is ready; while it is true,
     * updateViewsForSensor hides every title, description, tip and legend view.
     */
    public boolean             isLandscape;
    /**
     * Holds the analytics string id that trackSensorLevel chooses; in this class it is used only
     * for analytics, not as an on-screen title.
     */
    public int                 titleResId;
    public final int           analyticsLevel      = 3;
    /**
     * While true, the next trackChartChange call only clears the flag. Starting true keeps the
     * load fired from onCreate out of analytics, and onResume sets it again before its reload.
     */
    public boolean             skipTracking        = true;
    /**
     * Set in onPause when a chart load was still running, so onResume starts it again.
     */
    private boolean            reloadOnResume;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Log.d(this, "<ENCODED>ECC8XFQNH4xNGljjWx+syVo2EbodYaR49RIdLzAfOvg=</ENCODED>");
        // DEVICE_INFO carries a query string that the network service resolves to a device.
        String query = getIntent().getStringExtra("DEVICE_INFO");
        // The lookup result is cast, so a device of another type throws ClassCastException here;
        // if the lookup yields null, the first use of device in the listener call below fails.
        device = (DeviceDordatix) AppAccessor.getNetworkService().findDevice(query);

        setContentView(R.layout.activity_dordatix_charts);
        // Enum.valueOf throws NullPointerException on a missing extra and IllegalArgumentException
        // on an unknown name. The caller must pass an exact DordatixSensorType name.
        sensorType = DordatixSensorType.valueOf(getIntent().getStringExtra("dordatixSensorType"));

        // check runs before the listener is attached, so it fires nothing. The explicit call two
        // lines down then starts the first load for option 1, and because skipTracking is still
        // true, that load is not tracked.
        segmentedGroup.check(R.id.time_range_option_1);
        segmentedGroup.setOnCheckedChangeListener(timeRangeListener);
        timeRangeListener.onCheckedChanged(segmentedGroup, R.id.time_range_option_1);

        // The chart receives its scroll container, the measurement type mapped from sensorType,
        // and its colors.
        dordatixCharts.parentContainer = scrollView;
        dordatixCharts.setValueTypeData(DordatixChartMapper.toSensorMeasurement(sensorType));

        // The device color tints both the chart and the toolbar separator; for the chart it is
        // paired with a BulbColorUtils.withAlpha variant of itself at 0.1f.
        int deviceColorCode = DeviceUtils.getDeviceColor(device);
        int from = BulbColorUtils.withAlpha(deviceColorCode, 0.1f);
        ColorPair colorPair = ColorPair.create(deviceColorCode, from);
        dordatixCharts.setChartConfig(colorPair);
        toolbarSeparator.setBackgroundColor(deviceColorCode);

        updateViewsForSensor();
        setupToolbar();
        trackSensorLevel();
        trackScreen();
    }

    /**
     * Reports a time-range change as an analytics action named after timeRange. When skipTracking
     * is set, the call only resets it, so exactly one call is skipped. A null timeRange, or a
     * scale with no case here, reports analytics_undefined.
     */
    public final void trackChartChange() {
        int analyticId = R.string.analytics_undefined;
        if (skipTracking) {
            skipTracking = false;
        } else {
            if (timeRange != null) {
                switch (timeRange) {
                    case HOUR_OF_THE_DAY:
                        analyticId = R.string.analytics_Dordatix_ChangeChartHourOfDay;
                        break;
                    case DAY_OF_WEEK:
                        analyticId = R.string.analytics_Dordatix_ChangeChartDayOfWeek;
                        break;
                    case DAY_OF_MONTH:
                        analyticId = R.string.analytics_Dordatix_ChangeChartDayOfMonth;
                        break;
                    case MONTHS:
                        analyticId = R.string.analytics_Dordatix_ChangeChartMonths;
                        break;
                    case ALL:
                        analyticId = R.string.analytics_Dordatix_ChangeChartAll;
                        break;
                }
            }
            TrackingHelper.trackAction(AppHolder.getString(analyticId));

        }
    }

    public final void trackScreen() {
        TrackingHelper.trackNavigation();
    }

    /**
     * getSupportActionBar is non-null here because setSupportActionBar has just been given the
     * toolbar.
     */
    public final void setupToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Maps sensorType to an analytics string id, keeps it in titleResId and registers it at
     * analyticsLevel; a sensor type without a case falls back to analytics_undefined.
     */
    public final void trackSensorLevel() {
        switch (sensorType) {
            case TEMPERATURE:
                titleResId = R.string.analytics_Dordatix_TemperatureSensor;
                break;
            case CO2:
                titleResId = R.string.analytics_Dordatix_CO2Sensor;
                break;
            case HUMIDITY:
                titleResId = R.string.analytics_Dordatix_HumiditySensor;
                break;
            case NOISE_POLLUTION:
                titleResId = R.string.analytics_Dordatix_NoiseSensor;
                break;
            case AIR_PRESSURE:
                titleResId = R.string.analytics_Dordatix_PressureSensor;
                break;
            default:
                titleResId = R.string.analytics_undefined;
                break;
        }
        AppImmersionTrackingHelper.setAtLevel(analyticsLevel, titleResId);
    }

    /**
     * Fills the text and legend views from sensorType and the device's outdoor flag. It first
     * resets all three groups and both text views to default visibility, so a rerun after rotation
     * carries no earlier state. Each case then opens only what it needs, and the landscape check
     * runs last so it overrides every case.
     */
    public final void updateViewsForSensor() {
        boolean isOutdoor = device.isOutdoor();
        String descriptionText;
        String subtitleTextOne;
        String subtitleTextTwo;
        groupTip.setVisibility(View.GONE);
        groupDots.setVisibility(View.GONE);
        groupDotTexts.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.VISIBLE);
        tvDecription.setVisibility(View.VISIBLE);

        switch (sensorType) {
            case TEMPERATURE:
                toolbar.setTitle(R.string.WeatherSensorParameterTemperature);
                tvTitle.setText((isOutdoor) ? R.string.DordatixDetailsTemperatureIndoorOptionalTitle : R.string.DordatixDetailsTemperatureIndoorMainTitle);
                // Outdoor devices get a single description and no tip. Indoor ones get two
                // description strings joined by a blank line, and the tip group is shown.
                if (isOutdoor) {
                    tvDecription.setText(R.string.DordatixDetailsTemperatureIndoorOptionalDescription);
                } else {
                    groupTip.setVisibility(View.VISIBLE);
                    subtitleTextOne = getString(R.string.DordatixDetailsTemperatureIndoorMainDescription1);
                    subtitleTextTwo = getString(R.string.DordatixDetailsTemperatureIndoorMainDescription2);
                    descriptionText = subtitleTextOne + "\n\n" + subtitleTextTwo;
                    tvDecription.setText(descriptionText);
                    tvTip.setText(R.string.DordatixDetailsTemperatureIndoorMainTip);
                }
                break;
            case CO2:
                toolbar.setTitle(R.string.WeatherStationCO2);
                groupTip.setVisibility(View.VISIBLE);
                groupDots.setVisibility(View.VISIBLE);
                tvTitle.setText(R.string.DordatixDetailsCo2Title);
                tvDecription.setText(R.string.DordatixDetailsCo2Description);
                tvTip.setText(R.string.DordatixDetailsCo2Tip);
                // Each legend dot is tinted through a color filter on its background drawable;
                // SRC_ATOP keeps the drawable's shape and replaces its color.
                dotOne.getBackground().setColorFilter(AppHolder.getColor(R.color.jade_green), PorterDuff.Mode.SRC_ATOP);
                dotTwo.getBackground().setColorFilter(AppHolder.getColor(R.color.mango), PorterDuff.Mode.SRC_ATOP);
                dotThree.getBackground().setColorFilter(AppHolder.getColor(R.color.pinkish_red), PorterDuff.Mode.SRC_ATOP);
                tvTextOne.setText(R.string.DordatixDetailsCo2Legend1);
                tvTextTwo.setText(R.string.DordatixDetailsCo2Legend2);
                tvTextThree.setText(R.string.DordatixDetailsCo2Legend3);
                break;
            case HUMIDITY:
                toolbar.setTitle(R.string.WeatherSensorParameterHumidity);
                tvTitle.setText((isOutdoor) ? R.string.DordatixDetailsOutdoorHumidityTitle : R.string.WeatherStationNotificationsHumidityScale);
                // Dots and legend texts are shown only for indoor devices; outdoor devices also
                // get a different title and description.
                groupDots.setVisibility(isOutdoor ? View.GONE : View.VISIBLE);
                groupDotTexts.setVisibility(isOutdoor ? View.GONE : View.VISIBLE);
                dotOne.getBackground().setColorFilter(AppHolder.getColor(R.color.jade_green), PorterDuff.Mode.SRC_ATOP);
                dotTwo.getBackground().setColorFilter(AppHolder.getColor(R.color.pinkish_red), PorterDuff.Mode.SRC_ATOP);
                dotThree.getBackground().setColorFilter(AppHolder.getColor(R.color.pinkish_red), PorterDuff.Mode.SRC_ATOP);
                tvTextOne.setText(R.string.DordatixDetailsHumidityLegend1);
                tvTextTwo.setText(R.string.DordatixDetailsHumidityLegend2);
                tvTextThree.setText(R.string.DordatixDetailsHumidityLegend3);
                int resId = (isOutdoor) ? R.string.DordatixDetailsOutdoorHumidityDescription : R.string.DordatixDetailsHumidityDescription;
                tvDecription.setText(resId);
                break;
            case NOISE_POLLUTION:
                toolbar.setTitle(R.string.WeatherSensorParameterNoise);
                tvTitle.setText(R.string.DordatixDetailsNoiseTitle);
                groupDots.setVisibility(View.VISIBLE);
                dotOne.getBackground().setColorFilter(AppHolder.getColor(R.color.jade_green), PorterDuff.Mode.SRC_ATOP);
                dotTwo.getBackground().setColorFilter(AppHolder.getColor(R.color.mango), PorterDuff.Mode.SRC_ATOP);
                dotThree.getBackground().setColorFilter(AppHolder.getColor(R.color.pinkish_red), PorterDuff.Mode.SRC_ATOP);
                tvTextOne.setText(R.string.DordatixDetailsNoiseLegend1);
                tvTextTwo.setText(R.string.DordatixDetailsNoiseLegend2);
                tvTextThree.setText(R.string.DordatixDetailsNoiseLegend3);
                tvDecription.setText(R.string.DordatixDetailsNoiseDescription);
                break;
            // Air pressure sets only a title and a description, so the visibilities reset at the
            // top of the method stay as they are.
            case AIR_PRESSURE:
                toolbar.setTitle(R.string.WeatherSensorParameterAirPressure);
                tvTitle.setText(R.string.DordatixDetailsPressureTitle);
                tvDecription.setText(R.string.DordatixDetailsPressureDescription);
                break;
            default:
                break;

        }

        if (isLandscape) {
            tvTitle.setVisibility(View.GONE);
            tvDecription.setVisibility(View.GONE);
            groupDots.setVisibility(View.GONE);
            groupTip.setVisibility(View.GONE);
            groupDotTexts.setVisibility(View.GONE);
        }
    }

    /**
     * The chart is cleared whether the preloader is shown or hidden, so update must set the new
     * points after calling this with false, not before.
     */
    public final void showLoading(boolean show) {
        gifImageView.setVisibility(show ? View.VISIBLE : View.GONE);
        dordatixCharts.clearChart();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The chart must exist and be ready, which also covers views nulled by unbind. Otherwise
        // isLandscape stays unchanged and no relayout happens.
        if (dordatixCharts != null && dordatixCharts.isReady()) {
            isLandscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
            updateViewsForSensor();
            dordatixCharts.layoutChart();
        }
    }

    @Override
    public boolean isRotationAllowed() {
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // A visible preloader means showLoading(true) ran and no LOADED state has arrived yet. The
        // observer is removed here, so a LOADED sent while paused is missed; that is why onResume
        // issues the load again.
        reloadOnResume = gifImageView.getVisibility() == View.VISIBLE;
        AppSessions.getDordatixChartsPresenter().deleteObserver(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (reloadOnResume) {
            reloadOnResume = false;
            // The reload repeats the currently checked range, and skipTracking keeps it from being
            // reported as a user change.
            skipTracking = true;
            timeRangeListener.onCheckedChanged(segmentedGroup, segmentedGroup.getCheckedRadioButtonId());
        }
    }

    @Override
    public void update(Observable observable, Object data) {
        // Only a DordatixChartsPresenter sender with a State payload is handled, and only LOADED.
        // Other states leave the preloader visible.
        if (observable instanceof DordatixChartsPresenter && data instanceof DordatixChartsPresenter.State) {
            DordatixChartsPresenter.State state = (DordatixChartsPresenter.State) data;
            switch (state) {
                case LOADED:
                    showLoading(false);
                    // timeRange holds the scale from the most recent listener call. The points are
                    // read from the presenter at this moment, not taken from data.
                    dordatixCharts.setTimeScale(timeRange);
                    dordatixCharts.setChartPointsData(AppSessions.getDordatixChartsPresenter().getChartEntries());
                    // Observing stops once the chart is drawn, so later presenter notifications
                    // are ignored until the next load.
                    AppSessions.getDordatixChartsPresenter().deleteObserver(this);
                    break;
            }
        }
    }

    /**
     * Handles a range selection by choosing the TimeScale, an interval length in seconds and the
     * dataGroup label sent to the presenter. The start timestamp is 1024 intervals back: option 1
     * gives 1800 × 1024 = 1,843,200 s (about 21.3 days), and option 5 gives 604,800 × 1024 =
     * 619,315,200 s (about 19.6 years). An id that matches no case, such as -1 when nothing is
     * checked, leaves seconds at 0, dataGroup null and timeRange unchanged.
     */
    public RadioGroup.OnCheckedChangeListener timeRangeListener = (group, checkedId) -> {
        long seconds = 0;
        String dataGroup = null;
        switch (checkedId) {
            case R.id.time_range_option_1:
                timeRange = TimeScale.HOUR_OF_THE_DAY;
                seconds =  1800;
                dataGroup = "30min";
                break;
            case R.id.time_range_option_2:
                timeRange = TimeScale.DAY_OF_WEEK;
                seconds =  3600;
                dataGroup = "1hour";
                break;
            case R.id.time_range_option_3:
                timeRange = TimeScale.DAY_OF_MONTH;
                seconds = 3 * 3600;
                dataGroup = "3hours";
                break;
            case R.id.time_range_option_4:
                timeRange = TimeScale.MONTHS;
                seconds = 24 * 3600;
                dataGroup = "1day";
                break;
            case R.id.time_range_option_5:
                timeRange = TimeScale.ALL;
                seconds = 7 * 24 * 3600;
                dataGroup = "1week";
                break;
        }
        // start of the requested range: 1024 intervals back from now, in seconds
        long timestamp = (long) (System.currentTimeMillis() / 1000.0) - 1024 * seconds;
        // Showing the preloader also clears the old chart, and onPause reads its visibility to
        // decide whether to reload.
        showLoading(true);

        // Both addresses are reformatted into colon-separated pairs; when the device has no
        // parent, the module address falls back to the device's own address.
        String rollMac = chunkAddress(device.getAddress(), 2);
        String moduleMac = chunkAddress(device.getParentAddress() == null ? device.getAddress() : device.getParentAddress(),2);
        AppSessions.getDordatixChartsPresenter().loadChart(this, rollMac, moduleMac, dataGroup, timestamp);
        // Tracking runs after the load request and uses the timeRange just set above.
        trackChartChange();
    };

    /**
     * Splits address into pieces of chunkSize characters joined by colons, with a shorter last
     * piece when the length is not a multiple: "A1B2C3" with 2 gives "A1:B2:C3", and "ABCDE" gives
     * "AB:CD:E". The list capacity is the rounded-up count, (5 + 1) / 2 = 3 for the second.
     * chunkSize must be positive, because zero divides by zero in that capacity, and a null
     * address throws NullPointerException.
     */
    public static String chunkAddress(String address, int chunkSize) {
        List<String> macChunks = new ArrayList<>((address.length() + chunkSize - 1) / chunkSize);
        for (int i = 0; i < address.length(); i += chunkSize) {
            macChunks.add(address.substring(i, Math.min(address.length(), i + chunkSize)));
        }
        return TextUtils.join(":", macChunks);
    }

}
