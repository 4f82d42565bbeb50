/*
 * Base screen for editing a scene's or rule's settings, shown as a recycler list whose rows come
 * from subclass hooks. onCreate binds views and loads the shared automation config, then either
 * marks setup as skipped or builds the layout manager, adapter, content, title and data in that
 * order. The chosen icon arrives either from the icon picker result (request 714) or from
 * OnIconSelectListener, and name edits and icon picks refresh the options menu. validateName
 * checks nameField and selectedIcon, which the subclasses set.
 */
package com.dorvovex.internetbox.activities.wizards;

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
import com.dorvovex.internetbox.model.actions.AutomationConfig;
import com.dorvovex.internetbox.model.actions.AutomationManipulationCoordinator;
import com.dorvovex.internetbox.model.home.items.RVHomeWizardLabelWithFloatingEdit;
import com.dorvovex.internetbox.model.home.items.RVHomeWizardSlider;
import com.dorvovex.internetbox.utils.DialogUtils;
import com.dorvovex.internetbox.utils.RulesUtils;
import com.dorvovex.internetbox.views.lists.recycler.adapter.HomeWizardAdapter;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHListItemIcon;
import com.weldenor.commonutilityandroid.analytics.AnalyticsAction;
import com.weldenor.commonutilityandroid.analytics.AppImmersionTrackingHelper;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerAdapter;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;
import com.weldenor.commonutilityandroid.utils.ActivityUtils;

import java.util.ArrayList;

public abstract class SceneRuleSettingsActivity extends BaseActivity {

    @BindView(R.id.recycler_view)
    protected RecyclerView recyclerView;

    protected ArrayList<AbstractRecyclerItem> items = new ArrayList<>();
    /**
     * Holds the icon map's values in that map's iteration order; the picker's result is used as a
     * position in this list.
     */
    protected ArrayList<Integer> iconResIds = new ArrayList<>(RulesUtils.getIconMap().values());

    protected LinearLayoutManager layoutManager;

    protected AbstractRecyclerAdapter adapter;

    protected AutomationConfig config;
    protected RVHomeWizardLabelWithFloatingEdit nameField;
    protected RVHomeWizardSlider iconSlider;
    /**
     * Stays null until an icon is chosen; validateName fails while it is null.
     */
    protected Integer selectedIcon;

    protected boolean isDirty;
    /**
     * Set when onCreate skipped building the list (no automation interface and shouldSkipSetup).
     */
    protected boolean setupSkipped;

    /**
     * Zero means no screen is reported to tracking on resume.
     */
    protected int trackingScreen;
    protected int trackingLevel = 2;

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs after onCreate has finished, so the menu sees whatever the subclass hooks set up.
        refreshOptionsMenu();
    }

    /**
     * initActivity takes the place of super.onCreate, hence the suppressed lint check.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // pass in the layout
        super.initActivity(savedInstanceState, R.layout.activity_scene_rule_settings);

        ButterKnife.bind(this);
        loadCurrentConfig();
        // Assumes getCurrentConfig returned a config. When setup is skipped, the adapter and the
        // layout manager stay null and the list stays empty.
        if (config.getAutomationInterface() == null && shouldSkipSetup()){
            setupSkipped = true;
        } else {
            // The layout manager must exist before setupAdapter hands it to the recycler view, and
            // the adapter is attached before populateContent fills items.
            createLayoutManager();
            setupAdapter();

            // add the data based on the entity being edited (Rule or Scene)
            populateContent();
            setTitle(this.getTitleRes());
            // init the data
            initData();
        }

    }

    /**
     * The default false means the list is always built; subclasses may return true to leave it
     * unbuilt when the config has no automation interface.
     */
    protected boolean shouldSkipSetup() {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // reset the tracking analytics screen
        if (this.trackingScreen != 0) {
            // The level defaults to 2 unless a subclass changes trackingLevel.
            AppImmersionTrackingHelper.setAtLevel(trackingLevel, trackingScreen);
            // notify the tracker of the current screen
            TrackingHelper.trackNavigation();
        }
    }

    protected void loadCurrentConfig() {
        config = AutomationManipulationCoordinator.getCurrentConfig();
    }

    protected void setupAdapter() {
        // The adapter wraps this same items list, so rows added later show up after a notify call.
        adapter = new HomeWizardAdapter(items);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    protected void addItem(AbstractRecyclerItem item) {
        // contains compares with equals, so an equal item is added only once.
        if (!items.contains(item))
            items.add(item);
    }

    protected void createLayoutManager() {
        layoutManager = new LinearLayoutManager(this);
    }

    protected abstract void initData();

    protected abstract int getTitleRes();

    protected abstract void populateContent();

    protected abstract String getScreenName();

    protected abstract void refreshSummary();

    /**
     * Returns true only when a name field exists with non-empty text and an icon is chosen. The
     * error dialog appears only for a missing or empty name while saving; a missing icon fails
     * without a message.
     */
    protected boolean validateName(boolean isSaving) {
        if (nameField == null ||
                TextUtils.isEmpty(nameField.getValue()))
        {
            if (isSaving)
                DialogUtils.showErrorMessage(AppHolder.getString(R.string.validate_input_error));
            return false;
        }
        if (selectedIcon == null)
            return false;

        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        ActivityUtils.clearCurrentFocus();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The 714 result is handled whatever the result code; a result without data selects nothing.
        switch (requestCode) {
            // An icon was picked
            case 714:
                // If no data comes back, iconRes stays null and nothing is selected.
                String iconRes = data != null ? data.getStringExtra("ICON") : null;
                Integer icon = null;

                // A non-numeric extra makes parseInt throw; for example "3" gives icon 3.
                if (iconRes != null)
                    icon = Integer.parseInt(iconRes);

                if (icon != null) {
                    //selected icon goes as resource id
                    selectedIcon = iconResIds.get(icon);
                    iconSlider.setSelectedIconResId(selectedIcon);
                    // The slider row only redraws after the adapter is notified.
                    adapter.notifyDataSetChanged();
                }
                break;
        }
    }

    /**
     * Stores the index as given, refreshes the menu, and reports the icon name that RulesUtils
     * finds for that value.
     */
    public class OnIconSelectListener implements VHListItemIcon.IconSelectionListener {

        @Override
        public void onIconSelected(int index) {
            selectedIcon = index;
            SceneRuleSettingsActivity.this.refreshOptionsMenu();
            // Tracking: icon clicked
            AnalyticsAction.build(new int[]{R.string.icon_click_my_cloud_app})
                    .addLevel(RulesUtils.getIconNameForRes(selectedIcon.intValue()))
                    .send();
        }
    }

    /**
     * Both callbacks refresh the menu, so it follows each keystroke, but only a finished edit is
     * reported to tracking.
     */
    public class OnNameChangeListener implements RVHomeWizardLabelWithFloatingEdit.OnTextChangeListener {

        @Override
        public void textChangeFinish() {
            // Tracking: name changed
            TrackingHelper.trackAction(getString(R.string.tracking_text_change_finish_action));
            SceneRuleSettingsActivity.this.refreshOptionsMenu();
        }

        @Override
        public void textChange() {
            SceneRuleSettingsActivity.this.refreshOptionsMenu();
        }
    }
}
