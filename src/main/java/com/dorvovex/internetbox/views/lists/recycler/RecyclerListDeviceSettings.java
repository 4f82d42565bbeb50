/*
 * Drives the settings screen for one device, covering both a newly discovered device that is being
 * added and an existing device that is being edited or deleted. initView() finds the device named
 * in the activity's intent and clones it, so every edit lands in workingDevice while
 * originalDevice stays as the engine holds it. It then inserts rows for each device kind around
 * the two fixed sections built in the constructor. Each edit re-evaluates the save controls by
 * comparing the two copies. update() receives engine and device notifications and completes the
 * add, setup-wait, delete and Syladex unjoin flows, while two timeout tasks offer a retry when no
 * answer arrives.
 */
package com.dorvovex.internetbox.views.lists.recycler;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.dorvovex.internetbox.activities.BaseActivity;
import com.dorvovex.internetbox.activities.GigasetModeSettingsActivity;
import com.dorvovex.internetbox.activities.MainNavigationActivity;
import com.dorvovex.internetbox.activities.interfaces.IconClickListener;
import com.dorvovex.internetbox.activities.interfaces.OnTileColorHasBeenChosenListener;
import com.dorvovex.internetbox.activities.dordatix.DordatixNotificationsActivity;
import com.dorvovex.internetbox.adapters.decorators.ExtendedItemDecoration;
import com.dorvovex.internetbox.controller.haengine.HAEngineController;
import com.dorvovex.internetbox.controller.navigation.NavigationController;
import com.dorvovex.internetbox.converter.AnimatedIconUtils;
import com.dorvovex.internetbox.converter.ColorSetUtils;
import com.dorvovex.internetbox.converter.DeviceIconUtils;
import com.dorvovex.internetbox.converter.DeviceRoomUtils;
import com.dorvovex.internetbox.dialog.ThirdPartyGTCAcceptDialog;
import com.dorvovex.internetbox.interfaces.CameraDeviceSettingsListener;
import com.dorvovex.internetbox.model.CameraSettings;
import com.dorvovex.internetbox.model.DeviceUpdateEvent;
import com.dorvovex.internetbox.model.camera.CameraActivityLevel;
import com.dorvovex.internetbox.model.camera.CameraDetectionFrequency;
import com.dorvovex.internetbox.model.camera.CameraMotionSensitivity;
import com.dorvovex.internetbox.model.camera.CameraRecordType;
import com.dorvovex.internetbox.model.listitems.ListItemIcon;
import com.dorvovex.internetbox.tabs.newdesign.base.BaseRequiredView;
import com.dorvovex.internetbox.utils.DialogUtils;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.utils.NavigationUtils;
import com.dorvovex.internetbox.utils.RuleNotificationManager;
import com.dorvovex.internetbox.utils.StringUtils;
import com.dorvovex.internetbox.utils.devices.DeviceUtils;
import com.dorvovex.internetbox.views.lists.ListItemContent;
import com.dorvovex.internetbox.views.lists.ListItemID;
import com.dorvovex.internetbox.views.lists.recycler.listitem.RVModelAndContent;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.BaseRecyclerViewItem;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.RVAdditionalOptions;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.RVCameraSettings;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.RVListItemButton;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.RVListItemColorList;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.RVListItemDeviceTileIcon;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.RVListItemEnterText;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.RVListItemIconList;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.RVListItemNavigation;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.RVListItemRoomState;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.RVListItemToggle;
import com.dorvovex.internetbox.views.lists.recycler.listitem.section.RVBaseListSection;
import com.dorvovex.internetbox.views.lists.recycler.listitem.section.RVListSectionEmpty;
import com.dorvovex.internetbox.views.tiles.Icon;
import com.dorvovex.internetbox.views.tiles.TileColor;
import com.dorvovex.internetbox.views.widgets.CameraMotionDetectionParamsConverter;
import com.weldenor.commonutilityandroid.analytics.AnalyticsAction;
import com.weldenor.commonutilityandroid.analytics.AppImmersionTrackingHelper;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.tasks.KillableRunnableOnUI;
import com.weldenor.homeapi.RetrofitResponseListener;
import com.weldenor.redisconnectionlibrary.models.devices.CircleCamera;
import com.weldenor.redisconnectionlibrary.models.devices.CommonCamera;
import com.weldenor.redisconnectionlibrary.models.devices.Device;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceCamera;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceGigaset;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceDordatix;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceSyladex;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceType;
import com.weldenor.redisconnectionlibrary.models.devices.NewDevice;
import com.weldenor.redisconnectionlibrary.models.devices.Vendor;
import com.weldenor.redisconnectionlibrary.redis.message.RedisSubscribeMessage;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Observer;
import java.util.concurrent.TimeUnit;

import lombok.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * As a java.util.Observer it is registered both on the HAEngineController and on originalDevice,
 * and update() tells the sources apart by type. The listener interfaces let the icon list, colour
 * list, rows and GTC dialog call back into this view.
 */
public class RecyclerListDeviceSettings extends BaseDynamicRecyclerListView
        implements IconClickListener, OnTileColorHasBeenChosenListener,
        ThirdPartyGTCAcceptDialog.ThirdPartyGTCAcceptDialogListener, ListItemContent.ListContainerInterface,
        Observer {

    /**
     * Only wraps a fresh instance. All reading of the intent and building of rows happens later,
     * in initView() and onAttachedToWindow().
     */
    public static BaseRequiredView create() {
        return new BaseRequiredView(new RecyclerListDeviceSettings());
    }

    /**
     * Names the step of adding a new device that is pending. Each AddDeviceStatusCheckTask is
     * bound to one value and acts only while pendingAddState still equals it.
     */
    private enum AddDeviceState {
        WAITING_FOR_SETTING_UP,
        WAITING_FOR_ADDING
    }

    /**
     * Index into AnimatedIconUtils.getIconList(), first set by setupIconList() and moved by
     * selectIcon(). markIconSelected() treats null as there being no previous selection to clear.
     */
    private Integer selectedIconIndex;
    /**
     * originalDevice is the engine's instance, which is observed and used as the reference.
     * workingDevice is its clone and receives every edit, so hasChanges() is a plain equals()
     * between the two.
     */
    private Device originalDevice, workingDevice;

    /**
     * Set while a Syladex group unjoin is pending. update() acts on a zone topology change only
     * while this is true.
     */
    private boolean waitingForSyladexUnjoin;
    /**
     * Holds the three-second fallback timer started by unjoinSyladexGroup(). saveAndExit()
     * disposes it, so a topology update that already saved keeps the timer from saving again.
     */
    private Disposable unjoinDisposable;

    /**
     * Row references are fetched from the adapter in initView() or created by the setup methods.
     * Rows that exist only for some device kinds stay null otherwise, which is why later code
     * checks them before use.
     */
    private RVListItemButton actionButton;
    private RVListItemEnterText nameItem;
    private RVListItemDeviceTileIcon mainIconItem;
    private RVCameraSettings cameraSettings;
    private RVListItemColorList colorItem;
    private RVListItemIconList iconListItem;
    /**
     * lockItem comes from the fixed first section. The three notification toggles are created only
     * for cameras, Gigaset devices and Dordatix devices respectively.
     */
    private RVListItemToggle lockItem,
            motionNotificationsItem,
            gigasetNotificationsItem,
            dordatixNotificationsItem;
    private RVListItemRoomState roomItem;
    private BaseRecyclerViewItem hardwareInfoItem;

    /**
     * Holds the Dordatix sensor rows while they are out of the adapter.
     * applyDordatixNotificationState() adds or removes them as one block after the notifications
     * toggle.
     */
    private List<BaseRecyclerViewItem> dordatixItems = new ArrayList<>();
    /**
     * The Dordatix rows are created per sensor in buildDordatixItems(), and the Gigaset mode rows
     * only for existing Gigaset devices. The click handlers identify the tapped row by equals()
     * against these fields.
     */
    private RVListItemNavigation co2Item,
            humidityItem,
            noiseItem,
            temperatureItem,
            pressureItem,
            gigasetHomeItem,
            gigasetAwayItem,
            gigasetNightItem,
            gigasetCustomItem;

    /**
     * The colour currently applied to the device. initView() starts with PETROL for a new device
     * and the stored colour otherwise, and applyColor() and applyTileColor() do nothing while it
     * is null.
     */
    private TileColor selectedColor;
    /**
     * Holds one entry per icon of AnimatedIconUtils.getIconList() in the same order, so a position
     * from onIconClick() indexes both lists.
     */
    private ArrayList<ListItemIcon> iconItems = new ArrayList<>();

    /**
     * Holds the camera push-notification update started in saveDeviceSettings() and is disposed on
     * detach. A disposed CompositeDisposable disposes anything added to it afterwards.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    private HAEngineController haEngine = IBAppHolder.getHAEngineController();
    /**
     * Null while no add is pending. startWaitingForSetup() and startWaitingForAdd() set it, and it
     * is cleared when the engine reports the added device or when an existing device is saved. A
     * timeout that fires after success therefore finds a different value and does nothing.
     */
    private AddDeviceState pendingAddState;
    /**
     * Read from the intent extras. It decides whether finishOrGoBack() and
     * navigateBackWithExtras() restart the main navigation or only finish the current activity.
     */
    private boolean goBackToHomeDashboard;

    /**
     * Kept so dismissOnboarding() can close the dialog that showOnboardingIfNeeded() opened.
     */
    private MaterialDialog onboardingDialog;
    private RVListItemButton locateButton;

    /**
     * Both tasks are created once and rerun with resetAndRun(). Adding waits 30 000 ms and setting
     * up waits 60 000 ms, matching the timeouts the constructor stores for the retry.
     */
    private AddDeviceStatusCheckTask addingTask = new AddDeviceStatusCheckTask(AddDeviceState.WAITING_FOR_ADDING),
            settingUpTask = new AddDeviceStatusCheckTask(AddDeviceState.WAITING_FOR_SETTING_UP);

    @Override
    protected RecyclerView.ItemDecoration getDivider() {
        return new ExtendedItemDecoration(
                getContext(),
                2131231468
        );
    }

    /**
     * Stays null until the first setupDordatixSensors() call, and its non-null value is what stops
     * the sensor set from being rebuilt. updateDordatixThresholds() also reads it to decide which
     * threshold keys to write.
     */
    private ArrayList<DeviceDordatix.Sensor> dordatixSensors;
    /**
     * dordatixPushWasEnabled records whether the sensor rows are currently in the adapter.
     * dordatixPushEnabled is the toggle's wanted state.
     */
    private boolean dordatixPushEnabled, dordatixPushWasEnabled;

    /**
     * observeDevice() runs here and in initView(), because either may come first; before
     * initView() both devices are null and it does nothing. java.util.Observable ignores an
     * observer that is already registered, so the second call adds no duplicate.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        haEngine.addObserver(this);
        observeDevice();
    }

    /**
     * Undoes onAttachedToWindow(): it disposes the pending save, closes the onboarding dialog,
     * unregisters from the engine and the device, and stops the unjoin timer, so no callback
     * reaches a detached view.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        disposables.dispose();
        dismissOnboarding();
        haEngine.deleteObserver(this);
        if (originalDevice != null) {
            originalDevice.deleteObserver(this);
        }
        cancelUnjoinTask();
    }

    @Override
    protected void initView() {
        super.initView();
        // Expects the current activity's intent to carry extras, with "DEVICE_INFO" holding the
        // device id and "goBackToHomeDashboard" holding the return target.
        Intent intent = IBAppHolder.getCurrentActivity().getIntent();
        Bundle extras = intent.getExtras();

        // Turns off the change animation, so the many refreshItem() calls made while editing
        // redraw rows in place.
        recyclerView.getItemAnimator().setChangeDuration(0L);

        goBackToHomeDashboard = extras.getBoolean("goBackToHomeDashboard");
        String deviceId = extras.getString("DEVICE_INFO");

        // If the engine knows no device with this id, the screen closes before any row is touched.
        originalDevice = haEngine.findAnyDeviceById(deviceId);
        if (originalDevice == null) {
            finishOrGoBack();
            return;
        }
        // All edits go to the clone. originalDevice changes only through engine updates and the
        // Dordatix attribute copy made at save time.
        workingDevice = originalDevice.clone();
        observeDevice();

        hardwareInfoItem = getItem(ListItemID.ED_HARDWARE_INFO);
        roomItem = (RVListItemRoomState) getItem(ListItemID.ED_ROOM);
        colorItem = (RVListItemColorList) getItem(ListItemID.ED_COLOR_LIST);
        iconListItem = (RVListItemIconList) getItem(ListItemID.ED_ICON_LIST);
        mainIconItem = (RVListItemDeviceTileIcon) getItem(ListItemID.ED_MAIN_ICON);
        nameItem = (RVListItemEnterText) getItem(ListItemID.ED_NAME);
        lockItem = (RVListItemToggle) getItem(ListItemID.ED_LOCK);
        actionButton = (RVListItemButton) getItem(ListItemID.BUTTON);

        // The lock row is hidden whenever DeviceUtils.isSupportedType() accepts the device.
        if (DeviceUtils.isSupportedType(workingDevice)) {
            lockItem.setVisibleAndUpdateItem(false);
        }

        Icon icon = DeviceIconUtils.getIconForDevice(workingDevice);
        selectedColor = TileColor.PETROL;

        // A new device keeps the icon derived from its type and the PETROL default. An existing
        // device loads its stored icon key and colour name instead.
        if (isNewDevice() && hardwareInfoItem != null) {
            hardwareInfoItem.setVisibleAndUpdateItem(false);
        } else {
            icon = AnimatedIconUtils.getIconByKey(workingDevice.getIcon());
            selectedColor = ColorSetUtils.fromName(workingDevice.getColor());
        }

        // The kind-specific setups come first, because they insert rows next to fixed rows. Icon,
        // colour and name are applied before setupActionButton() evaluates the save state, and
        // buildList() runs only after every row is in place.
        setupCameraItems();
        setupLocateButton();
        setupDordatixSensors();
        setupGigasetItems();
        setupRoom();
        // A stored icon key that AnimatedIconUtils does not resolve falls back to Icon.Button.
        setupHorizontalIconList(icon == null ? Icon.Button : icon);
        updateIconSelection();
        applyColor();
        applyTileColor();
        setupActionButton();
        updateTitle();
        buildList();
    }

    /**
     * Registers on originalDevice only once both copies exist. The onboarding dialog is opened
     * only when the third-party GTC dialog is not already showing, so the two are never stacked.
     */
    private void observeDevice() {
        if (originalDevice != null && workingDevice != null) {
            originalDevice.addObserver(this);

            ThirdPartyGTCAcceptDialog gtcDialog = ThirdPartyGTCAcceptDialog.getInstance();

            if (gtcDialog == null || !gtcDialog.isShowing()) {
                showOnboardingIfNeeded();
            }
        }
    }

    @Override
    public void onResume() {
        // Rebinding here makes the Dordatix toggle match dordatixPushEnabled again after returning
        // from another screen.
        super.onResume();
        bindDordatixNotifications();
        TrackingHelper.trackNavigation();
    }

    /**
     * The listener is detached before setOn(), so this programmatic change sends no analytics and
     * does not re-enter. If the shown state differed from dordatixPushEnabled, the sensor rows are
     * added or removed to match.
     */
    private void bindDordatixNotifications() {
        if (DeviceUtils.isDordatixDevice(workingDevice) && dordatixNotificationsItem != null) {
            dordatixNotificationsItem.setCheckedChangeListener(null);

            // The shown state is read before setOn() overwrites it, so the comparison below can
            // detect a change.
            boolean checkedWas = dordatixNotificationsItem.getContent().isOn();

            dordatixNotificationsItem.setOn(dordatixPushEnabled);
            dordatixNotificationsItem.setCheckedChangeListener(
                    new NotificationsListener(
                            (buttonView, isChecked) -> {
                                dordatixPushEnabled = isChecked;
                                applyDordatixNotificationState();

                                AnalyticsAction.build(new int[]{2131888342, isChecked ? 2131888356 : 2131888355})
                                        .send();
                            }
                    )
            );

            // Suppose push is stored as on but the row showed off. checkedWas is false and
            // dordatixPushEnabled is true, so the sensor rows are added and their thresholds
            // filled.
            if (checkedWas != dordatixPushEnabled) {
                applyDordatixNotificationState();
            }
        }
    }

    private void showOnboardingIfNeeded() {
        Vendor vendor = getVendor();

        // Opens the dialog only for a device whose vendor is known and not yet enabled in the
        // engine. A device without a vendor never sees it.
        if (vendor != null && !haEngine.isVendorEnabled(vendor)) {
            onboardingDialog = DialogUtils.showOnboardingDialog(this);
            onboardingDialog.show();
        }
    }

    private void dismissOnboarding() {
        // Clearing the field after dismissing keeps a later call from acting on a dialog that was
        // already closed.
        DialogUtils.dismissDialog(onboardingDialog);
        onboardingDialog = null;
    }

    /**
     * One listener serves all five sensor rows. openDordatixSensorSettings() tells them apart by
     * comparing the clicked item with the row fields.
     */
    private RVListItemNavigation.RVNavigationClickListener sensorClickListener = this::openDordatixSensorSettings;
    /**
     * The working set of thresholds. It stays null until updateDordatixThresholds() first runs, is
     * then changed only by onActivityResult(), and saveDeviceSettings() writes it to the device.
     */
    private JSONObject dordatixAttrs;

    /**
     * The sensor set depends on the model and is built only once, so repeated calls keep the first
     * list. Rows still appear in the fixed order of buildDordatixItems(), not in this list order. A
     * model matching none of the three checks gets the toggle but no sensor rows.
     */
    private void setupDordatixSensors() {
        if (DeviceUtils.isDordatixDevice(workingDevice)) {
            if (dordatixSensors == null) {
                dordatixSensors = new ArrayList<>();

                // An indoor model gets five sensors, an outdoor model two, and an additional
                // module three.
                if (DeviceUtils.isDordatixIndoor(workingDevice)) {
                    dordatixSensors.add(DeviceDordatix.Sensor.TEMPERATURE);
                    dordatixSensors.add(DeviceDordatix.Sensor.CO2);
                    dordatixSensors.add(DeviceDordatix.Sensor.HUMIDITY);
                    dordatixSensors.add(DeviceDordatix.Sensor.NOISE);
                    dordatixSensors.add(DeviceDordatix.Sensor.PRESSURE);
                } else if (DeviceUtils.isDordatixOutdoor(workingDevice)) {
                    dordatixSensors.add(DeviceDordatix.Sensor.HUMIDITY);
                    dordatixSensors.add(DeviceDordatix.Sensor.TEMPERATURE);
                } else if (DeviceUtils.isDordatixAdditional(workingDevice)) {
                    dordatixSensors.add(DeviceDordatix.Sensor.CO2);
                    dordatixSensors.add(DeviceDordatix.Sensor.HUMIDITY);
                    dordatixSensors.add(DeviceDordatix.Sensor.TEMPERATURE);
                }
            }

            buildDordatixItems();
        }
    }

    /**
     * Reads the thresholds from the working set dordatixAttrs rather than from the device, so the
     * editor opens with values picked earlier in this session. Request code 11 is the one
     * onActivityResult() accepts.
     */
    private void openDordatixSensorSettings(RVListItemNavigation item) {
        DeviceDordatix.Sensor type = null;

        Integer minValue = null, maxValue = null;
        @StringRes int trackId;

        if (item.equals(co2Item)) {
            type = DeviceDordatix.Sensor.CO2;
            // CO2 and noise have only an upper bound, so minValue stays null for them.
            maxValue = DeviceUtils.getOptionalInt(dordatixAttrs, "co2_high");
            trackId = 2131888334;
        } else if (item.equals(humidityItem)) {
            type = DeviceDordatix.Sensor.HUMIDITY;
            minValue = DeviceUtils.getOptionalInt(dordatixAttrs, "humidity_low");
            maxValue = DeviceUtils.getOptionalInt(dordatixAttrs, "humidity_high");

            // A range is passed only as a pair: if either bound is missing, both become null. For
            // example, humidity_low 30 without humidity_high sends neither value.
            if (maxValue == null) {
                minValue = null;
            }
            if (minValue == null) {
                maxValue = null;
            }

            trackId = 2131888335;
        } else if (item.equals(noiseItem)) {
            type = DeviceDordatix.Sensor.NOISE;
            maxValue = DeviceUtils.getOptionalInt(dordatixAttrs, "noise_high");
            trackId = 2131888336;
        } else if (item.equals(temperatureItem)) {
            type = DeviceDordatix.Sensor.TEMPERATURE;
            minValue = DeviceUtils.getOptionalInt(dordatixAttrs, "temperature_low");
            maxValue = DeviceUtils.getOptionalInt(dordatixAttrs, "temperature_high");

            if (maxValue == null) {
                minValue = null;
            }
            if (minValue == null) {
                maxValue = null;
            }

            trackId = 2131888337;
        } else if (item.equals(pressureItem)) {
            type = DeviceDordatix.Sensor.PRESSURE;
            minValue = DeviceUtils.getOptionalInt(dordatixAttrs, "pressure_low");
            maxValue = DeviceUtils.getOptionalInt(dordatixAttrs, "pressure_high");

            if (maxValue == null) {
                minValue = null;
            }
            if (minValue == null) {
                maxValue = null;
            }

            trackId = 2131888333;
        } else {
            trackId = 2131888559;
        }

        TrackingHelper.trackAction(AppHolder.getString(trackId));

        Bundle bundle = new Bundle();
        bundle.putString("dordatixSensorType", type.name());
        bundle.putSerializable("DEVICE_INFO", workingDevice);
        // Missing bounds travel as null strings, and onActivityResult() converts the returned
        // strings back to Integer.
        bundle.putString("dordatixNotificationMinValue", minValue == null ? null : String.valueOf(minValue));
        bundle.putString("dordatixNotificationMaxValue", maxValue == null ? null : String.valueOf(maxValue));

        NavigationUtils.startActivityForResult(
                DordatixNotificationsActivity.class,
                bundle,
                11);
    }

    /**
     * The notifications toggle goes straight into the adapter after the colour list. Sensor rows
     * are only collected in dordatixItems here; applyDordatixNotificationState() adds them while
     * push is on. The clear() keeps a rebuild from collecting rows twice.
     */
    private void buildDordatixItems() {
        dordatixNotificationsItem = (RVListItemToggle) RVModelAndContent
                .createItem(ListItemID.ED_DORDATIX_NOTIFICATIONS, this);

        // The wanted push state is reloaded from the device on every build.
        dordatixPushEnabled = workingDevice.isPushNotificationEnabled();

        // The Gigaset toggle uses the same anchor, but no device takes both branches: only the
        // branch matching the device kind adds its toggle.
        adapter.addItemAfter(dordatixNotificationsItem, ListItemID.ED_COLOR_LIST);

        dordatixItems.clear();

        // The order of these checks fixes the row order CO2, humidity, noise, temperature,
        // pressure. Each present sensor replaces its row field with a new item.
        if (dordatixSensors.contains(DeviceDordatix.Sensor.CO2)) {
            co2Item = (RVListItemNavigation) RVModelAndContent.createItem(ListItemID.ED_DORDATIX_SENSOR_CO2, this);
            dordatixItems.add(co2Item);
        }
        if (dordatixSensors.contains(DeviceDordatix.Sensor.HUMIDITY)) {
            humidityItem = (RVListItemNavigation) RVModelAndContent.createItem(ListItemID.ED_DORDATIX_SENSOR_HUMIDITY, this);
            dordatixItems.add(humidityItem);
        }
        if (dordatixSensors.contains(DeviceDordatix.Sensor.NOISE)) {
            noiseItem = (RVListItemNavigation) RVModelAndContent.createItem(ListItemID.ED_DORDATIX_SENSOR_NOISE_POLLUTION, this);
            dordatixItems.add(noiseItem);
        }
        if (dordatixSensors.contains(DeviceDordatix.Sensor.TEMPERATURE)) {
            temperatureItem = (RVListItemNavigation) RVModelAndContent.createItem(ListItemID.ED_DORDATIX_SENSOR_TEMPERATURE, this);
            dordatixItems.add(temperatureItem);
        }
        if (dordatixSensors.contains(DeviceDordatix.Sensor.PRESSURE)) {
            pressureItem = (RVListItemNavigation) RVModelAndContent.createItem(ListItemID.ED_DORDATIX_SENSOR_AIR_PRESSURE, this);
            dordatixItems.add(pressureItem);
        }

        // Binding comes last so that, if push is on, applyDordatixNotificationState() finds the
        // sensor rows already collected.
        bindDordatixNotifications();
    }

    /**
     * Acts only on a change between the wanted state and the recorded one, so a repeated call with
     * the same value never adds the rows twice. false→true adds the rows and fills their
     * thresholds, true→false removes them, and an unchanged state does nothing.
     */
    private void applyDordatixNotificationState() {
        if (!dordatixPushWasEnabled && dordatixPushEnabled) {
            adapter.addItemsAfter(dordatixItems, ListItemID.ED_DORDATIX_NOTIFICATIONS);
            updateDordatixThresholds();
        } else if (dordatixPushWasEnabled && !dordatixPushEnabled) {
            adapter.removeItemsAfter(dordatixItems, ListItemID.ED_DORDATIX_NOTIFICATIONS);
        }

        dordatixPushWasEnabled = dordatixPushEnabled;
    }

    @Override
    protected void updateView(String address) {
    }

    /**
     * Fills the sensor row descriptions from dordatixAttrs. dordatixAttrs is built once from the
     * device's stored attrvalues; later calls only reread it, so values set in onActivityResult()
     * survive.
     */
    private void updateDordatixThresholds() {
        JSONObject attrValues;
        boolean notificationsWasDisabled, shouldTurnOnIfEmpty;

        // Stored attribute JSON that cannot be parsed is logged and handled as if nothing were
        // stored.
        try {
            attrValues = workingDevice.getAttrvalues() == null ? null
                    : new JSONObject(workingDevice.getAttrvalues());
        } catch (JSONException ex) {
            Log.d(this, ex);
            attrValues = null;
        }

        // notificationsWasDisabled is true only when push is wanted and no thresholds are stored.
        // That is the case where defaults are written into the new working set.
        shouldTurnOnIfEmpty = attrValues == null || attrValues.length() == 0;
        notificationsWasDisabled = dordatixPushEnabled && shouldTurnOnIfEmpty;

        // Stored values are read on every call but are used only while dordatixAttrs is still
        // being created below.
        Integer co2High = DeviceUtils.getOptionalInt(attrValues, "co2_high");

        Integer humidityLow = DeviceUtils.getOptionalInt(attrValues, "humidity_low");
        Integer humidityHigh = DeviceUtils.getOptionalInt(attrValues, "humidity_high");

        Integer noiseHigh = DeviceUtils.getOptionalInt(attrValues, "noise_high");

        Integer temperatureHigh = DeviceUtils.getOptionalInt(attrValues, "temperature_high");
        Integer temperatureLow = DeviceUtils.getOptionalInt(attrValues, "temperature_low");

        Integer pressureHigh = DeviceUtils.getOptionalInt(attrValues, "pressure_high");
        Integer pressureLow = DeviceUtils.getOptionalInt(attrValues, "pressure_low");

        // Runs once per screen. Later calls skip this block, so edits returned by
        // onActivityResult() are not replaced by the stored values.
        if (dordatixAttrs == null) {
            dordatixAttrs = new JSONObject();

            if (dordatixSensors.contains(DeviceDordatix.Sensor.CO2)) {
                // With push on and nothing stored, co2_high gets DEFAULT_CO2_HIGH. A stored value
                // such as 1200 is kept, and with push off and nothing stored the key receives
                // null.
                DeviceUtils.putOptionalInt(
                        dordatixAttrs,
                        "co2_high",
                        co2High == null && notificationsWasDisabled ? DordatixNotificationsActivity.DEFAULT_CO2_HIGH : co2High
                );
            }
            if (dordatixSensors.contains(DeviceDordatix.Sensor.HUMIDITY)) {
                // The humidity and temperature defaults differ between indoor models and every
                // other model.
                Integer humidityHighDef = DeviceUtils.isDordatixIndoor(workingDevice) ?
                        DordatixNotificationsActivity.DEFAULT_HUMIDITY_HIGH_INDOOR
                        : DordatixNotificationsActivity.DEFAULT_HUMIDITY_HIGH_OTHER;
                Integer humidityLowDef = DeviceUtils.isDordatixIndoor(workingDevice) ?
                        DordatixNotificationsActivity.DEFAULT_HUMIDITY_LOW_INDOOR
                        : DordatixNotificationsActivity.DEFAULT_HUMIDITY_LOW_OTHER;

                // The humidity expressions apply the same rule as CO2 in negated form: the stored
                // value is kept unless it is missing and defaults apply.
                DeviceUtils.putOptionalInt(
                        dordatixAttrs,
                        "humidity_high",
                        humidityHigh != null || !notificationsWasDisabled ? humidityHigh : humidityHighDef
                );
                DeviceUtils.putOptionalInt(
                        dordatixAttrs,
                        "humidity_low",
                        humidityLow != null || !notificationsWasDisabled ? humidityLow : humidityLowDef
                );
            }
            if (dordatixSensors.contains(DeviceDordatix.Sensor.NOISE)) {
                DeviceUtils.putOptionalInt(
                        dordatixAttrs,
                        "noise_high",
                        noiseHigh == null && notificationsWasDisabled ? DordatixNotificationsActivity.DEFAULT_NOISE_HIGH : noiseHigh
                );
            }
            if (dordatixSensors.contains(DeviceDordatix.Sensor.TEMPERATURE)) {
                Integer temperatureHighDef = DeviceUtils.isDordatixIndoor(workingDevice) ?
                        DordatixNotificationsActivity.DEFAULT_TEMPERATURE_HIGH_INDOOR
                        : DordatixNotificationsActivity.DEFAULT_TEMPERATURE_HIGH_OTHER;
                Integer temperatureLowDef = DeviceUtils.isDordatixIndoor(workingDevice) ?
                        DordatixNotificationsActivity.DEFAULT_TEMPERATURE_LOW_INDOOR
                        : DordatixNotificationsActivity.DEFAULT_TEMPERATURE_LOW_OTHER;

                DeviceUtils.putOptionalInt(
                        dordatixAttrs,
                        "temperature_high",
                        temperatureHigh == null && notificationsWasDisabled ? temperatureHighDef : temperatureHigh
                );
                DeviceUtils.putOptionalInt(
                        dordatixAttrs,
                        "temperature_low",
                        temperatureLow != null || !notificationsWasDisabled ? temperatureLow : temperatureLowDef
                );
            }
            // Pressure has no defaults: in the default case both bounds are null, so the pressure
            // row shows the generic subtitle until a range is set.
            if (dordatixSensors.contains(DeviceDordatix.Sensor.PRESSURE)) {
                DeviceUtils.putOptionalInt(
                        dordatixAttrs,
                        "pressure_high",
                        pressureHigh == null && notificationsWasDisabled ? null : pressureHigh
                );
                DeviceUtils.putOptionalInt(
                        dordatixAttrs,
                        "pressure_low",
                        pressureLow == null && notificationsWasDisabled ? null : pressureLow
                );
            }
        }

        // Values are reread from dordatixAttrs, so the rows show the working set, not the stored
        // one.
        co2High = DeviceUtils.getOptionalInt(dordatixAttrs, "co2_high");

        humidityLow = DeviceUtils.getOptionalInt(dordatixAttrs, "humidity_low");
        humidityHigh = DeviceUtils.getOptionalInt(dordatixAttrs, "humidity_high");

        noiseHigh = DeviceUtils.getOptionalInt(dordatixAttrs, "noise_high");

        temperatureHigh = DeviceUtils.getOptionalInt(dordatixAttrs, "temperature_high");
        temperatureLow = DeviceUtils.getOptionalInt(dordatixAttrs, "temperature_low");

        pressureHigh = DeviceUtils.getOptionalInt(dordatixAttrs, "pressure_high");
        pressureLow = DeviceUtils.getOptionalInt(dordatixAttrs, "pressure_low");

        // Every row first gets the extra left divider margin. The last present row is reset to 0
        // afterwards, so only the final divider spans the full width.
        int dividerMarginForTile = (int) AppHolder.getDimension(2131165618);

        String subtitle = AppHolder.getString(2131889138);

        // Tracks the last row present in the fixed order, whichever sensors the model has.
        RVListItemNavigation lastItem = null;

        if (co2Item != null) {
            String displayText = subtitle;

            if (co2High != null) {
                // A co2_high of 1000 is shown as "1000 ppm". Without a value the row shows the
                // generic subtitle.
                displayText = String.format("%d ppm", co2High);
            }
            co2Item.getContent().setDescription(displayText);
            co2Item.getContent().setDividerExtraLeftMargin(dividerMarginForTile);
            co2Item.setNavigationClickListener(sensorClickListener);

            lastItem = co2Item;
            adapter.updateItem(lastItem.getId());
        }
        if (humidityItem != null) {
            String displayText = subtitle;

            // A range is shown only when both bounds exist. Low 30 and high 60 render as "< 30% /
            // > 60%", with %% producing the literal percent sign.
            if (humidityLow != null && humidityHigh != null) {
                displayText = String.format("< %d%% / > %d%%", humidityLow, humidityHigh);
            }
            humidityItem.getContent().setDescription(displayText);
            humidityItem.getContent().setDividerExtraLeftMargin(dividerMarginForTile);
            humidityItem.setNavigationClickListener(sensorClickListener);

            lastItem = humidityItem;
            adapter.updateItem(lastItem.getId());
        }
        if (noiseItem != null) {
            String displayText = subtitle;

            if (noiseHigh != null) {
                displayText = String.format("%d dB", noiseHigh);
            }
            noiseItem.getContent().setDescription(displayText);
            noiseItem.getContent().setDividerExtraLeftMargin(dividerMarginForTile);
            noiseItem.setNavigationClickListener(sensorClickListener);

            lastItem = noiseItem;
            adapter.updateItem(lastItem.getId());
        }
        if (temperatureItem != null) {
            String displayText = subtitle;

            if (temperatureLow != null && temperatureHigh != null) {
                displayText = String.format("< %d\u00B0C / > %d\u00B0C", temperatureLow, temperatureHigh);
            }
            temperatureItem.getContent().setDescription(displayText);
            temperatureItem.getContent().setDividerExtraLeftMargin(dividerMarginForTile);
            temperatureItem.setNavigationClickListener(sensorClickListener);

            lastItem = temperatureItem;
            adapter.updateItem(lastItem.getId());
        }
        if (pressureItem != null) {
            String displayText = subtitle;

            if (pressureLow != null && pressureHigh != null) {
                displayText = String.format("< %d hPa / > %d hPa", pressureLow, pressureHigh);
            }
            pressureItem.getContent().setDescription(displayText);
            // Pressure sets no extra divider margin itself. When present it is the last row and is
            // reset to 0 anyway.
            pressureItem.setNavigationClickListener(sensorClickListener);

            lastItem = pressureItem;
            adapter.updateItem(lastItem.getId());
        }

        if (lastItem != null) {
            lastItem.getContent().setDividerExtraLeftMargin(0);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed result from the sensor editor opened with request code 11 is handled.
        // Cancellations and missing data leave the thresholds unchanged.
        if (requestCode == 11 && resultCode == Activity.RESULT_OK && data != null) {
            String sensorName = data.getStringExtra("dordatixSensorType");
            String newValueMax = data.getStringExtra("dordatixNotificationMaxValue");
            String newValueMin = data.getStringExtra("dordatixNotificationMinValue");

            Integer valueIntMax = null, valueIntMin = null;

            // A bound the editor did not return stays null and is written to the key as null.
            if (newValueMax != null) {
                valueIntMax = Integer.valueOf(newValueMax);
            }
            if (newValueMin != null) {
                valueIntMin = Integer.valueOf(newValueMin);
            }

            // The sensor name is the one openDordatixSensorSettings() put into the bundle and the
            // editor sent back.
            DeviceDordatix.Sensor sensor = DeviceDordatix.Sensor.valueOf(sensorName);

            // Only the working set changes here. The device receives the thresholds when
            // saveDeviceSettings() runs.
            switch (sensor) {
                case CO2:
                    DeviceUtils.putOptionalInt(dordatixAttrs, "co2_high", valueIntMax);
                    break;
                case NOISE:
                    DeviceUtils.putOptionalInt(dordatixAttrs, "noise_high", valueIntMax);
                    break;
                case TEMPERATURE:
                    DeviceUtils.putOptionalInt(dordatixAttrs, "temperature_high", valueIntMax);
                    DeviceUtils.putOptionalInt(dordatixAttrs, "temperature_low", valueIntMin);
                    break;
                case HUMIDITY:
                    DeviceUtils.putOptionalInt(dordatixAttrs, "humidity_high", valueIntMax);
                    DeviceUtils.putOptionalInt(dordatixAttrs, "humidity_low", valueIntMin);
                    break;
                case PRESSURE:
                    DeviceUtils.putOptionalInt(dordatixAttrs, "pressure_high", valueIntMax);
                    DeviceUtils.putOptionalInt(dordatixAttrs, "pressure_low", valueIntMin);
                    break;
            }

            // dordatixAttrs is already non-null, so this only redraws the rows from the new
            // values.
            updateDordatixThresholds();
        }
    }

    private void setupGigasetItems() {
        // Every Gigaset device gets the notification toggle. The four mode rows and the additional
        // options row exist only for a device that is already added.
        if (DeviceUtils.isGigaset(workingDevice)) {
            gigasetNotificationsItem = (RVListItemToggle) RVModelAndContent
                    .createItem(ListItemID.ED_GIGASET_NOTIFICATIONS, this);

            // A new device starts with notifications on whenever they are enabled app-wide.
            // Otherwise the toggle shows the device's existing rule state.
            boolean hasNotificationEnabled = isNewDevice() &&
                    IBAppHolder.getHAEngineController().checkNotificationsEnabled();

            adapter.addItemAfter(gigasetNotificationsItem, ListItemID.ED_COLOR_LIST);
            gigasetNotificationsItem.setOn(RuleNotificationManager.isNotificationEnabled(workingDevice) || hasNotificationEnabled);
            // This listener has no delegate and only blocks switching on while notifications are
            // disabled app-wide. The chosen state is read from the toggle with isOn() at save
            // time.
            gigasetNotificationsItem.setCheckedChangeListener(new NotificationsListener());

            if (!isNewDevice()) {
                // Each mode row is anchored on the one before it, so the rows appear as home,
                // away, night, custom directly under the toggle.
                gigasetHomeItem = (RVListItemNavigation) RVModelAndContent
                        .createItem(ListItemID.ED_GIGASET_HOME_MODE, this);
                gigasetHomeItem.setNavigationClickListener(gigasetClickListener);
                adapter.addItemAfter(gigasetHomeItem, ListItemID.ED_GIGASET_NOTIFICATIONS);

                gigasetAwayItem = (RVListItemNavigation) RVModelAndContent
                        .createItem(ListItemID.ED_GIGASET_AWAY_MODE, this);
                gigasetAwayItem.setNavigationClickListener(gigasetClickListener);
                adapter.addItemAfter(gigasetAwayItem, ListItemID.ED_GIGASET_HOME_MODE);

                gigasetNightItem = (RVListItemNavigation) RVModelAndContent
                        .createItem(ListItemID.ED_GIGASET_NIGHT_MODE, this);
                gigasetNightItem.setNavigationClickListener(gigasetClickListener);
                adapter.addItemAfter(gigasetNightItem, ListItemID.ED_GIGASET_AWAY_MODE);

                gigasetCustomItem = (RVListItemNavigation) RVModelAndContent
                        .createItem(ListItemID.ED_GIGASET_CUSTOM_MODE, this);
                gigasetCustomItem.setNavigationClickListener(gigasetClickListener);
                adapter.addItemAfter(gigasetCustomItem, ListItemID.ED_GIGASET_NIGHT_MODE);

                gigasetOptions = (RVAdditionalOptions) RVModelAndContent
                        .createItem(ListItemID.GIGASET_ADDITIONAL_OPTIONS, this);
                adapter.addItemAfter(gigasetOptions, ListItemID.ED_HARDWARE_INFO);
            }
        }
    }

    private RVAdditionalOptions gigasetOptions, logitechOptions;
    /**
     * One listener serves the four mode rows, and openGigasetMode() identifies the row by
     * equals().
     */
    private RVListItemNavigation.RVNavigationClickListener gigasetClickListener = this::openGigasetMode;

    /**
     * Passes only the device id and the mode name, unlike the Dordatix editor, which receives the
     * serialized device.
     */
    private void openGigasetMode(RVListItemNavigation item) {
        DeviceGigaset.IntrusionMode type = null;

        if (item.equals(gigasetHomeItem)) {
            type = DeviceGigaset.IntrusionMode.HOME;
            TrackingHelper.trackAction(AppHolder.getString(2131888198));
        } else if (item.equals(gigasetAwayItem)) {
            type = DeviceGigaset.IntrusionMode.AWAY;
            TrackingHelper.trackAction(AppHolder.getString(2131888185));
        } else if (item.equals(gigasetNightItem)) {
            type = DeviceGigaset.IntrusionMode.NIGHT;
            TrackingHelper.trackAction(AppHolder.getString(2131888200));
        } else if (item.equals(gigasetCustomItem)) {
            type = DeviceGigaset.IntrusionMode.CUSTOM;
            TrackingHelper.trackAction(AppHolder.getString(2131888196));
        }

        Bundle args = new Bundle();
        args.putString("gigasetModeType", type.name());
        args.putString("DEVICE_ID", workingDevice.getId());

        // Started with flags 0 and not for a result, so nothing chosen there flows back into this
        // screen.
        NavigationUtils.startActivityWithFlags(GigasetModeSettingsActivity.class, args, 0);
    }

    private void setupCameraItems() {
        // The motion toggle is inserted after the lock row first, because the camera settings row
        // is then anchored on that toggle. Logitech cameras also get an options row before the
        // hardware info.
        if (DeviceUtils.isCamera(workingDevice)) {
            motionNotificationsItem = (RVListItemToggle) RVModelAndContent
                    .createItem(ListItemID.ED_MOTION_DETECTION_NOTIFICATIONS, this);
            adapter.addItemAfter(motionNotificationsItem, ListItemID.ED_LOCK);

            if (DeviceUtils.isLogitechCameraDevice(workingDevice)) {
                logitechOptions = (RVAdditionalOptions) RVModelAndContent
                        .createItem(ListItemID.LOGITECH_ADDITIONAL_OPTIONS, this);
                adapter.addItemBefore(logitechOptions, ListItemID.ED_HARDWARE_INFO);
            }

            cameraSettings = (RVCameraSettings) RVModelAndContent.createItem(ListItemID.ED_CAMERA_SETTINGS, this);
            adapter.addItemAfter(cameraSettings, ListItemID.ED_MOTION_DETECTION_NOTIFICATIONS);
        }
    }

    private void setupRoom() {
        // The device stores a room key, and only its display name goes into the row.
        String roomName = DeviceRoomUtils.getRoomName(workingDevice.getRoom());
        roomItem.setRoomName(roomName);
    }

    private void refreshNameAndIcon() {
        nameItem.setText(workingDevice.getName());
        mainIconItem.setDeviceName(workingDevice.getName());

        // Only a new device's title follows its name. An existing device keeps the fixed title set
        // by updateTitle().
        if (isNewDevice()) {
            getActivity().setTitle(workingDevice.getName());
        }
    }

    private void setupActionButton() {
        // For a new device the button adds or saves it. For an existing device it is restyled as a
        // delete button that asks for confirmation.
        if (isNewDevice()) {
            actionButton.getContent().setLabel(2131886515);
            actionButton.setClickListener(this::onActionButtonClicked);

            DeviceType deviceType = DeviceType.find((NewDevice) workingDevice);

            // Uses the same conditions as setupLocateButton(), adjusting the margins for the
            // locate button that will be placed directly under this one.
            if ((DeviceType.SWITCH.equals(deviceType) && haEngine.isVersionAtLeast89())
                    || DeviceType.MYSTROM_BULB.equals(deviceType)
                    || DeviceType.HUE_BULB.equals(deviceType)
                    || DeviceType.IKEA_BULB.equals(deviceType)) {

                actionButton.setBottomMargin(20);
                actionButton.setTopMargin(4);
            }
        } else {
            actionButton.getContent().setLabel(2131887438);
            actionButton.setIconResId(Integer.valueOf(2131231574));
            actionButton.setPrimaryColorResId(2131099881);

            actionButton.setClickListener(view -> showDeleteConfirmation(view));
        }

        // Writes the display name into workingDevice, so a new device starts with a non-empty name
        // for isDeviceComplete().
        refreshNameFromDevice();
        nameItem.setHintText(AppHolder.getString(2131887300));
        nameItem.setEditingListener(this::onNameChanged);
        colorItem.setColorChosenListener(this);
        refreshLockState();

        // The lock listener is attached only after refreshLockState() has written the initial
        // state.
        if (lockItem != null) {
            lockItem.setCheckedChangeListener(this::onLockChanged);
        }

        setupCameraSettings();
    }

    private void onActionButtonClicked(View view) {
        // The tap does nothing until something changed and the device has a name, colour and icon.
        if (isReadyToSave()) {
            performAction();
        }
    }

    /**
     * On confirmation a Syladex device first leaves its group; any other device goes straight to
     * saveAndExit(). update() closes the screen once the engine reports DEVICE_DELETED for this
     * id.
     */
    private void showDeleteConfirmation(View view) {
        DialogUtils.showDialog(
                DialogUtils.createResourceDialog(
                        Integer.valueOf(2131887438),
                        Integer.valueOf(2131887439),
                        new MaterialDialog.ButtonCallback() {
                            @Override
                            public void onPositive(MaterialDialog dialog) {
                                if (originalDevice instanceof DeviceSyladex) {
                                    unjoinSyladexGroup();
                                } else {
                                    saveAndExit();
                                }
                            }
                        },
                        Integer.valueOf(2131887438),
                        Integer.valueOf(2131886281)
                )
        );
    }

    private void onNameChanged(String newValue) {
        // applyName() updates the device name, the main icon and the save controls.
        // refreshNameAndIcon() then also rewrites the text row and, for a new device, the title.
        applyName(newValue);
        workingDevice.setName(newValue);
        refreshNameAndIcon();
    }

    private void onLockChanged(CompoundButton buttonView, boolean isChecked) {
        workingDevice.setLocked(isChecked);
        // The locked state is shown as the highlight of the main icon as well as in the toggle.
        mainIconItem.setHighlighted(workingDevice.isLocked());
        adapter.refreshItem(ListItemID.ED_MAIN_ICON);
        refreshLockState();
        AnalyticsAction.build(new int[]{2131888514, isChecked ? 2131888356 : 2131888355}).send();
    }

    private void unjoinSyladexGroup() {
        if (originalDevice instanceof DeviceSyladex) {
            // The flag is set before unjoinGroup(), so update() catches a topology change that
            // arrives at once. The delayed Observable emits this view after 3000 ms on the main
            // thread and calls saveAndExit() if the topology update has not already done so.
            waitingForSyladexUnjoin = true;
            DialogUtils.showLoadingDialog();
            ((DeviceSyladex) originalDevice).unjoinGroup();

            unjoinDisposable = Observable
                    .just(this)
                    .delay(3000, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            RecyclerListDeviceSettings::saveAndExit,
                            this::onUnjoinError
                    );
        }
    }

    private void onUnjoinError(Throwable throwable) throws Exception {
        // Only logs. Neither the loading dialog nor the flag is touched here.
        Log.d(this, "<ENCODED>cc/DJSdZj8kpKJ9nKSQff/L4pbqDbNnfF9ftfgU7ai3cE3FLg3taKw8+K+XfOF3Fi3zzuLWS/cjjiw3K7F4DKQ==</ENCODED>");
    }

    /**
     * Only the delete flows call this: the confirmation dialog, the unjoin timer and the Syladex
     * topology update. The dialogs are dismissed here, and the screen closes in update() once the
     * engine reports DEVICE_DELETED for originalDevice.
     */
    private void saveAndExit() {
        cancelUnjoinTask();
        TrackingHelper.trackAction(AppHolder.getString(2131888392));
        haEngine.saveDevice(workingDevice);
        DialogUtils.dismissActivityDialogs();
    }

    private void cancelUnjoinTask() {
        // Does nothing when no timer was started or it has already ended.
        if (unjoinDisposable != null && !unjoinDisposable.isDisposed()) {
            unjoinDisposable.dispose();
        }
    }

    private void setupCameraSettings() {
        if (DeviceUtils.isCamera(workingDevice)) {
            // Qbee cameras are configured by record type and sensitivity. Every other camera is
            // cast to CircleCamera and configured by activity level and detection frequency.
            boolean isQbeeCamera = DeviceUtils.isQbeeCamera(workingDevice);
            boolean isNewDevice = isNewDevice();

            if (cameraSettings != null) {
                cameraSettings.setDeviceType(DeviceUtils.getEffectiveDeviceType(workingDevice));
                cameraSettings.setSettingsListener(cameraSettingsListener);

                if (isNewDevice) {
                    // A new camera starts with push notifications on. The new-device branches
                    // below use the fixed defaults VIDEO/MEDIUM and ALL/FIFTEENMINUTES instead of
                    // reading the device.
                    workingDevice.setPushNotificationEnabled(true);
                }

                if (isQbeeCamera) {
                    CameraRecordType recordType = !isNewDevice
                            ? CameraMotionDetectionParamsConverter
                            .toRecordType(((DeviceCamera) workingDevice).isMotionDetectionRecordVideoOn())
                            : CameraRecordType.VIDEO;
                    CameraMotionSensitivity sensitivity = !isNewDevice
                            ? CameraMotionDetectionParamsConverter
                            .toMotionSensitivity(((DeviceCamera) workingDevice).getMotionDetectionSensivity())
                            : CameraMotionSensitivity.MEDIUM;

                    cameraSettings.updateRecordSettings(recordType, sensitivity);
                } else {
                    CameraActivityLevel level = !isNewDevice
                            ? CameraMotionDetectionParamsConverter
                            .toActivityLevel(((CircleCamera) workingDevice).isMotionDetectionRecordAllOn())
                            : CameraActivityLevel.ALL;
                    CameraDetectionFrequency frequency = !isNewDevice
                            ? CameraMotionDetectionParamsConverter
                            .toDetectionFrequency(((CircleCamera) workingDevice).getMotionDetectionFrequency())
                            : CameraDetectionFrequency.FIFTEENMINUTES;

                    cameraSettings.updateDetectionSettings(level, frequency);
                }
            }

            if (motionNotificationsItem != null) {
                refreshMotionNotificationState();
                // Writes the push flag into workingDevice. refreshMotionNotificationState() then
                // redraws the toggle and shows or hides the Logitech camera settings row.
                motionNotificationsItem.setCheckedChangeListener(new NotificationsListener((button, on) -> {
                    workingDevice.setPushNotificationEnabled(on);
                    refreshMotionNotificationState();
                    AnalyticsAction.build(new int[]{2131888494})
                            .addLevel(on ? 2131888356 : 2131888355)
                            .send();
                }));

                // For an existing Qbee camera the server's "iphone_notification" parameter is
                // loaded asynchronously. When it arrives it overrides the push flag and redraws
                // the toggle.
                if (isQbeeCamera && !isNewDevice && workingDevice instanceof CommonCamera) {
                    IBAppHolder.getCameraController()
                            .loadCameraSettings(((CommonCamera) workingDevice).getCameraId(), new RetrofitResponseListener() {
                                @Override
                                public void onSuccess(Object o) {
                                    CameraSettings settings = (CameraSettings) o;

                                    workingDevice.setPushNotificationEnabled(
                                            settings.isCameraParamOn("iphone_notification"));
                                    refreshMotionNotificationState();
                                }
                            });
                }
            }
        }
    }

    /**
     * Each choice is stored only in the camera settings row, and saveDeviceSettings() reads the
     * row when saving. Values without a case in a switch, such as activity levels other than HIGH
     * and ALL, send no analytics event.
     */
    private CameraDeviceSettingsListener cameraSettingsListener = new CameraDeviceSettingsListener() {
        @Override
        public void onRecordTypeChanged(CameraRecordType recordType) {
            cameraSettings.setRecordType(recordType);
            TrackingHelper.trackAction(AppHolder.getString(2131888081));
        }

        @Override
        public void onMotionSensitivityChanged(CameraMotionSensitivity sensitivity) {
            cameraSettings.setMotionSensitivity(sensitivity);
            TrackingHelper.trackAction(AppHolder.getString(2131888077));
        }

        @Override
        public void onActivityLevelChanged(CameraActivityLevel activityLevel) {
            cameraSettings.setActivityLevel(activityLevel);

            if (DeviceUtils.isQbeeCamera(workingDevice)) {
                TrackingHelper.trackAction(AppHolder.getString(2131888081));
            } else {
                AnalyticsAction action = new AnalyticsAction(2131888026);

                switch (activityLevel) {
                    case HIGH:
                        action.addLevel(2131888215).send();
                        break;
                    case ALL:
                        action.addLevel(2131888037).send();
                        break;
                }
            }
        }

        @Override
        public void onDetectionFrequencyChanged(CameraDetectionFrequency detectionFrequency) {
            cameraSettings.setDetectionFrequency(detectionFrequency);

            if (DeviceUtils.isQbeeCamera(workingDevice)) {
                TrackingHelper.trackAction(AppHolder.getString(2131888077));
            } else {
                AnalyticsAction action = new AnalyticsAction(2131888298);

                switch (detectionFrequency) {
                    case FIFTEENMINUTES:
                        action.addLevel(2131888019).send();
                        break;
                    case ONEMINUTE:
                        action.addLevel(2131888020).send();
                        break;
                    case THIRTYMINUTES:
                        action.addLevel(2131888022).send();
                        break;
                }
            }
        }
    };

    private void setupLocateButton() {
        // Only a new device gets a locate button: a switch when haEngine.isVersionAtLeast89()
        // holds, or one of the three bulb types. Each group gets its own dialog message.
        if (isNewDevice()) {
            DeviceType deviceType = DeviceType.find((NewDevice) workingDevice);

            if (DeviceType.SWITCH.equals(deviceType) && haEngine.isVersionAtLeast89()) {
                addLocateButton(2131887717);
            } else if (DeviceType.MYSTROM_BULB.equals(deviceType)
                    || DeviceType.HUE_BULB.equals(deviceType)
                    || DeviceType.IKEA_BULB.equals(deviceType)) {
                addLocateButton(2131887562);
            }
        }
    }

    private void addLocateButton(@StringRes int messageId) {
        locateButton = (RVListItemButton) RVModelAndContent.createItem(ListItemID.ED_LOCATE_DEVICE, this);
        locateButton.getContent().setLabel(2131886907);
        locateButton.setIconResId(Integer.valueOf(2131231586));
        locateButton.setPrimaryColorResId(2131099910);
        locateButton.setSecondaryColorResId(2131099679);
        locateButton.setBottomMargin(4);
        locateButton.setTopMargin(20);
        locateButton.setClickListener(view -> onLocateClicked(messageId, view));

        // Placed after the action button, so it appears in the bottom section.
        adapter.addItemAfter(locateButton, ListItemID.BUTTON);
    }

    private void onLocateClicked(@StringRes int messageId, View view) {
        TrackingHelper.trackActionAtLevel(
                AppHolder.getString(2131888135),
                AppHolder.getString(2131888287)
        );

        // The device is tested as soon as the button is tapped, and once more if the warning
        // dialog is confirmed.
        testDevice();
        AppImmersionTrackingHelper.addLevel(AppHolder.getString(2131888287));
        TrackingHelper.trackNavigation();

        DialogUtils.showTwoButtonWarningDialog(
                messageId,
                this::onLocateConfirmed,
                null
        );
    }

    private void onLocateConfirmed(View v) {
        testDevice();
    }

    private void testDevice() {
        // Does nothing for an existing device, since only a NewDevice can be tested.
        if (isNewDevice()) {
            ((NewDevice) workingDevice).test(true);
        }
    }

    /** Refuses switching notifications on while they are disabled app-wide, otherwise delegates. */
    class NotificationsListener implements CompoundButton.OnCheckedChangeListener {
        private CompoundButton.OnCheckedChangeListener listener;

        /**
         * Without a delegate the listener only enforces the app-wide notification rule.
         */
        public NotificationsListener() {
        }

        public NotificationsListener(CompoundButton.OnCheckedChangeListener l) {
            listener = l;
        }

        @Override
        public void onCheckedChanged(CompoundButton button, boolean isChecked) {
            // Only switching on is checked, so switching off always reaches the delegate. When
            // switching on is refused, setChecked(false) triggers this listener again with false,
            // and that call reaches the delegate.
            if (button.isChecked() && !IBAppHolder.getHAEngineController().checkNotificationsEnabled()) {
                button.setChecked(false);
                DialogUtils.showActivityWarningDialog(2131887290);
            } else if (listener != null) {
                listener.onCheckedChanged(button, isChecked);
            }
        }
    }

    private void setupHorizontalIconList(Icon icon) {
        setupIconList(icon);
        iconListItem.setIcons(iconItems);
    }

    private void refreshNameFromDevice() {
        // Unlike refreshNameAndIcon(), this takes the display name from DeviceUtils and also
        // writes it back into workingDevice.
        String name = DeviceUtils.getDisplayName(workingDevice);

        nameItem.setText(name);
        mainIconItem.setDeviceName(name);
        workingDevice.setName(name);

        if (isNewDevice()) {
            getActivity().setTitle(workingDevice.getName());
        }

        refreshNameDependents();
    }

    private void refreshLockState() {
        // lockItem is null-checked before setItemOnState() looks up ED_LOCK.
        if (lockItem != null) {
            boolean isLocked = workingDevice.isLocked();
            setItemOnState(ListItemID.ED_LOCK, isLocked);
        }
    }

    private void refreshMotionNotificationState() {
        // Besides the toggle, this also updates the Logitech settings row, which depends on the
        // same push flag.
        boolean isOn = workingDevice.isPushNotificationEnabled();
        setItemOnState(ListItemID.ED_MOTION_DETECTION_NOTIFICATIONS, isOn);
        refreshCameraVisibility();
    }

    private void setItemOnState(ListItemID itemId, boolean isOn) {
        // getItem() must find the row. The callers use it only for the lock and motion rows after
        // checking that they exist.
        getItem(itemId).getContent().setOnOffState(isOn);
        adapter.refreshItem(itemId);
    }

    private void refreshCameraVisibility() {
        // Only Logitech cameras hide the settings row while push is off. For other cameras the row
        // always stays visible.
        if (cameraSettings != null && DeviceUtils.isLogitechCamera(workingDevice)) {
            boolean cameraSettingsVisible = workingDevice.isPushNotificationEnabled();
            cameraSettings.setVisibleAndUpdateItem(cameraSettingsVisible);
        }
    }

    private void applyName(String newValue) {
        workingDevice.setName(newValue);
        mainIconItem.setDeviceName(newValue);
        adapter.refreshItem(ListItemID.ED_MAIN_ICON);
        refreshNameDependents();
    }

    /**
     * The colour is stored by name, and the tile gets it back through ColorSetUtils.fromName(), so
     * the tile shows exactly what will be saved.
     */
    private void applyColor() {
        if (selectedColor == null) {
            return;
        }
        workingDevice.setColor(selectedColor.getColorName());
        mainIconItem.setTileColor(ColorSetUtils.fromName(workingDevice.getColor()));
        adapter.refreshItem(ListItemID.ED_MAIN_ICON);
        refreshNameDependents();
    }

    private void applyTileColor() {
        if (selectedColor == null) {
            return;
        }
        colorItem.setTileColor(selectedColor);
    }

    public void onRoomChosen(String roomName) {
        // The ED_ROOM_NONE choice is stored as an empty room. The row then shows whatever
        // DeviceRoomUtils returns for "".
        if (roomName.equals(ListItemID.ED_ROOM_NONE.name())) {
            roomName = "";
        }

        workingDevice.setRoom(roomName);
        refreshNameDependents();

        roomName = DeviceRoomUtils.getRoomName(roomName);

        roomItem.setRoomName(roomName);
    }

    @Override
    public void onIconClick(int position) {
        selectIcon(position, false);

        // The analytics level is the icon's label, formatted by StringUtils.formatName().
        String trackingName = StringUtils.formatName(
                iconItems.get(position).getIconName(),
                true
        );

        AnalyticsAction.build(new int[]{2131888436})
                .addLevel(trackingName)
                .send();
    }

    public void selectIcon(int position, boolean armed) {
        markIconSelected(position);
        // The old index is passed before it is overwritten, so the list layout can move the
        // selection from the old icon to the new one.
        iconListItem.setLayout(selectedIconIndex, position, armed);
        selectedIconIndex = position;
        updateIconSelection();
    }

    public void markIconSelected(int position) {
        // Clears the previous icon's flag before setting the new one, so only one ListItemIcon is
        // marked selected.
        if (selectedIconIndex != null) {
            iconItems.get(selectedIconIndex).setSelected(false);
        }

        iconItems.get(position).setSelected(true);
    }

    private void updateIconSelection() {
        List<Icon> iconList = AnimatedIconUtils.getIconList();
        // selectedIconIndex indexes the same AnimatedIconUtils list that setupIconList() used to
        // build iconItems.
        Icon icon = iconList.get(selectedIconIndex);

        workingDevice.setIcon(icon.getLabel());
        mainIconItem.setIcon(icon);
        mainIconItem.setHighlighted(workingDevice.isLocked());
        adapter.refreshItem(ListItemID.ED_MAIN_ICON);

        refreshNameDependents();
    }

    @Override
    public void onTileColorChosen(TileColor tileColor) {
        this.selectedColor = tileColor;
        applyColor();
        applyTileColor();

        // Picking PETROL, for example, sends the colour name with its first letter capitalised as
        // the analytics level.
        String trackingName = org.apache.commons.lang3.StringUtils.capitalize(
                tileColor.getColorName()
        );

        AnalyticsAction.build(new int[]{2131888431})
                .addLevel(trackingName)
                .send();
    }

    public void performAction() {
        addOrSaveDevice();
    }

    public boolean isReadyToSave() {
        // Both conditions are needed: an unchanged device is never saved, and neither is a changed
        // one that lacks a name, colour or icon.
        return hasChanges() && isDeviceComplete();
    }

    private boolean hasChanges() {
        // Relies on Device.equals(). Any field the working copy changes, including the name
        // written by refreshNameFromDevice(), makes this true.
        return workingDevice != null && !workingDevice.equals(originalDevice);
    }

    public boolean isDeviceComplete() {
        // Any single missing part, such as an empty name, makes the result false, whatever the
        // other two hold.
        boolean isComplete = !TextUtils.isEmpty(workingDevice.getName());
        isComplete = workingDevice.getColor() == null ? false : isComplete;
        isComplete = workingDevice.getIcon() == null ? false : isComplete;
        return isComplete;
    }

    private void addOrSaveDevice() {
        TrackingHelper.trackAction(AppHolder.getString(2131888148));

        // A connected new device is saved at once and the 30 s add wait starts. A new device that
        // is not connected first waits up to 60 s for a connection. An existing device is saved
        // directly.
        if (isNewDevice()) {
            if (((NewDevice) workingDevice).isConnected()) {
                startWaitingForAdd();
            } else {
                startWaitingForSetup();
            }
        } else {
            pendingAddState = null;
            saveDeviceSettings(workingDevice);
        }
    }

    private void saveDeviceSettings(Device device) {
        // device is workingDevice when editing, or the engine's newly added device when called
        // from update(). The metadata is always saved from workingDevice.
        if (DeviceUtils.isCamera(workingDevice)) {
            if (device instanceof DeviceCamera) {
                haEngine.saveDeviceMeta(workingDevice);

                DeviceCamera cameraDevice = (DeviceCamera) device;
                // The push state is read from the toggle, not from the device flag.
                boolean notificationEnabled = motionNotificationsItem.isOn();

                if (DeviceUtils.isQbeeCamera(cameraDevice)) {
                    cameraDevice.setMotionDetectionConfig(
                            cameraSettings.getMotionSensitivity().getValue(),
                            CameraRecordType.VIDEO.equals(cameraSettings.getRecordType())
                    );

                    if (cameraDevice instanceof CommonCamera) {
                        // A Qbee camera closes only after the server answers the push update, or
                        // after the error is logged.
                        disposables.add(
                                IBAppHolder.getCameraController()
                                        .updatePushNotifications(notificationEnabled, ((CommonCamera) cameraDevice).getCameraId())
                                        .subscribe(this::finishOrGoBack, this::onSaveError)
                        );
                    }
                } else {
                    CircleCamera circle = (CircleCamera) cameraDevice;
                    int frequency = cameraSettings.getDetectionFrequency().getValue();
                    boolean recordAll = CameraActivityLevel.ALL.equals(cameraSettings.getActivityLevel());

                    if (notificationEnabled) {
                        circle.setMotionDetectionNotifications(
                                frequency,
                                recordAll
                        );
                    } else {
                        circle.removeMotionDetectionNotifications();
                    }

                    // A non-Qbee camera applies or removes its motion notifications and closes at
                    // once.
                    finishOrGoBack();
                }
            }
        } else {
            haEngine.saveDeviceMeta(workingDevice);

            if (DeviceUtils.isSyladex(workingDevice)) {
                if (((DeviceSyladex) workingDevice).isInvisibleInStereoPair()) {
                    Bundle extras = new Bundle();
                    extras.putBoolean("ARG_SHOW_HIDDEN_SYLADEX_WARNING", true);

                    // Syladex hidden in a stereo pair: the dashboard gets a flag to show a warning.
                    navigateBackWithExtras(extras);
                } else {
                    finishOrGoBack();
                }
            } else if (DeviceUtils.isDordatixDevice(workingDevice)) {
                DeviceDordatix dordatix = (DeviceDordatix) device;

                // If the sensor rows were never shown, dordatixAttrs is still null and an empty
                // JSON object is saved. The attributes are set both as a JSON object and as a
                // string, and copied into originalDevice.
                String attrValues = dordatixAttrs == null
                        ? new JSONObject().toString()
                        : dordatixAttrs.toString();
                JSONObject attrValuesJson = dordatixAttrs == null
                        ? new JSONObject()
                        : dordatixAttrs;

                dordatix.setAttrValues(attrValuesJson);
                dordatix.setAttrvalues(attrValues);

                if (originalDevice != null) {
                    originalDevice.setAttrvalues(attrValues);
                }

                // The push token is added or removed according to the toggle's wanted state,
                // dordatixPushEnabled.
                if (dordatixPushEnabled) {
                    dordatix.addPushToken();
                } else {
                    dordatix.removePushToken();
                }

                finishOrGoBack();
            } else if (DeviceUtils.isGigaset(workingDevice)) {
                // Copies the rules from workingDevice onto the target device before the toggle's
                // state is stored for that device.
                device.setRules(workingDevice.getRules());
                IBAppHolder.getRuleNotificationManager().setNotificationEnabled(device, gigasetNotificationsItem.isOn());

                finishOrGoBack();
            } else {
                finishOrGoBack();
            }
        }
    }

    private void onSaveError(Throwable throwable) throws Exception {
        Log.e(this, "<ENCODED>RGVBu/iWftNfa8zzqu2UZs0AmFqcFDQ7U1Rg/T8XfjA=</ENCODED>", throwable.getMessage());
        // The screen closes even when the camera update failed.
        finishOrGoBack();
    }

    private void startWaitingForSetup() {
        // Nothing is saved yet. update() calls startWaitingForAdd() once a NewDevice update
        // reports the device as connected, and otherwise settingUpTask offers a retry after 60 s.
        pendingAddState = AddDeviceState.WAITING_FOR_SETTING_UP;
        settingUpTask.resetAndRun(60000L);

        DialogUtils.showErrorMessage(AppHolder.getString(2131887077));
    }

    private void startWaitingForAdd() {
        pendingAddState = AddDeviceState.WAITING_FOR_ADDING;
        NewDevice newDevice = (NewDevice) workingDevice;
        // Saves the new device under its current name, then waits up to 30 s for DEVICE_ADDED with
        // the progress indicator showing.
        haEngine.saveNewDevice(newDevice, newDevice.getName());
        addingTask.resetAndRun(30000L);
        getActivity().showProgress();
    }

    private boolean isNewDevice() {
        return workingDevice != null && workingDevice.isNewDevice();
    }

    /**
     * Dispatches on the source. Engine events drive the add and delete flows, NewDevice updates
     * drive the setup wait, and Syladex updates drive the unjoin.
     */
    @Override
    public void update(java.util.Observable observable, Object object) {
        Log.d(this, "<ENCODED>0//M3A07dJkMipKspW6HUYLdJJqRi0ub2/FLnz9AG/g=</ENCODED>");

        if (observable instanceof HAEngineController) {
            if (object != null && object instanceof DeviceUpdateEvent) {
                DeviceUpdateEvent event = (DeviceUpdateEvent) object;

                // For a new device only DEVICE_ADDED matters. The added device is found by
                // address, because its engine id differs from the new device's; its id is copied
                // into workingDevice and the edited settings are applied to it.
                if (isNewDevice()) {
                    if (HAEngineController.EventType.DEVICE_ADDED.equals(event.getEventType())) {
                        Log.d(this, "<ENCODED>8IFpmWZcq10DyQADZ6CVXD3Gh+ML4u+E7PTiZa6IrgMNOExHgP0IXkNcvx8RVIIZ</ENCODED>");

                        Device foundDevice = haEngine.findDeviceByAddress(workingDevice.getAddress());

                        if (foundDevice != null) {
                            Log.d(this, "<ENCODED>AncrF99Zvqxw6/F9f8yf5E8YvErlnqQ8LZOCKFdy4Lf8tJj9PXG+NXqU6lUSYmYG</ENCODED>");
                            pendingAddState = null;
                            workingDevice.setId(foundDevice.getId());
                            saveDeviceSettings(foundDevice);
                        }
                    }
                } else if (HAEngineController.EventType.DEVICE_DELETED.equals(event.getEventType()) &&
                        originalDevice.getId().equals(event.getDeviceId())) {
                    haEngine.rebuildSyladexGroups();
                    finishOrGoBack();
                }
            } else if (object != null && object instanceof RedisSubscribeMessage) {
                RedisSubscribeMessage rsm = (RedisSubscribeMessage) object;

                // A "feedback" message on the "newdevice" channel with a non-OK status for this
                // address reruns addingTask. Messages for other addresses are ignored, and
                // malformed payloads are only logged.
                if ("newdevice".equals(rsm.getChannel()) && "feedback".equals(rsm.getAction())) {
                    try {
                        JSONObject json = new JSONObject(rsm.getPayload());
                        String address = json.getString("address");

                        if (workingDevice != null && workingDevice.getAddress().equals(address)) {
                            String errMessage;
                            if (!"OK".equals(errMessage = json.getString("status"))) {
                                Log.w(this, "<ENCODED>wf7ejgwKI5FpR1BIYSbZe2tvattxRGpAjVOyV6HnXlqFbnkm7RbigZ9IBPqXHcNl</ENCODED>",
                                        errMessage,
                                        address
                                );
                                addingTask.resetAndRun();
                            }
                        }
                    } catch (JSONException e) {
                        Log.w(this, e);
                    }
                }
            }
        } else if (observable instanceof NewDevice) {
            NewDevice newDevice = (NewDevice) observable;

            // Only updates for the device being edited count. Its connection state is copied into
            // the working copy, and becoming connected while waiting for setup moves on to the add
            // step.
            if (newDevice.getId().equals(workingDevice.getId())) {
                NewDevice currentNewDevice = (NewDevice) workingDevice;

                currentNewDevice.setConnected(newDevice.isConnected());

                if (currentNewDevice.isConnected() && AddDeviceState.WAITING_FOR_SETTING_UP.equals(pendingAddState)) {
                    startWaitingForAdd();
                }
            }
        } else if (observable instanceof DeviceSyladex) {
            // Zone topology changes are ignored unless an unjoin is pending. The flag is cleared
            // before saving, so a second topology update does not save again.
            if ("state:zone_topology".equals(object) && waitingForSyladexUnjoin) {
                waitingForSyladexUnjoin = false;
                saveAndExit();
            }
        }
    }

    private void refreshNameDependents() {
        // Rebuilding the options menu makes the action bar read isSaveActionEnabled() and
        // isCancelVisible() again. For example, the delete button of an existing device is always
        // enabled, while a new device's add button is enabled only when ready.
        getActivity().invalidateOptionsMenu();
        actionButton.setButtonEnabled(isSaveAvailable());
        adapter.refreshItem(ListItemID.BUTTON);
    }

    private void setupIconList(Icon selectIcon) {
        List<Icon> iconList = AnimatedIconUtils.getIconList();

        // A null icon selects index 0. The ListItemIcon entries are rebuilt with positions
        // matching the icon list.
        selectedIconIndex = selectIcon == null ? 0 : iconList.indexOf(selectIcon);
        iconItems.clear();

        for (int i = 0; i < iconList.size(); i++) {
            iconItems.add(
                    new ListItemIcon(
                            i,
                            iconList.get(i).getLabel(),
                            selectedIconIndex == i,
                            this
                    )
            );
        }
    }

    @Override
    public void onDecline() {
        // Declining the third-party terms closes the screen without saving.
        finishOrGoBack();
    }

    @Override
    public void onAccept() {
    }

    @Override
    public Vendor getVendor() {
        // Returns null while there is no working device, which also keeps showOnboardingIfNeeded()
        // from opening the dialog.
        return workingDevice != null ? Vendor.getByDeviceVendor(workingDevice.getVendor()) : null;
    }

    public void onSaveRequested() {
        // Uses the same guard as the action button, so a save requested from outside also needs
        // changes and a complete device.
        if (isReadyToSave()) {
            performAction();
        }
    }

    @Override
    public void handleClick(String id, View source) {
        if (ListItemID.ED_HARDWARE_INFO.name().equals(id)) {
            NavigationController.getInstance().openDeviceHardwareInfo(workingDevice);
        } else if (ListItemID.ED_ROOM.name().equals(id)) {
            TrackingHelper.trackAction(AppHolder.getString(2131888403));
            // The room picker is opened with request code 8003 and starts from the device's
            // current room.
            NavigationController.getInstance().openSelectRooms(workingDevice.getRoom(), 8003);
        } else {
            super.handleClick(id, source);
        }
    }

    /**
     * Shows a retry dialog when a wait step times out. doWork() acts only while pendingAddState
     * still equals this task's state and the activity exists.
     */
    class AddDeviceStatusCheckTask extends KillableRunnableOnUI {
        private AddDeviceState state;
        private boolean isAdding;
        private Integer messageResId;
        private int timeoutMs;

        public AddDeviceStatusCheckTask(@NonNull AddDeviceState state) {
            super();

            // Checks for null explicitly as well, so a null state fails here, before the switch.
            if (state == null) {
                throw new NullPointerException("state");
            }

            this.state = state;

            // The adding task retries by saving again. The setting-up task only waits again with
            // its stored timeout.
            switch (state) {
                case WAITING_FOR_ADDING:
                    messageResId = 2131886433;
                    timeoutMs = 30000;
                    isAdding = true;
                    break;
                case WAITING_FOR_SETTING_UP:
                    messageResId = 2131886434;
                    timeoutMs = 60000;
                    break;
            }
        }

        @Override
        protected void doWork() {
            BaseActivity activity = RecyclerListDeviceSettings.this.getActivity();

            // A timeout that fires after the add finished, or after another step took over, finds
            // a different pendingAddState and shows nothing.
            if (state.equals(pendingAddState) && activity != null) {
                activity.hideProgress();

                if (messageResId != null) {
                    DialogUtils.showDialog(DialogUtils.createTitledCallbackDialog(
                            null,
                            AppHolder.getString(messageResId),
                            new MaterialDialog.ButtonCallback() {
                                @Override
                                public void onPositive(MaterialDialog dialog) {
                                    // Retrying the add saves the device again and restarts the 30
                                    // s wait. Retrying setup only shows the progress indicator and
                                    // reruns this task with timeoutMs.
                                    if (isAdding) {
                                        startWaitingForAdd();
                                    } else {
                                        activity.showProgress();
                                        resetAndRun(timeoutMs);
                                    }
                                }

                                @Override
                                public void onNegative(MaterialDialog dialog) {
                                    // Both the negative button and the extra listener passed to
                                    // createTitledCallbackDialog finish the activity.
                                    activity.finish();
                                }
                            },
                            Integer.valueOf(2131887795),
                            di -> finishActivity(activity, di),
                            Integer.valueOf(2131886281)
                    ));
                }
            }
        }

        private static void finishActivity(BaseActivity activity, DialogInterface di) {
            activity.finish();
        }
    }

    public String getRightActionBarButtonTitle() {
        return AppHolder.getString(2131886515);
    }

    public boolean isSaveActionEnabled() {
        // A new device's action-bar button stays enabled. An existing device's button is enabled
        // only when ready to save.
        return isNewDevice() || isReadyToSave();
    }

    public boolean isCancelVisible() {
        // Cancel shows exactly when saving is unavailable, which happens only for a new device
        // that is not yet ready.
        return !isSaveAvailable();
    }

    private boolean isSaveAvailable() {
        // An existing device is always available, because its bottom button deletes. A new device
        // is available only once isReadyToSave() holds.
        return !isNewDevice() || isReadyToSave();
    }

    public void finishOrGoBack() {
        if (goBackToHomeDashboard) {
            NavigationUtils.restartMainActivity();
        } else {
            getActivity().finish();
        }
    }

    public void navigateBackWithExtras(Bundle extras) {
        // The extras reach only the main navigation restart. When the screen just finishes, they
        // are dropped.
        if (goBackToHomeDashboard) {
            NavigationUtils.startActivityFull(
                    MainNavigationActivity.class,
                    true,
                    false,
                    extras
            );
        } else {
            getActivity().finish();
        }
    }

    public void updateTitle() {
        // A new device is titled with its display name, and an existing device with a fixed
        // string.
        getActivity().setTitle(isNewDevice() ?
                DeviceUtils.getDisplayName(workingDevice) :
                AppHolder.getString(2131887589));
    }

    public RecyclerListDeviceSettings() {
        // The first section holds the fixed edit rows, and ED_COLOR_LIST, ED_LOCK and
        // ED_HARDWARE_INFO are the anchors for the rows each device kind adds. The second section
        // holds only BUTTON, after which the locate button is inserted.
        sections = new RVBaseListSection[]{
                new RVListSectionEmpty(new ListItemID[]{
                        ListItemID.ED_MAIN_ICON,
                        ListItemID.ED_NAME,
                        ListItemID.ED_ROOM,
                        ListItemID.ED_ICON_LIST,
                        ListItemID.ED_COLOR_LIST,
                        ListItemID.ED_LOCK,
                        ListItemID.ED_HARDWARE_INFO
                }),
                new RVListSectionEmpty(new ListItemID[]{
                        ListItemID.BUTTON
                })
        };
    }
}
