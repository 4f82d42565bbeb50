/*
 * Holds the editing state of one automation (scene, scheduler, holiday mode or IFTTT rule) while
 * it is built, and writes it back through AutomationUtils. setAutomationInterface must run before
 * any save method, because it fills commandsToDeviceIdsMap by grouping the automation's commands
 * by target id. Device selection edits that map, and each save except updateScene flattens it back
 * into a fresh command list on the automation. mode and isNew are fixed at construction; they
 * choose between add and update paths and decide which rule-kind checks return true.
 */
package com.dorvovex.internetbox.model.actions;

import com.dorvovex.internetbox.utils.AutomationUtils;
import com.dorvovex.internetbox.utils.CommandUtils;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.redisconnectionlibrary.models.devices.Device;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceType;
import com.weldenor.redisconnectionlibrary.models.rules.AutomationInterface;
import com.weldenor.redisconnectionlibrary.models.rules.AutomationValidationManager;
import com.weldenor.redisconnectionlibrary.models.rules.ChosenDays;
import com.weldenor.redisconnectionlibrary.models.rules.Command;
import com.weldenor.redisconnectionlibrary.models.rules.Condition;
import com.weldenor.redisconnectionlibrary.models.rules.Rule;
import com.weldenor.redisconnectionlibrary.models.rules.RuleType;
import com.weldenor.redisconnectionlibrary.models.rules.TimeRange;
import com.weldenor.redisconnectionlibrary.models.rules.command.ScheduleTimeCommandWrapper;
import com.weldenor.redisconnectionlibrary.models.scenes.Scene;
import com.weldenor.redisconnectionlibrary.models.schedules.Scheduler;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import org.json.JSONObject;

@Getter
@Setter
@EqualsAndHashCode
public class AutomationConfig implements Serializable {
    /**
     * The automation being edited; the save methods cast it to Scene, Rule or Scheduler, so its
     * concrete type must match the method called.
     */
    private AutomationInterface automationInterface;
    private final AutomationInterface.Mode mode;
    private final boolean isNew;
    private boolean isTestAutomationMode;
    /**
     * Index of the edited item in the engine controller's list; the coordinator also stores a
     * scene's index here.
     */
    private int schedulerPosition;

    /**
     * Id of the device an IFTTT rule belongs to; addOrUpdateIftttRule looks the device up by this
     * id.
     */
    private String deviceId;
    /**
     * Days and time window of a sensor rule; on save they are encoded into the rule's leading
     * schedule time command.
     */
    private ChosenDays chosenDays;
    private TimeRange timeRange;
    /**
     * Commands grouped by target id, the working copy of the commands while editing; every save
     * flattens it into one list.
     */
    protected Map<String, List<Command>> commandsToDeviceIdsMap = new HashMap<>();

    public AutomationConfig(boolean isNew, AutomationInterface.Mode mode) {
        this.isNew = isNew;
        this.mode = mode;
    }

    public void updateScene() {
        // Saves the scene object as it stands; the grouped commands are not copied into it here.
        AutomationUtils.saveScene((Scene)automationInterface);
    }

    public void addOrUpdateScene() {
        if (isNew()) {
            // A new scene is added together with the flattened commands, while an existing one has
            // its commands replaced.
            AutomationUtils.addScene((Scene) automationInterface, CommandUtils.flattenCommands(commandsToDeviceIdsMap));
        } else {
            AutomationUtils.updateSceneCommands((Scene) automationInterface, CommandUtils.flattenCommands(commandsToDeviceIdsMap));
        }
    }

    public void addOrUpdateIftttRule() {
        addOrUpdateIftttRule(IBAppHolder.getHAEngineController().findDeviceById(getDeviceId()));
    }

    private void addOrUpdateIftttRule(Device device) {
        Rule rule = (Rule) automationInterface;
        // A fresh list is used so the schedule command inserted below does not go into the
        // flattened result of the map.
        rule.setCommands(new ArrayList<>(getCommandsList()));

        if (isSensorRule()) {
            // Any old time schedule commands are dropped first, so a sensor rule keeps exactly
            // one, rebuilt from timeRange and chosenDays.
            CommandUtils.removeTimeScheduleCommands(rule);

            // the schedule time command always goes first in a sensor rule
            String commandString = ScheduleTimeCommandWrapper.toJSON(timeRange, chosenDays);
            try {
                rule.getCommands().add(0, new Command(new JSONObject(commandString)));
            } catch (Exception e) {
                // If the built JSON cannot be parsed, the error is logged and the rule is still
                // saved without its schedule command.
                Log.e(this, e);
            }
        }

        if(isNew) {
            AutomationUtils.addOrUpdateRule(device, rule);
        } else {
            AutomationUtils.updateRule(device, rule);
        }
    }

    public void saveScheduler() {
        ((Scheduler) automationInterface).setCommands(new ArrayList<>(getCommandsList()));
        AutomationUtils.addScheduler(this);
    }

    public void updateScheduler() {
        ((Scheduler) automationInterface).setCommands(new ArrayList<>(getCommandsList()));
        AutomationUtils.updateScheduler(this);
    }
    public void setAutomationInterface(AutomationInterface automationInterface) {
        this.automationInterface = automationInterface;
        // Scenes and time-based rules group their commands by target. A holiday mode that is not
        // time-based starts with an empty map, so its stored commands are not carried into the
        // selection.
        if(isTimeBasedRule() || isScene()) {
            commandsToDeviceIdsMap = CommandUtils.groupByTargetId((List) automationInterface.getCommands());
        } else {
            if (isHolidayMode()) {
                commandsToDeviceIdsMap = new HashMap<>();
            } else {
                commandsToDeviceIdsMap = CommandUtils.groupByTargetId((List) automationInterface.getCommands());
            }
        }
    }

    /**
     * Only IFTTT configs hold a Rule, so every other mode gets null.
     */
    public Condition getAutomationCondition() {
        if(mode == AutomationInterface.Mode.IFTTT) {
            return ((Rule)automationInterface).getCondition();
        }
        return null;
    }

    public List<Command> getCommandsList() {
        return CommandUtils.flattenCommands(commandsToDeviceIdsMap);
    }

    public List<String> getSelectedDevicesIds() {
        List<String> selectedDevicesIds = new ArrayList<>();
        // Order follows the HashMap and is therefore unspecified.
        for (Map.Entry<String, List<Command>> commands : commandsToDeviceIdsMap.entrySet()) {
            selectedDevicesIds.add(commands.getKey());
        }
        return selectedDevicesIds;
    }

    public void setSelectedIdsRemovingUnselectedFromMap(List<String> selectedIds) {
        // Replaces the map with the subset kept for the given ids, as computed by CommandUtils.
        commandsToDeviceIdsMap = CommandUtils.selectByTargetIds(selectedIds, commandsToDeviceIdsMap);
    }

    public DeviceType getIftttDeviceType() {
        if(mode != AutomationInterface.Mode.IFTTT) {
            return null;
        }

        Condition automationCondition = getAutomationCondition();
        // Any of the four button event names marks a button rule. A Gigaset alarm gives GIGASET;
        // every other case gives null.
        if (   ("action_double").equals(automationCondition.getEventName())
            || ("action_long").equals(automationCondition.getEventName())
            || ("action_single").equals(automationCondition.getEventName())
            || ("action_touch").equals(automationCondition.getEventName())) {
            return DeviceType.BUTTON;
        }

        if (isGigasetAlarm()) {
            return DeviceType.GIGASET;
        }
        return null;
    }

    /**
     * Changes the existing timeRange in place, so timeRange must already be set, as the sensor
     * rule factories do.
     */
    public void setSensorRuleTimeRange(Long from, Long to) {
        timeRange.setTimeFromAsLong(from);
        timeRange.setTimeToAsLong(to);
    }

    public boolean isHolidayMode() {
        return (mode == AutomationInterface.Mode.HOLIDAY_MODE);
    }

    public boolean isTimeBasedRule() {
        // A new config is judged by its mode, while an existing one is judged by inspecting the
        // automation itself.
        return isNew ? mode == AutomationInterface.Mode.SCHEDULER : AutomationValidationManager.isSchedulerRule(automationInterface);
    }

    public boolean isSensorRule() { return mode == AutomationInterface.Mode.IFTTT && automationInterface.getRuleType() == RuleType.SENSOR_RULE; }

    public boolean isScene() {
        return mode == AutomationInterface.Mode.SCENE;
    }

    public boolean isGigasetAlarm() {
        return mode == AutomationInterface.Mode.IFTTT && automationInterface.getRuleType() == RuleType.GIGASET_ALARM;
    }
}
