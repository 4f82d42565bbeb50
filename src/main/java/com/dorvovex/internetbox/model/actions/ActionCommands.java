/*
 * Converts between CommandAction argument lists and the JSON argument strings stored on ICommand.
 * Readers parse command.getArgs() into a new JSONObject on every call. The setters parse the
 * current arguments, put a single key and write the whole string back, so other keys survive. JSON
 * errors are logged rather than thrown, so callers see null or a partly filled object.
 */
package com.dorvovex.internetbox.model.actions;

import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.redisconnectionlibrary.models.devices.Device;
import com.weldenor.redisconnectionlibrary.models.rules.Command;
import com.weldenor.redisconnectionlibrary.models.rules.ICommand;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Utility class used for manipulating commands (creating, getting default command for corresponding
 * device and manipulating arguments of the command)
 */
public class ActionCommands {

    public static final String TAG = "ActionCommands";

    /**
     * One Command per default action of the device type; unlisted types give an empty list. Syladex
     * here uses the "state" key, unlike getActionSyladexToggle.
     */
    public static List<ICommand> addDefaultCommandForDevice(Device device) {
        // Gathers the default CommandActions for the device type; an unlisted type leaves this
        // list empty.
        List<CommandAction> actions = new ArrayList<>();
        switch (device.getDeviceType()) {
            case SWITCH:
                actions.addAll(CommandAction.getActionRelayToggle());
                break;
            case LOGITECH_CAMERA:
            case QBEE_CAMERA:
                actions.addAll(CommandAction.getActionMotionToggle());
                break;
            case HUE_BULB:
            case MYSTROM_BULB:
            case IKEA_BULB:
                actions.addAll(CommandAction.getActionToggle());
                break;
            case SYLADEX:
                actions.add(new CommandAction("toggle", "state", "toggle"));
                break;
            default:
                break;
        }

        //Convert actions to commands with received args
        List<ICommand> commandList = new ArrayList<>();
        for (CommandAction commandAction : actions) {
            // Each action becomes one Command named after the action, with all of its arguments as
            // JSON; a SWITCH, for example, yields Command(device, "relay", {"state":"toggle"}).
            ICommand command = new Command(device, commandAction.getActionName(), ActionCommands.getJsonArgsFromActionArgs(commandAction.getActionArguments()));
            commandList.add(command);
        }

        return commandList;
    }

    public static JSONObject getJSONCommandArgsFromCommand(ICommand command) {
        JSONObject jsonAction = null;
        // Gives null for a null command, for null args, and, after logging, for an args string
        // that does not parse.
        if (command != null && command.getArgs() != null) {
            try {
                jsonAction = new JSONObject(command.getArgs());
            } catch (JSONException e) {
                Log.d(TAG, e);
            }
        }
        return jsonAction;
    }

    public static JSONObject getJsonArgsFromActionArgs(List<CommandAction.ActionArgument> actionArgs) {
        // actionArgs must not be null.
        JSONObject jsonAction = new JSONObject();
        // The try wraps the whole loop, so the first put that throws stops the remaining
        // arguments; the object built up to that point is still returned.
        try {
            for (CommandAction.ActionArgument actionArg : actionArgs) {
                jsonAction.put(actionArg.getKey(), actionArg.getValue());
            }
        } catch (JSONException e) {
            Log.d(TAG, e);
        }
        return jsonAction;
    }

    public static Object getValueByKeyFromJsonCommand(ICommand command, String key) {
        JSONObject jsonArgs = getJSONCommandArgsFromCommand(command);
        if (jsonArgs != null) {
            try {
                // A missing key makes get throw, which is logged, so null here means no args,
                // unparsable args or a missing key.
                return jsonArgs.get(key);
            } catch (JSONException e) {
                Log.w(TAG, e);
            }
        }
        return null;
    }

    /**
     * Set single argument (key and value) to the JSON args of the command
     */
    public static void setObjectValueToArgsCommandUsingKey(ICommand command, String key, Object value) {
        JSONObject args = getJSONCommandArgsFromCommand(command);
        if (args == null) {
            args = new JSONObject();
        }
        try {
            args.put(key, value);
        } catch (JSONException e) {
            Log.e(TAG, e);
        }

        // command must be non-null here: the read above tolerates null, but setArgs is then called
        // on it.
        command.setArgs(args.toString());
    }

    /**
     * Set single argument (key and value) to the JSON args of the command
     */
    public static void setValueToArgsCommandUsingKey(ICommand command, String key, String value) {
        JSONObject args = getJSONCommandArgsFromCommand(command);
        if (args == null) {
            args = new JSONObject();
        }
        try {
            // Overwrites any existing value for the key; the Object, String and Integer variants
            // differ only in the parameter type.
            args.put(key, value);
        } catch (JSONException e) {
            Log.e(TAG, e);
        }

        command.setArgs(args.toString());
    }

    public static void setValueToJSON(JSONObject rootJson, String key, Object value) {
        try {
            rootJson.put(key, value);
        } catch (JSONException e) {
            Log.e(TAG, e);
        }
    }

    public static void setValueToArgsCommandUsingKey(ICommand command, String key, Integer value) {
        JSONObject args = getJSONCommandArgsFromCommand(command);
        if (args == null) {
            args = new JSONObject();
        }
        try {
            // In org.json, putting a null value removes the key, so a null Integer deletes the
            // argument rather than storing null.
            args.put(key, value);
        } catch (JSONException e) {
            Log.e(TAG, e);
        }

        command.setArgs(args.toString());
    }

    /**
     * Used by AbstractActionItem.toJSON to build its single-entry object.
     */
    public static JSONObject getJsonArgsFromKeyAndValue(String Key, Object value) {
        JSONObject jsonArgs = new JSONObject();
        try {
            jsonArgs.put(Key, value);
        } catch (JSONException e) {
            Log.d(TAG, e);
        }
        return jsonArgs;
    }
}
