/*
 * Shows the control screen for a Wi-Fi button device: four gesture cells (tap, double tap, hold,
 * touch) and a battery row. On each updateView the cells are restyled, and applyRules walks the
 * device's rules, turns each rule's commands into a short label and puts it in the cell whose
 * event name matches. Tapping a cell records an analytics action and calls sendCondition with that
 * gesture's event name, which either shows a not-supported dialog or starts a rule editor. While
 * MediaUtils.isEnabled() is true the cell icons are hidden and gesture clicks do nothing.
 */
package com.dorvovex.internetbox.views.home;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.Group;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.BaseActivity;
import com.dorvovex.internetbox.tabs.newdesign.base.BaseRequiredView;
import com.dorvovex.internetbox.views.viewholders.CellOptionViewHolder;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceWifiButton;
import com.weldenor.redisconnectionlibrary.models.rules.AutomationInterface;
import com.weldenor.redisconnectionlibrary.models.rules.Condition;
import com.weldenor.redisconnectionlibrary.models.rules.ICommand;
import com.weldenor.redisconnectionlibrary.models.rules.Rule;

import com.google.android.gms.common.util.CollectionUtils;
import app.callbacks.WakeableCallback;
import app.rules.editor.ActionRuleEditor;
import app.rules.editor.EditorHolder;
import app.ui.DialogFactory;
import app.ui.MediaUtils;
import app.ui.RulesUtils;
import app.ui.AutomationRules;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ViewConstructor")
public class ButtonView extends BaseControlDeviceView<DeviceWifiButton> {

    /**
     * These cells and the battery group are assigned by ButtonView_ViewBinding and set back to
     * null by its unbind, so they can only be used between binding and unbinding.
     */
    public CellOptionViewHolder tapOption;
    public CellOptionViewHolder doubleTapOption;
    public CellOptionViewHolder holdOption;
    public CellOptionViewHolder touchOption;
    public CellOptionViewHolder batteryInfo;
    public Group batteryView;

    public ButtonView(String deviceID, WakeableCallback callback) {
        super(deviceID, callback);
    }

    public static BaseRequiredView create(String deviceID, WakeableCallback callback) {
        return new BaseRequiredView(new ButtonView(deviceID, callback));
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_device_control_button;
    }

    /**
     * Rules are handled in list order and each usable one goes to showRuleOption; if two rules
     * share an event, setOption is called on the same cell again and the later rule's call comes
     * last.
     */
    public final void applyRules() {

        // get the rules
        List<Rule> rules = device.getRules();

        // Without a rule list no setOption call is made, so every cell keeps whatever option text
        // it already had.
        if (rules == null) {
            return;
        }

        // loop over rules
        for (Rule rule : rules) {

            if (rule == null) {
                continue;
            }

            // get commands
            List<ICommand> commands = rule.getCommands();

            // invalid commands
            if (commands == null || commands.size() <= 0) {
                continue;
            }

            // Rules with null or empty command lists never reach here, so buildOptionText is only
            // given at least one command.
            showRuleOption(commands, rule.getCondition(), rule);
        }
    }

    /**
     * Counts distinct targets and keeps the order in which each was first seen: commands aimed at
     * A, B, A give [A, B]. The contains check is linear, so the loop grows quadratically with the
     * number of commands.
     */
    public final ArrayList<String> getTargetIds(List<ICommand> commands) {

        ArrayList<String> targets = new ArrayList<>();

        for (ICommand command : commands) {

            // omit duplicates

            if (!targets.contains(command.getTargetId())) {
                targets.add(command.getTargetId());
            }
        }

        return targets;
    }

    /**
     * The first rule for the event is cast to Rule. With zero matches rule stays null and the size
     * check fails before isInvalidVersion is reached. With two or more matches the result is
     * false, even if one of them is outdated.
     */
    public final boolean hasInvalidVersion(String condition) {

        List<AutomationInterface> rules = RulesUtils.getRulesForEvent(device, condition);

        Rule rule = null;
        if (!CollectionUtils.isEmpty(rules)) {
            rule = (Rule) rules.get(0);
        }

        // only a single rule with an invalid version counts
        return rules.size() == 1 && rule.isInvalidVersion();
    }

    /**
     * Gesture clicks are ignored while MediaUtils.isEnabled() is true, the same state in which
     * updateView hides the cell icons. The event name passed on must match a case in
     * showRuleOption so that the edited rule lands in this cell.
     */
    public void doubleTapClicked() {

        if (MediaUtils.isEnabled()) {
            return;
        }

        TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_DoubleTapAction));

        sendCondition(Condition.createWithName("action_double"));
    }

    public void holdClicked() {

        if (MediaUtils.isEnabled()) {
            return;
        }

        TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_HoldAction));

        sendCondition(Condition.createWithName("action_long"));
    }

    public void tapClicked() {
        if (MediaUtils.isEnabled()) {
            return;
        }

        TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_TapAction));

        sendCondition(Condition.createWithName("action_single"));
    }

    public void touchClicked() {

        if (MediaUtils.isEnabled()) {
            return;
        }

        TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_TouchAction));

        sendCondition(Condition.createWithName("action_touch"));
    }

    @Override
    public void updateView(String deviceID) {

        // Computed once so that all four gesture cells hide or show their icon together.
        boolean isIconVisible = !MediaUtils.isEnabled();
        tapOption.setIconVisible(isIconVisible);
        doubleTapOption.setIconVisible(isIconVisible);
        holdOption.setIconVisible(isIconVisible);
        touchOption.setIconVisible(isIconVisible);

        if (device.isBatteryInfoAvailable()) {
            int batteryLevel = device.getBattery();
            // The level is shown as a percentage: a battery value of 80 becomes "80%". The whole
            // battery group is hidden when the device reports no battery info.
            batteryInfo.setRightContentDescription(String.format("%d%%", batteryLevel));
            batteryView.setVisibility(View.VISIBLE);
        } else {
            batteryView.setVisibility(View.GONE);
        }

        batteryInfo.setTopLineVisible(true);
        batteryInfo.setIconVisible(false);

        tapOption.setTopLineVisible(true);
        tapOption.setBottomLineLeftMarigin(R.dimen.cell_option_line_left_margin);

        doubleTapOption.setBottomLineLeftMarigin(R.dimen.cell_option_line_left_margin);

        // The hold cell gets the indented bottom line only on plus devices, the same devices that
        // keep the touch cell visible.
        if (device.isPlus()) {
            holdOption.setBottomLineLeftMarigin(R.dimen.cell_option_line_left_margin);
        }

        // Called on every update so that each cell's label follows the device's current rules.
        applyRules();

        // On a non-plus device the touch cell is hidden, even though applyRules may already have
        // set its option text.
        if (!device.isPlus()) {
            touchOption.setVisibility(View.GONE);
        }
    }


    /**
     * method used to show a rule option
     *
     * @param commands List<ICommand> - list of commands used to calculate the targer number
     * @param rule     Rule - rule
     */
    public final void showRuleOption(List<ICommand> commands, Condition condition, Rule rule) {

        String optionContent = buildOptionText(commands, rule);

        // set slot

        String eventName = condition.getEventName();

        // Any event name other than these four is ignored and no cell changes.
        switch (eventName) {
            case "action_single": {
                tapOption.setOption(optionContent);
                break;
            }
            case "action_double": {
                doubleTapOption.setOption(optionContent);
                break;
            }
            case "action_long": {
                holdOption.setOption(optionContent);
                break;
            }
            case "action_touch": {
                touchOption.setOption(optionContent);
                break;
            }
        }
    }

    /**
     * method used to build option text
     *
     * @param commands List<ICommand> - array of commands
     * @param rule     Rule - rule
     * @return String - returns the correct string representation for the option
     */
    public final String buildOptionText(List<ICommand> commands, Rule rule) {

        String string = "";

        //check if the rule is a invalid version rule
        if (rule.isInvalidVersion()) {
            // An outdated rule shows the update text first, ahead of the inactive check; both of
            // these texts skip the target count.
            string = AppHolder.getString(R.string.updateAvailable);

        } else if (!rule.isActive()) {
            string = AppHolder.getString(R.string.Inactive);

        } else {

            // Only distinct targets count: commands aimed at A, A, B give 2, which is formatted as
            // "2 " followed by the plural Actions string. Exactly one target uses the
            // Button2LayerCellAction string instead.
            int targets = getTargetIds(commands).size();

            if (targets == 0) {
                return "";
            }

            string += AppHolder.getString(targets == 1 ? R.string.Button2LayerCellAction : R.string.Actions);

            string = String.format("%d %s", targets, string);
        }

        return string;
    }

    /**
     * method used to open the rule editor for a condition
     */
    public final void sendCondition(Condition condition) {

        String eventName = condition.getEventName();

        // A single outdated rule for this event blocks editing; the dialog is shown and no editor
        // starts.
        if (hasInvalidVersion(eventName)) {
            DialogFactory.showFeatureNotSupportedDialog();
            return;
        }

        // init the bundle object
        Bundle b = new Bundle();

        // store device id
        b.putString("DEVICE_INFO", device.getId());

        // any targets available?
        List<?> targets = AutomationRules.getTargetIdsForCondition(condition, device);

        // When targets exist, the editor is made with createFromExisting and the whole device;
        // otherwise createNew is given only the device id.
        boolean existsTargets = targets != null && targets.size() > 0;

        // true -> any targerts exist, false -> no targets exist
        if (existsTargets) {

            // Create a new editor for the condition
            ActionRuleEditor editor = ActionRuleEditor.createFromExisting(condition, device);

            // start editor
            EditorHolder.startEditor(editor);

        } else {

            // create a new editor from the device id
            ActionRuleEditor editor = ActionRuleEditor.createNew(condition, device.getId());

            // start editor
            EditorHolder.startEditor(editor);

            // Only the new-editor path plays the enter animation. The cast requires the current
            // activity to be a BaseActivity.
            BaseActivity baseActivity = (BaseActivity) AppHolder.getCurrentActivity();
            baseActivity.playEnterAnimation();
        }
    }
}
