/*
 * Settings screen for a scene. It fills the inherited list with the scene's current name, an icon
 * slider preset to its current icon, and a red remove button. Leaving through finish writes the
 * edited name and icon back through refreshSummary and updateScene, returns RESULT_OK and plays
 * the exit animation. That happens only when validateName accepts the name and isDirty is false.
 * Removing asks for confirmation, deletes the scene through the controller from IBAppHolder and
 * returns to MainNavigationActivity with the stack cleared.
 */
package com.dorvovex.internetbox.activities.wizards.scenes;

import android.content.Intent;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.MainNavigationActivity;
import com.dorvovex.internetbox.activities.wizards.SceneRuleSettingsActivity;
import com.dorvovex.internetbox.model.home.items.HomeViewType;
import com.dorvovex.internetbox.model.home.items.RVHomeButton;
import com.dorvovex.internetbox.model.home.items.RVHomeWizardLabelWithFloatingEdit;
import com.dorvovex.internetbox.model.home.items.RVHomeWizardSlider;
import com.dorvovex.internetbox.model.home.items.RVRulesWizzardHeader;
import com.dorvovex.internetbox.utils.DialogUtils;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.utils.NavigationUtils;
import com.dorvovex.internetbox.utils.RulesUtils;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.recyclers.StickyFooterRecyclerItemDecoration;
import com.weldenor.redisconnectionlibrary.models.scenes.Scene;

public class SettingsSceneActivity extends SceneRuleSettingsActivity {
    private class OnRemoveButtonListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            DialogUtils.showMaterialDialog(DialogUtils.createResourceDialog(null, R.string.settings_remove_confirm_message, new MaterialDialog.ButtonCallback() {
                @Override
                public void onPositive(MaterialDialog dialog) {
                    TrackingHelper.trackAction(getString(R.string.tracking_scene_delete_cancel));
                    // Marking the screen dirty makes the overridden finish skip refreshSummary, so
                    // updateScene is not called for a scene that has just been removed.
                    isDirty = true;
                    IBAppHolder.getHAEngineController().removeScene((Scene) config.getAutomationInterface());
                    NavigationUtils.startActivityClearTop(MainNavigationActivity.class);
                    dialog.dismiss();
                }
            }, R.string.device_room_livingroom, R.string.settings_remove_confirm_negative));
        }
    }

    @Override
    public void finish() {
        // When this check fails the activity stays open. This also covers the right action, since
        // onRightActionClicked calls finish.
        if (validateName(true) && !isDirty) {
            // Changes are written before setResult and super.finish, so the caller gets RESULT_OK
            // only after updateScene has been called.
            refreshSummary();
            setResult(RESULT_OK, new Intent());
            super.finish();
            playExitAnimation();
        }
    }

    protected String getCurrentIcon() {
        return config.getAutomationInterface().getIcon();
    }

    @Override
    protected void initData() {
        this.trackingScreen = R.string.tracking_data_tracking_screen;
    }

    @Override
    protected String getScreenName() {
        return getString(this.trackingScreen);
    }

    @Override
    protected int getTitleRes() {
        return R.string.content_title_second;
    }

    @Override
    protected void createLayoutManager() {
        super.createLayoutManager();
        // The stored icon name is turned into a resource id here. populateContent reads
        // selectedIcon to preset the slider, so it has to be set before that.
        this.selectedIcon = RulesUtils.getIconResForName(getCurrentIcon());
    }

    @Override
    protected void setupAdapter() {
        super.setupAdapter();
        recyclerView.addItemDecoration(new StickyFooterRecyclerItemDecoration());
    }

    @Override
    protected void populateContent() {
        // Clearing first keeps repeated calls from stacking rows; the name field starts from the
        // scene's stored name.
        this.items.clear();
        this.nameField = new RVHomeWizardLabelWithFloatingEdit(AppHolder.getString(R.string.items_title_other),
                                                          this.config.getAutomationInterface().getName(),
                                                          AppHolder.getString(R.string.items_hint));
        this.nameField.setOnTextChangeListener(new OnNameChangeListener());
        iconSlider = new RVHomeWizardSlider(AppHolder.getString(R.string.items_title_on_icon_select_listener), this.iconResIds, this.selectedIcon, new OnIconSelectListener());

        addItem(new RVRulesWizzardHeader(getString(R.string.voip_ringtone_dialog_title)));
        addItem(this.nameField);
        addItem(new RVRulesWizzardHeader(getString(R.string.populate_items_title_voip_ringtone)));
        addItem(this.iconSlider);
        addItem(new RVHomeButton(getString(R.string.populate_content_title_on_remove_button_listener), new OnRemoveButtonListener(), HomeViewType.ButtonRed));

        this.adapter.notifyDataSetChanged();
    }

    @Override
    protected void refreshSummary() {
        // As in the creation step, the slider's selectedIcon is stored as an icon name through
        // getIconNameForRes, not as a resource id.
        config.getAutomationInterface().setName(nameField.getValue());
        config.getAutomationInterface().setIcon(RulesUtils.getIconNameForRes(selectedIcon));
        config.updateScene();
    }

    @Override
    public void onRightActionClicked() {
        finish();
    }

    @Override
    public void playExitAnimation() {
        overrideExitAnimation(false);
    }
}
