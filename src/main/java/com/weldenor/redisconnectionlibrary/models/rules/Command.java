/*
 * Represents one action of a rule, aimed at a device, a scene or a global action through target
 * and targetId. The JSON constructor reads the stored form and resolves the target through the
 * application object, which must implement CommandClientInterface. toJSONObject writes that form
 * back, rebuilding args and params from the JSON text they are kept as. equals and hashCode cover
 * all nine fields, including the resolved device and scene.
 */
package com.weldenor.redisconnectionlibrary.models.rules;

import android.text.TextUtils;

import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.redisconnectionlibrary.models.devices.Device;

import app.automation.scene.Scene;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class Command implements ICommand {

    public static final String DEVICE_TARGET = "device";
    public static final String SCENE_TARGET = "scene";
    public static final String GLOBALACTION = "globalaction";
    public static final String CONDITION = "condition";

    public static final long serialVersionUID = 1L;

    public String label;
    public String name;
    public String args;
    public String target;
    public String targetId;
    public String params;
    /**
     * The JSON constructor fills this from a lookup for "device" targets, or with a new
     * GlobalAction subclass for "globalaction" targets; the other constructors leave it null.
     */
    public Device device;
    public Scene scene;
    public String luaCommand;

    public Command() {}

    /**
     * Lets a subclass refuse equality with a plain Command; equals checks it in the reverse
     * direction.
     */
    public boolean canEqual(Object o) {
        return o instanceof Command;
    }

    /**
     * Strings are shared as they are, and device and scene stay the same object references rather
     * than clones, so changing either through the copy also changes the original.
     */
    @Override public Command copy() {
        Command command = new Command();
        command.args = args;
        command.label = label;
        command.name = name;
        command.params = params;
        command.target = target;
        command.targetId = targetId;

        command.device = device;
        command.scene = scene;
        command.luaCommand = luaCommand;
        return command;
    }

    /**
     * Compares all nine fields in order, treating two nulls as equal; device and scene use their
     * own equals.
     */
    @Override public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof Command)) return false;
        Command other = (Command) o;
        if (!other.canEqual(this)) return false;
        Object this$label = getLabel(), other$label = other.getLabel();
        if (this$label == null ? other$label != null : !this$label.equals(other$label)) return false;
        Object this$name = getName(), other$name = other.getName();
        if (this$name == null ? other$name != null : !this$name.equals(other$name)) return false;
        Object this$args = getArgs(), other$args = other.getArgs();
        if (this$args == null ? other$args != null : !this$args.equals(other$args)) return false;
        Object this$target = getTarget(), other$target = other.getTarget();
        if (this$target == null ? other$target != null : !this$target.equals(other$target)) return false;
        Object this$targetId = getTargetId(), other$targetId = other.getTargetId();
        if (this$targetId == null ? other$targetId != null : !this$targetId.equals(other$targetId)) return false;
        Object this$params = getParams(), other$params = other.getParams();
        if (this$params == null ? other$params != null : !this$params.equals(other$params)) return false;
        Object this$device = getDevice(), other$device = other.getDevice();
        if (this$device == null ? other$device != null : !this$device.equals(other$device)) return false;
        Object this$scene = getScene(), other$scene = other.getScene();
        if (this$scene == null ? other$scene != null : !this$scene.equals(other$scene)) return false;
        Object this$luaCommand = getLuaCommand(), other$luaCommand = other.getLuaCommand();
        if (this$luaCommand == null ? other$luaCommand != null : !this$luaCommand.equals(other$luaCommand)) return false;
        return true;
    }

    @Override
    public String getArgs() {
        return args;
    }

    public Device getDevice() {
        return device;
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public String getLuaCommand() {
        return luaCommand;
    }

    @Override
    public String getName() {
        return name;
    }

    public String getParams() {
        return params;
    }

    public Scene getScene() {
        return scene;
    }

    @Override
    public String getTarget() {
        return target;
    }

    @Override
    public String getTargetId() {
        return targetId;
    }

    /**
     * Each step multiplies the running result by 59 and adds the field's hash, or 43 for null,
     * over the same fields as equals, so equal commands hash alike.
     */
    @Override public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        Object $label = getLabel();
        result = result * PRIME + ($label == null ? 43 : $label.hashCode());
        Object $name = getName();
        result = result * PRIME + ($name == null ? 43 : $name.hashCode());
        Object $args = getArgs();
        result = result * PRIME + ($args == null ? 43 : $args.hashCode());
        Object $target = getTarget();
        result = result * PRIME + ($target == null ? 43 : $target.hashCode());
        Object $targetId = getTargetId();
        result = result * PRIME + ($targetId == null ? 43 : $targetId.hashCode());
        Object $params = getParams();
        result = result * PRIME + ($params == null ? 43 : $params.hashCode());
        Object $device = getDevice();
        result = result * PRIME + ($device == null ? 43 : $device.hashCode());
        Object $scene = getScene();
        result = result * PRIME + ($scene == null ? 43 : $scene.hashCode());
        Object $luaCommand = getLuaCommand();
        result = result * PRIME + ($luaCommand == null ? 43 : $luaCommand.hashCode());
        return result;
    }

    @Override
    public void setArgs(String args) {
        this.args = args;
    }

    public void setDevice(Device device) {
        this.device = device;
    }

    @Override
    public void setLabel(String label) {
        this.label = label;
    }

    @Override
    public void setLuaCommand(String luaCommand) {
        this.luaCommand = luaCommand;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public void setScene(Scene scene) {
        this.scene = scene;
    }

    @Override
    public void setTarget(String target) {
        this.target = target;
    }

    @Override
    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    /**
     * org.json drops a key whose value is null, so a null target, id or label is left out. A
     * JSONException, such as one from an args or params string that is not valid JSON, is logged,
     * and the object is returned with whatever keys were put before the failure.
     */
    @Override public JSONObject toJSONObject() {
        JSONObject command = new JSONObject();
        try {
            command.put("target", target);
            command.put("id", targetId);
            command.put("label", label);
            if(!TextUtils.isEmpty(luaCommand)) {
                command.put("command", luaCommand);
            }

            if (params != null) {
                // Re-parses the text into a JSONArray so params is written as an array, not as a
                // quoted string.
                command.put("params", new JSONArray(new JSONTokener(params)));
            }
            // For scene targets the stored args and name are ignored. args becomes {"scene_id":
            // targetId}, so id "s7" gives {"scene_id":"s7"}, and name is always "activate".
            if (SCENE_TARGET.equals(target)) {
                JSONObject argsSceneID = new JSONObject();
                argsSceneID.put("scene_id", targetId);
                command.put("args", argsSceneID);
                command.put("name", "activate");
            } else {
                if (args != null) {
                    command.put("args", new JSONObject(new JSONTokener(args)));
                }
                if (name != null) {
                    command.put("name", name);
                }
            }
        } catch (JSONException e) {
            Log.w(this, e);
        }
        return command;
    }

    @Override public String toString() {
        return "Command(label=" + getLabel() + ", name=" + getName() + ", args=" + getArgs() + ", target=" + getTarget() + ", targetId=" + getTargetId() + ", params=" + getParams() + ", device=" + getDevice() + ", scene=" + getScene() + ", luaCommand=" + getLuaCommand() + ")";
    }

    /**
     * optString yields "" for absent keys, so target, targetId, label, name and luaCommand are
     * never null afterwards. args and params stay null unless they are present as an object and an
     * array.
     */
    public Command(JSONObject jsonCmd) {
        target = jsonCmd.optString("target");
        targetId = jsonCmd.optString("id");
        label = jsonCmd.optString("label");
        this.name = jsonCmd.optString("name");
        luaCommand = jsonCmd.optString("command");

        // This local args shadows the field, and the globalaction branch below reads the token
        // from it.
        JSONObject args = jsonCmd.optJSONObject("args");
        if (args != null) {
            this.args = args.toString();
        }

        JSONArray params = jsonCmd.optJSONArray("params");
        if (params != null) {
            this.params = params.toString();
        }
        // "device" is matched ignoring case, while "scene" and "globalaction" are matched exactly.
        // Any other target leaves device and scene null.
        if(target.equalsIgnoreCase(DEVICE_TARGET)) {
            // AppHolder.getApp() must implement CommandClientInterface, or this cast throws
            // ClassCastException.
            this.device = ((CommandClientInterface)AppHolder.getApp()).findDeviceByID(targetId);
        } else if(target.equals(SCENE_TARGET)) {
            this.scene = ((CommandClientInterface)AppHolder.getApp()).findSceneByID(targetId);
        } else if(target.equals(GLOBALACTION)) {
            // Picks the action from the name. Any name containing "push" (e.g. "push-android")
            // gives a push notification carrying the args token, or "" when args is missing.
            // Exactly "email" gives an email action, and every other name, including "", gives a
            // delay.
            if(name.contains("push")) {
                String token = args != null ? args.optString("token") : "";
                device = new GlobalActionPushNotification("", token);
            } else if(name.equals("email")) {
                device = new GlobalActionEmail("");
            } else {
                device = new GlobalActionDelay("");
            }
            device.setName(name);
        }

    }

    /**
     * device and args must be non-null because both are dereferenced. The device and scene fields
     * stay null here, even though the target is "device".
     */
    public Command(Device device, String name, JSONObject args) {
        this.target = DEVICE_TARGET;
        this.targetId = device.getId();
        this.label = device.getName();
        this.name = name;
        this.args = args.toString();
    }

    /**
     * Implemented by the application object that AppHolder.getApp() returns; the JSON constructor
     * uses it to resolve targetId into a Device or a Scene.
     */
    public interface CommandClientInterface {
        Scene findSceneByID(String id);

        Device findDeviceByID(String id);
    }
}
