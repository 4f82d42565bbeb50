/*
 * Helpers for automation rules: mapping icon names to drawables and event names to string
 * resources, turning scheduler times into Calendar values, and selecting or comparing a device's
 * rules. findIftttPushRule and createGigasetRule supply the push rule that RuleNotificationManager
 * edits, and isSameRule decides which rules it removes. The icon map is static, filled once in the
 * static initializer and shared by getIconMap, getIconNameForRes and getIconResForName.
 */
package com.dorvovex.internetbox.utils;

import com.google.android.gms.common.util.CollectionUtils;
import com.dorvovex.internetbox.R;
import com.weldenor.commonutilityandroid.app.AppHolder;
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
import com.weldenor.redisconnectionlibrary.models.schedules.Scheduler;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;

public class RulesUtils {
    /**
     * A LinkedHashMap keeps the insertion order below, so callers iterating getIconMap see icons
     * in that order; the returned map is this shared instance itself.
     */
    private static LinkedHashMap<String, Integer> iconsByName = new LinkedHashMap<>();
    static {
        iconsByName.put("wake_up", R.drawable.ic_automation_wake_up);
        iconsByName.put("leaving_home", R.drawable.ic_automation_leaving_home);
        iconsByName.put("coming_home", R.drawable.ic_automation_coming_home);
        iconsByName.put("home", R.drawable.ic_automation_home);
        iconsByName.put("hand", R.drawable.ic_automation_hand);
        iconsByName.put("off", R.drawable.ic_automation_off);
        iconsByName.put("lock", R.drawable.ic_automation_lock);
        iconsByName.put("watch", R.drawable.ic_automation_watch);
        iconsByName.put("good_morning", R.drawable.ic_automation_good_morning);
        iconsByName.put("brightness", R.drawable.ic_automation_brightness);
        iconsByName.put("cloudy", R.drawable.ic_automation_cloudy);
        iconsByName.put("good_night", R.drawable.ic_automation_good_night);
        iconsByName.put("night", R.drawable.ic_automation_night);
        iconsByName.put("music", R.drawable.ic_automation_music);
        iconsByName.put("popcorn", R.drawable.ic_automation_popcorn);
        iconsByName.put("gaming", R.drawable.ic_automation_gaming);
        iconsByName.put("book", R.drawable.ic_automation_book);
        iconsByName.put("fork_knife", R.drawable.ic_automation_fork_knife);
        iconsByName.put("romantic_dinner", R.drawable.ic_automation_romantic_dinner);
        iconsByName.put("welcome", R.drawable.ic_automation_welcome);
        iconsByName.put("party", R.drawable.ic_automation_party);
        iconsByName.put("relax", R.drawable.ic_automation_relax);
        iconsByName.put("glasses", R.drawable.ic_automation_glasses);
        iconsByName.put("burglar", R.drawable.ic_automation_burglar);
        iconsByName.put("palmtree", R.drawable.ic_automation_palmtree);
        iconsByName.put("plane", R.drawable.ic_automation_plane);
        iconsByName.put("star", R.drawable.ic_automation_star);
        iconsByName.put("heart", R.drawable.ic_automation_heart);
    }

    public static LinkedHashMap<String, Integer> getIconMap() {
        return iconsByName;
    }

    /**
     * A switch on a String throws NullPointerException when the value is null, so the condition
     * must carry an event name; unknown names give -1 instead of a resource id.
     */
    public static int getActionTitleRes(Condition condition) {
        switch (condition.getEventName()) {
            case "action_touch":
                return R.string.automation_rule_action_touch;
            case "action_single":
                return R.string.automation_rule_action_single;
            case "action_double":
                return R.string.automation_rule_action_double;
            case "action_long":
                return R.string.automation_rule_action_long;
        }
        return -1;
    }

    public static int getActionSummaryRes(Condition condition) {
        switch (condition.getEventName()) {
            case "action_touch":
                return R.string.action_touch_summary;
            case "action_single":
                return R.string.action_single_touch_summary;
            case "action_double":
                return R.string.action_double_touch_summary;
            case "action_long":
                return R.string.action_long_touch_summary;
        }
        return -1;
    }


    /**
     * Reverse lookup by linear scan, unboxing each Integer for the comparison. An id not in the
     * map returns "laptop", which is not one of the keys.
     */
    public static String getIconNameForRes(int resId) {
        for (String icon : iconsByName.keySet()) {
            if (iconsByName.get(icon) == resId) return icon;
        }
        return "laptop";
    }

    /**
     * Names are lowercased first, so "Wake_Up" finds wake_up; null gives 0 and an unknown name
     * gives the default device drawable.
     */
    public static int getIconResForName(String iconName) {
        if (iconName == null) return 0;
        Integer resId = iconsByName.get(iconName.toLowerCase());
        return resId == null ? R.drawable.ic_device_default : resId;
    }

    public static String formatDateUpper(Calendar calendar) {
        return DateUtils.formatTime(calendar.getTime(), AppHolder.getContext()).toUpperCase();
    }

    /**
     * The time comes from the scheduler's 24-hour string; if parsing fails the error is logged and
     * the calendar keeps the current moment.
     */
    public static Calendar toCalendar(Scheduler scheduler) {
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(DateUtils.parseTime24h(scheduler.getTime()));
        } catch (ParseException e) {
            Log.e("RulesUtils", e);
        }
        return calendar;
    }

    /**
     * Active, at midnight, on every day of the week, as a starting point for a time-based rule.
     */
    public static Scheduler createDefaultScheduler() {
        Scheduler scheduler = new Scheduler();
        scheduler.setActive(true);
        scheduler.setTime("00:00");
        scheduler.setChosenDays(ChosenDays.createFullWeek(RuleType.TIME_BASED));
        return scheduler;
    }

    /**
     * Only the one DeviceType accepted here gets a rule: an active PUSH rule on the
     * SECURITY.INTRUSION.DETECTED condition carrying the intruder notification command. Null comes
     * back for other types and when that command cannot be built, so callers must check the
     * result.
     */
    public static Rule createGigasetRule(Device device) {
        Rule newGigasetRule = null;
        if (DeviceType.GIGASET.equals(device.getDeviceType())) {
            newGigasetRule = Rule.createNewRule(Condition.createWithName("SECURITY.INTRUSION.DETECTED"), RuleType.PUSH);
            newGigasetRule.setActive(true);
            Command pushCommand = CommandUtils.createIntruderNotification();
            if (pushCommand != null ) {
                newGigasetRule.getCommands().add(pushCommand);
            } else {
                return null;
            }
        }
        return newGigasetRule;
    }

    /**
     * Returns the first matching rule in list order; null for a null device, an empty rule list or
     * no match.
     */
    public static Rule findIftttPushRule(Device device) {
        if (device == null || CollectionUtils.isEmpty(device.getRules())) return null;

        for (ListIterator<Rule> rule = device.getRules().listIterator(); rule.hasNext();) {
            Rule deviceRule = rule.next();
            if (AutomationValidationManager.isIftttPushNotificationRule(deviceRule)) {
                return deviceRule;
            }
        }
        return null;
    }

    /**
     * Broken rules are logged with their raw JSON and never returned, whatever their type. The
     * device must not be null and every rule needs a rule type, since equals is called on it.
     */
    public static List<AutomationInterface> getRulesOfType(Device device, RuleType type) {
        List<AutomationInterface> rules = new ArrayList<AutomationInterface>();
        List<Rule> deviceRules = device.getRules();
        if (CollectionUtils.isEmpty(deviceRules)) return rules;
        for (Rule deviceRule : deviceRules) {
            if (deviceRule.isBroken()) {
                Log.w("<ENCODED>EE54KKhDPjZzYZ0Qve8LIcZu5Q+KK50sxTuS0Bb9VjQ=</ENCODED>", "<ENCODED>rF/6cHJAnkmUoH2sbwxgW4lMFlQmUb1rCDFtfAQHwYg=</ENCODED>", deviceRule.getRawJSON());
            }
            if (deviceRule.getRuleType().equals(type) && !deviceRule.isBroken()) {
                rules.add(deviceRule);
            }
        }
        return rules;
    }

    /**
     * Same filtering as getRulesOfType but by condition event name; rules without a condition are
     * skipped, and event must not be null.
     */
    public static List<AutomationInterface> getRulesByEvent(Device device, String event) {
        List<AutomationInterface> rules = new ArrayList<AutomationInterface>();
        List<Rule> deviceRules = device.getRules();
        if (CollectionUtils.isEmpty(deviceRules)) return rules;
        for (Rule deviceRule : deviceRules) {
            if (deviceRule.isBroken()) {
                Log.w("<ENCODED>EE54KKhDPjZzYZ0Qve8LIcZu5Q+KK50sxTuS0Bb9VjQ=</ENCODED>", "<ENCODED>rF/6cHJAnkmUoH2sbwxgW4lMFlQmUb1rCDFtfAQHwYg=</ENCODED>", deviceRule.getRawJSON());
            }
            if (deviceRule.getCondition() != null && event.equals(deviceRule.getCondition().getEventName()) && !deviceRule.isBroken()) {
                rules.add(deviceRule);
            }
        }
        return rules;
    }

    /**
     * Checks run in order: two sensor rules are equal only with the same non-null uid; two
     * intrusion-mode rules are always equal; otherwise both need a condition with the same event
     * name and the same rule type. A sensor rule compared with a non-sensor rule falls through to
     * the condition check.
     */
    public static boolean isSameRule(Rule rule1, Rule rule2) {
        if (rule1 == null || rule2 == null) return false;

        if (AutomationValidationManager.isIftttSensorRule(rule1) && AutomationValidationManager.isIftttSensorRule(rule2)) {
            return rule1.getUid() != null && android.text.TextUtils.equals(rule1.getUid(), rule2.getUid());
        }

        if (AutomationValidationManager.isIftttGigasetIntrusionMode(rule1) && AutomationValidationManager.isIftttGigasetIntrusionMode(rule2)) {
            return true;
        }

        if (rule1.getCondition() == null || rule2.getCondition() == null) return false;

        return android.text.TextUtils.equals(rule1.getCondition().getEventName(), rule2.getCondition().getEventName())
                && rule1.getRuleType() == rule2.getRuleType();
    }

    /**
     * "co2" maps to the iaq label, and any name not listed, such as "battery", yields "" so
     * callers can show nothing; a null name throws in the switch.
     */
    public static String getStateLabel(Condition ifthisthis) {
        switch (ifthisthis.getStateOrEventName()) {
            case "pressure":
                return AppHolder.getString(R.string.pressure);
            case "illumination":
                return AppHolder.getString(R.string.illumination);
            case "co2":
                return AppHolder.getString(R.string.iaq);
            case "humidity":
                return AppHolder.getString(R.string.humidity);
            case "temperature":
                return AppHolder.getString(R.string.temperature);
            case "motiondetected":
                return AppHolder.getString(R.string.states_move_detected);
        }
        return "";
    }
}
