/*
 * Creates AutomationConfig instances, one new/existing pair for each automation kind, and stores
 * each result in the static currentConfig so later code can fetch it through getCurrentConfig.
 * Each factory fixes isNew and mode in the constructor and calls setAutomationInterface before any
 * other setter, so the command map is built before device ids, days or time ranges are attached.
 * Existing automations come from the engine controller or a caller and are passed through copy()
 * or duplicate() before being edited. Calling any factory replaces the previous currentConfig.
 */
package com.dorvovex.internetbox.model.actions;

import com.dorvovex.internetbox.utils.AutomationUtils;
import com.dorvovex.internetbox.utils.CommandUtils;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.weldenor.redisconnectionlibrary.models.applications.RedisApp;
import com.weldenor.redisconnectionlibrary.models.devices.Device;
import com.weldenor.redisconnectionlibrary.models.rules.AutomationInterface;
import com.weldenor.redisconnectionlibrary.models.rules.ChosenDays;
import com.weldenor.redisconnectionlibrary.models.rules.Condition;
import com.weldenor.redisconnectionlibrary.models.rules.Rule;
import com.weldenor.redisconnectionlibrary.models.rules.RuleType;
import com.weldenor.redisconnectionlibrary.models.rules.TimeRange;
import com.weldenor.redisconnectionlibrary.models.rules.command.ScheduleTimeCommandWrapper;
import com.weldenor.redisconnectionlibrary.models.schedules.Scheduler;

import java.util.Arrays;
import java.util.HashSet;

public class AutomationManipulationCoordinator {

    /**
     * One shared config, overwritten by every factory call, so whichever factory ran last is the
     * one getCurrentConfig returns.
     */
    public static AutomationConfig currentConfig;

    public static AutomationConfig getCurrentConfig(){
        return currentConfig;
    }

    public static AutomationConfig createNewSceneConfig() {
        currentConfig = new AutomationConfig(true, AutomationInterface.Mode.SCENE);
        currentConfig.setAutomationInterface(AutomationUtils.createScene());
        return currentConfig;
    }

    public static AutomationConfig createWithExistingSceneConfig(int position) {
        currentConfig = new AutomationConfig(false, AutomationInterface.Mode.SCENE);
        currentConfig.setAutomationInterface(IBAppHolder.getHAEngineController().getSceneAt(position).copy());
        // The scene's list index is kept in schedulerPosition as well.
        currentConfig.setSchedulerPosition(position);
        return currentConfig;
    }

    public static AutomationConfig createNewSchedulerConfig() {
        currentConfig = new AutomationConfig(true, AutomationInterface.Mode.SCHEDULER);
        currentConfig.setAutomationInterface(new Scheduler());
        // The config takes the scheduler's own ChosenDays object rather than building a separate
        // one.
        currentConfig.setChosenDays(((Scheduler)currentConfig.getAutomationInterface()).getChosenDays());
        return currentConfig;
    }

    public static AutomationConfig createWithExistingSchedulerConfig(int position) {
        currentConfig = new AutomationConfig(false, AutomationInterface.Mode.SCHEDULER);
        currentConfig.setAutomationInterface(IBAppHolder.getHAEngineController().getSchedulerAt(position).duplicate());
        currentConfig.setChosenDays(((Scheduler)currentConfig.getAutomationInterface()).getChosenDays());
        currentConfig.setSchedulerPosition(position);
        return currentConfig;
    }

    public static AutomationConfig createNewHolidayModeConfig() {
        currentConfig = new AutomationConfig(true, AutomationInterface.Mode.HOLIDAY_MODE);
        // A new holiday mode is a RedisApp with the default id, already active, and limited to the
        // "switch" and "bulb" device classes.
        RedisApp rule = new RedisApp(RedisApp.defaultId);
        rule.setActive(true);
        rule.setDeviceClasses(new HashSet<>(Arrays.asList("switch", "bulb")));
        currentConfig.setAutomationInterface(rule);
        return currentConfig;
    }

    public static AutomationConfig createWithExistingHolidayModeConfig() {
        currentConfig = new AutomationConfig(false, AutomationInterface.Mode.HOLIDAY_MODE);
        currentConfig.setAutomationInterface(IBAppHolder.getHAEngineController().getDefaultRedisApp().duplicate());
        return currentConfig;
    }

    public static AutomationConfig createNewGigasetIntrusionConfig(String gigasetDeviceId) {
        currentConfig = new AutomationConfig(true, AutomationInterface.Mode.IFTTT);

        // The rule fires on the intrusion event name, and setDeviceId later ties it to the given
        // Gigaset device.
        Condition gigasetIntrusion = Condition.createWithName("SECURITY.INTRUSION.DETECTED");
        Rule gigasetRule = Rule.createNewRule(gigasetIntrusion, RuleType.GIGASET_ALARM);

        currentConfig.setAutomationInterface(gigasetRule);
        currentConfig.setDeviceId(gigasetDeviceId);

        return currentConfig;
    }

    public static AutomationConfig createWithExistingGigasetIntrusionConfig(AutomationInterface rule, String gigasetDeviceId) {
        currentConfig = new AutomationConfig(false, AutomationInterface.Mode.IFTTT);

        currentConfig.setAutomationInterface(rule.copy());
        currentConfig.setDeviceId(gigasetDeviceId);

        return currentConfig;
    }

    public static AutomationConfig createNewButtonIftttConfig(Condition condition, String deviceId) {
        currentConfig = new AutomationConfig(true, AutomationInterface.Mode.IFTTT);

        Rule rule = Rule.createNewRule(condition, RuleType.BUTTON);

        currentConfig.setAutomationInterface(rule);
        // Button rules start active and in test automation mode; the existing-button factory sets
        // neither.
        rule.setActive(true);
        currentConfig.setTestAutomationMode(true);
        currentConfig.setDeviceId(deviceId);

        return currentConfig;
    }

    public static AutomationConfig createWithExistingButtonIftttConfig(Condition condition, Device device) {
        currentConfig = new AutomationConfig(false, AutomationInterface.Mode.IFTTT);

        // The rule is found on the device by its condition, and the config keeps the device's id
        // for the later device lookup on save.
        AutomationInterface rule = AutomationUtils.findRuleForCondition(device, condition);
        currentConfig.setAutomationInterface(rule.copy());
        currentConfig.setDeviceId(device.getId());

        return currentConfig;
    }

    public static AutomationConfig createNewSensorRuleConfig() {
        currentConfig = new AutomationConfig(true, AutomationInterface.Mode.IFTTT);

        Condition condition = Condition.createWithState(null);
        // A new sensor rule starts with a null condition state and gets a uid built from the
        // current time in milliseconds.
        Rule sensorRule = Rule.createNewRule(condition, RuleType.SENSOR_RULE);
        sensorRule.setUid(String.valueOf(System.currentTimeMillis()));

        currentConfig.setAutomationInterface(sensorRule);
        // A full week and a whole-day range mean the rule initially applies at all times; saving
        // encodes them into the leading schedule command.
        currentConfig.setChosenDays(ChosenDays.createFullWeek(RuleType.SENSOR_RULE));
        currentConfig.setTimeRange(TimeRange.createWholeDaySensorRuleTime());

        return currentConfig;
    }

    public static AutomationConfig createWithExistingSensorRuleConfig(AutomationInterface rule, String sensorDeviceId) {
        currentConfig = new AutomationConfig(false, AutomationInterface.Mode.IFTTT);

        currentConfig.setAutomationInterface(rule.copy());
        currentConfig.setDeviceId(sensorDeviceId);

        // Days and time window are recovered from the schedule time command of the rule passed in,
        // so the editor shows the stored values.
        ScheduleTimeCommandWrapper.TimeAndDays timeAndDays = ScheduleTimeCommandWrapper.getTimeAndDaysFromCommand(CommandUtils.findTimeScheduleCommand((Rule) rule));
        currentConfig.setTimeRange(timeAndDays.getTimeRange());
        currentConfig.setChosenDays(timeAndDays.getChosenDays());

        return currentConfig;
    }
}
