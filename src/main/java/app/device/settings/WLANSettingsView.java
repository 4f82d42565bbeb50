/*
 * Edits WLAN settings: an on/off toggle, plus name, password and encryption rows per band, and an
 * entry to the optimise screen. Each edit opens a dialog tagged with a short string. onConfirm,
 * onItemChanged, onPositive and onNegative dispatch on that tag, write into the presenter's
 * current model and call updateView to rebind. The current model is compared with the saved model
 * to detect pending changes. A single-band layout has no 5 GHz section and no optimise row.
 * Steering status is fetched asynchronously for one paired-device type and feeds the decision to
 * show the optimise row.
 */
package app.device.settings;

import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.BaseSettingsActivity;
import com.dorvovex.internetbox.activities.OptimiseWLANActivity;
import com.dorvovex.internetbox.dialog.EditTextDialog;
import com.dorvovex.internetbox.model.DeviceInfo;
import com.dorvovex.internetbox.model.EncryptionType;
import com.dorvovex.internetbox.model.WLANSettings;
import com.dorvovex.internetbox.model.WiFiDetails;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.utils.DisposableUtils;
import com.weldenor.commonutilityandroid.view.extended.ExSwitch;

import com.afollestad.materialdialogs.MaterialDialog;
import app.home.sections.ItemKey;
import app.home.recycler.adapters.HomeListAdapter;
import app.home.listitem.NavigationItem;
import app.home.listitem.ToggleItem;
import app.ui.list.sections.EmptySeparatorSection;
import app.ui.list.sections.HeaderSection;
import app.ui.list.sections.Section;
import app.phones.decoration.PaddedDividerDecoration;
import app.wlan.control.WlanPresenter;
import app.api.InternetBoxApi;
import app.ui.AppAccessor;
import app.ui.DialogFactory;
import com.dorvovex.internetbox.utils.DialogUtils;
import app.ui.NavigationUtils;
import app.ui.WlanEncryption;

import io.reactivex.disposables.Disposable;

public class WLANSettingsView extends WlanSettingsBaseView implements EditTextDialog.OnConfirmListener {

    public ToggleItem wlanToggleItem;

    /**
     * The 2.4 GHz rows and the toggle are created in initView.
     */
    public NavigationItem name2GhzItem;
    public NavigationItem password2GhzItem;
    public NavigationItem encryption2GhzItem;

    /**
     * The 5 GHz rows and the optimise row are created only in onSettingsApplied, and only when the
     * device is not single-band; otherwise they stay null.
     */
    public NavigationItem name5GhzItem;
    public NavigationItem password5GhzItem;
    public NavigationItem encryption5GhzItem;
    public NavigationItem optimiseItem;

    /**
     * -1 means no encryption has been picked in this view yet.
     */
    public int selectedEncryption2Ghz = -1;
    public int selectedEncryption5Ghz = -1;

    /**
     * Set when the optimise row is tapped while changes are pending. exitScreen or
     * onDiscardConfirmed then act on it, and openOptimiseWlan and detaching clear it.
     */
    public boolean optimiseRequested;
    /**
     * Disposed before each new steering request and on detach, so at most one request is in
     * flight.
     */
    public Disposable steeringSubscription;

    public boolean singleBandDevice;

    public WLANSettingsView() {
        // The same device check as initView decides the section layout here, before any item
        // exists.
        boolean singleBand = AppAccessor.getApp().isStarlinkDevice();
        if (singleBand) {
            contentProviders = new Section[] {
                    new EmptySeparatorSection(new ItemKey[] { ItemKey.WLAN_TOGGLE }),
                    new HeaderSection(R.string.wlan_2_4_ghz_header, new ItemKey[] { ItemKey.WLAN_2GHZ_NAME, ItemKey.WLAN_2GHZ_PASSWORD, ItemKey.WLAN_2GHZ_ENCRYPTION }),
            };
        } else {
            contentProviders = new Section[] {
                    new EmptySeparatorSection(new ItemKey[] { ItemKey.WLAN_TOGGLE }),
                    new EmptySeparatorSection(new ItemKey[] { ItemKey.WLAN_OPTIMISE }),
                    new HeaderSection(R.string.wlan_2_4_ghz_header, new ItemKey[] { ItemKey.WLAN_2GHZ_NAME, ItemKey.WLAN_2GHZ_PASSWORD, ItemKey.WLAN_2GHZ_ENCRYPTION }),
                    new HeaderSection(R.string.wlan_5_ghz_header, new ItemKey[] { ItemKey.WLAN_5GHZ_NAME, ItemKey.WLAN_5GHZ_PASSWORD, ItemKey.WLAN_5GHZ_ENCRYPTION }),
            };
        }
    }

    @Override
    public void exitScreen() {
        // When optimise asked for a save first and no unsaved changes remain, leaving goes to the
        // optimise activity instead of the default exit.
        if (isOptimiseScreenPending()) {
            openOptimiseWlan();
        } else {
            super.exitScreen();
        }
    }

    @Override
    public void onSettingsApplied() {
        // Wires click handlers for the toggle and the 2.4 GHz rows, then makes those rows visible.
        wlanToggleItem.setListener(this::onCheckedChanged);
        wlanToggleItem.setVisibleAndUpdateItem(true);
        name2GhzItem.setClickListener(v -> {
            editName2Ghz();
        });
        name2GhzItem.setVisibleAndUpdateItem(true);
        password2GhzItem.setClickListener(v -> {
            editPassword2Ghz();
        });
        password2GhzItem.setVisibleAndUpdateItem(true);
        encryption2GhzItem.setClickListener(v -> {
            editEncryption2Ghz();
        });
        encryption2GhzItem.setVisibleAndUpdateItem(true);
        if (!singleBandDevice) {
            name5GhzItem = (NavigationItem) createItem(ItemKey.WLAN_5GHZ_NAME);
            password5GhzItem = (NavigationItem) createItem(ItemKey.WLAN_5GHZ_PASSWORD);
            encryption5GhzItem = (NavigationItem) createItem(ItemKey.WLAN_5GHZ_ENCRYPTION);
            optimiseItem = (NavigationItem) createItem(ItemKey.WLAN_OPTIMISE);
            // The optimise row carries an exclamation badge whenever it is shown.
            optimiseItem.setBadge(R.drawable.icon_home_exclamation_mark);
            name5GhzItem.setClickListener(v -> {
                editName5Ghz();
            });
            password5GhzItem.setClickListener(v -> {
                editPassword5Ghz();
            });
            encryption5GhzItem.setClickListener(v -> {
                editEncryption5Ghz();
            });
            optimiseItem.setClickListener(v -> {
                // With unsaved edits, the user is asked to save first and the flag remembers the
                // request; without them, the optimise screen opens at once.
                if (hasPendingChanges()) {
                    optimiseRequested = true;
                    showSaveDialog();
                } else {
                    openOptimiseWlan();
                }
            });
        }
    }

    @Override
    public void onDiscardConfirmed() {
        // Discarding after an optimise request still goes on to the optimise screen.
        if (optimiseRequested) {
            openOptimiseWlan();
        } else {
            super.onDiscardConfirmed();
        }
    }

    @Override
    public void loadSettings() {
        super.loadSettings();
        // The steering status is fetched only once a presenter exists, because both branches of
        // the fetch use it.
        if (presenter != null) {
            getWLANSteeringStatus();
        }
    }

    @Override
    public void onSettingsSaved() {
        presenter.saveWlanSettings();
    }

    @Override
    public void bindSettings() {
        WLANSettings settings = presenter.getCurrentModel();
        // With no current model, the rows keep whatever they showed before.
        if (settings == null) {
            return;
        }
        wlanToggleItem.setOn(presenter.isWlanEnabled());
        boolean wlanCombined = settings.isWLANCombined();
        // On a dual-band device with combined WLAN, the header reads as general settings;
        // otherwise it reads as the 2.4 GHz header.
        setItemTitle(
                createItem(ItemKey.SEPARATOR_HEADER), !singleBandDevice && wlanCombined ? R.string.Settings : R.string.wlan_2_4_ghz_header);
        setItemValue(name2GhzItem, settings.getFrequency2GHz().getSSID());
        setItemValue(encryption2GhzItem, settings.getFrequency2GHz().getEncryption().getLocalisedString());
        if (!singleBandDevice) {
            HomeListAdapter adapter = this.adapter;
            // The item just before the 5 GHz name is the 5 GHz section header
            adapter.getItem(adapter.indexOfKey(ItemKey.WLAN_5GHZ_NAME) - 1).setVisibleAndUpdateItem(!wlanCombined);
            // When the bands are combined, the 2.4 GHz values apply to both bands, so the 5 GHz
            // rows are hidden.
            name5GhzItem.setVisibleAndUpdateItem(!wlanCombined);
            password5GhzItem.setVisibleAndUpdateItem(!wlanCombined);
            encryption5GhzItem.setVisibleAndUpdateItem(!wlanCombined);
            // Example: 5 GHz shown, with the same SSID and password on both bands and steering
            // enabled, makes isOptimiseNeeded false, so the row stays hidden.
            optimiseItem.setVisibleAndUpdateItem(!wlanCombined && isOptimiseNeeded(settings));
            // 5 GHz values are filled in only while their rows are visible.
            if (!wlanCombined) {
                setItemValue(name5GhzItem, settings.getFrequency5GHz().getSSID());
                setItemValue(encryption5GhzItem, settings.getFrequency5GHz().getEncryption().getLocalisedString());
            }
        }
    }

    public void editEncryption2Ghz() {
        // Tags "2EDT" and "5EDT" route the list pick to the matching band in onItemChanged.
        addWifiRow(presenter.getCurrentModel().getFrequency2GHz(), "2EDT");
    }

    public void editPassword2Ghz() {
        // Password: 8 to 63 letters, digits, spaces or allowed special characters
        DialogFactory.showValidatingEditTextDialog(AppHolder.getString(R.string.wlan_password_title),
                AppHolder.getString(R.string.wlan_password_title),
                AppHolder.getString(R.string.wlan_password_description), presenter.getCurrentModel().getFrequency2GHz().getPassword(),
                "^[a-zA-Z0-9\\s_@=:,;#%`&<>$!\\+\\|\\\"\\'\\^\\~\\-\\*\\.\\?\\(\\)\\[\\]\\{\\}\\\\\\/]{8,63}$",
                AppHolder.getString(R.string.wlan_password_validation_error), this, "2PDT");
    }

    public void editName2Ghz() {
        // SSID: 3 to 32 characters without quotes, $, brackets or backslashes; the first one also not !, # or ;
        DialogFactory.showValidatingEditTextDialog(AppHolder.getString(R.string.wlan_name_title), AppHolder.getString(R.string.wlan_name_title),
                AppHolder.getString(R.string.wlan_name_description), presenter.getCurrentModel().getFrequency2GHz().getSSID(),
                "^((?![\\!\\#\\;\\\"\\$\\[\\]\\\\])[a-zA-Z0-9_\\W]){1}((?![\\\"\\$\\[\\]\\\\])[a-zA-Z0-9_\\W]){2,31}$",
                AppHolder.getString(R.string.wlan_name_validation_error), this, "2SDT");
    }

    public void editEncryption5Ghz() {
        addWifiRow(presenter.getCurrentModel().getFrequency5GHz(), "5EDT");
    }

    /**
     * Same pattern as for 2.4 GHz, so "pass word1" (10 chars, space allowed) passes and "short"
     * fails. Tag "5PDT" applies the value to 5 GHz only.
     */
    public void editPassword5Ghz() {
        DialogFactory.showValidatingEditTextDialog(AppHolder.getString(R.string.wlan_password_title),
                AppHolder.getString(R.string.wlan_password_title),
                AppHolder.getString(R.string.wlan_password_description), presenter.getCurrentModel().getFrequency5GHz().getPassword(),
                "^[a-zA-Z0-9\\s_@=:,;#%`&<>$!\\+\\|\\\"\\'\\^\\~\\-\\*\\.\\?\\(\\)\\[\\]\\{\\}\\\\\\/]{8,63}$",
                AppHolder.getString(R.string.wlan_password_validation_error), this, "5PDT");
    }

    public void editName5Ghz() {
        // Same pattern as for 2.4 GHz: "net#1" passes because '#' is barred only as the first
        // character, while "#net" fails. Tag "5SDT" applies the value to 5 GHz only.
        DialogFactory.showValidatingEditTextDialog(AppHolder.getString(R.string.wlan_name_title), AppHolder.getString(R.string.wlan_name_title),
                AppHolder.getString(R.string.wlan_name_description), presenter.getCurrentModel().getFrequency5GHz().getSSID(),
                "^((?![\\!\\#\\;\\\"\\$\\[\\]\\\\])[a-zA-Z0-9_\\W]){1}((?![\\\"\\$\\[\\]\\\\])[a-zA-Z0-9_\\W]){2,31}$",
                AppHolder.getString(R.string.wlan_name_validation_error), this, "5SDT");
    }

    public final void addWifiRow(WiFiDetails wifiDetails, String tag) {
        DeviceInfo.isPairedWithStargateV3();
        // Preselects the list entry at the index of the band's current encryption.
        int selection = WlanEncryption.indexOf(wifiDetails.getEncryption());
        String[] names = WlanEncryption.getLocalisedNames(true);
        showListDialog(AppHolder.getString(R.string.wlan_encryption_title), getEncryptionDescription(), selection, names, false, tag);
    }

    public void confirmWlanDisable() {
        // Tag "WLAN_DISABLE_DIALOG" is resolved in onPositive, which turns WLAN off, or in
        // onNegative, which keeps it on.
        DialogFactory.showConfirmationDialog(null, AppHolder.getString(R.string.TurnOffWLANWarning)
                + "\n" + AppHolder.getString(R.string.DoYouWantWLANOff),
                AppHolder.getString(R.string.TurnOff),
                AppHolder.getString(R.string.Cancel),
                "WLAN_DISABLE_DIALOG", this);
    }

    @Override
    public RecyclerView.ItemDecoration getDivider() {
        return new PaddedDividerDecoration(getContext(), R.drawable.item_decoration_line, true);
    }

    @Override
    public void initView() {
        super.initView();
        // Must be set before loadSettings so later binding and onSettingsApplied take the right
        // branch.
        singleBandDevice = AppAccessor.getApp().isStarlinkDevice();
        wlanToggleItem = (ToggleItem) createItem(ItemKey.WLAN_TOGGLE);
        name2GhzItem = (NavigationItem) createItem(ItemKey.WLAN_2GHZ_NAME);
        password2GhzItem = (NavigationItem) createItem(ItemKey.WLAN_2GHZ_PASSWORD);
        encryption2GhzItem = (NavigationItem) createItem(ItemKey.WLAN_2GHZ_ENCRYPTION);
        loadSettings();
    }

    private void getWLANSteeringStatus() {
        // Only the paired-device type checked here gets a real steering status from the API. All
        // others are treated as steering enabled, so for them only SSID and password mismatches
        // make optimise needed.
        if (DeviceInfo.isPairedDeviceNPv10()) {
            DisposableUtils.dispose(steeringSubscription);
            steeringSubscription = InternetBoxApi.getWlanSteeringStatus().subscribe(new WLANSteeringObserver(WLANSettingsView.this));
        } else {
            presenter.setWlanSteeringEnabled(true);
        }
    }

    public void onCheckedChanged(CompoundButton button, boolean checked) {
        // Analytics are sent only for a switch that reports itself ready, not for every state
        // change.
        if (button instanceof ExSwitch && ((ExSwitch) button).isReadyToSendAnalytics()) {
            TrackingHelper.trackAction(checked ? AppHolder.getString(R.string.analytics_On) : AppHolder.getString(R.string.analytics_Off));
        }
        if (checked) {
            presenter.getCurrentModel().setWLANEnabled(true);
            // Turning WLAN on also marks the saved model on and triggers the CHANGE_WLAN action
            // right away, so enabling does not wait for a save.
            if (!presenter.getSavedModel().isWLANEnabled()) {
                presenter.getSavedModel().setWLANEnabled(true);
                WlanPresenter.getInstance(presenter.getSettingsHandler()).processAction(WlanPresenter.ActionType.CHANGE_WLAN);
            }
            updateView(null);
        } else if (AppAccessor.getApp().updateInternetProviderState()) {
            // Reached through the internet provider, not the box's WLAN: switching off needs no
            // warning, as in WlanPresenter.toggleWlanState.
            presenter.getCurrentModel().setWLANEnabled(false);
            updateView(null);
        } else {
            // The model is left unchanged until the user answers the confirmation dialog.
            confirmWlanDisable();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        DisposableUtils.dispose(steeringSubscription);
        // Clears the optimise request so a later exit does not jump to the optimise screen.
        optimiseRequested = false;
        super.onDetachedFromWindow();
    }

    public final boolean isOptimiseNeeded(WLANSettings settings) {
        WiFiDetails wifi2Ghz = settings.getFrequency2GHz();
        WiFiDetails wifi5Ghz = settings.getFrequency5GHz();
        // Optimise is needed when the bands differ in SSID or password, or when steering is off.
        return !wifi2Ghz.getSSID().equals(wifi5Ghz.getSSID()) ||
                !wifi2Ghz.getPassword().equals(wifi5Ghz.getPassword()) ||
                !presenter.isWlanSteeringEnabled();
    }

    @Override
    public void onNegative(@NonNull MaterialDialog dialog) {
        Object tag = dialog.getTag();
        if ("WLAN_DISABLE_DIALOG".equals(tag)) {
            // Cancelling the disable puts the model back to enabled, so rebinding switches the
            // toggle on again.
            presenter.getCurrentModel().setWLANEnabled(true);
            updateView(null);
        } else if ("WLAN_MODE".equals(tag)) {
            // Closes the dialog without touching the model.
            dialog.dismiss();
        } else {
            super.onNegative(dialog);
        }
    }

    @Override
    public void onPositive(@NonNull MaterialDialog dialog) {
        Object tag = dialog.getTag();
        if ("WLAN_DISABLE_DIALOG".equals(tag)) {
            presenter.getCurrentModel().setWLANEnabled(false);
            updateView(null);
        } else if ("WLAN_MODE".equals(tag)) {
            TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_CombineWLANView));
            // Combining makes 2.4 GHz take the 5 GHz details, so the 5 GHz name, password and
            // encryption win.
            presenter.getCurrentModel().setFrequency2GHz(presenter.getCurrentModel().getFrequency5GHz().copy());
            presenter.getCurrentModel().setWLANCombined(true);
            updateView(null);
        } else {
            super.onPositive(dialog);
        }
    }

    @Override
    public void onConfirm(@NonNull MaterialDialog dialog, String value) {
        String tag = (String) dialog.getTag();
        // Tags not listed here return early, skipping updateView. 2.4 GHz edits are mirrored to 5
        // GHz while combined, and 5 GHz edits are not mirrored.
        if ("2PDT".equals(tag)) {
            TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_WLAN2_4ChangePassword));
            presenter.getCurrentModel().getFrequency2GHz().setPassword(value);
            if (presenter.getCurrentModel().isWLANCombined()) {
                // If WLAN is combined we must set password in both frequencies
                presenter.getCurrentModel().getFrequency5GHz().setPassword(value);
            }
        } else if ("5PDT".equals(tag)) {
            TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_WLAN5_0ChangePassword));
            presenter.getCurrentModel().getFrequency5GHz().setPassword(value);
        } else if ("2SDT".equals(tag)) {
            TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_WLAN2_4ChangeName));
            presenter.getCurrentModel().getFrequency2GHz().setSSID(value);
            if (presenter.getCurrentModel().isWLANCombined()) {
                // If WLAN is combined we must set SSID in both frequencies
                presenter.getCurrentModel().getFrequency5GHz().setSSID(value);
            }
        } else if ("5SDT".equals(tag)) {
            TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_WLAN5_0ChangeName));
            presenter.getCurrentModel().getFrequency5GHz().setSSID(value);
        } else {
            return;
        }
        updateView(null);
    }

    @Override
    public void onItemChanged(@NonNull MaterialDialog dialog, int value) {
        DeviceInfo.isPairedWithStargateV3();
        // value is the list index, and typeAt maps it back to an encryption type in the same order
        // as the names shown in addWifiRow.
        EncryptionType encryption = WlanEncryption.typeAt(value);
        // A pick is applied only when it differs from the band's current encryption. The view
        // refreshes either way.
        if ("2EDT".equals(dialog.getTag())
                && WlanEncryption.indexOf(presenter.getCurrentModel().getFrequency2GHz().getEncryption()) != value) {
            TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_WLAN2_4ChangeEncryption));
            // Records the picked index for this view; -1 remains while nothing has been picked.
            selectedEncryption2Ghz = value;
            presenter.getCurrentModel().getFrequency2GHz().setEncryption(encryption);
            if (presenter.getCurrentModel().isWLANCombined()) {
                // If WLAN is combined we must set Encryption in both frequencies
                presenter.getCurrentModel().getFrequency5GHz().setEncryption(encryption);
            }
        } else if ("5EDT".equals(dialog.getTag())
                && WlanEncryption.indexOf(presenter.getCurrentModel().getFrequency5GHz().getEncryption()) != value) {
            TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_WLAN5_0ChangeEncryption));
            selectedEncryption5Ghz = value;
            presenter.getCurrentModel().getFrequency5GHz().setEncryption(encryption);
        }
        updateView(null);
    }

    @Override
    public void onItemClicked(@NonNull MaterialDialog dialog) {

    }

    public final void openOptimiseWlan() {
        // Clearing the flag first keeps exitScreen from reopening the optimise screen later.
        optimiseRequested = false;
        NavigationUtils.changeActivity(OptimiseWLANActivity.class);
    }

    public final boolean isOptimiseScreenPending() {
        // True only once an optimise request exists and the save it prompted has left no unsaved
        // changes.
        return optimiseRequested && !presenter.hasUnsavedChanges();
    }

}
