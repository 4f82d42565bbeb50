/*
 * Groups, compares, inverts and edits the command lists of automation rules. Commands are keyed by
 * target id through groupByTargetId and the selection helpers. invertCommand builds the opposite
 * of a state, play or fade command, reading the state from the command's JSON args.
 * updateDelayCommand ties these together: it keeps a delay command in the list only when a delay
 * is given and every target has at least one invertible command, and stores in it the target ids
 * of the invertible commands. The remaining methods read time-schedule, delay and recipient data
 * from commands and rules.
 */
package com.dorvovex.internetbox.utils;

import android.text.TextUtils;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.model.actions.ActionCommands;
import com.dorvovex.internetbox.utils.devices.DeviceUtils;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.redisconnectionlibrary.models.rules.AutomationValidationManager;
import com.weldenor.redisconnectionlibrary.models.rules.Command;
import com.weldenor.redisconnectionlibrary.models.rules.ICommand;
import com.weldenor.redisconnectionlibrary.models.rules.Rule;
import com.weldenor.redisconnectionlibrary.models.rules.TimeRange;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CommandUtils {

    /**
     * Names and states that hasStateCommand treats as a state command.
     */
    private static List<String> stateCommandNames = new ArrayList<String>() {{
        add("on");
        add("off");
        add("all");
        add("play");
        add("pause");
        add("fadein");
        add("fadeout");
    }};

    /**
     * Commands with a null or empty target id are dropped. Each target's list keeps input order,
     * while the order of targets follows the HashMap and is unspecified.
     */
    public static Map<String, List<Command>> groupByTargetId(List<Command> commands) {
        Map<String, List<Command>> targetCommandMap = new HashMap<>();
        for (Command c : commands) {
            if (TextUtils.isEmpty(c.getTargetId())) {
                continue;
            }
            List<Command> commandList = targetCommandMap.get(c.getTargetId());
            if (commandList == null) {
                commandList = new ArrayList<>();
                targetCommandMap.put(c.getTargetId(), commandList);
            }
            commandList.add(c);
        }
        return targetCommandMap;
    }

    /**
     * Concatenates every list into one; the order between targets follows the map's iteration
     * order.
     */
    public static List<Command> flattenCommands(Map<String, List<Command>> commandMap) {
        List<Command> flattenedCommands = new LinkedList<>();
        for (Map.Entry<String, List<Command>> e : commandMap.entrySet()) {
            flattenedCommands.addAll(e.getValue());
        }
        return flattenedCommands;
    }

    /**
     * The result holds exactly the requested ids, each mapped to the existing list object or to a
     * fresh empty list. Example: ids [a, c] over {a: [x], b: [y]} give {a: [x], c: []}; duplicate
     * ids collapse into one entry.
     */
    public static Map<String, List<Command>> selectByTargetIds(List<String> targetIDs, Map<String, List<Command>> existingCommands) {
        Map<String, List<Command>> result = new HashMap<>();
        for (String id : targetIDs) {
            result.put(id, existingCommands.get(id) == null ? new ArrayList<Command>() : existingCommands.get(id));
        }
        return result;
    }

    /**
     * An empty map returns true.
     */
    public static boolean allEntriesNonEmpty(Map<String, List<Command>> map) {
        for (Map.Entry<String, List<Command>> e : map.entrySet()) {
            if (e.getKey() == null || e.getValue() == null || e.getValue().isEmpty()) {
                return false;
            }
        }
        return true;
    }

    /**
     * True when at least one device holds a non-empty command list; an empty map returns false.
     */
    public static boolean hasAnyCommand(Map<String, List<Command>> map) {
        for (List<Command> commands : map.values()) {
            if (commands != null && !commands.isEmpty()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same ids in any order: {a,b} equals {b,a}, while {a,b} and {a,c} or {a} and {a,b} differ.
     */
    public static boolean areEqual(List<String> ids, List<String> otherIds) {
        return ids.size() == otherIds.size() && ids.containsAll(otherIds) && otherIds.containsAll(ids);
    }

    /**
     * Only keys are compared; targets that are in oldTargets but missing from newTargets do not
     * count.
     */
    public static boolean hasNewTargets(Map<String, List<Command>> oldTargets, Map<String, List<Command>> newTargets) {
        for (Map.Entry<String, List<Command>> e : newTargets.entrySet()) {
            if (!oldTargets.containsKey(e.getKey())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds a global-action lua command with target id "0" that calls push_notification with type
     * and event args; returns null if building the args throws.
     */
    public static Command createIntruderNotification() {
        Command intruderNotificationCommand = new Command();
        intruderNotificationCommand.setTargetId("0");
        intruderNotificationCommand.setTarget("globalaction");
        intruderNotificationCommand.setName("lua-command");
        intruderNotificationCommand.setLuaCommand("push_notification");

        JSONObject args = new JSONObject();
        try {
            args.put("type", "GIGASET");
            args.put("event", "INTRUDER");
        } catch (JSONException e) {
            Log.e("CommandUtils", e);
            return null;
        }
        intruderNotificationCommand.setArgs(args.toString());

        return intruderNotificationCommand;
    }

    /**
     * Returns the first command the validation manager treats as a time schedule, cast to Command;
     * gives null for a null rule or a null or empty command list.
     */
    public static Command findTimeScheduleCommand(Rule rule) {
        if (rule == null) {
            return null;
        }

        List<ICommand> commands = rule.getCommands();
        if (commands == null || commands.isEmpty()) {
            return null;
        }

        for (ICommand c : commands) {
            if (AutomationValidationManager.isTimeScheduleCommand(c)) {
                return (Command) c;
            }
        }

        return null;
    }

    /**
     * Removes through the iterator so the rule's list can be edited during the loop. The rule and
     * its command list must be non-null, and the list must support removal.
     */
    public static void removeTimeScheduleCommands(Rule rule) {
        ListIterator<ICommand> iterator = rule.getCommands().listIterator();
        while (iterator.hasNext()) {
            ICommand command = iterator.next();
            if (AutomationValidationManager.isTimeScheduleCommand(command)) {
                iterator.remove();
            }
        }
    }

    /**
     * True when subsetIds holds an id missing from commandIds, or when it is longer than
     * commandIds even if each id is present. Example: [a, b] against [a, c] gives true; an empty
     * subsetIds gives false.
     */
    public static boolean isNotSubset(List<String> commandIds, List<String> subsetIds) {
        if (subsetIds.size() > commandIds.size()) {
            return true;
        }

        boolean allIdsInSubset = true;
        for (String id : subsetIds) {
            allIdsInSubset = allIdsInSubset && commandIds.contains(id);

            if (!allIdsInSubset) {
                break;
            }
        }

        return !allIdsInSubset;
    }

    /**
     * Whole-day ranges use the localized all-day string and other ranges use their own range text.
     * Single times are formatted from epoch millis, and any other range gives an empty string.
     */
    public static String describeTimeRange(TimeRange timeRange) {
        if (timeRange.isRangedTime()) {
            return timeRange.isWholeDay() ? AppHolder.getString(R.string.time_range_all_day) : timeRange.toRangeString();
        } else if (timeRange.isWhenTime()) {
            Calendar scheduledFor = Calendar.getInstance();
            scheduledFor.setTimeInMillis(timeRange.getTimeWhenAsLong());
            return RulesUtils.formatDateUpper(scheduledFor);
        } else {
            return "";
        }
    }

    /**
     * Only a String value counts; a missing key or any other type gives an empty string.
     */
    public static String getRecipients(Command command) {
        Object result = ActionCommands.getValueByKeyFromJsonCommand(command, "recipients");
        return (result != null && result instanceof String) ? String.valueOf(result) : "";
    }

    /**
     * Reads the "delay" arg of the first delay command. Args that fail to parse, or a value that
     * is not an Integer, are logged and give null, as does a list without a delay command.
     */
    public static Integer getDelay(List<Command> commands) {
        Command delayCommand = CommandUtils.findDelayCommand(commands);
        if (delayCommand != null) {
            try {
                JSONObject args = new JSONObject(delayCommand.getArgs());
                return (Integer) args.get("delay");
            } catch (Exception e) {
                Log.d("CommandUtils", e);
            }
        }
        return null;
    }

    public static Command findDelayCommand(List<Command> commands) {
        if (commands == null) {
            return null;
        }

        for (Command c : commands) {
            if (AutomationValidationManager.isDelayCommand(c)) {
                return c;
            }
        }
        return null;
    }

    /**
     * Each target's list must contain a state command; an empty map gives true.
     */
    public static boolean allHaveStateCommands(Map<String, List<Command>> commandsByTargetId) {
        for (Map.Entry<String, List<Command>> e : commandsByTargetId.entrySet()) {
            if (!CommandUtils.hasStateCommand(e.getValue())) {
                return false;
            }
        }
        return true;
    }

    /**
     * A command counts when its state arg is a listed name, or when its name is listed and its
     * state is not "toggle". Args that fail to parse or lack a state leave state null. Example:
     * name "fadein" with no state counts, while name "on" with state "toggle" does not.
     */
    private static boolean hasStateCommand(List<Command> commands) {
        String state = null;
        for (Command c : commands) {
            state = null;
            try {
                JSONObject json = new JSONObject(c.getArgs());
                state = json.getString("state");
            } catch (Exception ignore) {}

            if ((state != null && stateCommandNames.contains(state))
                || (stateCommandNames.contains(c.getName()) && !"toggle".equals(state))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Commands without an inverse are dropped, so the result can be shorter than the input or
     * empty.
     */
    public static List<Command> invertCommands(List<Command> commands) {
        List<Command> invertedCommands = new ArrayList<>();
        for (Command c : commands) {
            Command invertedCommand = invertCommand(c);
            if (invertedCommand != null) {
                invertedCommands.add(invertedCommand);
            }
        }
        return invertedCommands;
    }

    /**
     * on/off states are swapped and the name is kept. Otherwise the name decides the inverse, and
     * fade commands depend on whether the target is a Syladex device. Unknown names, args that do
     * not parse, or a null name end with null.
     */
    public static Command invertCommand(Command command) {
        // Looked up before and outside the try; its result only matters for the fade cases below.
        boolean isSyladex = DeviceUtils.isSyladex(IBAppHolder.getHAEngineController().findDeviceById(command.getTargetId()));

        Command invertedCommand = null;
        try {
            JSONObject commandArgs = new JSONObject(command.getArgs());
            // A state that is not a String throws here, and the catch below leaves the result
            // null.
            String state = commandArgs.has("state") ? (String) commandArgs.get("state") : null;

            if ("on".equals(state)) {
                // On and off keep every other arg and only swap the state.
                invertedCommand = command.copy();
                commandArgs.put("state", "off");
                invertedCommand.setName(command.getName());
                invertedCommand.setArgs(commandArgs.toString());
            } else if ("off".equals(state)) {
                invertedCommand = command.copy();
                commandArgs.put("state", "on");
                invertedCommand.setName(command.getName());
                invertedCommand.setArgs(commandArgs.toString());
            } else {
                switch (command.getName()) {
                    case "all":
                        invertedCommand = command.copy();
                        invertedCommand.setName("on");
                        // all becomes an on command with state off, keeping its other args.
                        commandArgs.put("state", "off");
                        invertedCommand.setArgs(commandArgs.toString());
                        break;
                    case "fadein":
                        invertedCommand = command.copy();
                        if (isSyladex) {
                            invertedCommand.setName("pause");
                            invertedCommand.setArgs(new JSONObject().toString());
                        } else {
                            invertedCommand.setName("on");
                            // Fades on non-Syladex devices become a plain on command whose args
                            // hold only the state, so the original args are dropped.
                            JSONObject args = new JSONObject();
                            args.put("state", "off");
                            invertedCommand.setArgs(args.toString());
                        }
                        break;
                    case "fadeout":
                        invertedCommand = command.copy();
                        if (isSyladex) {
                            invertedCommand.setName("play");
                            invertedCommand.setArgs(new JSONObject().toString());
                        } else {
                            invertedCommand.setName("on");
                            JSONObject args = new JSONObject();
                            args.put("state", "on");
                            invertedCommand.setArgs(args.toString());
                        }
                        break;
                    case "pause":
                        invertedCommand = command.copy();
                        invertedCommand.setName("play");
                        invertedCommand.setArgs(new JSONObject().toString());
                        break;
                    case "play":
                        invertedCommand = command.copy();
                        invertedCommand.setName("pause");
                        invertedCommand.setArgs(new JSONObject().toString());
                        break;
                }
            }
        } catch (Exception e) {
            // Parse failures end here with a debug log.
            Log.d("CommandUtils", e);
        }
        return invertedCommand;
    }

    /**
     * Invertibility is checked per target: invertAllCommands stays true only while every target
     * group yields at least one inverse, and it also stays true for a list with no targeted
     * commands. The first command named "delay" is then removed when delay is null or some target
     * cannot be inverted. Otherwise its args are rewritten, or a new delay command is appended.
     */
    public static void updateDelayCommand(Integer delay, List<Command> commands) {
        Command delayCommand = null;
        boolean invertAllCommands = true;

        Iterator<Command> commandIterator = commands.iterator();
        Iterator<Map.Entry<String, List<Command>>> groupedIterator = CommandUtils.groupByTargetId(commands).entrySet().iterator();
        while (groupedIterator.hasNext()) {
            List<Command> invertedCommands = CommandUtils.invertCommands(groupedIterator.next().getValue());
            invertAllCommands = invertAllCommands && !invertedCommands.isEmpty();
        }

        while (commandIterator.hasNext()) {
            Command c = commandIterator.next();
            if (c.getName().equals("delay")) {
                delayCommand = c;
                break;
            }
        }

        if (delay == null || !invertAllCommands) {
            if (delayCommand != null) {
                // The iterator stopped right after the delay command, so remove() deletes exactly
                // that entry.
                commandIterator.remove();
            }
        } else {
            if (delayCommand == null) {
                delayCommand = new Command();
                delayCommand.setName("delay");
                setDelayArgs(delayCommand, commands, delay);
                commands.add(delayCommand);
            } else {
                setDelayArgs(delayCommand, commands, delay);
            }
        }
    }

    /**
     * The "id" arg lists the target ids of the commands that have an inverse, joined with dots; a
     * target with two invertible commands appears twice. Example: invertible commands on targets
     * 12 and 7 give "12.7".
     */
    private static void setDelayArgs(Command delayCommand, List<Command> commands, Integer delay) {
        String ids = joinTargetIds(invertCommands(commands));
        try {
            JSONObject args = new JSONObject();
            args.put("delay", delay);
            args.put("id", ids);
            delayCommand.setArgs(args.toString());
        } catch (Exception e) {
            Log.d("CommandUtils", e);
        }
    }

    /**
     * A null list gives an empty string.
     */
    private static String joinTargetIds(List<Command> commands) {
        ArrayList<String> ids = new ArrayList<>();
        if (commands != null) {
            for (Command c : commands) {
                ids.add(c.getTargetId());
            }
        }
        return TextUtils.join(".", ids);
    }

    public static boolean isPushNotification(Command c) {
        return "push_notification".equals(c.getLuaCommand());
    }
}
