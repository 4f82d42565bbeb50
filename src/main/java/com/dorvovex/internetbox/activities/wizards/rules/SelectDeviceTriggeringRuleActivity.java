/*
 * Single-select device grid for the DEVICE_TO_TRIGGER step of the rule editor, built on
 * AutomationAddRemoveDevicesActivity. It switches the editor to that screen when the activity is
 * ready and opens it after tracking on each resume. setCondition passes the condition's state or
 * event name to the grid, and the title and prompt come from the editor.
 */
package com.dorvovex.internetbox.activities.wizards.rules;

import com.dorvovex.internetbox.tabs.newdesign.base.BaseRequiredView;
import com.dorvovex.internetbox.views.grids.SingleSelectDeviceGridView;
import com.weldenor.commonutilityandroid.view.tabs.AbstractViewSingleChildLayout;
import com.weldenor.redisconnectionlibrary.models.rules.Condition;

import app.rules.editor.EditorHolder;
import app.rules.editor.EditorScreen;
import app.rules.editor.RuleEditorView;

public class SelectDeviceTriggeringRuleActivity extends AutomationAddRemoveDevicesActivity implements RuleEditorView {

    @Override
    public void onActivityReady() {
        EditorHolder.getCurrentEditor().switchScreen(EditorScreen.DEVICE_TO_TRIGGER);
    }

    @Override
    public void onResumeTrack() {
        this.trackCurrentLevel();
        EditorHolder.getCurrentEditor().openScreen(EditorScreen.DEVICE_TO_TRIGGER);
    }

    @Override
    public void showBrightnessTrigger() {
        this.setTitle(EditorHolder.getCurrentEditor().getScreenTitle());
    }

    @Override
    public AbstractViewSingleChildLayout createChildLayout() {
        return SingleSelectDeviceGridView.create();
    }

    @Override
    public int getLevel() {
        return 4;
    }

    /**
     * The grid sits inside a BaseRequiredView wrapper, and condition must not be null.
     */
    @Override
    public void setCondition(Condition condition) {
        ((SingleSelectDeviceGridView)((BaseRequiredView)this.getChildLayout()).getChildLayout()).setStateOrEventName(condition.getStateOrEventName());
    }

    @Override
    public String getAnalyticsName() {
        return null;
    }

    @Override
    public String getPromptText() {
        return EditorHolder.getCurrentEditor().getHintText();
    }

}
