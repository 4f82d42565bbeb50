/*
 * Static helpers that read, group, rewrite and invert automation rule commands. Each command is an
 * ICommand whose arguments are kept as a JSON string. Most edits parse getArgs into a JSONObject,
 * change it, and write it back with setArgs; JSON errors are logged and swallowed rather than
 * thrown. groupByTargetId and flattenCommands convert between a flat list and a map keyed by
 * target id, and the all-targets checks, isAnyOn and selectCommandsByKeys work on that map.
 * invertCommand feeds inverseCommands, which updateDelayCommand and setDelayArgs use to decide
 * whether a delay command stays and which target ids it lists.
 */
package app.ui;

import android.text.TextUtils;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.model.actions.ActionCommands;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.redisconnectionlibrary.models.devices.Device;
import com.weldenor.redisconnectionlibrary.models.rules.AutomationValidationManager;
import com.weldenor.redisconnectionlibrary.models.rules.Command;
import com.weldenor.redisconnectionlibrary.models.rules.ICommand;
import com.weldenor.redisconnectionlibrary.models.rules.Rule;
import com.weldenor.redisconnectionlibrary.models.rules.TimeRange;

import app.rules.editor.AutomationNavigator;
import app.rules.editor.EditorHolder;
import app.ui.actionitem.ActionCommandFactory;
import app.device.util.DeviceUtils;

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

public class CommandUtils
{

    /**
     * Names and state values that isAnyOn treats as "on"; the contents come from ControlCommands.
     * The field is public and non-final, so any caller can replace the list for all users.
     */
    public static List<String> onStates = new ControlCommands();

    /**
     * Concatenates every group in the map's iteration order. For a HashMap, such as the one
     * groupByTargetId builds, that order is unspecified, so targets can come back in any order.
     * Groups must be non-null.
     */
    public static List<ICommand> flattenCommands(Map<String, List<ICommand>> commandsMap)
    {
        List<ICommand> commands = new LinkedList<>();
        for (Map.Entry<String, List<ICommand>> entry : commandsMap.entrySet())
        {
            List<ICommand> commandList = entry.getValue();
            commands.addAll(commandList);
        }
        return commands;
    }

    /**
     * Groups commands by target id, keeping input order within each group. Commands with a null or
     * empty target id are dropped, and a null list yields an empty map. For example, a→"1", b→"2",
     * c→"1" gives {"1": [a, c], "2": [b]}.
     */
    public static Map<String, List<ICommand>> groupByTargetId(List<ICommand> commands)
    {
        Map<String, List<ICommand>> commandsMap = new HashMap<>();

        if (commands == null)
        {
            return commandsMap;
        }

        for (ICommand command : commands)
        {
            if (TextUtils.isEmpty(command.getTargetId()))
            {
                continue;
            }

            List<ICommand> list = commandsMap.get(command.getTargetId());
            if (list == null)
            {
                list = new ArrayList<>();
            }
            list.add(command);
            // The put also runs for an existing group; it just stores the same list again under
            // its key.
            commandsMap.put(command.getTargetId(), list);
        }

        return commandsMap;
    }

    /**
     * Returns the first command that AutomationValidationManager classes as a condition. It
     * returns null for a null or empty list, or when nothing matches.
     */
    public static ICommand findConditionCommand(List<ICommand> commands)
    {
        if (commands == null || commands.isEmpty())
        {
            return null;
        }

        ICommand conditionCommand = null;
        for (ICommand command : commands)
        {
            if (AutomationValidationManager.isConditionCommand(command))
            {
                conditionCommand = command;
                break;
            }
        }

        return conditionCommand;
    }

    /**
     * Returns the first delay command by AutomationValidationManager's test, or null. A null list
     * returns null, and an empty list simply finds nothing.
     */
    public static ICommand findDelayCommand(List<ICommand> commands)
    {
        if (commands == null)
        {
            return null;
        }

        ICommand delayCommand = null;
        for (ICommand command : commands)
        {
            if (AutomationValidationManager.isDelayCommand(command))
            {
                delayCommand = command;
                break;
            }
        }

        return delayCommand;
    }

    /**
     * Joins distinct target ids in first-seen order with "." between them, so targets "4", "7",
     * "4" give "4.7". A null or empty list gives an empty string.
     */
    public static String joinTargetIds(List<ICommand> commands)
    {
        List<String> targetIds = new ArrayList<>();

        if (commands != null)
        {
            for (ICommand command : commands)
            {
                if (!targetIds.contains(command.getTargetId()))
                {
                    targetIds.add(command.getTargetId());
                }
            }
        }

        String joinedTarget = TextUtils.join(".", targetIds);

        return joinedTarget;
    }

    /**
     * Reads the "delay" argument of the first delay command. The result is null when there is no
     * delay command, or when the args fail to parse, lack the key, or hold a value that is not an
     * Integer. The failed cast is caught and logged like the JSON errors.
     */
    public static Integer getDelay(List<ICommand> commands)
    {
        Integer delayInSeconds = null;
        ICommand delayCommand = findDelayCommand(commands);

        if (delayCommand != null)
        {
            try
            {
                JSONObject args = new JSONObject(delayCommand.getArgs());
                delayInSeconds = (Integer) args.get("delay");
            }
            catch (Exception ex)
            {
                Log.d("CommandUtils", ex);
            }
        }

        return delayInSeconds;
    }

    /**
     * Maps each command through invertCommand and skips those without an inverse, so the result
     * can be shorter than the input. commands must be non-null.
     */
    public static List<ICommand> inverseCommands(List<ICommand> commands)
    {
        List<ICommand> inverseCommands = new ArrayList<>();

        for (ICommand command : commands)
        {
            ICommand inverseCommand = invertCommand(command);
            if (inverseCommand != null)
            {
                inverseCommands.add(inverseCommand);
            }
        }

        return inverseCommands;
    }

    /**
     * True when at least one command in the list has an inverse. It builds the whole inverse list
     * to decide.
     */
    public static boolean hasInverseCommands(List<ICommand> commands)
    {
        List<ICommand> inverseCommands = inverseCommands(commands);
        return !inverseCommands.isEmpty();
    }

    /**
     * Rewrites fade commands in place and returns the same list. This only happens when the delay
     * is at most 60 seconds and the editor type is defined; otherwise the list is left untouched.
     * Bulb fade-ins become "on" with state on, followed by inserted colour and brightness
     * commands. Fade-ins on devices matched by isSyladexOrNull become "play", with an optional
     * volume command. delayCommand must not be null.
     */
    public static List<ICommand> adaptFadeCommands(final List<ICommand> commands, final ICommand delayCommand)
    {
        String argsJson = delayCommand.getArgs();
        JSONObject args = null;
        Integer delay = null;
        // The editor type is read once up front. The UNDEFINED check below and the time-based
        // check both use this value.
        AutomationNavigator.AutomationType msType = EditorHolder.getEditorType();

        try
        {
            args = new JSONObject(argsJson);
        }
        catch (JSONException e)
        {
            Log.e("CommandUtils", e);
        }

        // A parse failure leaves args or delay null, and a null delay skips the rewrite below
        // entirely.
        if (args != null)
        {
            try
            {
                delay = args.getInt("delay");
            }
            catch (JSONException e)
            {
                Log.e("CommandUtils", e);
            }
        }

        if (delay != null && delay <= 60 && msType != AutomationNavigator.AutomationType.UNDEFINED)
        {
            // In a time-based editor, fade-ins are left as they are while fade-outs are still
            // rewritten.
            boolean isTimeBased = msType == AutomationNavigator.AutomationType.TIMEBASED;
            // A ListIterator lets the helpers insert commands directly after the current one.
            // Inserted commands go before the cursor, so next() continues past them and never
            // revisits them.
            ListIterator<ICommand> commandsIterator = commands.listIterator();
            args = null;

            while (commandsIterator.hasNext())
            {
                ICommand command = commandsIterator.next();
                String name = command.getName();

                switch (name)
                {
                    case "fadein":
                    {
                        Device device = AppAccessor.getNetworkService().findDevice(command.getTargetId());
                        if (isTimeBased)
                        {
                            continue;
                        }
                        else if (DeviceUtils.isBulb(device))
                        {
                            // The original args are captured before being replaced with an empty
                            // object, because addColorCommands needs their colour and brightness
                            // values. For example, fadein {"hsv":…, "desired_value":50} on an
                            // ordinary bulb becomes on {"state":"on"}, followed by color {"hsv":…}
                            // and bri {"bri":50}.
                            try
                            {
                                args = new JSONObject(command.getArgs());
                                command.setName("on");
                                command.setArgs(new JSONObject().toString());
                            }
                            catch (JSONException e)
                            {
                                Log.e("CommandUtils", e);
                            }

                            // This call runs even when parsing failed, so the command is still set
                            // to state on.
                            ActionCommands.setObjectValueToArgsCommandUsingKey(command, "state", "on");
                            addColorCommands(commandsIterator, args, command.getLabel(), command.getTarget(), command.getTargetId());
                        }
                        else if (DeviceUtils.isSyladexOrNull(device))
                        {
                            try
                            {
                                args = new JSONObject(command.getArgs());
                                command.setName("play");
                                command.setArgs(new JSONObject().toString());

                                // optString with a null fallback returns null for a missing key.
                                // meta and uri are copied back only when both are present.
                                String meta = args.optString("meta", null);
                                String uri = args.optString("uri", null);
                                if (uri != null && meta != null)
                                {
                                    ActionCommands.setObjectValueToArgsCommandUsingKey(command, "meta", meta);
                                    ActionCommands.setObjectValueToArgsCommandUsingKey(command, "uri", uri);
                                }
                            }
                            catch (JSONException e)
                            {
                                Log.e("CommandUtils", e);
                            }

                            // Inserts a volume command taken from the original desired_value, if
                            // it has one.
                            addDeviceCommand(commandsIterator, args, device);
                        }
                    }
                    break;

                    case "fadeout":
                    {
                        // Fade-outs get no follow-up commands. Bulbs become on with state off,
                        // other matched devices become pause with empty args, and devices matching
                        // neither test are left untouched.
                        Device device = AppAccessor.getNetworkService().findDevice(command.getTargetId());
                        if (DeviceUtils.isBulb(device))
                        {
                            command.setName("on");
                            command.setArgs(new JSONObject().toString());
                            ActionCommands.setObjectValueToArgsCommandUsingKey(command, "state", "off");
                        }
                        else if (DeviceUtils.isSyladexOrNull(device))
                        {
                            command.setName("pause");
                            command.setArgs(new JSONObject().toString());
                        }
                    }
                    break;

                    // Any other command name passes through unchanged.
                    default:
                }
            }
        }

        return commands;
    }

    /**
     * Removes every time-schedule command from the list returned by getCommands. The removal goes
     * through the list's iterator, so deleting while walking is allowed.
     */
    public static void removeTimeScheduleCommands(Rule rule)
    {
        ListIterator<ICommand> commandsIterator = rule.getCommands().listIterator();

        while (commandsIterator.hasNext())
        {
            ICommand command = commandsIterator.next();

            if (AutomationValidationManager.isTimeScheduleCommand(command))
            {
                commandsIterator.remove();
            }
        }
    }

    /**
     * Returns false as soon as any entry has a null key or a null or empty group. An empty map
     * gives true.
     */
    public static boolean allTargetsNonEmpty(Map<String, List<ICommand>> commands)
    {
        for (Map.Entry<String, List<ICommand>> entryCommands : commands.entrySet())
        {
            if (entryCommands.getKey() == null || entryCommands.getValue() == null || entryCommands.getValue().isEmpty())
            {
                return false;
            }
        }

        return true;
    }

    /**
     * Removes condition commands the same way removeTimeScheduleCommands removes schedule
     * commands, through the list's own iterator.
     */
    public static void removeConditionCommands(Rule rule)
    {
        ListIterator<ICommand> commandsIterator = rule.getCommands().listIterator();

        while (commandsIterator.hasNext())
        {
            ICommand command = commandsIterator.next();

            if (AutomationValidationManager.isConditionCommand(command))
            {
                commandsIterator.remove();
            }
        }
    }

    /**
     * True only when every target group passes isAnyOn. An empty map gives true.
     */
    public static boolean allTargetsActive(Map<String, List<ICommand>> filteredCommands)
    {
        for (Map.Entry<String, List<ICommand>> commandsEntry : filteredCommands.entrySet())
        {
            if (!isAnyOn(commandsEntry.getValue()))
            {
                return false;
            }
        }

        return true;
    }

    /**
     * Matches on the lua command rather than the name. A null lua command gives false.
     */
    public static boolean isPushNotification(ICommand command)
    {
        return "push_notification".equals(command.getLuaCommand());
    }

    /**
     * Builds the opposite of a command on command.copy() and returns null when there is none. An
     * on or off "state" is flipped first, whatever the name, and other args are kept:
     * {"state":"on","bri":40} becomes {"state":"off","bri":40}. Otherwise the name decides. play
     * and pause swap with empty args, all becomes on with state off, and fadein or fadeout become
     * their end state. Unknown names, bad JSON or a non-string state give null.
     */
    public static ICommand invertCommand(ICommand command)
    {
        ICommand inverseCommand = null;
        JSONObject inverseArgs = null;
        JSONObject args = null;
        String state = null;
        Device device = AppAccessor.getNetworkService().findDevice(command.getTargetId());
        // Only the fade cases use this flag. A device that isSyladexOrNull accepts gets play or
        // pause; any other device gets on with a state.
        boolean isSyladex = DeviceUtils.isSyladexOrNull(device);

        try
        {
            args = new JSONObject(command.getArgs());

            if (args.has("state"))
            {
                state = (String) args.get("state");
            }

            // Check by state parameter first
            if ("on".equals(state))
            {
                inverseCommand = command.copy();
                inverseArgs = args;
                inverseArgs.put("state", "off");
                inverseCommand.setName(command.getName());
                inverseCommand.setArgs(inverseArgs.toString());
            }
            else if ("off".equals(state))
            {
                inverseCommand = command.copy();
                inverseArgs = args;
                inverseArgs.put("state", "on");
                inverseCommand.setName(command.getName());
                inverseCommand.setArgs(inverseArgs.toString());
            }
            else
            {
                String commandName = command.getName();
                switch (commandName)
                {
                    case "play":
                        inverseCommand = command.copy();
                        inverseCommand.setName("pause");
                        inverseCommand.setArgs(new JSONObject().toString());
                        break;
                    case "pause":
                        inverseCommand = command.copy();
                        inverseCommand.setName("play");
                        inverseCommand.setArgs(new JSONObject().toString());
                        break;
                    case "all":
                        inverseCommand = command.copy();
                        inverseCommand.setName("on");
                        // The parsed args are reused, so an all command's other keys stay
                        // alongside state off.
                        args.put("state", "off");
                        inverseCommand.setArgs(args.toString());
                        break;

                    case "fadein":
                        inverseCommand = command.copy();

                        // An inverted fade-in ends with the device stopped: pause for matched
                        // devices, otherwise on with state off.
                        if (isSyladex)
                        {
                            inverseCommand.setName("pause");
                            inverseCommand.setArgs(new JSONObject().toString());
                        }
                        else
                        {
                            inverseCommand.setName("on");
                            JSONObject commandArgs = new JSONObject();
                            commandArgs.put("state", "off");
                            inverseCommand.setArgs(commandArgs.toString());
                        }
                        break;

                    case "fadeout":
                        inverseCommand = command.copy();

                        // An inverted fade-out restores the device: play for matched devices,
                        // otherwise on with state on.
                        if (isSyladex)
                        {
                            inverseCommand.setName("play");
                            inverseCommand.setArgs(new JSONObject().toString());
                        }
                        else
                        {
                            inverseCommand.setName("on");
                            JSONObject commandArgs = new JSONObject();
                            commandArgs.put("state", "on");
                            inverseCommand.setArgs(commandArgs.toString());
                        }
                        break;

                    default:
                }
            }
        }
        catch (Exception ex)
        {
            Log.d("CommandUtils", ex);
        }

        return inverseCommand;
    }

    /**
     * Adds or replaces one key in the JSON args. If the existing args do not parse, the command is
     * left unchanged and the error is logged.
     */
    public static void putArg(ICommand command, String key, Object value)
    {
        String argsStr = command.getArgs();

        try
        {
            JSONObject args = new JSONObject(argsStr);
            args.put(key, value);
            command.setArgs(args.toString());
        }
        catch (JSONException e)
        {
            Log.e("CommandUtils", e);
        }
    }

    /**
     * Drops one key from the JSON args. A missing key leaves them as they were, and unparsable
     * args leave the command unchanged.
     */
    public static void removeArg(ICommand command, String key)
    {
        String argsStr = command.getArgs();

        try
        {
            JSONObject args = new JSONObject(argsStr);
            args.remove(key);
            command.setArgs(args.toString());
        }
        catch (JSONException e)
        {
            Log.e("CommandUtils", e);
        }
    }

    /**
     * Will update command with extra arguments, overwriting existing key/value pairs
     */
    public static void mergeArgs(ICommand command, JSONObject extraArgs)
    {
        if (extraArgs == null)
        {
            return;
        }

        JSONObject newArgs;

        Iterator<String> keys = extraArgs.keys();

        // A null extraArgs returns early above. If the current args fail to parse, no key is
        // merged and the command keeps its old args.
        try
        {
            newArgs = new JSONObject(command.getArgs());

            while (keys.hasNext())
            {
                String key = keys.next();
                newArgs.put(key, extraArgs.get(key));
            }

            command.setArgs(newArgs.toString());
        }
        catch (Exception e)
        {
            Log.e("CommandUtils", e);
        }
    }

    /**
     * Returns a new Command with name, label, target and target id set. Args are not touched here;
     * callers add them afterwards. Setter failures are logged, and the partly filled command is
     * still returned.
     */
    public static ICommand createCommand(String commandName, String label, String target, String targetId)
    {
        ICommand command = new Command();
        try
        {
            command.setName(commandName);
            command.setLabel(label);
            command.setTarget(target);
            command.setTargetId(targetId);
        }
        catch (Exception e)
        {
            Log.e("CommandUtils", e);
        }
        return command;
    }

    /**
     * Inserts follow-up commands after the iterator's cursor, built from a fade-in's original args
     * and aimed at the same target. hsv becomes color, temp becomes mono, desired_value becomes
     * bri under the key "bri", and xyz becomes xyz. Null args add nothing.
     */
    public static void addColorCommands(
            ListIterator<ICommand> commandsIterator,
            JSONObject args,
            String label,
            String target,
            String targetId)
    {
        boolean hasBrightnessCommand = args != null && args.has("desired_value");
        boolean hasTemperatureCommand = args != null && args.has("temp");
        boolean hasColorCommand = args != null && args.has("xyz");
        boolean hasAllCommand = args != null && args.has("hsv");

        // The bulb kind is decided here from the target's device, not passed in by the caller.
        boolean isMyStromBulb = DeviceUtils.isMystromBulb(AppAccessor.getNetworkService().findDevice(targetId));

        try
        {
            ICommand command;

            // For this bulb kind only hsv and desired_value count, and temp and xyz are ignored.
            // When both are present they go into a single all command. For example, {hsv,
            // desired_value:70} gives all {hsv, bri:70}, while {hsv} alone gives color {hsv}.
            if (isMyStromBulb)
            {
                if (hasAllCommand && !hasBrightnessCommand)
                {
                    command = createCommand("color", label, target, targetId);
                    ActionCommands.setObjectValueToArgsCommandUsingKey(command, "hsv", args.get("hsv"));
                    commandsIterator.add(command);
                }

                if (hasBrightnessCommand && !hasAllCommand)
                {
                    command = createCommand("bri", label, target, targetId);
                    ActionCommands.setObjectValueToArgsCommandUsingKey(command, "bri", args.get("desired_value"));
                    commandsIterator.add(command);
                }

                if (hasBrightnessCommand && hasAllCommand)
                {
                    command = createCommand("all", label, target, targetId);
                    ActionCommands.setObjectValueToArgsCommandUsingKey(command, "hsv", args.get("hsv"));
                    ActionCommands.setObjectValueToArgsCommandUsingKey(command, "bri", args.get("desired_value"));
                    commandsIterator.add(command);
                }
            }
            else
            {
                // Other bulbs get one command per key present, inserted in the order color, mono,
                // bri, xyz. For example, {temp, desired_value} yields mono then bri.
                if (hasAllCommand)
                {
                    command = createCommand("color", label, target, targetId);
                    ActionCommands.setObjectValueToArgsCommandUsingKey(command, "hsv", args.get("hsv"));
                    commandsIterator.add(command);
                }

                if (hasTemperatureCommand)
                {
                    command = createCommand("mono", label, target, targetId);
                    ActionCommands.setObjectValueToArgsCommandUsingKey(command, "temp", args.get("temp"));
                    commandsIterator.add(command);
                }

                if (hasBrightnessCommand)
                {
                    command = createCommand("bri", label, target, targetId);
                    ActionCommands.setObjectValueToArgsCommandUsingKey(command, "bri", args.get("desired_value"));
                    commandsIterator.add(command);
                }

                if (hasColorCommand)
                {
                    command = createCommand("xyz", label, target, targetId);
                    ActionCommands.setObjectValueToArgsCommandUsingKey(command, "xyz", args.get("xyz"));
                    commandsIterator.add(command);
                }
            }
        }
        catch (Exception e)
        {
            // An exception stops insertion midway, and commands already inserted stay in the list.
            Log.e("CommandUtils", e);
        }
    }

    /**
     * Inserts a volume command from ActionCommandFactory when desired_value holds a value other
     * than -1. Null args, a missing or non-integer key, or a null factory result add nothing.
     */
    public static void addDeviceCommand(ListIterator<ICommand> commandsIterator, JSONObject args, Device device)
    {
        if (args == null)
        {
            return;
        }

        Integer desiredValue = null;
        ICommand command;

        try
        {
            // A desired_value of -1 means it is not set
            desiredValue = args.optInt("desired_value", -1);
            desiredValue = desiredValue != -1 ? desiredValue : null;
        }
        catch (Exception e)
        {

        }

        if (desiredValue != null)
        {
            command = ActionCommandFactory.createVolumeCommand(device, desiredValue);
            if (command != null)
            {
                commandsIterator.add(command);
            }
        }
    }

    /**
     * Builds a map with exactly the given keys. Each group comes from set, or is an empty list
     * when set has none for that key. Groups are the same list objects held by set, and keys of
     * set not listed are dropped.
     */
    public static Map<String, List<ICommand>> selectCommandsByKeys(List<String> keys, Map<String, List<ICommand>> set)
    {
        Map<String, List<ICommand>> newMap = new HashMap<>();

        for (String key : keys)
        {
            List<ICommand> value;

            if (set.get(key) == null)
            {
                value = new ArrayList<>();
            }
            else
            {
                value = set.get(key);
            }

            newMap.put(key, value);
        }

        return newMap;
    }

    /**
     * True when set has at least one key that compareSet lacks. Keys found only in compareSet do
     * not count.
     */
    public static boolean hasMissingKey(Map<String, List<ICommand>> compareSet, Map<String, List<ICommand>> set)
    {
        for (Map.Entry<String, List<ICommand>> entry : set.entrySet())
        {
            if (!compareSet.containsKey(entry.getKey()))
            {
                return true;
            }
        }

        return false;
    }

    /**
     * Builds a push-notification lua command aimed at target id "0" with a fixed type and event in
     * its args. It returns null only if building the JSON fails.
     */
    public static ICommand createIntruderNotification()
    {
        JSONObject jArgs = new JSONObject();
        ICommand command = new Command();
        command.setTargetId("0");
        command.setTarget("globalaction");
        command.setName("lua-command");
        command.setLuaCommand("push_notification");

        try
        {
            jArgs.put("type", "GIGASET");
            jArgs.put("event", "INTRUDER");
        }
        catch (JSONException e)
        {
            Log.e("CommandUtils", e);
            return null;
        }

        command.setArgs(jArgs.toString());

        return command;
    }

    /**
     * Returns the first time-schedule command in the rule. It returns null for a null rule, a null
     * or empty command list, or no match.
     */
    public static ICommand findTimeScheduleCommand(Rule rule)
    {
        if (rule == null)
        {
            return null;
        }

        List<ICommand> commands = rule.getCommands();

        if (commands == null || commands.isEmpty())
        {
            return null;
        }

        ICommand rangeCommand = null;
        for (ICommand command : commands)
        {
            if (AutomationValidationManager.isTimeScheduleCommand(command))
            {
                rangeCommand = command;
                break;
            }
        }

        return rangeCommand;
    }

    /**
     * True when compareCollection holds a value missing from collection. It returns true at once
     * if compareCollection is larger, and otherwise stops at the first missing value. For example,
     * with collection [a,b], compare [b] gives false and compare [c] gives true. Duplicates count
     * toward the size check, so [a,a,a] gives true.
     */
    public static boolean hasItemNotIn(List<String> collection, List<String> compareCollection)
    {
        boolean result = true;

        if (compareCollection.size() > collection.size())
        {
            return true;
        }

        for (String value : compareCollection)
        {
            if (result && collection.contains(value))
            {
                continue;
            }
            else
            {
                result = false;
                break;
            }
        }

        return !result;
    }

    /**
     * A ranged whole day shows the Always string resource, and any other range shows
     * toRangeString. A single "when" time is formatted through RulesUtils.formatDate. Anything
     * else gives an empty string.
     */
    public static String describeTimeRange(TimeRange timeRange)
    {
        String range = "";

        if (timeRange.isRangedTime())
        {
            if (timeRange.isWholeDay())
            {
                return AppHolder.getString(R.string.Always);
            }
            else
            {
                return timeRange.toRangeString();
            }
        }
        else if (timeRange.isWhenTime())
        {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(timeRange.getTimeWhenAsLong());
            return RulesUtils.formatDate(calendar);
        }

        return range;
    }

    /**
     * Returns the recipients argument only when it is stored as a string. Any other type, or a
     * missing value, gives an empty string.
     */
    public static String getRecipients(ICommand command)
    {
        Object recipients = ActionCommands.getValueByKeyFromJsonCommand(command, "recipients");
        String emailRecipients = "";
        if (recipients instanceof String)
        {
            emailRecipients = String.valueOf((String) recipients);
        }
        return emailRecipients;
    }

    /**
     * True if any command counts as on. Either its state is listed in onStates, or its name is
     * listed there and its state is not toggle. Args that fail to parse or lack a state leave
     * state null, so only the name test applies.
     */
    public static boolean isAnyOn(List<ICommand> commands)
    {
        String state = null;
        for (ICommand command : commands)
        {
            // State is reset for each command so one command's state never carries over to the
            // next.
            state = null;
            try
            {
                state = new JSONObject(command.getArgs()).getString("state");
            }
            catch (Exception ignored)
            {
            }

            if (state != null && onStates.contains(state)
                    || CommandUtils.onStates.contains(command.getName()) && !"toggle".equals(state))
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Keeps the delay command in step with the chosen delay. A delay applies only when every
     * target group has at least one invertible command. In that case the first delay command gets
     * fresh args, or a new one is appended if none exists. A null delay, or any group without
     * inverses, removes the first delay command instead. With no actions at all the check passes,
     * so a non-null delay adds a delay command with an empty id list.
     */
    public static void updateDelayCommand(Integer delay, List<ICommand> actions)
    {
        Map<String, List<ICommand>> commandsMap = CommandUtils.groupByTargetId(actions);

        Iterator<ICommand> commandsIterator = actions.iterator();

        boolean inverseCommandsAvailable = true;
        for (Map.Entry<String, List<ICommand>> entry : commandsMap.entrySet())
        {
            if (inverseCommandsAvailable && !CommandUtils.hasInverseCommands(entry.getValue()))
            {
                inverseCommandsAvailable = false;
            }
        }

        while (commandsIterator.hasNext())
        {
            ICommand actionCommand = commandsIterator.next();

            if (actionCommand.getName().equals("delay"))
            {
                if (delay != null && inverseCommandsAvailable)
                {
                    setDelayArgs(actionCommand, actions, delay);
                }
                else
                {
                    commandsIterator.remove();
                }

                // Only the first delay command found is updated or removed; the method stops
                // there.
                return;
            }
        }

        if (delay != null && inverseCommandsAvailable)
        {
            // The appended delay command gets only a name and args, with no target fields.
            ICommand delayCommand = new Command();
            delayCommand.setName("delay");
            setDelayArgs(delayCommand, actions, delay);
            actions.add(delayCommand);
        }
    }

    /**
     * Replaces the delay command's args with the delay and the dot-joined target ids of every
     * invertible action, dropping any earlier keys. For example, with invertible actions on
     * targets 4 and 7 and a delay of 30, the args become {"delay":30,"id":"4.7"}.
     */
    public static void setDelayArgs(ICommand delayCommand, List<ICommand> actions, Integer delay)
    {
        String targetIds = CommandUtils.joinTargetIds(CommandUtils.inverseCommands(actions));

        try
        {
            JSONObject delayArgs = new JSONObject();
            delayArgs.put("delay", delay);
            delayArgs.put("id", targetIds);
            delayCommand.setArgs(delayArgs.toString());
        }
        catch (Exception e)
        {
            Log.d("CommandUtils", e);
        }
    }

}
