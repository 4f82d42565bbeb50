/*
 * Models an automation rule that converts between a JSON object and typed fields. The JSON
 * constructor reads the uid, enabled flag, condition, the "then" action array, icon, name, rule
 * type and required parser version, and keeps the source text in rawJSON. Its last step asks
 * AutomationValidationManager for a validation status. toJSON writes the fields back, unless that
 * status is INVALID_VERSION, in which case it returns the stored raw text. So the status set at
 * construction decides which serialization path runs. Copying, equality and JSON comparison all
 * work on these same fields.
 */
package com.weldenor.redisconnectionlibrary.models.rules;

import android.text.TextUtils;

import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.redisconnectionlibrary.models.rules.command.CommandsParser;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Rule implements AutomationInterface {

    /**
     * JSON keys shared by the parser and the writer; name, icon, ruleType and
     * requiredParserVersion are written as literals in both places instead.
     */
    public static final String KEY_ENABLED = "enabled";
    public static final String KEY_IF = "if";
    public static final String KEY_THEN = "then";
    public static final String KEY_UID = "uid";
    public String uid;
    public String name;
    public String icon;
    public boolean active;
    public Condition condition;
    public List<ICommand> commands;
    public RuleType ruleType;
    /**
     * Text of the JSON this rule was parsed from. It is null for rules built with the no-argument
     * constructor unless set, which rules out the raw-text path in toJSON.
     */
    public String rawJSON;
    /**
     * Decides whether toJSON rebuilds the JSON or returns rawJSON; isBroken and isInvalidVersion
     * both read it.
     */
    public AutomationValidationManager.ValidationStatus validationStatus;
    public String requiredParserVersion;

    /**
     * Leaves the condition null, so toJSON on such a rule hits a NullPointerException on
     * condition.toJSON(). That exception is caught, so the output has "enabled" but no "if" or
     * "then".
     */
    public Rule() {
        commands = new ArrayList<>();
    }

    public static Rule createFromJSON(JSONObject ruleJson) {
        return new Rule(ruleJson);
    }

    /**
     * A null ruleType is stored as UNDEFINED. Only SENSOR_RULE gets a uid, taken from the current
     * time in milliseconds as a decimal string. Every other type gets a null uid, which toJSON
     * then leaves out.
     */
    public static Rule createNewRule(Condition condition, RuleType ruleType){
        Rule rule = new Rule();
        rule.setCondition(condition);
        rule.setValidationStatus(AutomationValidationManager.ValidationStatus.UNDEFINED);
        rule.setRuleType(ruleType != null ? ruleType : RuleType.UNDEFINED);

        if (rule.getRuleType() == RuleType.SENSOR_RULE){
            rule.setUid(String.valueOf(System.currentTimeMillis()));
        } else rule.setUid(null);
        return rule;
    }

    @Override
    public AutomationInterface copy() {
        return new Rule(this);
    }

    /**
     * Compares all ten fields, including rawJSON and validationStatus. Two rules with the same
     * settings but parsed from differently formatted text are therefore not equal; isJsonEqual
     * compares the serialized output instead.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof Rule)) return false;
        Rule other = (Rule) o;
        // The canEqual check runs in the reverse direction, so a subclass that narrows canEqual
        // keeps equals symmetric.
        if (!other.canEqual(this)) return false;
        String name = getName();
        String otherName = other.getName();
        if (name == null ? otherName != null : !name.equals(otherName)) return false;
        String icon = getIcon();
        String otherIcon = other.getIcon();
        if (icon == null ? otherIcon != null : !icon.equals(otherIcon)) return false;
        String uid = getUid();
        String otherUid = other.getUid();
        if (uid == null ? otherUid != null : !uid.equals(otherUid)) return false;
        if (isActive() != other.isActive()) return false;
        Condition condition = getCondition();
        Condition otherCondition = other.getCondition();
        if (condition == null ? otherCondition != null : !condition.equals(otherCondition)) return false;
        List<ICommand> commands = getCommands();
        List<ICommand> otherCommands = other.getCommands();
        if (commands == null ? otherCommands != null : !commands.equals(otherCommands)) return false;
        RuleType ruleType = getRuleType();
        RuleType otherRuleType = other.getRuleType();
        if (ruleType == null ? otherRuleType != null : !ruleType.equals(otherRuleType)) return false;
        String rawJSON = getRawJSON();
        String otherRawJSON = other.getRawJSON();
        if (rawJSON == null ? otherRawJSON != null : !rawJSON.equals(otherRawJSON)) return false;
        AutomationValidationManager.ValidationStatus validationStatus = getValidationStatus();
        AutomationValidationManager.ValidationStatus otherValidationStatus = other.getValidationStatus();
        if (validationStatus == null ? otherValidationStatus != null : !validationStatus.equals(otherValidationStatus)) return false;
        String requiredParserVersion = getRequiredParserVersion();
        String otherRequiredParserVersion = other.getRequiredParserVersion();
        if (requiredParserVersion == null ? otherRequiredParserVersion != null : !requiredParserVersion.equals(otherRequiredParserVersion)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes the same fields that equals compares, keeping the two consistent. Each step
        // multiplies by 59 and adds the field hash; a null field adds 43, and active adds 79 for
        // true or 97 for false.
        final int PRIME = 59;
        int result = 1;
        String name = getName();
        result = result * PRIME + (name == null ? 43 : name.hashCode());
        String icon = getIcon();
        result = result * PRIME + (icon == null ? 43 : icon.hashCode());
        String uid = getUid();
        result = result * PRIME + (uid == null ? 43 : uid.hashCode());
        result = result * PRIME + (isActive() ? 79 : 97);
        Condition condition = getCondition();
        result = result * PRIME + (condition == null ? 43 : condition.hashCode());
        List<ICommand> commands = getCommands();
        result = result * PRIME + (commands == null ? 43 : commands.hashCode());
        RuleType ruleType = getRuleType();
        result = result * PRIME + (ruleType == null ? 43 : ruleType.hashCode());
        String rawJSON = getRawJSON();
        result = result * PRIME + (rawJSON == null ? 43 : rawJSON.hashCode());
        AutomationValidationManager.ValidationStatus validationStatus = getValidationStatus();
        result = result * PRIME + (validationStatus == null ? 43 : validationStatus.hashCode());
        String requiredParserVersion = getRequiredParserVersion();
        result = result * PRIME + (requiredParserVersion == null ? 43 : requiredParserVersion.hashCode());
        return result;
    }

    public JSONObject toJSON() {
        // a rule written for an unsupported parser version is passed back unchanged
        if (isInvalidVersion() && !TextUtils.isEmpty(rawJSON)) {
            try {
                return new JSONObject(rawJSON);
            } catch (JSONException e) {
                Log.e(this, e);
            }
        }
        JSONObject json = new JSONObject();
        // A uid that is null or empty is left out. The JSON constructor stores "" when the key is
        // missing, so a rule without a uid stays without one after a round trip.
        if (!TextUtils.isEmpty(uid)) {
            try {
                json.put(KEY_UID, uid);
            } catch (Exception e) {
                Log.e(this, e);
            }
        }
        // One try block covers enabled, if and then. If condition or command serialization throws,
        // the keys after the failing step in this block are missing, but name, icon and the rest
        // are still written.
        try {
            json.put(KEY_ENABLED, active);
            json.put(KEY_IF, condition.toJSON());
            JSONArray actions = new JSONArray();
            for (ICommand command : commands) {
                actions.put(command.toJSONObject());
            }
            json.put(KEY_THEN, actions);
        } catch (Exception e) {
            Log.w(this, e);
        }
        if (!TextUtils.isEmpty(name)) {
            try {
                json.put("name", name);
            } catch (Exception e) {
                Log.w(this, e);
            }
        }
        if (!TextUtils.isEmpty(icon)) {
            try {
                json.put("icon", icon);
            } catch (Exception e) {
                Log.w(this, e);
            }
        }
        // The enum is stored as the value. When the JSON is turned into text, its toString yields
        // the type's string, for example "sensorRule".
        if (ruleType != RuleType.UNDEFINED) {
            try {
                json.put("ruleType", ruleType);
            } catch (Exception e) {
                Log.w(this, e);
            }
        }

        if (!TextUtils.isEmpty(requiredParserVersion)) {
            try {
                json.put("requiredParserVersion", requiredParserVersion);
            } catch (JSONException e) {
                Log.w(this, e);
            }
        }
        return json;
    }

    public boolean canEqual(Object other) {
        return other instanceof Rule;
    }

    /**
     * Appends the inverted commands after the rule's own ones and rebuilds "then" through
     * CommandsParser. For example, two commands plus one inverted command give three actions, with
     * the inverted one last. A null or empty list returns plain toJSON output.
     */
    public JSONObject toJSONWithInvertedCommands(List<ICommand> invertedCommands) {
        JSONObject json = toJSON();
        if (invertedCommands != null && !invertedCommands.isEmpty()) {
            List<ICommand> finalCommands = new ArrayList<>(commands);
            finalCommands.addAll(invertedCommands);
            try {
                // This overwrites "then" even when toJSON returned the stored raw JSON.
                json.put(KEY_THEN, CommandsParser.parseCommandsListToActions(finalCommands, null));
            } catch (Exception e) {
                Log.e(this, e);
            }
        }
        return json;
    }

    @Override
    public boolean isBroken() {
        // Calling equals on the constant makes a null status return false instead of throwing.
        return AutomationValidationManager.ValidationStatus.BROKEN.equals(validationStatus);
    }

    @Override
    public boolean isInvalidVersion() {
        return AutomationValidationManager.ValidationStatus.INVALID_VERSION.equals(validationStatus);
    }

    @Override
    public boolean isJsonEqual(AutomationInterface automationInterface) {
        if (automationInterface!=null && automationInterface instanceof Rule){
            return TextUtils.equals(((Rule)automationInterface).toJSON().toString(), toJSON().toString());
        }
        return false;
    }

    /**
     * rawJSON is captured before any parsing, so it holds the input even when a later step fails.
     */
    public Rule(JSONObject ruleJson) {
        rawJSON = ruleJson.toString();
        commands = new LinkedList<>();
        // The explicit null fallback keeps a missing version as null, not "", so toJSON leaves it
        // out.
        setRequiredParserVersion(ruleJson.optString("requiredParserVersion", null));
        setUid(ruleJson.optString(KEY_UID));
        // A missing "enabled" key reads as false.
        setActive(ruleJson.optBoolean(KEY_ENABLED));

        try {
            // Condition and commands share one try block. A missing or malformed "then" throws
            // after the condition is already set, leaving the command list empty.
            setCondition(Condition.createFromJSON(ruleJson));
            setCommands(CommandsParser.parseActionsToCommandsList(new JSONArray(ruleJson.getString(KEY_THEN))));
        } catch (JSONException e) {
            Log.w(this, e);
        }
        setIcon(ruleJson.optString("icon"));
        setName(ruleJson.optString("name"));
        setRuleType(RuleType.UNDEFINED);
        // The type starts as UNDEFINED; a name that find cannot match also yields UNDEFINED.
        String ruleTypeName = ruleJson.optString("ruleType", null);
        if (ruleTypeName != null)
            setRuleType(RuleType.find(ruleTypeName));
        // Runs last because the validator receives this rule and needs every field already filled
        // in.
        setValidationStatus(AutomationValidationManager.getValidationStatus(this));
    }

    /**
     * The condition is deep-copied through copy(), so the source must have a non-null condition.
     * The command list is a new ArrayList holding the same command objects, so changes to a
     * command are visible in both rules.
     */
    public Rule(Rule rule) {
        this.uid = rule.uid;
        this.name = rule.name;
        this.icon = rule.icon;
        this.active = rule.active;
        this.condition = rule.condition.copy();
        this.commands = new ArrayList<>(rule.commands);
        this.ruleType = rule.ruleType;
        this.validationStatus = rule.validationStatus;
        this.requiredParserVersion = rule.requiredParserVersion;
        this.rawJSON = rule.rawJSON;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getIcon() {
        return icon;
    }

    @Override
    public void setIcon(String icon) {
        this.icon = icon;
    }

    @Override
    public boolean isActive() {
        return active;
    }

    @Override
    public void setActive(boolean active) {
        this.active = active;
    }

    public Condition getCondition() {
        return condition;
    }

    public void setCondition(Condition condition) {
        this.condition = condition;
    }

    @Override
    public List<ICommand> getCommands() {
        return commands;
    }

    @Override
    public void setCommands(List<ICommand> commands) {
        // Stores the caller's list itself, without copying it.
        this.commands = commands;
    }

    @Override
    public RuleType getRuleType() {
        return ruleType;
    }

    @Override
    public void setRuleType(RuleType ruleType) {
        this.ruleType = ruleType;
    }

    public String getRawJSON() {
        return rawJSON;
    }

    public void setRawJSON(String rawJSON) {
        this.rawJSON = rawJSON;
    }

    public AutomationValidationManager.ValidationStatus getValidationStatus() {
        return validationStatus;
    }

    public void setValidationStatus(AutomationValidationManager.ValidationStatus validationStatus) {
        this.validationStatus = validationStatus;
    }

    @Override
    public String getRequiredParserVersion() {
        return requiredParserVersion;
    }

    @Override
    public void setRequiredParserVersion(String requiredParserVersion) {
        this.requiredParserVersion = requiredParserVersion;
    }

    @Override
    public String toString() {
        // Includes rawJSON, so the output can be as long as the original rule JSON.
        return "Rule(name=" + this.getName() + ", icon=" + this.getIcon() + ", uid=" + this.getUid() + ", active=" + this.isActive() + ", condition=" + this.getCondition() + ", commands=" + this.getCommands() + ", ruleType=" + this.getRuleType() + ", rawJSON=" + this.getRawJSON() + ", validationStatus=" + this.getValidationStatus() + ", requiredParserVersion=" + this.getRequiredParserVersion() + ")";
    }
}
