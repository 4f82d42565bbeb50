/*
 * Builds the VoIP settings list and reacts to its items. The instance initializer defines the
 * sections, and the inherited list code routes ring-tone, click and toggle events to the handlers
 * here. On init, the VoIP toggle is set from whether the call controller is active, and line
 * numbers are requested from the VoipDataLoader singleton. When they arrive, onLoaded fills the
 * numbers item through the adapter. This view is also the loader's setup listener, so setupVoip
 * forwards to pairVoip and onCancelled resets the toggle from the live controller state.
 */
package com.dorvovex.internetbox.views.voip;

import android.view.View;
import android.widget.CompoundButton;

import com.afollestad.materialdialogs.MaterialDialog;
import com.dorvovex.internetbox.activities.interfaces.MaterialDialogListener;
import com.dorvovex.internetbox.controller.navigation.NavigationController;
import com.dorvovex.internetbox.controller.navigation.NavigationID;
import com.dorvovex.internetbox.model.listitems.group.ListItemSection;
import com.dorvovex.internetbox.model.listitems.group.ListItemSectionDescription;
import com.dorvovex.internetbox.model.listitems.group.ListItemSectionEmpty;
import com.dorvovex.internetbox.model.listitems.group.VoipNumbers;
import com.dorvovex.internetbox.utils.AudioController;
import com.dorvovex.internetbox.utils.DialogUtils;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.utils.StringUtils;
import com.dorvovex.internetbox.views.lists.ListItemID;
import com.dorvovex.internetbox.views.lists.StaticListView;
import com.weldenor.commonutilityandroid.analytics.AnalyticsAction;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;

public class VoipSettingsView extends StaticListView implements VoipDataLoader.VoipNumbersListener,
        VoipDataLoader.VoipSetupListener {

    {
        // Six sections in display order: toggle, do-not-disturb and ringtone first, then numbers,
        // more settings and contact import. Each item id appears once, so the handlers below can
        // match it by name.
        sections = new ListItemSection[]{
                new ListItemSection(ListItemID.SEPARATOR_EMPTY, null, ListItemID.SEPARATOR_DESCRIPTION, 2131887851, new ListItemID[]{ListItemID.VOIP_TOGGLE}),
                new ListItemSectionDescription(2131887136, new ListItemID[]{ListItemID.VOIP_DONT_DISTURB}),
                new ListItemSectionEmpty(new ListItemID[]{ListItemID.VOIP_RINGTONE}),

                new ListItemSection(ListItemID.SEPARATOR_EMPTY, null, ListItemID.SEPARATOR_DESCRIPTION, 2131886220, new ListItemID[]{ListItemID.VOIP_NUMBERS}),
                new ListItemSectionDescription(2131886976, new ListItemID[]{ListItemID.VOIP_MORE_SETTINGS}),
                new ListItemSectionDescription(2131886354, new ListItemID[]{ListItemID.VOIP_IMPORT_CONTACTS})
        };
    }

    @Override
    protected int getLayoutId() {
        return 2131624439;
    }

    @Override
    protected void initView() {
        super.initView();
        // Reuses the cancel callback so the toggle starts from the controller's actual state
        // rather than any earlier value.
        onCancelled();
        registerVoipListener();
    }

    @Override
    public void handleStateChange(final String itemId, View view) {
        super.handleStateChange(itemId, view);

        // The dialog position indexes AudioController.RINGTONES, so the list shown and that array
        // must stay in the same order.
        if (ListItemID.VOIP_RINGTONE.name().equals(itemId)) {
            DialogUtils.showSelectionDialog(AppHolder.getString(2131887493), "", new MaterialDialogListener() {
                @Override
                public void onDialogItemSelected(MaterialDialog dialog, int position) {
                    // The chosen ringtone index is stored and read back through the ringer-volume
                    // accessors. Analytics are sent only when the pick differs from the stored
                    // index; re-picking the same entry still re-stores it and refreshes the label.
                    if (position != IBAppHolder.getApp().getRingerVolume()) {
                        final String evText = StringUtils.formatFileName(AudioController.RINGTONES[position].getFileName(), true);
                        AnalyticsAction.build(new int[]{2131888401}).addLevel(evText).send();
                        TrackingHelper.trackAction(AppHolder.getString(2131888402));
                    }
                    IBAppHolder.getApp().setRingerVolume(position);

                    final String ringtoneName = AppHolder.getString(AudioController.RINGTONES[position].getNameId());
                    // Shows the localized name of the picked ringtone as the item's value.
                    VoipSettingsView.this.setItemValue(itemId, ringtoneName);
                }

                @Override
                public void onDialogClosed(MaterialDialog dialog) {
                }
            });
        }
    }


    @Override
    public void handleClick(String itemId, View view) {
        if (ListItemID.VOIP_IMPORT_CONTACTS.name().equals(itemId)) {
            NavigationController.getInstance().navigateTo(NavigationID.IMPORT_CONTACTS);
        } else {
            super.handleClick(itemId, view);
        }
    }

    @Override
    public void handleToggle(String itemId, CompoundButton view, boolean checked) {
        if (ListItemID.VOIP_TOGGLE.name().equals(itemId)) {
            // The switch's new state is checked, so turning VoIP off is never blocked; only
            // turning it on needs the engine controller's approval.
            if (view.isChecked() && !IBAppHolder.getHAEngineController().canSetupVoip()) {
                // Reverts the switch because the setup attempt is refused.
                view.setChecked(false);
                DialogUtils.showMessageById(2131887290);
            } else {
                VoipDataLoader.getInstance().setupVoip(checked, this);
            }
        } else if (ListItemID.VOIP_DONT_DISTURB.name().equals(itemId)) {
            // The logic is inverted: enabling do-not-disturb disables call notifications.
            IBAppHolder.getApp().setCallNotificationsEnabled(!checked);
        }
    }

    @Override
    public void onCancelled() {
        boolean voipState = IBAppHolder.getApp().isCallControllerActive();
        setItemChecked(ListItemID.VOIP_TOGGLE.name(), voipState);
    }

    @Override
    public void setupVoip(boolean disable) {
        // Second step of setup, reached as the loader's listener callback; the flag is passed
        // through unchanged to pairing.
        VoipDataLoader.getInstance().pairVoip(disable, this);
    }

    private void registerVoipListener() {
        VoipDataLoader.getInstance().loadLineNumbers(this);
    }

    @Override
    public void onLoaded() {
        // The cast assumes the VOIP_NUMBERS item is a VoipNumbers; a missing item gives null and
        // is skipped.
        VoipNumbers voipItem = (VoipNumbers) findItem(ListItemID.VOIP_NUMBERS.name());
        if (voipItem != null) {
            voipItem.loadItems(adapter);
        }
    }
}
