/*
 * Models a named device command with an ordered list of key/value arguments. The first argument is
 * the primary one: getActionKey, getActionValue and setActionValue all use index 0, so every
 * instance needs at least one argument. Static factories build the command lists for bulbs,
 * relays, cameras, Syladex players, fades and Gigaset intrusion modes. ActionCommands turns these
 * into JSON arguments on an ICommand. Arguments are changed in place rather than copied.
 */
package com.dorvovex.internetbox.model.actions;

import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceGigaset;
import com.weldenor.redisconnectionlibrary.models.rules.ICommand;

import app.model.color.BulbColor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CommandAction {

    public static final String TAG = "CommandAction";

    public static final String DEFAULT_RULE_COLOR_VALUE = "0;0;0";

    public String actionName;
    /**
     * Initialized here so that both constructors add to a fresh list of their own.
     */
    public List<ActionArgument> actionArguments = new ArrayList<>();

    public CommandAction(String actionName, String actionKey, Object actionValue) {
        this.actionName = actionName;
        // Single-argument form; the key may be null, as the Syladex factories pass.
        actionArguments.add(new ActionArgument(actionKey, actionValue));
    }

    public CommandAction(String actionName, List<ActionArgument> actionArguments) {
        this.actionName = actionName;
        // Copies the elements, so later additions or removals on the caller's list do not reach
        // this one; the ActionArgument objects themselves are shared.
        this.actionArguments.addAll(actionArguments);
    }

    /**
     * Replaces the value of the first argument with the same key in place, or appends the argument
     * at the end, so the primary argument at index 0 stays first. For example, [state=on] plus
     * state=off gives [state=off], and adding transition_time=5 then gives [state=off,
     * transition_time=5].
     */
    public void addOrReplaceArgument(ActionArgument argument) {
        boolean isArgumentFound = false;
        for (ActionArgument arg : actionArguments) {
            // Throws NullPointerException if an existing argument has a null key, as the Syladex
            // factories create.
            if (arg.getKey().equals(argument.getKey())) {
                arg.setValue(argument.getValue());
                isArgumentFound = true;
                break;
            }
        }
        if (!isArgumentFound) {
            actionArguments.add(argument);
        }
    }

    public List<ActionArgument> getActionArguments() {
        return actionArguments;
    }

    public String getActionKey() {
        // Throws IndexOutOfBoundsException when the argument list is empty.
        return actionArguments.get(0).getKey();
    }

    public String getActionName() {
        return actionName;
    }

    public Object getActionValue() {
        return actionArguments.get(0).getValue();
    }

    public Object getArgument(String key) {
        for (ActionArgument argument : actionArguments) {
            // Returns the first match; null means either that the key is missing or that its
            // stored value is null.
            if (argument.getKey().equals(key)) return argument.getValue();
        }
        return null;
    }

    public void setActionArguments(List<ActionArgument> actionArguments) {
        // Keeps the caller's list itself, unlike the constructor, which copies it.
        this.actionArguments = actionArguments;
    }

    public void setActionName(String actionName) {
        this.actionName = actionName;
    }

    public void setActionValue(Object actionValue) {
        // Changes only the value of the first argument; its key stays the same.
        this.actionArguments.get(0).setValue(actionValue);
    }

    public static class ActionArgument {
        public String key;
        public Object value;

        public ActionArgument(String key, Object value) {
            this.key = key;
            this.value = value;
        }

        public String getKey() {
            return key;
        }

        public Object getValue() {
            return value;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setValue(Object value) {
            this.value = value;
        }

    }

    /**
     * Bulb commands
     */
    public static List<CommandAction> getActionForColorPicker() {
        ArrayList<CommandAction> actions = new ArrayList<>();

        // These keys are the ones ActionBulbColorPicker looks up; that class computes its value
        // from the colour, so these zero values are not what it reports.
        actions.add(new CommandAction("color", "hsv", "0;0;0"));
        actions.add(new CommandAction("mono", "temp", 0));
        actions.add(new CommandAction("xyz", "xyz", "0;0;0"));

        return actions;
    }

    public static List<CommandAction> getActionRelayOn() {
        // Wrapping in a new ArrayList lets callers add to the result, since an Arrays.asList list
        // has a fixed size.
        return new ArrayList<>(Arrays.asList(new CommandAction("relay", "state", "on")));
    }

    public static List<CommandAction> getActionOn() {
        return new ArrayList<>(Arrays.asList(new CommandAction("on", "state", "on")));
    }

    public static List<CommandAction> getActionRelayOff() {
        return new ArrayList<>(Arrays.asList(new CommandAction("relay", "state", "off")));
    }

    public static List<CommandAction> getActionOff() {
        return new ArrayList<>(Arrays.asList(new CommandAction("on", "state", "off")));
    }

    public static List<CommandAction> getActionRelayToggle() {
        return new ArrayList<>(Arrays.asList(new CommandAction("relay", "state", "toggle")));
    }

    public static List<CommandAction> getActionToggle() {
        return new ArrayList<>(Arrays.asList(new CommandAction("on", "state", "toggle")));
    }

    public static List<CommandAction> getActionMotionOn() {
        // Camera motion commands use the key "enable" rather than "state".
        return new ArrayList<>(Arrays.asList(new CommandAction("motion", "enable", "on")));
    }

    public static List<CommandAction> getActionMotionOff() {
        return new ArrayList<>(Arrays.asList(new CommandAction("motion", "enable", "off")));
    }

    public static List<CommandAction> getActionMotionToggle() {
        return new ArrayList<>(Arrays.asList(new CommandAction("motion", "enable", "toggle")));
    }

    /*
      Syladex commands
     */
    public static List<CommandAction> getActionSyladexToggle() {
        return new ArrayList<>(Arrays.asList(new CommandAction("toggle", null, "toggle")));
    }

    public static List<CommandAction> getActionSyladexNext() {
        // Next, prev, play, pause and favourite have both key and value null, so only the action
        // name carries meaning.
        return new ArrayList<>(Arrays.asList(new CommandAction("next", null, null)));
    }

    public static List<CommandAction> getActionSyladexPrev() {
        return new ArrayList<>(Arrays.asList(new CommandAction("prev", null, null)));
    }

    public static List<CommandAction> getActionSyladexPlay() {
        return new ArrayList<>(Arrays.asList(new CommandAction("play", null, null)));
    }

    public static List<CommandAction> getActionSyladexPause() {
        return new ArrayList<>(Arrays.asList(new CommandAction("pause", null, null)));
    }

    public static List<CommandAction> getActionSyladexShuffle() {
        // Shuffle is sent as a mode setting with a fixed mode string.
        return new ArrayList<>(Arrays.asList(new CommandAction("set_mode", "mode", "SHUFFLE_NOREPEAT")));
    }

    public static List<CommandAction> getActionForSyladexVolume(int value) {
        // The volume is stored as a decimal string, so 35 becomes "35".
        return new ArrayList<>(Arrays.asList(new CommandAction("set_volume", "volume", String.valueOf(value))));
    }

    public static List<CommandAction> getActionForSyladexFavorite() {
        return new ArrayList<>(Arrays.asList(new CommandAction("play_fav", null, null)));
    }

    public static List<CommandAction> getActionForBrightness(double value) {
        // The value is stored under "bri" after conversion by BulbColor.valueToPercent.
        return new ArrayList<>(Arrays.asList(new CommandAction("bri", "bri", BulbColor.valueToPercent(value))));
    }

    // Fade In/out

    public static List<CommandAction> getActionForFadeIn(int time) {
        List<CommandAction.ActionArgument> availableActions = new ArrayList<>();
        // The fade commands use the list constructor with transition_time as an int argument, so
        // time 10 gives fadein with {"transition_time":10}.
        availableActions.add(new CommandAction.ActionArgument("transition_time", time));

        // Returned as a fixed-size Arrays.asList list, unlike the other factories, so adding to it
        // throws UnsupportedOperationException.
        return Arrays.asList(new CommandAction("fadein", availableActions));
    }

    public static List<CommandAction> getActionForFadeOut(int time) {
        List<CommandAction.ActionArgument> availableActions = new ArrayList<>();
        availableActions.add(new CommandAction.ActionArgument("transition_time", time));

        return Arrays.asList(new CommandAction("fadeout", availableActions));
    }

    // Status information

    public static boolean isCommandFavoriteCommand(ICommand command) {
        // True only when the command's args parse to JSON with a top-level "uri" key; {} makes get
        // throw, which is logged, and gives false.
        if (command == null) return false;
        JSONObject json = ActionCommands.getJSONCommandArgsFromCommand(command);
        if (json == null) return false;
        Object uriObject = null;
        try {
            uriObject = json.get("uri");
        } catch (JSONException e) {
            Log.w(TAG, e);
        }
        return uriObject != null;
    }

    /*
     * Gigaset commands
     */
    public static List<CommandAction> getActionForGigasetIntrusionMode(DeviceGigaset.IntrusionMode intrusionMode) {
        // The mode is sent as the enum constant's name.
        return new ArrayList<>(Arrays.asList(new CommandAction("configure_intrusion_mode", "currentMode", intrusionMode.name())));
    }

}
