/*
 * Holds one time-based automation rule (name, icon, active flag, time, days and commands) and
 * converts it to and from JSON. fromJson keeps the raw text, fills the fields, then computes the
 * validation status from the filled object. toJson rebuilds JSON from the fields, except that an
 * invalid-version rule with stored raw text gives back that text as parsed. copy carries every
 * field over, including raw text and status. Lombok supplies the remaining getters and setters,
 * but none for rawJSON or validationStatus.
 */
package app.automation.scheduler;

import android.text.TextUtils;

import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.redisconnectionlibrary.models.rules.AutomationInterface;
import com.weldenor.redisconnectionlibrary.models.rules.AutomationValidationManager;
import com.weldenor.redisconnectionlibrary.models.rules.ChosenDays;
import com.weldenor.redisconnectionlibrary.models.rules.ICommand;
import com.weldenor.redisconnectionlibrary.models.rules.RuleType;
import com.weldenor.redisconnectionlibrary.models.rules.command.CommandsParser;

import app.automation.util.RuleUtils;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import lombok.AccessLevel;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.Setter;
import lombok.ToString;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Represents a scheduler with its commands.
 */
@Data
@EqualsAndHashCode
@ToString
public class Scheduler implements AutomationInterface {
    private String name;
    private String icon;
    private boolean active;
    private List<ICommand> commands;
    private String when;
    /**
     * Starts as an empty time-based day set, so a scheduler made with the no-arg constructor still
     * has a days value for toJson and copy.
     */
    private ChosenDays chosenDays = ChosenDays.createEmpty(RuleType.TIME_BASED);

    public void setChosenDays(ChosenDays chosenDays) {
        this.chosenDays = chosenDays;
    }

    /** The raw json containing rule information */
    @EqualsAndHashCode.Exclude
    @Setter(AccessLevel.NONE)
    private String rawJSON;

    @Override
    public boolean isBroken() {
        return AutomationValidationManager.ValidationStatus.BROKEN.equals(validationStatus);
    }

    @Override
    public boolean isInvalidVersion() {
        return AutomationValidationManager.ValidationStatus.INVALID_VERSION.equals(validationStatus);
    }

    /**
     * Assigned only in fromJson and copy; a scheduler built any other way keeps null here, so
     * neither isBroken nor isInvalidVersion reports true for it.
     */
    @EqualsAndHashCode.Exclude
    @Setter(AccessLevel.NONE)
    private AutomationValidationManager.ValidationStatus validationStatus;
    /**
     * fromJson fills this with optString, which gives an empty string for a missing key, and
     * toJson writes the key only when it is non-empty, so an absent key stays absent after a round
     * trip.
     */
    private String requiredParserVersion;

    /**
     * Uses the Lombok equals, which ignores rawJSON and validationStatus, so two schedulers parsed
     * from differently formatted JSON with the same fields compare equal.
     */
    @Override
    public boolean isJsonEqual(AutomationInterface rule) {
        return this.equals(rule);
    }

    /**
     * Creates a safe copy of the scheduler.
     *
     * @return Copy of the scheduler.
     */
    @Override
    public Scheduler copy() {
        // The new list holds the same command objects as this one, while the day set gets its own
        // copy.
        final Scheduler scheduler = new Scheduler();
        scheduler.name = name;
        scheduler.icon = icon;
        scheduler.active = active;
        scheduler.when = when;
        scheduler.chosenDays = chosenDays.copy();
        // The no-arg constructor leaves commands null; a null list stays null in the copy.
        scheduler.commands = commands == null ? null : new ArrayList<>(commands);
        scheduler.requiredParserVersion = requiredParserVersion;
        scheduler.validationStatus = validationStatus;
        scheduler.rawJSON = rawJSON;

        return scheduler;
    }

    /**
     * Returns the JSON of the scheduler with the given
     * commands appended to its actions.
     */
    public JSONObject toJsonWithActions(List<ICommand> newActions) {
        // Starts from toJson, so for an invalid-version rule the actions are replaced inside the
        // parsed raw JSON; with two stored commands and one new one the result holds three
        // actions, existing ones first.
        JSONObject result = toJson();
        if (null == newActions || newActions.isEmpty()) {
            return result;
        }
        final List allActions = new ArrayList<ICommand>(commands);
        allActions.addAll(newActions);
        try {
            // If the conversion fails, result keeps the actions that toJson already wrote.
            result.put("actions", CommandsParser.parseCommandsListToActions(
                    allActions, RuleType.TIME_BASED));
        } catch (Exception e) {
            Log.d(this, e);
        }
        return result;
    }

    public JSONObject toJson() {
        // Returns the stored text unchanged instead of rebuilding from fields; if that text fails
        // to parse, control falls through to the rebuild below.
        if (isInvalidVersion() && !TextUtils.isEmpty(rawJSON)) {
            try {
                return new JSONObject(rawJSON);
            } catch (JSONException e) {
                Log.d(this, e);
            }
        }

        // A JSONException stops the puts, leaving only the keys written before it in the returned
        // object.
        final JSONObject obj = new JSONObject();
        try {
            obj.put("name", getName());
            obj.put("icon", getIcon());
            obj.put("active", isActive());
            obj.put("time", getWhen());
            obj.put("days", chosenDays.toJSON());
            if (!TextUtils.isEmpty(requiredParserVersion)) {
                obj.put("requiredParserVersion", requiredParserVersion);
            }
            obj.put("actions", CommandsParser.parseCommandsListToActions(getCommands(), RuleType.TIME_BASED));
        } catch (JSONException e) {
            Log.w("Scheduler", e);
        }
        return obj;
    }

    public static Scheduler fromJson(JSONObject json) {
        final Scheduler scheduler = new Scheduler();
        // Stored before any parsing, so the raw text survives even when the reads below fail.
        scheduler.rawJSON = json.toString();
        scheduler.requiredParserVersion = json.optString("requiredParserVersion");

        try {
            /*
             * Round-trips the name through its UTF-8 bytes.
             */
            scheduler.setName(new String(json.optString("name").getBytes("UTF-8"), "UTF-8"));
            scheduler.setIcon(json.optString("icon"));
            scheduler.setActive(json.optBoolean("active"));
            scheduler.setWhen(json.optString("time"));
            // getJSONArray throws when the key is missing, so missing days also skip reading
            // actions, leaving commands null.
            scheduler.chosenDays = ChosenDays.fromJSONTimeBasedRule(json.getJSONArray("days"));
            scheduler.setCommands(CommandsParser.parseActionsToCommandsList(json.getJSONArray("actions")));
        } catch (JSONException e) {
            Log.w("Scheduler", e);
        } catch (UnsupportedEncodingException e) {
            Log.e("Scheduler", e);
        }
        // Runs after the try, so a status is set even when parsing stopped early.
        scheduler.validationStatus = AutomationValidationManager.getValidationStatus(scheduler);
        return scheduler;
    }

    @Override
    public RuleType getRuleType() {
        return RuleUtils.getRuleType(this);
    }

    @Override
    public void setRuleType(RuleType ruleType) {
        RuleUtils.setRuleType(this, ruleType);
    }

    @Override
    public String getIcon() {
        if (!TextUtils.isEmpty(icon)) return icon;
        return "";
    }
}
