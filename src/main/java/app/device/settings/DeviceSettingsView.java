/*
 * Runs the settings list for one device: a new device that is being paired, or an existing device
 * that is being edited. initView finds the device from the id in the activity's extras and makes
 * editedDevice a clone of it. It inserts rows for the device's kind next to anchor ItemKeys from
 * the base sections, and setupActions then wires the rows' listeners. Done either saves the clone
 * through saveDevice, which branches on device kind, or starts pairing: pairingState, two
 * PairingTimeoutTask timers and repository events in update move it forward. Sensor thresholds are
 * edited on a separate screen and kept in dordatixAttributes until save.
 */
package app.device.settings;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.BaseActivity;
import com.dorvovex.internetbox.activities.GigasetModeSettingsActivity;
import com.dorvovex.internetbox.activities.MainNavigationActivity;
import com.dorvovex.internetbox.activities.dordatix.DordatixNotificationsActivity;
import com.dorvovex.internetbox.model.DeviceUpdateEvent;
import com.dorvovex.internetbox.model.camera.CameraActivityLevel;
import com.dorvovex.internetbox.model.camera.CameraDetectionFrequency;
import com.dorvovex.internetbox.model.camera.CameraMotionSensitivity;
import com.dorvovex.internetbox.model.camera.CameraRecordType;
import com.dorvovex.internetbox.model.listitems.ListItemIcon;
import com.dorvovex.internetbox.tabs.newdesign.base.BaseRequiredView;
import com.dorvovex.internetbox.views.lists.recycler.BaseDynamicRecyclerListView;
import com.weldenor.commonutilityandroid.analytics.AnalyticsAction;
import com.weldenor.commonutilityandroid.analytics.AppImmersionTrackingHelper;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.tasks.KillableRunnableOnUI;
import com.weldenor.commonutilityandroid.utils.BaseDialogUtils;
import com.weldenor.commonutilityandroid.utils.DisposableUtils;
import com.weldenor.redisconnectionlibrary.models.devices.CircleCamera;
import com.weldenor.redisconnectionlibrary.models.devices.CommonCamera;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceBulb;
import com.weldenor.redisconnectionlibrary.models.devices.Device;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceCamera;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceGigaset;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceDordatix;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceSyladex;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceType;
import com.weldenor.redisconnectionlibrary.models.devices.NewDevice;
import com.weldenor.redisconnectionlibrary.models.devices.Vendor;

import com.afollestad.materialdialogs.MaterialDialog;
import app.home.listitem.IconListItem;
import app.home.listitem.NavigationItem;
import app.home.listitem.RoomSelectionItem;
import app.home.listitem.ToggleItem;
import app.home.listitem.AdditionalOptionsItem;
import app.home.listitem.CameraSettingsItem;
import app.home.listitem.ButtonItem;
import app.home.listitem.ColorListItem;
import app.home.listitem.DeviceTileIconItem;
import app.home.listitem.EnterTextItem;
import app.home.listitem.ListItem;
import app.home.sections.ItemKey;
import app.box.core.ui.home.DeviceScreen;
import app.callbacks.IntSelectionCallback;
import app.callbacks.RecommendationCallback;
import app.sync.redis.RedisDeviceSync;
import app.home.icons.FuelTypeLookup;
import app.dialogs.TermsAndConditionsDialog;
import app.ui.callback.CameraSettingsListener;
import app.device.util.DeviceUtils;
import app.ui.palette.DeviceIconType;
import app.ui.palette.ThemeColor;
import app.ui.AppAccessor;
import app.ui.DialogFactory;
import com.dorvovex.internetbox.utils.DialogUtils;
import app.ui.NavigationUtils;
import app.ui.TextFormatter;
import app.ui.RuleNotificationManager;
import app.home.icons.DeviceIcons;
import app.home.icons.OnboardingAnimations;
import app.home.icons.RoomUtils;
import app.navigation.NavigationManager;
import app.smarthome.enummap.ListItemFactory;
import app.ui.list.sections.PlainSection;
import app.ui.list.sections.Section;
import app.camera.feed.CameraSettingMapper;
import com.weldenor.redisconnectionlibrary.utils.BaseDeviceUtils;
import app.redis.client.message.OperationMessage;
import app.ui.text.StringUtils2;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;
import java.util.concurrent.TimeUnit;

import lombok.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The list view takes its callbacks from its interfaces: onSelected handles icon picks,
 * onRecommendation handles colour picks, update handles Observable events, and onAccept/onDecline
 * handle the vendor terms dialog.
 */
public class DeviceSettingsView extends BaseDynamicRecyclerListView implements IntSelectionCallback,
        RecommendationCallback, Observer, TermsAndConditionsDialog.TermsAcceptListener, DeviceScreen.ScreenHost {

    /**
     * Wraps an optional delegate so that a notification switch can only be turned on while the
     * repository's syncNotificationFlag is set. Without a delegate, as in setupGigasetItems, it
     * only applies that rule, and the switch state is read later through isOn.
     */
    class NotificationSwitchListener implements CompoundButton.OnCheckedChangeListener {

        public CompoundButton.OnCheckedChangeListener delegate;

        public NotificationSwitchListener() {
        }

        public NotificationSwitchListener(final CompoundButton.OnCheckedChangeListener delegate) {
            this.delegate = delegate;
        }

        @Override
        public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
            // The check uses the button's current state, so turning a switch off always reaches
            // the delegate. Turning it on with the flag unset forces it back off and shows the
            // dialog, and the delegate never sees the on state.
            if (buttonView.isChecked() && !AppAccessor.getNetworkService().syncNotificationFlag()) {
                buttonView.setChecked(false);
                DialogFactory.showNotificationsDisabledDialog(R.string.PleaseAllowNotifications);
            } else if (null != delegate) {
                delegate.onCheckedChanged(buttonView, isChecked);
            }
        }
    }

    /**
     * pairingState holds one of these while a pairing step is pending, and null otherwise.
     */
    enum PairingState {
        WAITING_FOR_SETTING_UP, WAITING_FOR_ADDING
    }

    /**
     * Timeout for one pairing step. When it fires, it offers Try again or Cancel, and Cancel
     * finishes the activity.
     */
    class PairingTimeoutTask extends KillableRunnableOnUI {

        public final DeviceSettingsView settingsView = DeviceSettingsView.this;

        public int timeoutMs;

        public Integer messageResId;

        public boolean waitingForAdding;

        public PairingState state;

        /**
         * Each state gets its own timeout and message: setting up waits 60000 ms and adding waits
         * 30000 ms, the same values that startPairingTimeout and addDevice pass to resetAndRun.
         */
        public PairingTimeoutTask(@NonNull PairingState state) {
            if (state == null) {
                throw new NullPointerException("state");
            }
            this.state = state;
            switch (state) {
                case WAITING_FOR_SETTING_UP:
                    messageResId = R.string.DeviceNotSetUp;
                    timeoutMs = 60000;
                    break;
                case WAITING_FOR_ADDING:
                    messageResId = R.string.DeviceNotAdded;
                    timeoutMs = 30000;
                    waitingForAdding = true;
                    break;
                default:
                    break;
            }
        }

        @Override
        public void doWork() {
            final BaseActivity activity = DeviceSettingsView.this.getActivity();
            // Leaving the state makes a timer that is still pending do nothing. For example,
            // addDevice switches from WAITING_FOR_SETTING_UP to WAITING_FOR_ADDING, and
            // adoptExistingDevice sets the state to null.
            if (!state.equals(pairingState) || activity == null) {
                return;
            }
            // The activity's current dialog is dismissed before the Try again dialog is shown.
            activity.dismissDialog();
            if (null != messageResId) {
                BaseDialogUtils
                        .showDialog(DialogFactory.createDialog(null, AppHolder.getString(messageResId),
                                new SetupDialogCallback(this, activity), R.string.TryAgain,
                                dialogInterface -> activity.finish(), R.string.Cancel));
            }
        }
    }

    /**
     * Set only for cameras, by setupMotionItems. saveDevice's camera path reads the chosen
     * sensitivity, record type, frequency and activity level from it.
     */
    public CameraSettingsItem cameraSettingsItem;

    /**
     * Given to the camera settings row in setupCameraSettings, so that the row can report changes
     * back to this view.
     */
    public CameraSettingsListener cameraSettingsListener = new CameraSettingsChangeListener(this);

    /**
     * Read from the intent extras in initView. When it is set, closeScreen goes to the main screen
     * and openMainNavigation switches activity; when it is not set, both just finish the activity.
     */
    public boolean goBackToHomeDashboard;

    /**
     * Colour applied by applyColor. initView sets it to PETROL for a new device, or to the stored
     * colour otherwise; while it is null, applyColor and applyColorToList do nothing.
     */
    public ThemeColor colorChoice;

    /**
     * Holds the 3 s unjoin timer from unjoinSyladex. disposeSubscription cancels it, and
     * removeDevice and onDetachedFromWindow both call disposeSubscription.
     */
    public Disposable sensorSubscription;

    /**
     * The repository's instance, which this view observes. Its connected flag and topology events
     * arrive in update.
     */
    public Device storedDevice;

    /**
     * A clone of storedDevice that all edits go to. isDeviceEdited compares the two with equals,
     * and saving writes from this copy.
     */
    public Device editedDevice;

    /**
     * Index into OnboardingAnimations.allIcons(). It is null until setupIconList runs, and
     * applyIcon needs it set.
     */
    public Integer selectedIconIndex;

    /**
     * Holds the pairing retry timers and the camera cloud calls. onDetachedFromWindow disposes
     * them, which stops any pending retry.
     */
    public CompositeDisposable subscriptions = new CompositeDisposable();

    /**
     * pairingState is set by startPairingTimeout and addDevice, and cleared by onDone (existing
     * device) and adoptExistingDevice. update and PairingTimeoutTask check it before they act.
     */
    public PairingState pairingState;

    /**
     * One timer object per pairing state. resetAndRun restarts a timer; no new object is created.
     */
    public PairingTimeoutTask addingTimer = new PairingTimeoutTask(PairingState.WAITING_FOR_ADDING);

    public PairingTimeoutTask settingUpTimer = new PairingTimeoutTask(PairingState.WAITING_FOR_SETTING_UP);

    /**
     * The vendor terms dialog shown by showVendorDialog. dismissDialog closes it and clears this
     * field.
     */
    public MaterialDialog dialog;

    /**
     * True while notificationItems are inserted in the adapter. updateDordatixNotifications
     * inserts or removes the rows only when notificationsEnabled differs from it, so the rows are
     * never added twice.
     */
    public boolean lastPushNotificationEnabled;

    /**
     * The state of the sensor notifications switch. setupDordatixSensors reads it from the device,
     * and the switch listener changes it. saveDevice adds or removes the push token according to
     * it.
     */
    public boolean notificationsEnabled;

    /**
     * Thresholds as edited on this screen. updateDordatixValues fills them once from the device,
     * and after that only onActivityResult changes them. They stay null until that first fill, and
     * are saved as an empty object if it never happened.
     */
    public JSONObject dordatixAttributes;

    /**
     * Sensor rows built by setupDordatixSensors. They are in the adapter only while
     * notificationsEnabled is true.
     */
    public List<ListItem> notificationItems = new ArrayList<>();

    /**
     * References to the base rows, cached in initView with adapter.getItemByKey; the ED_* keys in
     * the constructor's sections must exist for these lookups.
     */
    public ColorListItem colorListItem;

    public IconListItem iconListItem;

    public DeviceTileIconItem mainIconItem;

    public EnterTextItem nameItem;

    public ButtonItem buttonItem;

    public ToggleItem lockItem;

    /**
     * Mode rows, created only by setupGigasetItems for an existing device that isGigaset matches.
     * gigasetModeListener tells them apart by equals.
     */
    public NavigationItem gigasetAwayModeItem;

    public NavigationItem gigasetHomeModeItem;

    public NavigationItem gigasetNightModeItem;

    public NavigationItem customModeItem;

    /**
     * Sensor rows. Each one is created only if its sensor is in dordatixSensors and stays null
     * otherwise, which updateDordatixValues and sensorNotificationListener rely on.
     */
    public NavigationItem humidityItem;

    public NavigationItem temperatureItem;

    public NavigationItem co2Item;

    public NavigationItem noiseItem;

    public NavigationItem pressureItem;

    /**
     * Created only by showLocateButton, for the device types that showLocateHint matches.
     */
    public ButtonItem locateDeviceItem;

    public AdditionalOptionsItem logitechOptionsItem;

    public AdditionalOptionsItem gigasetOptionsItem;

    /**
     * The camera notification switch. saveDevice reads its isOn for every camera save.
     */
    public ToggleItem motionDetectionItem;

    public ToggleItem dordatixNotificationsItem;

    public ToggleItem gigasetNotificationsItem;

    public ToggleItem motionSensorItem;

    /**
     * The sensors of a station. setupDordatixItems fills this list once, and it is never rebuilt
     * afterwards.
     */
    public ArrayList<DeviceDordatix.Sensor> dordatixSensors;

    /**
     * One ListItemIcon for each entry of allIcons, at the same index, so that selectIconItem can
     * index it with selectedIconIndex.
     */
    public ArrayList<ListItemIcon> iconItems = new ArrayList<>();

    public ListItem hardwareInfoItem;

    public RoomSelectionItem roomItem;

    /**
     * Set by unjoinSyladex. The first zone topology event in update clears it and removes the
     * device.
     */
    public boolean syladexUnjoining;

    /**
     * The network service, used as the device store and event source. onAttachedToWindow and
     * onDetachedFromWindow register and unregister this view as its observer.
     */
    public RedisDeviceSync deviceRepository = AppAccessor.getNetworkService();

    /**
     * Number of pairing resends after a feedback status that is not OK. onDone resets it to 0
     * before addDevice, and update stops resending at 10.
     */
    public int pairingRetries;

    /**
     * Base rows in two sections: the device fields, then the action button. Rows inserted later
     * are placed relative to these keys (ED_LOCK, ED_COLOR_LIST, ED_HARDWARE_INFO, BUTTON), so
     * removing a key breaks those inserts.
     */
    public DeviceSettingsView() {
        contentProviders = new Section[] {
                new PlainSection(new ItemKey[] {
                        ItemKey.ED_MAIN_ICON, ItemKey.ED_NAME, ItemKey.ED_ROOM, ItemKey.ED_ICON_LIST,
                        ItemKey.ED_COLOR_LIST, ItemKey.ED_LOCK, ItemKey.ED_HARDWARE_INFO
                }), new PlainSection(new ItemKey[] { ItemKey.BUTTON })
        };
    }

    /**
     * Static wrappers that forward to the given instance's own members.
     */
    public static boolean adoptExistingDevice(DeviceSettingsView activity) {
        return activity.adoptExistingDevice();
    }

    public static void removeDeviceNow(DeviceSettingsView activity) {
        activity.removeDevice();
    }

    public static CameraSettingsItem getCameraSettingsItem(DeviceSettingsView activity) {
        return activity.cameraSettingsItem;
    }

    public static Device getEditedDevice(DeviceSettingsView activity) {
        return activity.editedDevice;
    }

    public static PairingState getPairingState(DeviceSettingsView activity) {
        return activity.pairingState;
    }

    public static Device getStoredDevice(DeviceSettingsView activity) {
        return activity.storedDevice;
    }

    public static void refreshMotionDetectionSwitch(DeviceSettingsView activity) {
        activity.refreshMotionDetectionSwitch();
    }

    public static void startAddingDevice(DeviceSettingsView activity) {
        activity.addDevice();
    }

    public static void unjoinSyladexGroup(DeviceSettingsView activity) {
        activity.unjoinSyladex();
    }

    /**
     * Stores the count on the instance and returns the same value.
     */
    public static int setPairingRetries(DeviceSettingsView activity, int retries) {
        activity.pairingRetries = retries;
        return retries;
    }

    /**
     * Wraps a fresh instance in a BaseRequiredView.
     */
    public static BaseRequiredView createView() {
        return new BaseRequiredView(new DeviceSettingsView());
    }

    /**
     * Send the new device for the connection
     */
    public final void addDevice() {
        // editedDevice must be a NewDevice here; the cast throws otherwise. The state is set
        // before sending, so that a DEVICE_ADDED event that update receives is accepted. The
        // screen is hidden while the 30 s adding timer runs.
        pairingState = PairingState.WAITING_FOR_ADDING;
        NewDevice currentDevice = (NewDevice) editedDevice;
        deviceRepository.sendNewDeviceState(currentDevice, currentDevice.getName());
        addingTimer.resetAndRun(30_000);
        getActivity().hideScreen();
    }

    /**
     * Writes the colour name into the device and repaints the main tile, then refreshes the action
     * bar, because colour is part of isDeviceComplete.
     */
    public final void applyColor() {
        if (colorChoice == null) {
            return;
        }
        editedDevice.setColor(colorChoice.getColorName());
        // The tile colour is looked up again from the stored name, so the tile shows what the
        // device now holds.
        mainIconItem.setDeviceColor(FuelTypeLookup.fromKey(editedDevice.getColor()));
        adapter.refreshItem(ItemKey.ED_MAIN_ICON);
        refreshActionBar();
    }

    /**
     * Marks the current colour in the colour list row. It has no effect on the device.
     */
    public final void applyColorToList() {
        if (colorChoice == null) {
            return;
        }
        colorListItem.setColorSelection(colorChoice);
    }

    /**
     * selectedIconIndex must be a valid index into allIcons. The device keeps the icon's API name,
     * and the tile shows the icon and reflects the lock state.
     */
    public final void applyIcon() {
        DeviceIconType icon = OnboardingAnimations.allIcons().get(selectedIconIndex);
        editedDevice.setIcon(icon.getApiName());
        mainIconItem.setIconSource(icon);
        mainIconItem.setSelected(editedDevice.isLocked());
        adapter.refreshItem(ItemKey.ED_MAIN_ICON);
        refreshActionBar();
    }

    /**
     * Used after save, decline or delete. goBackToHomeDashboard decides between the main screen
     * and finishing the activity.
     */
    public void closeScreen() {
        if (goBackToHomeDashboard) {
            NavigationUtils.navigateToMain();
        } else {
            getActivity().finish();
        }
    }

    /**
     * False when there is no edited device. Otherwise any field difference found by equals against
     * storedDevice counts as an edit.
     */
    public final boolean isDeviceEdited() {
        return editedDevice != null && !editedDevice.equals(storedDevice);
    }

    public boolean isReadyToSave() {
        return isDeviceEdited() && isDeviceComplete();
    }

    public final void dismissDialog() {
        DialogUtils.dismissDialog(dialog);
        dialog = null;
    }

    public final void disposeSubscription() {
        if (sensorSubscription != null && !sensorSubscription.isDisposed()) {
            sensorSubscription.dispose();
        }
    }

    /**
     * An existing device can always proceed. A new device needs both an edit and a complete set of
     * fields: for example, a new device without a colour gives false.
     */
    public final boolean canProceed() {
        return !isNewDevice() || isReadyToSave();
    }

    public final boolean isNewDevice() {
        return editedDevice != null && editedDevice.isNewDevice();
    }

    /**
     * True only for a new device while the repository's notification flag is set; the motion
     * sensor and mode switches use it to start switched on.
     */
    public final boolean hasNotificationPermission() {
        return isNewDevice() && AppAccessor.getNetworkService().syncNotificationFlag();
    }

    public boolean isNotReady() {
        return !canProceed();
    }

    /**
     * Unlike canProceed, a new device is always enabled here, and an existing device needs
     * isReadyToSave.
     */
    public boolean isDoneEnabled() {
        return isNewDevice() || isReadyToSave();
    }

    /**
     * Complete means a non-empty name and a colour and an icon that are not null. A name of "" or
     * null already gives false.
     */
    public boolean isDeviceComplete() {
        boolean isComplete = !TextUtils.isEmpty(editedDevice.getName());
        isComplete = isComplete && editedDevice.getColor() != null;
        isComplete = isComplete && editedDevice.getIcon() != null;
        return isComplete;
    }

    /**
     * Does nothing until initView has set both devices; it is called again from
     * onAttachedToWindow. The vendor dialog is not shown while the terms dialog is open.
     */
    public final void observeDevice() {
        if (storedDevice != null && editedDevice != null) {
            // java.util.Observable ignores an observer it already holds, so the repeated calls
            // register this view once.
            storedDevice.addObserver(this);
            Dialog termsDialog = TermsAndConditionsDialog.getInstance();
            if (termsDialog == null || !termsDialog.isShowing()) {
                showVendorDialog();
            }
        }
    }

    /**
     * Only a new device is asked to run test(true); the locate button calls this method.
     */
    public final void testNewDevice() {
        if (isNewDevice()) {
            ((NewDevice) editedDevice).test(true);
        }
    }

    /**
     * A new device that is connected is sent at once. One that is not connected waits in
     * WAITING_FOR_SETTING_UP until update sees it connect. An existing device clears any pairing
     * state and is saved.
     */
    public final void onDone() {
        TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_Done));
        if (isNewDevice()) {
            if (((NewDevice) editedDevice).isConnected()) {
                pairingRetries = 0;
                addDevice();
            } else {
                startPairingTimeout();
            }
        } else {
            pairingState = null;
            saveDevice(editedDevice);
        }
    }

    /**
     * Does nothing unless the device is both edited and complete.
     */
    public void onSaveClicked() {
        if (isReadyToSave()) {
            onDoneClicked();
        }
    }

    /**
     * The options menu is invalidated so that it queries the state again, and the bottom button
     * follows canProceed.
     */
    public final void refreshActionBar() {
        getActivity().invalidateOptionsMenu();
        buttonItem.setEnabled(canProceed());
        adapter.refreshItem(ItemKey.BUTTON);
    }

    /**
     * The lock row can be absent; initView hides it for sensor devices, but lockItem stays set.
     */
    public final void refreshLockSwitch() {
        if (lockItem != null) {
            boolean isLocked = editedDevice.isLocked();
            setSwitchState(ItemKey.ED_LOCK, isLocked);
        }
    }

    /**
     * Requires the motion sensor row to be in the adapter, because setSwitchState looks it up by
     * key.
     */
    public final void refreshMotionSwitch() {
        boolean enabled = editedDevice.isPushNotificationEnabled();
        setSwitchState(ItemKey.ED_MOTION_SENSOR_NOTIFICATIONS, enabled);
    }

    /**
     * Requires the camera notification row. It also shows or hides the camera settings row through
     * refreshCameraVisibility.
     */
    public final void refreshMotionDetectionSwitch() {
        boolean enabled = editedDevice.isPushNotificationEnabled();
        setSwitchState(ItemKey.ED_MOTION_DETECTION_NOTIFICATIONS, enabled);
        refreshCameraVisibility();
    }

    /**
     * Cancels the unjoin timer first, so that a removal started by the topology event in update is
     * not repeated when the timer fires. The screen closes when update receives DEVICE_DELETED for
     * this id.
     */
    public final void removeDevice() {
        disposeSubscription();
        TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_RemoveDevice));
        deviceRepository.deleteDevice(editedDevice);
        DialogFactory.dismissCurrentDialog();
    }

    /**
     * Updates the device and the tile label, then refreshes the action bar, because the name
     * decides isDeviceComplete.
     */
    public final void setName(String name) {
        editedDevice.setName(name);
        mainIconItem.setLabel(name);
        adapter.refreshItem(ItemKey.ED_MAIN_ICON);
        refreshActionBar();
    }

    /**
     * Wires the rows that initView cached and the rows that earlier setup calls inserted; it must
     * run after those calls. A new device gets a Done button, and an existing one gets Remove.
     */
    public final void setupActions() {
        if (isNewDevice()) {
            buttonItem.getContent().setLabel(R.string.Done);
            buttonItem.setClickListener(v -> {
                if (isReadyToSave()) {
                    onDoneClicked();
                }
            });
            DeviceType type = DeviceType.find((NewDevice) editedDevice);
            // The same type test as showLocateHint, so the Done button gets these tint and
            // background values exactly when a locate button is added.
            if ((DeviceType.SWITCH.equals(type) && deviceRepository.isFirmwareAtLeast89())
                    || DeviceType.MYSTROM_BULB.equals(type) || DeviceType.HUE_BULB.equals(type)
                    || DeviceType.IKEA_BULB.equals(type)) {
                buttonItem.setTintRes(20);
                buttonItem.setBackgroundRes(4);
            }
        } else {
            buttonItem.getContent().setLabel(R.string.RemoveDevice);
            buttonItem.setPrimaryTextRes(R.drawable.red_material_btn);
            buttonItem.setSecondaryTextRes(R.color.pinkish_red);
            // Removing asks for confirmation first; DeviceTypeDialogCallback receives the answer.
            buttonItem.setClickListener(v -> BaseDialogUtils
                    .showDialog(DialogFactory.showPositiveDialog(R.string.RemoveDevice,
                            R.string.RemoveDevicePrompt,
                            new DeviceTypeDialogCallback(this), R.string.RemoveDevice,
                            R.string.Cancel)));
        }
        refreshDeviceName();
        nameItem.setPlaceholder(AppHolder.getString(R.string.PleaseProvideName));
        // Typed text goes through setName, then the field, tile and title are rewritten from the
        // device's name.
        nameItem.setInputModel(value -> {
            setName(value);
            editedDevice.setName(value);
            updateTitleAndName();
        });
        colorListItem.setPalette(DeviceSettingsView.this);
        refreshLockSwitch();
        if (null != lockItem) {
            // A lock toggle changes the device, redraws the tile's selected state and sets the
            // switch again from the device.
            lockItem.setListener((button, isChecked) -> {
                editedDevice.setLocked(isChecked);
                mainIconItem.setSelected(editedDevice.isLocked());
                adapter.refreshItem(ItemKey.ED_MAIN_ICON);
                refreshLockSwitch();
                AnalyticsAction.build(new int[] { R.string.analytics_ToggleLock,
                        isChecked ? R.string.analytics_On : R.string.analytics_Off }).send();
            });
        }
        // These two run last, because they need the camera and motion rows that initView inserted
        // earlier.
        setupCameraSettings();
        updateMotionSensorItems();
    }

    /**
     * For devices that isGigaset matches, adds the notifications switch after the colour list. An
     * existing device also gets four mode rows, each inserted after the one before, and an options
     * row after hardware info.
     */
    public final void setupGigasetItems() {
        if (BaseDeviceUtils.isGigaset(editedDevice)) {
            gigasetNotificationsItem = (ToggleItem) ListItemFactory
                    .createListItem(ItemKey.ED_GIGASET_NOTIFICATIONS, this);
            adapter.insertItemAfter(gigasetNotificationsItem, ItemKey.ED_COLOR_LIST);
            // Starts on when the device already has a rule recipient, or when it is new and
            // notifications are allowed. saveDevice passes isOn to updateDevice.
            final boolean isChecked = RuleNotificationManager.hasRecipient(editedDevice)
                    || hasNotificationPermission();
            gigasetNotificationsItem.setOn(isChecked);
            gigasetNotificationsItem.setListener(new NotificationSwitchListener());
            // Mode rows open GigasetModeSettingsActivity with DEVICE_ID, so they are only added
            // when the device is not new.
            if (!isNewDevice()) {
                gigasetHomeModeItem = (NavigationItem) ListItemFactory
                        .createListItem(ItemKey.ED_GIGASET_HOME_MODE, this);
                gigasetHomeModeItem.setListener(gigasetModeListener);
                adapter.insertItemAfter(gigasetHomeModeItem, ItemKey.ED_GIGASET_NOTIFICATIONS);
                gigasetAwayModeItem = (NavigationItem) ListItemFactory
                        .createListItem(ItemKey.ED_GIGASET_AWAY_MODE, this);
                gigasetAwayModeItem.setListener(gigasetModeListener);
                adapter.insertItemAfter(gigasetAwayModeItem, ItemKey.ED_GIGASET_HOME_MODE);
                gigasetNightModeItem = (NavigationItem) ListItemFactory
                        .createListItem(ItemKey.ED_GIGASET_NIGHT_MODE, this);
                gigasetNightModeItem.setListener(gigasetModeListener);
                adapter.insertItemAfter(gigasetNightModeItem, ItemKey.ED_GIGASET_AWAY_MODE);
                customModeItem = (NavigationItem) ListItemFactory
                        .createListItem(ItemKey.ED_GIGASET_CUSTOM_MODE, this);
                customModeItem.setListener(gigasetModeListener);
                adapter.insertItemAfter(customModeItem, ItemKey.ED_GIGASET_NIGHT_MODE);

                gigasetOptionsItem = (AdditionalOptionsItem) ListItemFactory
                        .createListItem(ItemKey.GIGASET_ADDITIONAL_OPTIONS, this);
                adapter.insertItemAfter(gigasetOptionsItem, ItemKey.ED_HARDWARE_INFO);
            }
        }
    }

    private void setupHorizontalIconList(DeviceIconType icon) {
        setupIconList(icon);
        iconListItem.setIcons(iconItems);
    }

    /**
     * A null icon selects index 0. For example, with five icons and the icon at index 2, five
     * entries are built and only index 2 is selected.
     */
    public final void setupIconList(DeviceIconType icon) {
        List<DeviceIconType> allIcons = OnboardingAnimations.allIcons();
        selectedIconIndex = icon == null ? 0 : allIcons.indexOf(icon);
        iconItems.clear();
        for (int i = 0; i < allIcons.size(); i++) {
            iconItems.add(new ListItemIcon(i, allIcons.get(i).getApiName(), selectedIconIndex == i, this));
        }
    }

    /**
     * For cameras, inserts rows in this order: lock, notification switch, camera settings. Devices
     * that isLogitechCameraOrNull matches also get an options row before hardware info.
     */
    public final void setupMotionItems() {
        if (DeviceUtils.isCamera(editedDevice)) {
            motionDetectionItem = (ToggleItem) ListItemFactory
                    .createListItem(ItemKey.ED_MOTION_DETECTION_NOTIFICATIONS, this);
            adapter.insertItemAfter(motionDetectionItem, ItemKey.ED_LOCK);

            if (DeviceUtils.isLogitechCameraOrNull(editedDevice)) {
                logitechOptionsItem = (AdditionalOptionsItem) ListItemFactory
                        .createListItem(ItemKey.LOGITECH_ADDITIONAL_OPTIONS, this);
                adapter.insertItemBefore(logitechOptionsItem, ItemKey.ED_HARDWARE_INFO);
            }
            cameraSettingsItem = (CameraSettingsItem) ListItemFactory
                    .createListItem(ItemKey.ED_CAMERA_SETTINGS, this);
            adapter.insertItemAfter(cameraSettingsItem, ItemKey.ED_MOTION_DETECTION_NOTIFICATIONS);
        }
    }

    /**
     * A new camera is switched to notifications on and gets fixed defaults. An existing camera has
     * its saved motion values mapped into the settings row.
     */
    public final void setupCameraSettings() {
        if (DeviceUtils.isCamera(editedDevice)) {
            boolean isQbee = DeviceUtils.isQbeeCamera(editedDevice);
            boolean isNew = isNewDevice();
            CameraSettingsItem settingsItem = cameraSettingsItem;
            if (settingsItem != null) {
                settingsItem.setDeviceType(editedDevice.getDeviceType());
                cameraSettingsItem.setControlSettings(cameraSettingsListener);
                if (isNew) {
                    editedDevice.setPushNotificationEnabled(true);
                }
                // Cameras that isQbeeCamera matches are read as DeviceCamera with record type and
                // sensitivity. All others are cast to CircleCamera with activity level and
                // frequency, and must be that type.
                if (isQbee) {
                    CameraRecordType recordType = !isNew
                            ? CameraSettingMapper.toRecordType(((DeviceCamera) editedDevice).isMotionDetectionRecordVideoOn())
                            : CameraRecordType.VIDEO;
                    CameraMotionSensitivity sensitivity = !isNew
                            ? CameraSettingMapper.toMotionSensitivity(((DeviceCamera) editedDevice).getMotionDetectionSensivity())
                            : CameraMotionSensitivity.MEDIUM;
                    cameraSettingsItem.setRecordAndSensitivity(recordType, sensitivity);
                } else {
                    CameraActivityLevel activityLevel = !isNew
                            ? CameraSettingMapper.toActivityLevel(((CircleCamera) editedDevice).isMotionDetectionRecordAllOn())
                            : CameraActivityLevel.ALL;
                    CameraDetectionFrequency frequency = !isNew
                            ? CameraSettingMapper.toDetectionFrequency(((CircleCamera) editedDevice).getMotionDetectionFrequency())
                            : CameraDetectionFrequency.FIFTEENMINUTES;
                    cameraSettingsItem.setActivityAndFrequency(activityLevel, frequency);
                }
            }
            if (motionDetectionItem != null) {
                refreshMotionDetectionSwitch();
                // The switch writes the push flag into the device and then redraws it from the
                // device, which also updates the settings row's visibility.
                motionDetectionItem.setListener(new NotificationSwitchListener((CompoundButton buttonView,
                        boolean isChecked) -> {
                    editedDevice.setPushNotificationEnabled(isChecked);
                    refreshMotionDetectionSwitch();
                    AnalyticsAction.build(new int[] { R.string.analytics_SurveillanceNotifications })
                            .addLevel(isChecked ? R.string.analytics_On : R.string.analytics_Off).send();
                }));
                // For an existing CommonCamera, the current notification setting is also fetched,
                // and NotificationSettingCallback gets the result.
                if (isQbee && !isNew && editedDevice instanceof CommonCamera) {
                    AppAccessor.getAutomationStore().fetchCameraSettings(((CommonCamera) editedDevice).getCameraId(),
                            new NotificationSettingCallback(this));
                }
            }
        }
    }

    /**
     * Only new devices. A switch needs isFirmwareAtLeast89 to hold, and the three bulb types
     * always qualify; each case shows a locate button with its own message.
     */
    public final void showLocateHint() {
        if (isNewDevice()) {
            DeviceType type = DeviceType.find((NewDevice) editedDevice);
            if (DeviceType.SWITCH.equals(type) && deviceRepository.isFirmwareAtLeast89()) {
                showLocateButton(R.string.SwitchLocatePopupMessage);
            } else if (DeviceType.MYSTROM_BULB.equals(type)
                    || DeviceType.HUE_BULB.equals(type)
                    || DeviceType.IKEA_BULB.equals(type)) {
                showLocateButton(R.string.SelectedBulbIsBlinking);
            }
        }
    }

    /**
     * Motion sensors get a switch after lock. It starts on if notifications are allowed for a new
     * device, or if the device already has the push flag.
     */
    public final void setupMotionSensorItems() {
        if (app.util.DeviceUtils.isMotionSensor(editedDevice)) {
            motionSensorItem = (ToggleItem) ListItemFactory
                    .createListItem(ItemKey.ED_MOTION_SENSOR_NOTIFICATIONS, this);
            adapter.insertItemAfter(motionSensorItem, ItemKey.ED_LOCK);
            boolean enabled = hasNotificationPermission() || editedDevice.isPushNotificationEnabled();
            motionSensorItem.setOn(enabled);
        }
    }

    public final void setupDordatixItems() {
        if (app.util.DeviceUtils.isDordatixDevice(editedDevice)) {
            // Built only on the first call. A station that matches none of the three kinds gets an
            // empty list and so no sensor rows; an indoor station gets all five.
            if (dordatixSensors == null) {
                dordatixSensors = new ArrayList<>();
                if (app.util.DeviceUtils.isIndoorStation(editedDevice)) {
                    dordatixSensors.add(DeviceDordatix.Sensor.TEMPERATURE);
                    dordatixSensors.add(DeviceDordatix.Sensor.CO2);
                    dordatixSensors.add(DeviceDordatix.Sensor.HUMIDITY);
                    dordatixSensors.add(DeviceDordatix.Sensor.NOISE);
                    dordatixSensors.add(DeviceDordatix.Sensor.PRESSURE);
                } else if (app.util.DeviceUtils.isOutdoorStation(editedDevice)) {
                    dordatixSensors.add(DeviceDordatix.Sensor.HUMIDITY);
                    dordatixSensors.add(DeviceDordatix.Sensor.TEMPERATURE);
                } else if (app.util.DeviceUtils.isAdditionalStation(editedDevice)) {
                    dordatixSensors.add(DeviceDordatix.Sensor.CO2);
                    dordatixSensors.add(DeviceDordatix.Sensor.HUMIDITY);
                    dordatixSensors.add(DeviceDordatix.Sensor.TEMPERATURE);
                }
            }
            setupDordatixSensors();
        }
    }

    public final void setupDordatixSensors() {
        // notificationsEnabled is taken from the device's push flag before updateDordatixSwitch
        // compares it with the switch's shown state.
        dordatixNotificationsItem = (ToggleItem) ListItemFactory
                .createListItem(ItemKey.ED_DORDATIX_NOTIFICATIONS, this);
        notificationsEnabled = editedDevice.isPushNotificationEnabled();
        adapter.insertItemAfter(dordatixNotificationsItem, ItemKey.ED_COLOR_LIST);
        // Row order is fixed here (CO2, humidity, noise, temperature, pressure) whatever the order
        // in dordatixSensors. The rows are only built here; updateDordatixNotifications inserts
        // them.
        notificationItems.clear();
        if (dordatixSensors.contains(DeviceDordatix.Sensor.CO2)) {
            co2Item = (NavigationItem) ListItemFactory.createListItem(ItemKey.ED_DORDATIX_SENSOR_CO2, this);
            notificationItems.add(co2Item);
        }
        if (dordatixSensors.contains(DeviceDordatix.Sensor.HUMIDITY)) {
            humidityItem = (NavigationItem) ListItemFactory.createListItem(ItemKey.ED_DORDATIX_SENSOR_HUMIDITY, this);
            notificationItems.add(humidityItem);
        }
        if (dordatixSensors.contains(DeviceDordatix.Sensor.NOISE)) {
            noiseItem = (NavigationItem) ListItemFactory.createListItem(ItemKey.ED_DORDATIX_SENSOR_NOISE_POLLUTION, this);
            notificationItems.add(noiseItem);
        }
        if (dordatixSensors.contains(DeviceDordatix.Sensor.TEMPERATURE)) {
            temperatureItem = (NavigationItem) ListItemFactory
                    .createListItem(ItemKey.ED_DORDATIX_SENSOR_TEMPERATURE, this);
            notificationItems.add(temperatureItem);
        }
        if (dordatixSensors.contains(DeviceDordatix.Sensor.PRESSURE)) {
            pressureItem = (NavigationItem) ListItemFactory.createListItem(ItemKey.ED_DORDATIX_SENSOR_AIR_PRESSURE, this);
            notificationItems.add(pressureItem);
        }
        // Sets the switch and inserts the rows if notifications are already on.
        updateDordatixSwitch();
    }

    /**
     * The row for key must be in the adapter; getItemByKey is used without a null check.
     */
    public final void setSwitchState(ItemKey key, boolean isLocked) {
        adapter.getItemByKey(key).getContent().setOn(isLocked);
        adapter.refreshItem(key);
    }

    /**
     * Looks for a device already stored at the same address. Finding one means the pairing has
     * completed.
     */
    public final boolean adoptExistingDevice() {
        Device existingDevice = deviceRepository.findDeviceByAddress(editedDevice.getAddress());
        if (existingDevice != null) {
            Log.d(this, "<ENCODED>cP+fFgbSapXBL3YnWUGOs73nmI/F+pw3CqmluPYZDDM0LDx/MaM+W0CpqSiuXz69</ENCODED>");
            // Clearing the state makes both timers do nothing when they fire, and stops update
            // from adopting twice.
            pairingState = null;
            editedDevice.setId(existingDevice.getId()); // adopt ID
            // The stored device is saved, and the edited copy takes its id, so the edits made on
            // this screen apply to the existing entry.
            saveDevice(existingDevice);
            return true;
        }
        return false;
    }

    public String getRightActionBarButtonTitle() {
        return AppHolder.getString(R.string.Done);
    }

    /**
     * Null when there is no edited device, which makes showVendorDialog skip the terms check.
     */
    @Override
    public Vendor getVendor() {
        return editedDevice != null ? Vendor.getByDeviceVendor(editedDevice.getVendor()) : null;
    }

    /**
     * Changes the device name to a valid one (if needed) and notifies
     * {@link #recyclerView} of the change
     */
    public final void refreshDeviceName() {
        // The display name replaces whatever name was there. The field, tile and device get the
        // same string, and a new device also puts it in the title.
        String validName = DeviceUtils.getDeviceDisplayName(editedDevice);
        nameItem.setValue(validName);
        mainIconItem.setLabel(validName);
        editedDevice.setName(validName);
        if (isNewDevice()) {
            getActivity().setTitle(editedDevice.getName());
        }
        refreshActionBar();
    }

    /**
     * The room row opens the room picker with the device's current room; keys other than the two
     * handled here go to the base class.
     */
    @Override
    public void handleClick(String key, View view) {
        if (ItemKey.ED_HARDWARE_INFO.name().equals(key)) {
            NavigationManager.getInstance().openDeviceHardwareInfo(editedDevice);
        } else if (ItemKey.ED_ROOM.name().equals(key)) {
            TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_Rooms));
            NavigationManager.getInstance().openSelectRoom(editedDevice.getRoom(), 8003);
        } else {
            super.handleClick(key, view);
        }
    }

    /**
     * The none key from the room picker is stored as an empty room id. roomId must not be null,
     * because equals is called on it.
     */
    public void setRoom(String roomId) {
        if (roomId.equals(ItemKey.ED_ROOM_NONE.name())) {
            roomId = "";
        }
        editedDevice.setRoom(roomId);
        refreshActionBar();
        String roomLabel = RoomUtils.getRoomDisplayNameById(roomId);
        roomItem.setText(roomLabel);
    }

    /**
     * Shows the room name for the device's room id, as RoomUtils resolves it.
     */
    public final void updateRoomLabel() {
        String roomLabel = RoomUtils.getRoomDisplayNameById(editedDevice.getRoom());
        roomItem.setText(roomLabel);
    }

    /**
     * Setup order matters: the devices first, then the cached base rows, then the rows inserted
     * for the device kind, then icon and colour, and only then setupActions, which wires all the
     * rows.
     */
    @Override
    public void initView() {
        super.initView();
        // The intent must carry extras; DEVICE_INFO holds the device id, and goBackToHomeDashboard
        // is false when missing.
        Bundle args = AppAccessor.getCurrentActivity().getIntent().getExtras();
        // A change duration of 0 turns off RecyclerView's change animation, so the frequent
        // refreshItem calls redraw rows without fading.
        recyclerView.getItemAnimator().setChangeDuration(0);
        goBackToHomeDashboard = args.getBoolean("goBackToHomeDashboard");
        String deviceId = args.getString("DEVICE_INFO");
        // findDeviceOrNew returns the device to edit. A null result closes the screen before any
        // row is touched.
        storedDevice = deviceRepository.findDeviceOrNew(deviceId);
        if (storedDevice == null) {
            closeScreen();
            return;
        }
        // All edits go to this clone, so storedDevice keeps the saved state that isDeviceEdited
        // compares against.
        editedDevice = storedDevice.clone();
        // A bulb group's name is its first bulb's group name (meta:group_name), not that bulb's own.
        if (editedDevice instanceof DeviceBulb && ((DeviceBulb) editedDevice).isInitiator()) {
            editedDevice.setName(((DeviceBulb) editedDevice).getGroupName());
        }
        observeDevice();
        hardwareInfoItem = adapter.getItemByKey(ItemKey.ED_HARDWARE_INFO);
        roomItem = (RoomSelectionItem) adapter.getItemByKey(ItemKey.ED_ROOM);
        colorListItem = (ColorListItem) adapter.getItemByKey(ItemKey.ED_COLOR_LIST);
        iconListItem = (IconListItem) adapter.getItemByKey(ItemKey.ED_ICON_LIST);
        mainIconItem = (DeviceTileIconItem) adapter.getItemByKey(ItemKey.ED_MAIN_ICON);
        nameItem = (EnterTextItem) adapter.getItemByKey(ItemKey.ED_NAME);
        lockItem = (ToggleItem) adapter.getItemByKey(ItemKey.ED_LOCK);
        buttonItem = (ButtonItem) adapter.getItemByKey(ItemKey.BUTTON);

        // Sensor devices hide the lock row but keep lockItem, so its listener is still attached.
        if (app.util.DeviceUtils.hasSensor(editedDevice)) {
            lockItem.setVisibleAndUpdateItem(false);
        }
        DeviceIconType icon = DeviceIcons.deviceIconType(editedDevice);
        colorChoice = ThemeColor.PETROL;
        // Only a new device with a hardware info row keeps the default icon for its type and
        // PETROL; in every other case the stored icon and colour keys are used.
        if (isNewDevice() && hardwareInfoItem != null) {
            hardwareInfoItem.setVisibleAndUpdateItem(false);
        } else {
            icon = OnboardingAnimations.iconByKey(editedDevice.getIcon());
            colorChoice = FuelTypeLookup.fromKey(editedDevice.getColor());
        }
        setupMotionItems();
        setupMotionSensorItems();
        showLocateHint();
        setupDordatixItems();
        setupGigasetItems();
        updateRoomLabel();
        // Falls back to the Button icon when no icon was found, so that setupIconList gets an icon
        // that is not null.
        setupHorizontalIconList(icon != null ? icon : DeviceIconType.Button);
        applyIcon();
        applyColor();
        applyColorToList();
        setupActions();
        updateTitle();
        notifyAdapterChanged();
    }

    /**
     * A new device shows its display name as the title; an existing one shows Settings.
     */
    public void updateTitle() {
        getActivity().setTitle(isNewDevice() ? DeviceUtils.getDeviceDisplayName(editedDevice)
                : AppHolder.getString(R.string.Settings));
    }

    /**
     * Shows a progress dialog while waiting for the device to connect. update calls addDevice when
     * it connects, and otherwise settingUpTimer offers a retry after 60 s.
     */
    public final void startPairingTimeout() {
        pairingState = PairingState.WAITING_FOR_SETTING_UP;
        settingUpTimer.resetAndRun(60000);
        DialogFactory.showProgressDialog(AppHolder.getString(R.string.NewDeviceNotReadyToPairMsg));
    }

    public final void unjoinSyladex() {
        // Only a DeviceSyladex stored device is handled. Removal waits for the group change: the
        // zone topology event in update removes the device, and this 3 s timer removes it if the
        // event has not come.
        if (storedDevice instanceof DeviceSyladex) {
            syladexUnjoining = true;
            DialogFactory.showLoadingDialog();
            ((DeviceSyladex) storedDevice).unjoinGroup();
            // The timer runs on the main thread, and a failure only logs; the result is kept in
            // sensorSubscription so that removeDevice can cancel it.
            sensorSubscription = io.reactivex.Observable
                    .just(this)
                    .delay(3, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                    it -> {
                        removeDevice();
                    },
                    it -> {
                        Log.d(this,
                                "<ENCODED>xAMEgDK2q18N9+eRWRgpw8p9aRp5AJ/cKjjD+q6zl59r2HHpVWz8PxvvHJd679SeTfIHewT2H1QwNP9nkwY57w==</ENCODED>");
                    });
        }
    }

    public final void showVendorDialog() {
        Vendor vendor = getVendor();
        if (vendor != null) {
            // The terms dialog appears only for a known vendor that isVendorEnabled rejects.
            // It is kept in dialog so onDetachedFromWindow can close it.
            if (!deviceRepository.isVendorEnabled(vendor)) {
                dialog = DialogFactory.createDialogFactory(this);
                dialog.show();
            }
        }
    }

    /**
     * Accepting the terms leaves the screen open as it is.
     */
    @Override
    public void onAccept() {
        //no op.
    }

    /**
     * Declining closes the screen without saving.
     */
    @Override
    public void onDecline() {
        closeScreen();
    }

    /**
     * Only for cameras that isLogitechCamera matches: their settings row is visible exactly while
     * the push flag is on.
     */
    public final void refreshCameraVisibility() {
        if (cameraSettingsItem != null && DeviceUtils.isLogitechCamera(editedDevice)) {
            boolean enabled = editedDevice.isPushNotificationEnabled();
            cameraSettingsItem.setVisibleAndUpdateItem(enabled);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 11 is the one sensorNotificationListener starts the threshold screen with.
        // A missing bound removes its key, and a non-numeric value throws NumberFormatException.
        // dordatixAttributes is already filled here, because rows get that listener only after
        // updateDordatixValues has created it.
        if (requestCode == 11 && resultCode == Activity.RESULT_OK && data != null) {
            final String stringExtra = data.getStringExtra("dordatixSensorType");
            final String maxValue = data.getStringExtra("dordatixNotificationMaxValue");
            final String minValue = data.getStringExtra("dordatixNotificationMinValue");
            // Example: humidity comes back with max "70" and no min. humidity_high becomes 70,
            // humidity_low is removed, and the row then shows Off, because one bound is missing.
            final Integer maxIntValue = (maxValue == null) ? null : Integer.valueOf(maxValue);
            final Integer minIntValue = (minValue == null) ? null : Integer.valueOf(minValue);
            // Enum.valueOf throws for a missing or unknown sensor name.
            final DeviceDordatix.Sensor sensor = DeviceDordatix.Sensor.valueOf(stringExtra);
            switch (sensor) {
                case CO2:
                    DeviceUtils.putIntegerOrRemove(dordatixAttributes, "co2_high", maxIntValue);
                    break;
                case NOISE:
                    DeviceUtils.putIntegerOrRemove(dordatixAttributes, "noise_high", maxIntValue);
                    break;
                case HUMIDITY:
                    DeviceUtils.putIntegerOrRemove(dordatixAttributes, "humidity_high", maxIntValue);
                    DeviceUtils.putIntegerOrRemove(dordatixAttributes, "humidity_low", minIntValue);
                    break;
                case TEMPERATURE:
                    DeviceUtils.putIntegerOrRemove(dordatixAttributes, "temperature_high", maxIntValue);
                    DeviceUtils.putIntegerOrRemove(dordatixAttributes, "temperature_low", minIntValue);
                    break;
                case PRESSURE:
                    DeviceUtils.putIntegerOrRemove(dordatixAttributes, "pressure_high", maxIntValue);
                    DeviceUtils.putIntegerOrRemove(dordatixAttributes, "pressure_low", minIntValue);
                    break;
                default:
                    break;
            }
            // Refreshes the row texts only; the attributes are not refilled because
            // dordatixAttributes is no longer null.
            updateDordatixValues();
        }
    }

    /**
     * Repository events start arriving here, and the device observer and vendor dialog check run
     * again.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        deviceRepository.addObserver(this);
        observeDevice();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Pending retries and camera calls are disposed first, then dialogs, observers and the
        // unjoin timer, so nothing reaches this view after it is detached.
        DisposableUtils.dispose(subscriptions);
        dismissDialog();
        deviceRepository.deleteObserver(this);
        if (storedDevice != null) {
            storedDevice.deleteObserver(this);
        }
        disposeSubscription();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Applies notificationsEnabled to the switch again when the screen comes back into view.
        updateDordatixSwitch();
        TrackingHelper.trackNavigation();
    }

    /**
     * Does nothing until setupDordatixSensors has created the switch.
     */
    public final void updateDordatixSwitch() {
        if (app.util.DeviceUtils.isDordatixDevice(editedDevice)) {
            if (dordatixNotificationsItem != null) {
                // The listener is taken off while setOn runs, so the listener does not react to
                // this change made by the code.
                dordatixNotificationsItem.setListener(null);
                final boolean wasEnabled = dordatixNotificationsItem.getContent().isOn();
                dordatixNotificationsItem.setOn(notificationsEnabled);
                dordatixNotificationsItem.setListener(new NotificationSwitchListener((CompoundButton buttonView, boolean isChecked) -> {
                    notificationsEnabled = isChecked;
                    updateDordatixNotifications();
                    AnalyticsAction.build(new int[] { R.string.analytics_Dordatix_TurnNotifications,
                            isChecked ? R.string.analytics_On : R.string.analytics_Off }).send();
                }));
                // The rows are added or removed only when the switch's shown state actually
                // changes.
                if (wasEnabled != notificationsEnabled) {
                    updateDordatixNotifications();
                }
            }
        }
    }

    /**
     * A new motion sensor has notifications turned on in the device before the switch is drawn, so
     * the switch starts on.
     */
    public final void updateMotionSensorItems() {
        if (app.util.DeviceUtils.isMotionSensor(editedDevice)) {
            if (isNewDevice()) {
                // enable notifications for motion sensor by default
                editedDevice.setPushNotificationEnabled(true);
            }
            if (motionSensorItem != null) {
                refreshMotionSwitch();
                motionSensorItem.setListener(new NotificationSwitchListener((CompoundButton buttonView,
                        boolean isChecked) -> {
                    editedDevice.setPushNotificationEnabled(isChecked);
                    refreshMotionSwitch();
                }));
            }
        }
    }

    /**
     * Only a change between the two flags touches the adapter. For example, turning the switch on
     * twice inserts the rows once. Values are filled in when the rows appear.
     */
    public final void updateDordatixNotifications() {
        //enable/disable Dordatix sensors
        if (!lastPushNotificationEnabled && notificationsEnabled) {
            adapter.insertItems(notificationItems, ItemKey.ED_DORDATIX_NOTIFICATIONS);
            updateDordatixValues();
        } else if (lastPushNotificationEnabled && !notificationsEnabled) {
            adapter.removeItems(notificationItems, ItemKey.ED_DORDATIX_NOTIFICATIONS);
        }
        lastPushNotificationEnabled = notificationsEnabled;
    }

    /**
     * Reads the saved thresholds from the device's attrvalues JSON, fills dordatixAttributes on
     * the first call, then writes one description per sensor row.
     */
    public final void updateDordatixValues() {
        JSONObject dordatixValues;
        try {
            // A missing or unparseable attrvalues string is treated as having no thresholds.
            dordatixValues = editedDevice.getAttrvalues() != null ? new JSONObject(editedDevice.getAttrvalues()) : null;
        } catch (JSONException exception) {
            Log.d(this, exception);
            dordatixValues = null;
        }

        // Defaults apply only when notifications are on and the device has no thresholds at all. A
        // single saved key keeps all the other sensors unset.
        final boolean sensorsAreNotConfigured = dordatixValues == null || dordatixValues.length() == 0;
        final boolean noSensorsConfiguredAndEnabled = notificationsEnabled && sensorsAreNotConfigured;

        final Integer co2High = DeviceUtils.getIntegerOrNull(dordatixValues, "co2_high");
        final Integer humidityLow = DeviceUtils.getIntegerOrNull(dordatixValues, "humidity_low");
        final Integer humidityHigh = DeviceUtils.getIntegerOrNull(dordatixValues, "humidity_high");
        final Integer noiseHigh = DeviceUtils.getIntegerOrNull(dordatixValues, "noise_high");
        final Integer temperatureHigh = DeviceUtils.getIntegerOrNull(dordatixValues, "temperature_high");
        final Integer temperatureLow = DeviceUtils.getIntegerOrNull(dordatixValues, "temperature_low");
        final Integer pressureHigh = DeviceUtils.getIntegerOrNull(dordatixValues, "pressure_high");
        final Integer pressureLow = DeviceUtils.getIntegerOrNull(dordatixValues, "pressure_low");

        if (dordatixAttributes == null) {
            //update values only if it wasn't done yet
            dordatixAttributes = new JSONObject();
            // Example: indoor station, attrvalues "{}", notifications on. co2_high becomes
            // CO2_DEFAULT_NOTIFICATION. With {"co2_high":1000}, only co2_high is kept and humidity
            // stays unset.
            if (dordatixSensors.contains(DeviceDordatix.Sensor.CO2)) {
                DeviceUtils.putIntegerOrRemove(dordatixAttributes, "co2_high",
                        co2High == null && noSensorsConfiguredAndEnabled ? DordatixNotificationsActivity.CO2_DEFAULT_NOTIFICATION : co2High);
            }
            if (dordatixSensors.contains(DeviceDordatix.Sensor.HUMIDITY)) {
                // The default bounds for humidity and temperature depend on whether the station is
                // an indoor one.
                final Integer humidityMaxDefault = app.util.DeviceUtils.isIndoorStation(editedDevice) ?
                        DordatixNotificationsActivity.HUMIDITY_MAX_ALT : DordatixNotificationsActivity.HUMIDITY_MAX_HIGH;
                final Integer humidityMinDefault = app.util.DeviceUtils.isIndoorStation(editedDevice) ?
                        DordatixNotificationsActivity.HUMIDITY_MIN_DEFAULT : DordatixNotificationsActivity.HUMIDITY_MAX_DEFAULT;
                DeviceUtils.putIntegerOrRemove(dordatixAttributes, "humidity_high",
                        (humidityHigh != null || !noSensorsConfiguredAndEnabled) ? humidityHigh
                                : humidityMaxDefault);
                DeviceUtils.putIntegerOrRemove(dordatixAttributes, "humidity_low",
                        (humidityLow != null || !noSensorsConfiguredAndEnabled) ? humidityLow
                                : humidityMinDefault);
            }
            if (dordatixSensors.contains(DeviceDordatix.Sensor.NOISE)) {
                DeviceUtils.putIntegerOrRemove(dordatixAttributes, "noise_high",
                        noiseHigh == null && noSensorsConfiguredAndEnabled ? DordatixNotificationsActivity.NOISE_DEFAULT_MAX : noiseHigh);
            }
            if (dordatixSensors.contains(DeviceDordatix.Sensor.TEMPERATURE)) {
                final Integer tempMaxDefault = app.util.DeviceUtils.isIndoorStation(editedDevice) ?
                        DordatixNotificationsActivity.TEMPERATURE_MAX_DEFAULT : DordatixNotificationsActivity.TEMPERATURE_MAX_ALT;
                final Integer tempMinDefault = app.util.DeviceUtils.isIndoorStation(editedDevice) ?
                        DordatixNotificationsActivity.TEMPERATURE_MIN_ALT : DordatixNotificationsActivity.ZERO_DEFAULT_MIN;
                DeviceUtils.putIntegerOrRemove(dordatixAttributes, "temperature_high",
                        temperatureHigh == null && noSensorsConfiguredAndEnabled ? tempMaxDefault : temperatureHigh);
                DeviceUtils.putIntegerOrRemove(dordatixAttributes, "temperature_low",
                        (temperatureLow != null || !noSensorsConfiguredAndEnabled) ? temperatureLow :
                                tempMinDefault);
            }
            // Pressure has no default. Its bounds are copied as read, so with nothing configured
            // both keys stay absent and the row shows Off.
            if (dordatixSensors.contains(DeviceDordatix.Sensor.PRESSURE)) {
                DeviceUtils.putIntegerOrRemove(dordatixAttributes, "pressure_high",
                        pressureHigh == null && noSensorsConfiguredAndEnabled ? null : pressureHigh);
                DeviceUtils.putIntegerOrRemove(dordatixAttributes, "pressure_low",
                        pressureLow == null && noSensorsConfiguredAndEnabled ? null : pressureLow);
            }
        }
        // The row texts are always built from dordatixAttributes, so edits returned by
        // onActivityResult show without reading the device again.
        final Integer co2HighAttr = DeviceUtils.getIntegerOrNull(dordatixAttributes, "co2_high");
        final Integer humidityLowAttr = DeviceUtils.getIntegerOrNull(dordatixAttributes, "humidity_low");
        final Integer humidityHighAttr = DeviceUtils.getIntegerOrNull(dordatixAttributes, "humidity_high");
        final Integer noiseHighAttr = DeviceUtils.getIntegerOrNull(dordatixAttributes, "noise_high");
        final Integer temperatureHighAttr = DeviceUtils.getIntegerOrNull(dordatixAttributes, "temperature_high");
        final Integer temperatureLowAttr = DeviceUtils.getIntegerOrNull(dordatixAttributes, "temperature_low");
        final Integer pressureHighAttr = DeviceUtils.getIntegerOrNull(dordatixAttributes, "pressure_high");
        final Integer pressureLowAttr = DeviceUtils.getIntegerOrNull(dordatixAttributes, "pressure_low");
        final int margin = (int) AppHolder.getDimension(R.dimen.standard_view_margin);
        final String noValue = AppHolder.getString(R.string.off);

        ListItem valueChanged = null;

        if (co2Item != null) {
            final String valueHelper;
            if (co2HighAttr == null) {
                valueHelper = noValue;
            } else {
                // Example: co2_high 1000 gives "1000 ppm", and a missing value gives the Off
                // string.
                valueHelper = String.format("%d ppm", co2HighAttr);
            }
            valueChanged = co2Item;
            co2Item.getContent().setDescription(valueHelper);
            co2Item.getContent().setDividerExtraLeftMargin(margin);
            co2Item.setListener(sensorNotificationListener);
            adapter.notifyItemChangedById(co2Item.getId(), null);
        }

        if (humidityItem != null) {
            final String valueHelper;
            if (humidityLowAttr == null || humidityHighAttr == null) {
                valueHelper = noValue;
            } else {
                // Both bounds are needed: low 30 and high 70 give "< 30% / > 70%", and a missing
                // bound gives Off.
                valueHelper = String.format("< %d%% / > %d%%", humidityLowAttr, humidityHighAttr);
            }
            valueChanged = humidityItem;
            humidityItem.getContent().setDescription(valueHelper);
            humidityItem.getContent().setDividerExtraLeftMargin(margin);
            humidityItem.setListener(sensorNotificationListener);
            adapter.notifyItemChangedById(humidityItem.getId(), null);
        }

        if (noiseItem != null) {
            final String valueHelper;
            if (noiseHighAttr == null) {
                valueHelper = noValue;
            } else {
                valueHelper = String.format("%d dB", noiseHighAttr);
            }
            valueChanged = noiseItem;
            noiseItem.getContent().setDescription(valueHelper);
            noiseItem.getContent().setDividerExtraLeftMargin(margin);
            noiseItem.setListener(sensorNotificationListener);
            adapter.notifyItemChangedById(noiseItem.getId(), null);
        }

        if (temperatureItem != null) {
            final String valueHelper;
            if (temperatureLowAttr == null || temperatureHighAttr == null) {
                valueHelper = noValue;
            } else {
                valueHelper = String.format("< %d°C / > %d°C", temperatureLowAttr, temperatureHighAttr);
            }
            valueChanged = temperatureItem;
            temperatureItem.getContent().setDescription(valueHelper);
            temperatureItem.getContent().setDividerExtraLeftMargin(margin);
            temperatureItem.setListener(sensorNotificationListener);
            adapter.notifyItemChangedById(temperatureItem.getId(), null);
        }

        if (pressureItem != null) {
            final String valueHelper;
            if (pressureLowAttr == null || pressureHighAttr == null) {
                valueHelper = noValue;
            } else {
                valueHelper = String.format("< %d hPa / > %d hPa", pressureLowAttr, pressureHighAttr);
            }
            valueChanged = pressureItem;
            pressureItem.getContent().setDescription(valueHelper);
            pressureItem.setListener(sensorNotificationListener);
            adapter.notifyItemChangedById(pressureItem.getId(), null);
        }
        // remove the gap
        if (valueChanged != null) {
            // Every row's divider gets the standard extra left margin, and the last one updated
            // gets 0 so its divider runs the full width.
            valueChanged.getContent().setDividerExtraLeftMargin(0);
        }
    }

    /**
     * Listens to three sources: the repository (device events and pairing feedback), the new
     * device being paired, and a DeviceSyladex being unjoined.
     */
    @Override
    public void update(Observable observable, Object arg) {
        // Repository events: device add/delete events and pairing feedback messages.
        if (observable instanceof RedisDeviceSync) {
            if (arg instanceof DeviceUpdateEvent) {
                DeviceUpdateEvent event = (DeviceUpdateEvent) arg;
                RedisDeviceSync.EventType eventType = event.getEventType();
                // For a new device, only the added event matters, once this screen has sent it to
                // be added; adoptExistingDevice looks for a match by address.
                if (isNewDevice()) {
                    if (RedisDeviceSync.EventType.DEVICE_ADDED.equals(eventType)
                            && PairingState.WAITING_FOR_ADDING.equals(pairingState)) {
                        Log.d(this,
                                "<ENCODED>o1xsUG/QGOSmgX/Ds1nfkXItp0M906s/qiuUthEhAKnVsPbsxy+3lc6K+cGbhcZ8</ENCODED>");
                        adoptExistingDevice();
                    }
                } else if (RedisDeviceSync.EventType.DEVICE_DELETED.equals(eventType)
                        && storedDevice.getId().equals(event.getDeviceId())) {
                    deviceRepository.rebuildSyladexGroups();
                    closeScreen();
                }
            } else if (arg instanceof OperationMessage) {
                OperationMessage message = (OperationMessage) arg;
                // Only feedback for new devices whose address equals the edited device's is
                // handled. A missing address or status key throws JSONException, which is logged.
                if ("newdevice".equals(message.getType()) && "feedback".equals(message.getId())) {
                    try {
                        JSONObject feedback = new JSONObject(message.getOperation());
                        String address = feedback.getString("address");
                        if (editedDevice != null && editedDevice.getAddress().equals(address)) {
                            String status = feedback.getString("status");
                            if (!"OK".equals(status)) {
                                // A device that isQbeeCamera matches is sent again up to 10 times,
                                // 20 s apart: with pairingRetries from 0 to 9 it retries, and the
                                // next failure after that takes the else branch.
                                if (DeviceUtils.isQbeeCamera(editedDevice) && pairingRetries < 10) {
                                    Log.w(this,
                                            "<ENCODED>9qxdIKm8TAOC8uE6lliuHhbJvG5+mcft0ULQndY8zAIVlpdyF68rZ7KKFP+x1MfWzqBj9uVFwhDanAIyk/MRxns4C5ygiyzy6L1rRTCZZ9Q=</ENCODED>",
                                            status, address);
                                    // send the device again after a short delay
                                    subscriptions.add(io.reactivex.Observable.timer(20000L, TimeUnit.MILLISECONDS)
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(tick -> addDevice(), error -> Log.e(this, error)));
                                    pairingRetries++;
                                } else {
                                    Log.w(this,
                                            "<ENCODED>4hK2cVDZe68k5ByJFYWvQLL/gqd0ylK2Au0hioZYww71vvSmwbGoMAmGLBd6Bo0L</ENCODED>",
                                            status, address);
                                    // Other failures restart the adding timer, which then ends in
                                    // its DeviceNotAdded dialog.
                                    addingTimer.resetAndRun();
                                }
                            }
                        }
                    } catch (JSONException exception) {
                        Log.w(this, exception);
                    }
                }
            }
        } else if (observable instanceof NewDevice) {
            // The observed NewDevice is storedDevice, not the clone, so its connected flag is
            // copied into editedDevice.
            NewDevice changedDevice = (NewDevice) observable;
            if (changedDevice.getId().equals(editedDevice.getId())) {
                NewDevice currentDevice = (NewDevice) editedDevice;
                currentDevice.setConnected(changedDevice.isConnected());
                // Connecting while waiting for setup sends the device. addDevice then moves to
                // WAITING_FOR_ADDING, so settingUpTimer does nothing when it fires.
                if (currentDevice.isConnected() && PairingState.WAITING_FOR_SETTING_UP.equals(pairingState)) {
                    addDevice();
                }
            }
        } else if (observable instanceof DeviceSyladex && "state:zone_topology".equals(arg) && syladexUnjoining) {
            syladexUnjoining = false;
            removeDevice();
        }
    }

    /**
     * A colour picked from the palette is applied to the device and marked in the list.
     */
    @Override
    public void onRecommendation(ThemeColor colorChoice) {
        this.colorChoice = colorChoice;
        applyColor();
        applyColorToList();
        AnalyticsAction.build(new int[] { R.string.analytics_SelectColor }).addLevel(StringUtils2.toCamelCase(
                colorChoice.getColorName())).send();
    }

    /**
     * The order matters: selectIconItem reads the old selectedIconIndex to clear it, and setLayout
     * gets both the old and the new index before the field is overwritten.
     */
    public void selectIcon(int index, boolean scroll) {
        selectIconItem(index);
        iconListItem.setLayout(selectedIconIndex, index, scroll);
        selectedIconIndex = index;
        applyIcon();
    }

    /**
     * Icon picks from the icon row; the icon name is sent to analytics in display form.
     */
    @Override
    public void onSelected(int index) {
        selectIcon(index, false);
        String name = TextFormatter.toDisplayName(iconItems.get(index).getIconName(), true);
        AnalyticsAction.build(new int[] { R.string.analytics_SelectIcon }).addLevel(name).send();
    }

    /**
     * The parameter is the device to save. It is editedDevice, or the stored device when
     * adoptExistingDevice matched one, while type checks and field saves use this.editedDevice.
     * Each branch ends by closing the screen, except the cloud camera call, which closes when it
     * ends.
     */
    public final void saveDevice(Device editedDevice) {
        if (DeviceUtils.isCamera(this.editedDevice)) {
            // If the device passed is not a DeviceCamera, nothing is saved and the screen stays
            // open.
            if (editedDevice instanceof DeviceCamera) {
                deviceRepository.saveDeviceFields(this.editedDevice);
                DeviceCamera deviceCamera = (DeviceCamera) editedDevice;
                // motionDetectionItem was inserted by setupMotionItems for every camera, so it is
                // set here.
                boolean enabled = motionDetectionItem.isOn();
                if (DeviceUtils.isQbeeCamera(deviceCamera)) {
                    int motionSensitivity = this.cameraSettingsItem.getMotionSensitivity().getValue();
                    CameraRecordType cameraRecordType = this.cameraSettingsItem.getRecordType();
                    // The record flag is true only when the chosen record type is VIDEO.
                    deviceCamera.setMotionDetectionConfig(motionSensitivity, CameraRecordType.VIDEO.equals(cameraRecordType));
                    if (deviceCamera instanceof CommonCamera) {
                        // The cloud call closes the screen whether it succeeds or fails; a failure
                        // is only logged.
                        subscriptions.add(AppAccessor.getAutomationStore().buildCameraCall(enabled, ((CommonCamera) deviceCamera).getCameraId()).subscribe(this::closeScreen, e -> {
                            Log.e(this, "<ENCODED>dYSaUlrh1fzQy8DkW9yBBMLjfzRpbspkMrnF2hROLCw=</ENCODED>", e.getMessage());
                            closeScreen();
                        }));
                    } else {
                        // A camera the cloud's poll has not joined yet has no camera id to update:
                        // the choice goes to the cloud once the poll has joined it.
                        String address = deviceCamera.getAddress();
                        deviceRepository.addObserver(cameraJoinObserver(deviceRepository, address, enabled));
                        closeScreen();
                    }
                } else {
                    CircleCamera circleCamera = (CircleCamera) deviceCamera;
                    int timeInterval = this.cameraSettingsItem.getDetectionFrequency().getValue();
                    // plugged is true only when the activity level is ALL. Turning notifications
                    // off removes them instead of sending the frequency.
                    boolean plugged = CameraActivityLevel.ALL.equals(this.cameraSettingsItem.getActivityLevel());
                    if (enabled) {
                        circleCamera.setMotionDetectionNotifications(timeInterval, plugged);
                    } else {
                        circleCamera.removeMotionDetectionNotifications();
                    }
                    closeScreen();
                }
            }
        } else {
            // Fields are saved before the checks for each kind, so every branch below starts from
            // the saved state.
            deviceRepository.saveDeviceFields(this.editedDevice);
            if (DeviceUtils.isSyladexOrNull(this.editedDevice)) {
                DeviceSyladex deviceSyladex = (DeviceSyladex) this.editedDevice;
                // A device hidden in a stereo pair returns with ARG_SHOW_HIDDEN_SYLADEX_WARNING
                // set. This only happens when goBackToHomeDashboard is set; otherwise
                // openMainNavigation just finishes.
                if (deviceSyladex.isInvisibleInStereoPair()) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("ARG_SHOW_HIDDEN_SYLADEX_WARNING", true);
                    openMainNavigation(bundle);
                } else {
                    closeScreen();
                }
            } else if (app.util.DeviceUtils.isDordatixDevice(this.editedDevice)) {
                DeviceDordatix deviceDordatix = (DeviceDordatix) editedDevice;
                // When dordatixAttributes was never filled, an empty object is saved. The same
                // string also goes to storedDevice, so both copies agree.
                final String valueHelper = (dordatixAttributes == null) ?
                        new JSONObject().toString() : dordatixAttributes.toString();
                final JSONObject attributes = dordatixAttributes == null ?
                        new JSONObject() : dordatixAttributes;
                deviceDordatix.setAttrValues(attributes);
                deviceDordatix.setAttrvalues(valueHelper);
                if (storedDevice != null) {
                    storedDevice.setAttrvalues(valueHelper);
                }
                if (notificationsEnabled) {
                    deviceDordatix.addPushToken();
                } else {
                    deviceDordatix.removePushToken();
                }
                closeScreen();
            } else if (BaseDeviceUtils.isGigaset(this.editedDevice)) {
                // The rules are copied onto the device passed in, and the switch state tells
                // updateDevice whether to notify.
                editedDevice.setRules(this.editedDevice.getRules());
                AppAccessor.getAppState().updateDevice(editedDevice, gigasetNotificationsItem.isOn());
                closeScreen();
            } else if (app.util.DeviceUtils.isMotionSensor(this.editedDevice)) {
                // The push flag is copied from the edited copy onto the device passed in, and that
                // device's push token is added or removed to match.
                final boolean isEnabled = this.editedDevice.isPushNotificationEnabled();
                editedDevice.setPushNotificationEnabled(isEnabled);
                // user has enabled notifications for motion sensor
                if (isEnabled) {
                    editedDevice.addPushToken();
                } else {
                    editedDevice.removePushToken();
                }
                closeScreen();
            } else {
                closeScreen();
            }
        }
    }

    /**
     * A static method, so the observer holds no reference to this view and keeps working after the
     * screen closes. It stays registered until a CommonCamera appears at the address, then removes
     * itself and sends the setting once.
     */
    private static Observer cameraJoinObserver(RedisDeviceSync repository, String address, boolean enabled) {
        return new Observer() {
            @Override
            public void update(Observable observable, Object arg) {
                if (!(arg instanceof DeviceUpdateEvent)) {
                    return;
                }
                Device joined = repository.findDeviceByAddress(address);
                if (joined instanceof CommonCamera) {
                    repository.deleteObserver(this);
                    AppAccessor.getAutomationStore().buildCameraCall(enabled, ((CommonCamera) joined).getCameraId())
                            .subscribe(() -> {}, e -> Log.e(this, "buildCameraCall", e.getMessage()));
                }
            }
        };
    }

    /**
     * Without goBackToHomeDashboard, the bundle is dropped and the activity just finishes.
     */
    public void openMainNavigation(Bundle bundle) {
        if (goBackToHomeDashboard) {
            NavigationUtils.changeActivityWithFlags(MainNavigationActivity.class, true, false, bundle);
        } else {
            getActivity().finish();
        }
    }

    /**
     * Copies the device name back into the field and the tile. Only a new device shows it as the
     * title.
     */
    public final void updateTitleAndName() {
        nameItem.setValue(editedDevice.getName());
        mainIconItem.setLabel(editedDevice.getName());
        if (isNewDevice()) {
            getActivity().setTitle(editedDevice.getName());
        }
    }

    /**
     * The Done path, after the callers' isReadyToSave check.
     */
    public void onDoneClicked() {
        onDone();
    }

    /**
     * This screen ignores view data pushed to it.
     */
    @Override
    public void updateView(String viewData) {
    }

    /**
     * Attached only to the five sensor rows by updateDordatixValues, so one branch matches and
     * sensor is set. The result comes back in onActivityResult under request code 11.
     */
    public NavigationItem.NavigationListener sensorNotificationListener = item -> {
        DeviceDordatix.Sensor sensor = null;
        String analyticsName = null;
        Integer minValue = null;
        Integer maxValue = null;

        if (item.equals(co2Item)) {
            sensor = DeviceDordatix.Sensor.CO2;
            maxValue = DeviceUtils.getIntegerOrNull(dordatixAttributes, "co2_high");
            analyticsName = AppHolder.getString(R.string.analytics_Dordatix_NotificationView_CO2);

        } else if (item.equals(humidityItem)) {
            sensor = DeviceDordatix.Sensor.HUMIDITY;
            minValue = DeviceUtils.getIntegerOrNull(dordatixAttributes, "humidity_low");
            maxValue = DeviceUtils.getIntegerOrNull(dordatixAttributes, "humidity_high");
            analyticsName = AppHolder.getString(R.string.analytics_Dordatix_NotificationView_Humidity);
            // Range sensors send both bounds or neither. For example, humidity_low 30 with
            // humidity_high absent sends both as null.
            if (maxValue == null) minValue = null;
            if (minValue == null) maxValue = null;

        } else if (item.equals(noiseItem)) {
            sensor = DeviceDordatix.Sensor.NOISE;
            maxValue = DeviceUtils.getIntegerOrNull(dordatixAttributes, "noise_high");
            analyticsName = AppHolder.getString(R.string.analytics_Dordatix_NotificationView_NoisePollution);

        } else if (item.equals(temperatureItem)) {
            sensor = DeviceDordatix.Sensor.TEMPERATURE;
            minValue = DeviceUtils.getIntegerOrNull(dordatixAttributes, "temperature_low");
            maxValue = DeviceUtils.getIntegerOrNull(dordatixAttributes, "temperature_high");
            analyticsName = AppHolder.getString(R.string.analytics_Dordatix_NotificationView_Temperature);
            if (maxValue == null) minValue = null;
            if (minValue == null) maxValue = null;

        } else if (item.equals(pressureItem)) {
            sensor = DeviceDordatix.Sensor.PRESSURE;
            minValue = DeviceUtils.getIntegerOrNull(dordatixAttributes, "pressure_low");
            maxValue = DeviceUtils.getIntegerOrNull(dordatixAttributes, "pressure_high");
            analyticsName = AppHolder.getString(R.string.analytics_Dordatix_NotificationView_AirPressure);
            if (maxValue == null) minValue = null;
            if (minValue == null) maxValue = null;
        }

        if (analyticsName == null) analyticsName = AppHolder.getString(R.string.analytics_undefined);
        TrackingHelper.trackAction(analyticsName);

        final Bundle extras = new Bundle();
        // The whole edited device goes along as a Serializable, next to the sensor name and the
        // current bounds as strings.
        extras.putString("dordatixSensorType", sensor.name());
        extras.putSerializable("DEVICE_INFO", editedDevice);
        extras.putString("dordatixNotificationMinValue", minValue == null ? null :
                String.valueOf(minValue));
        extras.putString("dordatixNotificationMaxValue", maxValue == null ? null :
                String.valueOf(maxValue));
        NavigationUtils.startActivityForResult(DordatixNotificationsActivity.class, extras, 11);
    };

    /**
     * Attached only to the four mode rows, so one mode is chosen. The mode name and device id go
     * to GigasetModeSettingsActivity.
     */
    public NavigationItem.NavigationListener gigasetModeListener = item -> {
        DeviceGigaset.IntrusionMode gigasetModeType = null;
        if (item.equals(gigasetHomeModeItem)) {
            gigasetModeType = DeviceGigaset.IntrusionMode.HOME;
            TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_GigasetHomeModeSettings));

        } else if (item.equals(gigasetAwayModeItem)) {
            gigasetModeType = DeviceGigaset.IntrusionMode.AWAY;
            TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_GigasetAwayModeSettings));

        } else if (item.equals(gigasetNightModeItem)) {
            gigasetModeType = DeviceGigaset.IntrusionMode.NIGHT;
            TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_GigasetNightModeSettings));

        } else if (item.equals(customModeItem)) {
            gigasetModeType = DeviceGigaset.IntrusionMode.CUSTOM;
            TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_GigasetCustomModeSettings));
        }
        final Bundle extras = new Bundle();
        extras.putString("gigasetModeType", gigasetModeType.name());
        extras.putString("DEVICE_ID", editedDevice.getId());
        NavigationUtils.startActivity(GigasetModeSettingsActivity.class, extras, 0);
    };

    /**
     * Adds a button below the action button; showLocateHint calls this only for new devices.
     */
    public final void showLocateButton(int msgRes) {
        locateDeviceItem = (ButtonItem) ListItemFactory.createListItem(ItemKey.ED_LOCATE_DEVICE, this);
        locateDeviceItem.getContent().setLabel(R.string.LocateDevice);
        locateDeviceItem.setPrimaryTextRes(R.drawable.silver_material_btn);
        locateDeviceItem.setSecondaryTextRes(R.color.silver);
        locateDeviceItem.setIconRes(R.color.black);
        locateDeviceItem.setTintRes(4);
        locateDeviceItem.setBackgroundRes(20);
        // A click tests the device once right away, and the dialog's button can test it again.
        locateDeviceItem.setClickListener(v -> {
            TrackingHelper.trackActionAtLevel(AppHolder.getString(R.string.analytics_DeviceSettings), AppHolder.getString(R.string.analytics_LocateDevice));
            testNewDevice();
            AppImmersionTrackingHelper.addLevel(AppHolder.getString(R.string.analytics_LocateDevice));
            TrackingHelper.trackNavigation();
            DialogFactory.showLocateDeviceDialog(msgRes, v1 -> testNewDevice(), null);
        });
        adapter.insertItemAfter(locateDeviceItem, ItemKey.BUTTON);
    }

    /**
     * The parameter shadows the field. The field still holds the previous index, which is cleared
     * unless it is null, as on the first pick.
     */
    public void selectIconItem(int selectedIconIndex) {
        //remove previous selection
        if (null != this.selectedIconIndex) {
            iconItems.get(this.selectedIconIndex).setSelected(false);
        }
        iconItems.get(selectedIconIndex).setSelected(true);
    }
}
