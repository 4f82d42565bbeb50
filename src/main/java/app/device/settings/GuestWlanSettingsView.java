/*
 * Edits the guest WLAN name, password, encryption and switch-off timer through four rows in one
 * headed section. The presenter is the base WLANSettingsHelper switched into guest mode. initView
 * creates the rows and calls loadSettings. onSettingsApplied wires the clicks, and bindSettings
 * copies model values into the rows. Every dialog carries a short tag; onConfirm handles the text
 * dialogs and onItemChanged the list dialogs, and both route by that tag, write into the
 * presenter's current model, track an analytics action and refresh. onSettingsSaved hands the
 * model to saveGuestSettings.
 */
package app.device.settings;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.dialog.EditTextDialog;
import com.dorvovex.internetbox.model.DeviceInfo;
import com.dorvovex.internetbox.model.GuestWLANTimer;
import com.dorvovex.internetbox.model.WiFiDetails;
import com.weldenor.commonutilityandroid.analytics.AnalyticsAction;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;

import com.afollestad.materialdialogs.MaterialDialog;
import app.home.listitem.NavigationItem;
import app.ui.list.sections.HeaderedSection;
import app.ui.list.sections.Section;
import app.home.sections.ItemKey;
import com.dorvovex.internetbox.httpclient.WLANSettingsHelper;
import app.ui.DialogFactory;
import app.ui.WlanEncryption;
import app.ui.WlanUtils;

public class GuestWlanSettingsView extends WlanSettingsBaseView implements EditTextDialog.OnConfirmListener {
    /**
     * These tags tell the shared dialog callbacks which dialog fired, so each value must stay
     * unique.
     */
    private static final String SSID_DIALOG_TAG = "SDT";
    private static final String PASSWORD_DIALOG_TAG = "PDT";
    private static final String ENCRYPTION_DIALOG_TAG = "EDT";

    private static final String DIALOG_TIMER_TAG = "TDT";

    public NavigationItem nameItem;
    public NavigationItem passwordItem;
    public NavigationItem encryptionItem;
    public NavigationItem timerItem;

    public GuestWlanSettingsView() {
        // The section description is passed only when paired with a StargateV3 device; otherwise
        // it is null.
        contentProviders = new Section[] {

                new HeaderedSection(
                        R.string.Settings,
                        new ItemKey[] {
                                ItemKey.GUEST_WLAN_NAME,
                                ItemKey.GUEST_WLAN_PASSWORD,
                                ItemKey.GUEST_WLAN_ENCRYPTION,

                                ItemKey.GUEST_WLAN_SETTINGS_TIMER
                        },
                        DeviceInfo.isPairedWithStargateV3() ? R.string.GuestWlanSettingsDescriptionIB3 : null)
        };
    }

    /**
     * Takes the base presenter and sets the guest flag, so the same helper class serves the guest
     * network.
     */
    @Override
    public WLANSettingsHelper createPresenter() {
        WLANSettingsHelper wlanSettingsHelper = super.createPresenter();
        wlanSettingsHelper.setGuestWLAN(true);
        return wlanSettingsHelper;
    }

    /**
     * This dereferences all four row fields, which initView assigns before calling loadSettings.
     */
    @Override
    public void onSettingsApplied() {
        nameItem.setClickListener(view -> showNameDialog());
        passwordItem.setClickListener(view -> showPasswordDialog());
        encryptionItem.setClickListener(view -> showEncryptionDialog());
        timerItem.setClickListener(view -> showTimerDialog());
    }

    @Override
    public void onSettingsSaved() {
        presenter.saveGuestSettings();
    }

    /**
     * The password row gets no value, so the current password is not displayed in the list.
     */
    @Override
    public void bindSettings() {

        WiFiDetails details = presenter.getCurrentModel().getGuestWiFiDetails();
        GuestWLANTimer timer = presenter.getCurrentModel().getGuestWLANTimer();

        setItemValue(nameItem, details.getSSID());
        setItemValue(encryptionItem, details.getEncryption().getLocalisedString());
        setItemValue(timerItem, timer.getLocalisedString());
    }

    /**
     * The preselected index comes from WlanEncryption.indexOf, and onItemChanged maps the chosen
     * index back with WlanEncryption.typeAt. Both therefore depend on the same ordering of the
     * localized names list.
     */
    public final void showEncryptionDialog() {
        showListDialog(AppHolder.getString(R.string.guest_wlan_encryption_label),
                getEncryptionDescription(),
                WlanEncryption.indexOf(presenter.getCurrentModel()
                        .getGuestWiFiDetails()
                        .getEncryption()),
                WlanEncryption.getLocalisedNames(true),
                false,
                ENCRYPTION_DIALOG_TAG);
    }

    /**
     * Accepts 8 to 63 characters drawn from letters, digits, whitespace and the listed
     * punctuation. For example, "abc12345" (8 characters) passes and "abc1234" (7) fails.
     */
    public final void showPasswordDialog() {
        DialogFactory.showValidatingEditTextDialog(AppHolder.getString(R.string.guest_wlan_password_label),
                AppHolder.getString(R.string.guest_wlan_password_label),
                AppHolder.getString(R.string.guest_wlan_password_description),
                presenter.getCurrentModel().getGuestWiFiDetails().getPassword(),
                "^[a-zA-Z0-9\\s_@=:,;#%`&<>$!\\+\\|\\\"\\'\\^\\~\\-\\*\\.\\?\\(\\)\\[\\]\\{\\}\\\\\\/]{8,63}$",
                AppHolder.getString(R.string.wlan_password_validation_error),
                this,
                PASSWORD_DIALOG_TAG);
    }

    /**
     * Accepts 3 to 32 characters in total: one first character plus 2 to 31 more. The first may
     * not be ! # ; " $ [ ] or backslash, and later ones may not be " $ [ ] or backslash. For
     * example, "#guest" fails on its first character, while "g#uest" passes.
     */
    public final void showNameDialog() {
        DialogFactory.showValidatingEditTextDialog(AppHolder.getString(R.string.guest_wlan_name_label),
                AppHolder.getString(R.string.guest_wlan_name_label),
                AppHolder.getString(R.string.guest_wlan_name_description),
                presenter.getCurrentModel().getGuestWiFiDetails().getSSID(),
                "^((?![\\!\\#\\;\\\"\\$\\[\\]\\\\])[a-zA-Z0-9_\\W]){1}((?![\\\"\\$\\[\\]\\\\])[a-zA-Z0-9_\\W]){2,31}$",
                AppHolder.getString(R.string.wlan_name_validation_error),
                this,
                SSID_DIALOG_TAG);
    }

    /**
     * The preselection is the timer's ordinal, and onItemChanged turns the chosen index back into
     * a timer with getGuestWLANTimerByIndex.
     */
    public void showTimerDialog() {
        WlanUtils.showGuestTimerDialog(this,
                presenter.getCurrentModel().getGuestWLANTimer().ordinal(),
                false,
                DIALOG_TIMER_TAG);
    }

    /**
     * Index 0 maps to the 6h level, 1 to 24h and 2 to do-not-switch-off. Any other index still
     * sends the action, but without a level.
     */
    public final void sendTimerAnalytics(int index) {
        AnalyticsAction action = new AnalyticsAction(R.string.analytics_ChangeSwitchOffHour);
        switch (index) {
            case 1:
                action.addLevel(R.string.analytics_24h);
                break;
            case 0:
                action.addLevel(R.string.analytics_6h);
                break;
            case 2:
                action.addLevel(R.string.analytics_DoNotSwitchOff);
                break;
        }
        action.send();
    }

    /**
     * The casts require these keys to produce NavigationItem rows. loadSettings runs only after
     * all four fields are set.
     */
    @Override
    public void initView() {
        super.initView();

        nameItem = (NavigationItem) createItem(ItemKey.GUEST_WLAN_NAME);
        passwordItem = (NavigationItem) createItem(ItemKey.GUEST_WLAN_PASSWORD);
        encryptionItem = (NavigationItem) createItem(ItemKey.GUEST_WLAN_ENCRYPTION);
        timerItem = (NavigationItem) createItem(ItemKey.GUEST_WLAN_SETTINGS_TIMER);

        loadSettings();
    }

    /**
     * Tags other than the password and SSID tags change nothing and only trigger the refresh.
     */
    @Override
    public void onConfirm(MaterialDialog dialogHandle, String output) {

        final String tag = (String) dialogHandle.getTag();

        if (PASSWORD_DIALOG_TAG.equals(tag)) {
            presenter.getCurrentModel().getGuestWiFiDetails().setPassword(output);
            TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_ChangePassword));
        } else if (SSID_DIALOG_TAG.equals(tag)) {
            presenter.getCurrentModel().getGuestWiFiDetails().setSSID(output);
            TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_ChangeName));
        }
        updateView(null);
    }

    /**
     * The encryption and timer dialogs both arrive here. Each selection is written to the model
     * immediately, and persistence happens only through onSettingsSaved.
     */
    @Override
    public void onItemChanged(MaterialDialog dialog, int selectionIndex) {

        String tag = (String) dialog.getTag();
        if (tag.equals(ENCRYPTION_DIALOG_TAG)) {
            presenter.getCurrentModel()
                    .getGuestWiFiDetails()
                    .setEncryption(WlanEncryption.typeAt(selectionIndex));
            TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_ChangeEncryption));
        } else if (tag.equals(DIALOG_TIMER_TAG)) {
            presenter.getCurrentModel()
                    .setGuestWLANTimer(GuestWLANTimer.getGuestWLANTimerByIndex(selectionIndex));
            sendTimerAnalytics(selectionIndex);
        }

        updateView(null);
    }

    /**
     * Plain clicks in list dialogs are ignored; selections take effect only through onItemChanged.
     */
    @Override
    public void onItemClicked(MaterialDialog dialogHandle) {

    }
}
