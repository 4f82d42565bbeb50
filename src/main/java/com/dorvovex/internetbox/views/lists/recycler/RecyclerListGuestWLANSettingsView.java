/*
 * Edits the guest Wi-Fi settings (network name, password, encryption type and timer), shown as
 * four navigation rows in one section. The settings helper is created with the guest flag. After
 * the base class applies the settings, the rows get click listeners that open edit-text or choice
 * dialogs. Each dialog carries a tag, and the dialog callbacks use that tag to write the new value
 * into the helper's current model, send a tracking action and call updateView. onPendingRestart
 * saves the guest settings through the helper.
 */
package com.dorvovex.internetbox.views.lists.recycler;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.dorvovex.internetbox.dialog.EditTextDialog;
import com.dorvovex.internetbox.httpclient.WLANSettingsHelper;
import com.dorvovex.internetbox.model.EncryptionType;
import com.dorvovex.internetbox.model.GuestWLANTimer;
import com.dorvovex.internetbox.model.WiFiDetails;
import com.dorvovex.internetbox.utils.DialogUtils;
import com.dorvovex.internetbox.utils.WLANUtils;
import com.dorvovex.internetbox.views.lists.ListItemID;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.RVListItemNavigation;
import com.dorvovex.internetbox.views.lists.recycler.listitem.section.RVBaseListSection;
import com.dorvovex.internetbox.views.lists.recycler.listitem.section.RVListSectionHeader;
import com.weldenor.commonutilityandroid.analytics.AnalyticsAction;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;

public class RecyclerListGuestWLANSettingsView extends BaseRecyclerListWLANSettingsView implements EditTextDialog.EditTextDialogListener {
    /**
     * Tags attached to the dialogs so the shared callbacks can tell which setting a result belongs
     * to; each value must differ from the others.
     */
    private static final String PASSWORD_DIALOG_TAG = "PDT";
    private static final String SSID_DIALOG_TAG = "SDT";
    private static final String ENCRYPTION_DIALOG_TAG = "EDT";
    private static final String TIMER_DIALOG_TAG = "TDT";


    private RVListItemNavigation nameItem;
    private RVListItemNavigation passwordItem;
    private RVListItemNavigation encryptionItem;
    private RVListItemNavigation timerItem;

    public RecyclerListGuestWLANSettingsView() {
        this.sections = new RVBaseListSection[]{
                new RVListSectionHeader(2131887589, new ListItemID[]{ListItemID.GUEST_WLAN_NAME, ListItemID.GUEST_WLAN_PASSWORD, ListItemID.GUEST_WLAN_ENCRYPTION, ListItemID.GUEST_WLAN_SETTINGS_TIMER})
        };
    }


    @Override
    protected void initView() {
        super.initView();

        nameItem = (RVListItemNavigation) findItem(ListItemID.GUEST_WLAN_NAME);
        passwordItem = (RVListItemNavigation) findItem(ListItemID.GUEST_WLAN_PASSWORD);
        encryptionItem = (RVListItemNavigation) findItem(ListItemID.GUEST_WLAN_ENCRYPTION);
        timerItem = (RVListItemNavigation) findItem(ListItemID.GUEST_WLAN_SETTINGS_TIMER);

        subscribeToSettings();
    }

    @Override
    protected WLANSettingsHelper createSettingsHelper() {
        WLANSettingsHelper wlanHelper = super.createSettingsHelper();
        wlanHelper.setGuestWLAN(true);
        return wlanHelper;
    }

    private void onSsidClicked(View view) {
        finishActivity();
    }

    @Override
    protected void onSettingsApplied() {
        // Listeners are attached only here, not in initView, so the rows have none of these
        // handlers until the settings have been applied. The name row goes through onSsidClicked
        // to finishActivity, which opens the SSID dialog. The timer row goes through
        // onTimerClicked to dismissDialogs, which opens the timer choice.
        nameItem.setClickListener(this::onSsidClicked);
        passwordItem.setClickListener(this::onPasswordClicked);
        encryptionItem.setClickListener(this::onEncryptionClicked);
        timerItem.setClickListener(this::onTimerClicked);
    }

    private void onPasswordClicked(View view) {
        showPasswordDialog();
    }

    private void onEncryptionClicked(View view) {
        showEncryptionDialog();
    }

    private void onTimerClicked(View view) {
        dismissDialogs();
    }


    @Override
    protected void refreshContent() {
        // The password row gets no text here; only the name, encryption and timer rows are filled
        // from the current model.
        WiFiDetails genericWiFiDetails = settingsHelper.getCurrentModel().getGuestWiFiDetails();
        GuestWLANTimer guestWLANTimer = settingsHelper.getCurrentModel().getGuestWLANTimer();

        setContentText(nameItem, genericWiFiDetails.getSSID());
        setContentText(encryptionItem, genericWiFiDetails.getEncryption().getLocalisedString(AppHolder.getCurrentActivity()));
        setContentText(timerItem, guestWLANTimer.getLocalisedString());

    }


    private void finishActivity() {
        // The SSID pattern allows 3 to 32 characters. The first may not be ! # ; " $ [ ] or a
        // backslash, and the next 2 to 31 may not be " $ [ ] or a backslash. For example "ab"
        // fails on length and "#net" fails on its first character, while "net#" passes.
        DialogUtils.showFullEditTextDialog(AppHolder.getString(2131889027), AppHolder.getString(2131889027),
                AppHolder.getString(2131889026), settingsHelper.getCurrentModel().getGuestWiFiDetails().getSSID(),
                "^((?![\\!\\#\\;\\\"\\$\\[\\]\\\\])[a-zA-Z0-9_\\W]){1}((?![\\\"\\$\\[\\]\\\\])[a-zA-Z0-9_\\W]){2,31}$",
                AppHolder.getString(2131889271), this, SSID_DIALOG_TAG);
    }


    private void showPasswordDialog() {
        // The password must be 8 to 63 characters taken from letters, digits, whitespace and the
        // listed punctuation; a 7-character entry is rejected.
        DialogUtils.showFullEditTextDialog(AppHolder.getString(2131889029), AppHolder.getString(2131889029),
                AppHolder.getString(2131889028), settingsHelper.getCurrentModel().getGuestWiFiDetails().getPassword(),
                "^[a-zA-Z0-9\\s_@=:,;#%`&<>$!\\+\\|\\\"\\'\\^\\~\\-\\*\\.\\?\\(\\)\\[\\]\\{\\}\\\\\\/]{8,63}$",
                AppHolder.getString(2131889275), this, PASSWORD_DIALOG_TAG);
    }

    private void showEncryptionDialog() {
        // The current encryption index preselects the choice. The options come from a string array
        // resource whose order must match EncryptionType.getEncryptionTypeByIndex, because the
        // chosen position is mapped back through it.
        showChoiceDialog(AppHolder.getString(2131889025), AppHolder.getString(2131889262),
                settingsHelper.getCurrentModel().getGuestWiFiDetails().getEncryption().getIndex(),
                getResources().getStringArray(2130903040),
                false, ENCRYPTION_DIALOG_TAG);
    }

    protected void dismissDialogs() {
        // Preselects the current timer by its ordinal; the chosen position comes back through
        // onDialogItemSelected and is turned into a timer by getGuestWLANTimerByIndex.
        WLANUtils.showWlanSelectionDialog(this, settingsHelper.getCurrentModel().getGuestWLANTimer().ordinal(), false, TIMER_DIALOG_TAG);
    }


    @Override
    public void onDialogClosed(MaterialDialog dialog) {
        //not relevant
    }

    /**
     * The tag is read back from dialog.getTag(). An unknown tag changes nothing, but the view is still
     * refreshed.
     */
    @Override
    public void onPositiveEditTextDialogClick(MaterialDialog dialog, String newValue) {
        // Password and SSID are written only into the in-memory model; they are stored later
        // through saveGuestSettings in onPendingRestart.
        String tag = (String) dialog.getTag();

        if (PASSWORD_DIALOG_TAG.equals(tag)) {
            settingsHelper.getCurrentModel().getGuestWiFiDetails().setPassword(newValue);
            TrackingHelper.trackAction(AppHolder.getString(2131888080));

        } else if (SSID_DIALOG_TAG.equals(tag)) {

            settingsHelper.getCurrentModel().getGuestWiFiDetails().setSSID(newValue);
            TrackingHelper.trackAction(AppHolder.getString(2131888078));

        }

        updateView(null);
    }

    @Override
    public void onDialogItemSelected(MaterialDialog dialog, int position) {
        // Only the encryption and timer choices are handled here; any other tag skips both
        // branches but the view is still refreshed.
        String tag = (String) dialog.getTag();

        if (tag.equals(ENCRYPTION_DIALOG_TAG)) {
            settingsHelper.getCurrentModel().getGuestWiFiDetails().setEncryption(EncryptionType.getEncryptionTypeByIndex(position));
            TrackingHelper.trackAction(AppHolder.getString(2131888075));
        } else if (tag.equals(TIMER_DIALOG_TAG)) {
            settingsHelper.getCurrentModel().setGuestWLANTimer(GuestWLANTimer.getGuestWLANTimerByIndex(position));
            this.trackTimerChange(position);
        }
        updateView(null);
    }

    private void trackTimerChange(int position) {
        // Positions 0, 1 and 2 each add one level to the action; any other position sends the
        // action with no level.
        AnalyticsAction action = new AnalyticsAction(2131888083);
        switch (position) {
            case 0:
                action.addLevel(2131888023);
                break;
            case 1:
                action.addLevel(2131888021);
                break;
            case 2:
                action.addLevel(2131888147);
                break;
        }
        action.send();
    }

    @Override
    public void onPendingRestart() {
        // When a restart is pending, passes the edited model to the helper's guest save.
        settingsHelper.saveGuestSettings();
    }
}
