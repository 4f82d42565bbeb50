/*
 * Static helpers for home-automation rules. One group maps lowercase icon keys to drawables and
 * back, and maps gesture event names to string resources. Another filters a device's rules by type
 * or by event name, leaving out broken rules. The rest decide whether two rules are equivalent,
 * build a default schedule and an intrusion push rule, and turn schedule times into Calendars and
 * display text. The only shared state is the static homeIcons map, filled once in the static block
 * and returned by getHomeIcons as the live object.
 */
package app.ui;

import android.text.TextUtils;

import com.dorvovex.internetbox.R;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.redisconnectionlibrary.models.devices.Device;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceType;
import com.weldenor.redisconnectionlibrary.models.rules.AutomationInterface;
import com.weldenor.redisconnectionlibrary.models.rules.AutomationValidationManager;
import com.weldenor.redisconnectionlibrary.models.rules.ChosenDays;
import com.weldenor.redisconnectionlibrary.models.rules.Condition;
import com.weldenor.redisconnectionlibrary.models.rules.ICommand;
import com.weldenor.redisconnectionlibrary.models.rules.Rule;
import com.weldenor.redisconnectionlibrary.models.rules.RuleType;

import com.google.android.gms.common.util.CollectionUtils;
import app.automation.scheduler.Scheduler;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RulesUtils {
    /**
     * A LinkedHashMap keeps insertion order, so iteration follows the order of the static block.
     * Every key is lowercase, and "brightness" maps to the sunny-day drawable.
     */
    public static LinkedHashMap<String, Integer> homeIcons = new LinkedHashMap<String, Integer>();

    static
    {
        /** wake_up   **/ homeIcons.put("wake_up", R.drawable.ic_home_wake_up);
        /** leaving_home **/ homeIcons.put("leaving_home", R.drawable.ic_home_leaving_home);
        /** coming_home **/ homeIcons.put("coming_home", R.drawable.ic_home_coming_home);
        /** home **/ homeIcons.put("home", R.drawable.ic_home_home);

        /** hand **/ homeIcons.put("hand", R.drawable.ic_home_hand);
        /** off **/ homeIcons.put("off", R.drawable.ic_home_off);
        /** lock **/ homeIcons.put("lock", R.drawable.ic_home_lock);
        /** watch **/ homeIcons.put("watch", R.drawable.ic_home_watch);

        /** good_morning **/ homeIcons.put("good_morning", R.drawable.ic_home_good_morning);
        /** brightness **/ homeIcons.put("brightness", R.drawable.ic_home_sunny_day);
        /** cloudy **/ homeIcons.put("cloudy", R.drawable.ic_home_cloudy);
        /** good_night**/ homeIcons.put("good_night", R.drawable.ic_home_good_night);
        /** night **/ homeIcons.put("night", R.drawable.ic_home_night);

        /** music **/ homeIcons.put("music", R.drawable.ic_home_music);
        /** popcorn **/ homeIcons.put("popcorn", R.drawable.ic_home_popcorn);
        /** gaming **/ homeIcons.put("gaming", R.drawable.ic_home_gaming);
        /** book **/ homeIcons.put("book", R.drawable.ic_home_book);

        /** fork_knife **/ homeIcons.put("fork_knife", R.drawable.ic_home_fork_knife);
        /** romantic_dinner **/ homeIcons.put("romantic_dinner", R.drawable.ic_home_romantic_dinner);
        /** welcome **/ homeIcons.put("welcome", R.drawable.ic_home_welcome);
        /** party **/ homeIcons.put("party", R.drawable.ic_home_party);

        /** relax**/ homeIcons.put("relax", R.drawable.ic_home_relax);
        /** glasses**/ homeIcons.put("glasses", R.drawable.ic_home_glasses);
        /** burglar**/ homeIcons.put("burglar", R.drawable.ic_home_burglar);

        /** palmtree**/ homeIcons.put("palmtree", R.drawable.ic_home_palmtree);
        /** plane**/ homeIcons.put("plane", R.drawable.ic_home_plane);
        /** star**/ homeIcons.put("star", R.drawable.ic_home_star);
        /** heart**/ homeIcons.put("heart", R.drawable.ic_home_heart);


    }

    /**
     * Linear reverse lookup; the first key in insertion order with that drawable wins. An unknown
     * id returns "laptop", which is not a key, so getIconResId("laptop") gives the
     * exclamation-mark drawable.
     */
    public static String getIconName(int icon) {
        for (Map.Entry<String, Integer> entry : homeIcons.entrySet()) {
            final int icon2 = entry.getValue().intValue();
            if (icon == icon2) {
                return entry.getKey();
            }
        }
        return "laptop";
    }

    /**
     * Any other event name returns -1, which callers must check before using it as a resource. A
     * null event name throws NullPointerException, because a switch on a String calls hashCode.
     */
    public static int getActionNameRes(final Condition condition) {
        switch (condition.getEventName()) {
            case "action_touch":
                return R.string.ActionNameTouch;

            case "action_single":
                return R.string.ActionNameTap;

            case "action_double":
                return R.string.ActionNameDoubleTap;

            case "action_long":
                return R.string.ActionNameHold;
        }
        return -1;
    }

    /**
     * Covers the same four event names as getActionNameRes, with -1 for any other.
     */
    public static int getActionPromptRes(final Condition condition) {
        switch (condition.getEventName()) {
            case "action_touch":
                return R.string.SelectDevicesForTouchGesture;

            case "action_single":
                return R.string.SelectDevicesForTapGesture;

            case "action_double":
                return R.string.SelectDevicesForDoubleTapGesture;

            case "action_long":
                return R.string.SelectDevicesForHoldGesture;
        }
        return -1;
    }

    public static Rule findPushNotificationRule(final Device device) {
        // Returns null for a null device or a null or empty rule list. Otherwise it returns the
        // first matching rule in list order.
        if (device != null && !CollectionUtils.isEmpty(device.getRules())) {
            for (final Rule rule : device.getRules()) {
                if (AutomationValidationManager.isIftttPushNotificationRule(rule)) {
                    return rule;
                }
            }
        }
        return null;
    }

    /**
     * A null key gives 0. Other keys are lowercased before lookup, so "Wake_Up" finds wake_up, and
     * any unknown key falls back to the exclamation-mark drawable.
     */
    public static int getIconResId(String ruleIcon) {
        int iconRes = 0;
        if (ruleIcon != null) {
            Integer icon = homeIcons.get(ruleIcon.toLowerCase());
            if (icon != null) {
                iconRes = icon;
            } else {
                iconRes = R.drawable.icon_home_exclamation_mark;
            }
        }
        return iconRes;
    }

    public static LinkedHashMap<String, Integer> getHomeIcons() {
        // Returns the live map, not a copy, so changes made through it affect every lookup above.
        return homeIcons;
    }

    public static String formatDate(Calendar calendar) {
        Date date = calendar.getTime();
        String time = TimeFormatUtils.formatTime(date, AppHolder.getContext());

        // Uppercasing turns, for example, "7:30 pm" into "7:30 PM".
        return time.toUpperCase();
    }

    public static Calendar toCalendar(Scheduler trigger) {
        // Starts at the current time. setTime replaces the whole instant with the parsed Date.
        Calendar cal = Calendar.getInstance();
        try {
            Date date = TimeFormatUtils.parseTime(trigger.getWhen());
            cal.setTime(date);
        } catch (ParseException e) {
            // On a parse failure the calendar keeps the current time.
            Log.e("RulesUtils", e);
        }
        return cal;
    }

    public static Scheduler createDefaultTimeRule() {
        Scheduler tbr = new Scheduler();
        tbr.setActive(true);
        // "00:00" uses the same text form that toCalendar parses back from getWhen.
        tbr.setWhen("00:00");
        ChosenDays chosenDays = ChosenDays.createFullWeek(RuleType.TIME_BASED);
        tbr.setChosenDays(chosenDays);

        return tbr;
    }

    public static Rule createGigasetIntrusionRule(Device device) {
        Rule rule = null;
        // Other device types return null, and the device must be non-null.
        if (DeviceType.GIGASET.equals(device.getDeviceType())) {
            Condition condition = Condition.createWithName("SECURITY.INTRUSION.DETECTED");
            rule = Rule.createNewRule(condition, RuleType.PUSH);
            rule.setActive(true);
            ICommand command = CommandUtils.createIntruderNotification();
            // Without a command the whole rule is dropped, so a GIGASET device can also get null.
            if (command == null) {
                rule = null;
            } else {
                rule.getCommands().add(command);
            }
        }
        return rule;
    }

    public static List<AutomationInterface> getRulesOfType(Device device, RuleType type) {
        List<AutomationInterface> rules = new ArrayList<>();
        List<Rule> deviceRules = device.getRules();
        if (CollectionUtils.isEmpty(deviceRules)) {
            return rules;
        }
        for (Rule rule : deviceRules) {
            // Broken rules are logged whatever their type and then left out below. The result is a
            // new list and never null.
            if (rule.isBroken()) {
                Log.w("<ENCODED>f4soyAnde68Sm5H6ejbdZX2MnQiouEZns7I18EAUbpQ=</ENCODED>",
                        "<ENCODED>NNfKqZZO2ane/L71faSKvoXaUcE79vyiZA5dy4C64go=</ENCODED>", rule.getRawJSON());
            }
            if (rule.getRuleType().equals(type)) {
                if (!rule.isBroken()) {
                    rules.add(rule);
                }
            }
        }
        return rules;
    }

    public static List<AutomationInterface> getRulesForEvent(Device device, String event) {
        List<AutomationInterface> rules = new ArrayList<>();
        List<Rule> deviceRules = device.getRules();
        if (CollectionUtils.isEmpty(deviceRules)) {
            return rules;
        }
        for (Rule rule : deviceRules) {
            if (rule.isBroken()) {
                Log.w("<ENCODED>f4soyAnde68Sm5H6ejbdZX2MnQiouEZns7I18EAUbpQ=</ENCODED>",
                        "<ENCODED>NNfKqZZO2ane/L71faSKvoXaUcE79vyiZA5dy4C64go=</ENCODED>", rule.getRawJSON());
            }
            Condition condition = rule.getCondition();
            // Rules with a null condition are skipped, and event must be non-null because equals
            // is called on it.
            if (condition != null) {
                if (event.equals(condition.getEventName())) {
                    if (!rule.isBroken()) {
                        rules.add(rule);
                    }
                }
            }
        }
        return rules;
    }

    /**
     * The checks run in order. Two sensor rules compare by uid. Two intrusion-mode rules are
     * always equivalent. Otherwise event name and rule type must both match, so two PUSH rules on
     * "action_single" are equivalent even if their commands differ.
     */
    public static boolean areRulesEquivalent(Rule rule1, Rule rule2) {
        if (rule1 == null || rule2 == null) {
            return false;
        }
        if (AutomationValidationManager.isIftttSensorRule(rule1) && AutomationValidationManager.isIftttSensorRule(rule2)) {
            // A sensor rule with a null uid never matches, not even itself.
            return rule1.getUid() != null ? TextUtils.equals(rule1.getUid(), rule2.getUid()) : false;
        }
        if (AutomationValidationManager.isIftttGigasetIntrusionMode(rule1) && AutomationValidationManager.isIftttGigasetIntrusionMode(rule2)) {
            return true;
        }
        if (rule1.getCondition() == null || rule2.getCondition() == null) {
            return false;
        }
        // TextUtils.equals treats two null event names as equal.
        return TextUtils.equals(rule1.getCondition().getEventName(), rule2.getCondition().getEventName())
                && rule1.getRuleType() == rule2.getRuleType();
    }

    /**
     * Names outside these six cases give an empty string. Matching is exact and case-sensitive.
     */
    public static String getStateLabel(Condition condition) {
        String tbr = "";
        switch (condition.getStateOrEventName()) {
            case "pressure":
                tbr = AppHolder.getString(R.string.Airpressure);
                break;
            case "co2":
                tbr = AppHolder.getString(R.string.CO2);
                break;
            case "humidity":
                tbr = AppHolder.getString(R.string.Humidity);
                break;
            case "motiondetected":
                tbr = AppHolder.getString(R.string.Movement);
                break;
            case "temperature":
                tbr = AppHolder.getString(R.string.Temperature);
                break;
            case "illumination":
                tbr = AppHolder.getString(R.string.Brightness);
                break;
        }
        return tbr;
    }
}
