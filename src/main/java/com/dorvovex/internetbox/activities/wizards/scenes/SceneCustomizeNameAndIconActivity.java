/*
 * Name-and-icon step for a scene, shown as a RecyclerView with a header, an empty name field, a
 * second header and an icon slider. All of it is backed by the AutomationConfig taken from
 * AutomationManipulationCoordinator. Typing and icon picks only refresh the options menu, which
 * greys the right action until validateInput passes. The right action writes the name and the
 * icon's name onto the config's automation interface, saves through addOrUpdateScene and returns
 * to MainNavigationActivity with the stack cleared. An icon chosen in a picker comes back through
 * onActivityResult.
 */
package com.dorvovex.internetbox.activities.wizards.scenes;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.BaseActivity;
import com.dorvovex.internetbox.activities.MainNavigationActivity;
import com.dorvovex.internetbox.model.actions.AutomationConfig;
import com.dorvovex.internetbox.model.actions.AutomationManipulationCoordinator;
import com.dorvovex.internetbox.model.home.items.RVHomeWizardLabelWithFloatingEdit;
import com.dorvovex.internetbox.model.home.items.RVHomeWizardSlider;
import com.dorvovex.internetbox.model.home.items.RVRulesWizzardHeader;
import com.dorvovex.internetbox.utils.DialogUtils;
import com.dorvovex.internetbox.utils.NavigationUtils;
import com.dorvovex.internetbox.utils.RulesUtils;
import com.dorvovex.internetbox.views.lists.recycler.adapter.HomeWizardAdapter;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHListItemIcon;
import com.weldenor.commonutilityandroid.analytics.AnalyticsAction;
import com.weldenor.commonutilityandroid.analytics.AppImmersionTrackingHelper;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerAdapter;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;

import java.util.ArrayList;

public class SceneCustomizeNameAndIconActivity extends BaseActivity {
    @BindView(R.id.ca_menu_listview)
    protected RecyclerView recyclerView;

    private LinearLayoutManager layoutManager;
    private AbstractRecyclerAdapter adapter;
    private AutomationConfig config;

    /**
     * Null until the user picks an icon, which keeps validateInput false and the right action
     * grey.
     */
    private Integer selectedIcon;
    private RVHomeWizardLabelWithFloatingEdit nameField;
    private RVHomeWizardSlider iconSlider;

    private ArrayList<AbstractRecyclerItem> items = new ArrayList<>();
    /**
     * Icon resource ids copied in the icon map's iteration order. Positions returned by the picker
     * index into this list.
     */
    private ArrayList<Integer> iconResIds = new ArrayList<>(RulesUtils.getIconMap().values());

    @SuppressLint("MissingSuperCall")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // initActivity stands in for a direct super.onCreate call, which is why the lint check
        // is suppressed.
        super.initActivity(savedInstanceState, R.layout.activity_scene_customize_name_and_icon);
        // Binding must come before setupAdapter, which needs recyclerView. The layout manager is
        // created before the adapter is attached, and the adapter exists before populateItems
        // notifies it.
        ButterKnife.bind(this);
        this.config = AutomationManipulationCoordinator.getCurrentConfig();

        setupLayoutManager();
        setupAdapter();
        populateItems();

        setTitle(R.string.scene_customize_name_and_icon_title);
    }

    @Override
    public String getRightActionTitle() {
        return getString(R.string.rule_devices_with_defined_actions_done_button_text);
    }

    @Override
    public void onResume() {
        super.onResume();

        AppImmersionTrackingHelper.setAtLevel(1, R.string.resume_path);
        TrackingHelper.trackNavigation();
        refreshOptionsMenu();
    }

    @Override
    public boolean isRightActionGrey() {
        // Greying is visual only, since isRightActionEnabled always returns true; saveAndExit
        // checks the input again before saving.
        return !this.validateInput(false);
    }

    protected void saveAndExit() {
        // Invalid input leaves the screen as it is with no message, because showError is false
        // here.
        if (validateInput(false)) {
            // Name and icon are set before addOrUpdateScene so the saved scene includes both.
            this.config.getAutomationInterface().setName(nameField.getValue());
            this.config.getAutomationInterface().setIcon(RulesUtils.getIconNameForRes(selectedIcon));
            TrackingHelper.trackAction(getString(R.string.tracking_save_and_exit_action_validate_input));
            this.config.addOrUpdateScene();

            NavigationUtils.startActivityClearTop(MainNavigationActivity.class);
        }
    }

    // Valid when a name is entered and an icon is selected
    protected boolean validateInput(boolean showError) {
        int errorStringId = 0;
        // Example: an empty name with an icon chosen gives false here, and the &= below keeps it
        // false. The name "Kitchen" with no icon passes here but fails the null check.
        boolean result = !TextUtils.isEmpty(this.nameField.getValue());
        if (!result) {
            errorStringId = R.string.validate_input_error;
        }

        result &= (this.selectedIcon != null);

        // The dialog appears only when the caller asks for it; every call in this class passes
        // false.
        if (showError && !result) {
            DialogUtils.showErrorMessage(AppHolder.getString(errorStringId));
        }

        return result;
    }

    private void setupLayoutManager() {
        this.layoutManager = new LinearLayoutManager(this);
    }

    private void setupAdapter() {
        this.adapter = new HomeWizardAdapter(this.items);
        this.recyclerView.setLayoutManager(this.layoutManager);
        this.recyclerView.setAdapter(this.adapter);
    }

    private void populateItems() {
        // items is cleared first, so addItemIfAbsent only skips an item equal to one added earlier
        // in this same pass.
        this.items.clear();
        nameField = new RVHomeWizardLabelWithFloatingEdit(AppHolder.getString(R.string.items_title_other),
                                                          getInitialName(),
                                                          AppHolder.getString(R.string.items_hint));
        nameField.setOnTextChangeListener(new OnNameChangeListener());
        // The slider starts from selectedIcon, which is null on the first build, so no icon is
        // preselected.
        iconSlider = new RVHomeWizardSlider(null, this.iconResIds, this.selectedIcon, new OnIconSelectListener());

        addItemIfAbsent(new RVRulesWizzardHeader(getString(R.string.voip_ringtone_dialog_title)));
        addItemIfAbsent(this.nameField);
        addItemIfAbsent(new RVRulesWizzardHeader(getString(R.string.populate_items_title_voip_ringtone)));
        addItemIfAbsent(this.iconSlider);

        this.adapter.notifyDataSetChanged();
    }

    private void addItemIfAbsent(AbstractRecyclerItem item) {
        if (!this.items.contains(item)) {
            this.items.add(item);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK && requestCode == 714) {
            // The icon picker returns the position of the chosen icon
            String iconResId = data.getStringExtra("ICON");
            Integer icon = null;
            if (iconResId != null) {
                // A non-numeric extra makes parseInt throw, and a position outside iconResIds
                // makes get throw.
                icon = Integer.parseInt(iconResId);
            }
            if (icon != null) {
                // Example: a returned "3" selects iconResIds.get(3). The slider is told to
                // highlight it before the list redraws.
                selectedIcon = this.iconResIds.get(icon);
                this.iconSlider.setSelectedIconResId(selectedIcon);
                this.adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onRightActionClicked() {
        saveAndExit();
    }

    @Override
    public void playExitAnimation() {
        overrideExitAnimation(false);
    }

    private class OnNameChangeListener implements RVHomeWizardLabelWithFloatingEdit.OnTextChangeListener {
        @Override
        public void textChange() {
            refreshOptionsMenu();
        }

        @Override
        public void textChangeFinish() {
            TrackingHelper.trackAction(getString(R.string.tracking_text_change_finish_action));
            refreshOptionsMenu();
        }
    }

    private class OnIconSelectListener implements VHListItemIcon.IconSelectionListener {

        @Override
        public void onIconSelected(int selectedIndex) {
            // The value from the slider is stored as selectedIcon as it is and passed to
            // getIconNameForRes for the analytics level, the same call saveAndExit uses for the
            // saved icon name.
            SceneCustomizeNameAndIconActivity.this.selectedIcon = selectedIndex;
            AnalyticsAction.build(new int[]{R.string.icon_click_my_cloud_app})
                           .addLevel(RulesUtils.getIconNameForRes(SceneCustomizeNameAndIconActivity.this.selectedIcon))
                           .send();

            refreshOptionsMenu();
        }
    }

    @Override
    public boolean hasRightAction() {
        return true;
    }

    @Override
    public boolean isRightActionEnabled() {
        return true;
    }

    private String getInitialName() {
        // Always empty, so the name field starts blank and the right action starts grey.
        return "";
    }
}
