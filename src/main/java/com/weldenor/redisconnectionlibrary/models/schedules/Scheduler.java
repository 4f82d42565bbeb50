/*
 * Holds one time-based automation: name, icon, active flag, time string, chosen days and commands,
 * plus the raw JSON it was read from, a validation status and a required parser version. fromJSON
 * fills the fields from a server object and then asks AutomationValidationManager for a status.
 * toJSON rebuilds the object from the fields, except that an invalid-version schedule with stored
 * raw text is written back unchanged. equals and hashCode cover the editable fields plus the
 * parser version, and duplicate makes the copy that copy returns.
 */
package com.weldenor.redisconnectionlibrary.models.schedules;

import android.text.TextUtils;

import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.redisconnectionlibrary.models.rules.AutomationInterface;
import com.weldenor.redisconnectionlibrary.models.rules.AutomationValidationManager;
import com.weldenor.redisconnectionlibrary.models.rules.ChosenDays;
import com.weldenor.redisconnectionlibrary.models.rules.Command;
import com.weldenor.redisconnectionlibrary.models.rules.ICommand;
import com.weldenor.redisconnectionlibrary.models.rules.RuleType;
import com.weldenor.redisconnectionlibrary.models.rules.command.CommandsParser;

import app.automation.util.RuleUtils;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

import org.json.JSONException;
import org.json.JSONObject;

public class Scheduler implements AutomationInterface {
    protected String name;
    protected String icon;
    protected boolean active;
    protected String time;
    /**
     * Starts as an empty time-based day set, so toJSON and duplicate can call into it on a
     * schedule whose days were never set or failed to parse; setChosenDays can still replace it
     * with null.
     */
    protected ChosenDays chosenDays = ChosenDays.createEmpty(RuleType.TIME_BASED);

    /**
     * Null until setCommands runs or the "actions" array parses; equals, hashCode and duplicate
     * treat null as a value of its own.
     */
    private List<ICommand> commands;
    /**
     * Text of the object passed to fromJSON, set only there and carried over by duplicate, so a
     * schedule built with new keeps null here and toJSON rebuilds it from fields.
     */
    @Getter
    private String rawJson;

    /**
     * Set only by fromJSON and duplicate; a schedule built with new and setters has a null status,
     * so isInvalidVersion and isBroken both return false for it.
     */
    @Getter
    private AutomationValidationManager.ValidationStatus validationStatus;

    /**
     * fromJSON reads this with optString, so a missing key gives an empty string rather than null;
     * toJSON writes it back only when it is non-empty.
     */
    @Getter
    @Setter
    private String requiredParserVersion;

    @Override
    public void setCommands(List<ICommand> commands) {
        this.commands = commands;
    }

    public void setChosenDays(final ChosenDays chosenDays) {
        this.chosenDays = chosenDays;
    }

    public void setTime(final String time) {
        this.time = time;
    }

    @Override
    public AutomationInterface copy() {
        return this.duplicate();
    }

    @Override
    public boolean isInvalidVersion() {
        return AutomationValidationManager.ValidationStatus.INVALID_VERSION.equals(validationStatus);
    }

    @Override
    public boolean isBroken() {
        return AutomationValidationManager.ValidationStatus.BROKEN.equals(validationStatus);
    }

    @Override
    public boolean isJsonEqual(final AutomationInterface automationInterface) {
        // Delegates to equals, so rawJson and validationStatus play no part: two schedules read
        // from differently formatted text but holding the same fields count as equal.
        return this.equals(automationInterface);
    }

    @Override
    public void setActive(final boolean active) {
        this.active = active;
    }

    @Override
    public void setIcon(final String icon) {
        this.icon = icon;
    }

    @Override
    public void setName(final String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "Scheduler(name=" + this.getName() + ", icon=" + this.getIcon() + ", active=" + this.isActive() + ", commands=" + this.getCommands() + ", when=" + this.getTime() + ", chosenDays=" + this.getChosenDays() + ", rawJSON=" + this.getRawJson() + ", validationStatus=" + this.getValidationStatus() + ", requiredParserVersion=" + this.getRequiredParserVersion() + ")";
    }

    @Override
    public List<ICommand> getCommands() {
        return commands;
    }

    @Override
    public RuleType getRuleType() {
        return RuleUtils.getRuleType(this);
    }

    @Override
    public void setRuleType(RuleType ruleType) {
        RuleUtils.setRuleType(this, ruleType);
    }

    protected boolean canEqual(final Object other) {
        return other instanceof Scheduler;
    }

    /**
     * Compares name, icon, active, commands, time, chosen days and required parser version but not
     * rawJson or validationStatus; hashCode mixes in exactly these fields, so equal schedules hash
     * alike.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof Scheduler)) return false;
        final Scheduler other = (Scheduler) o;
        // canEqual lets a subclass that overrides it refuse equality with a plain Scheduler, which
        // keeps the check symmetric.
        if (!other.canEqual((Object) this)) return false;
        final Object this$name = this.getName();
        final Object other$name = other.getName();
        if (this$name == null ? other$name != null : !this$name.equals(other$name)) return false;
        // Icons are read through getIcon, which maps null to "", so a null icon and an empty icon
        // compare equal.
        final Object this$icon = this.getIcon();
        final Object other$icon = other.getIcon();
        if (this$icon == null ? other$icon != null : !this$icon.equals(other$icon)) return false;
        if (this.isActive() != other.isActive()) return false;
        final Object this$commands = this.getCommands();
        final Object other$commands = other.getCommands();
        if (this$commands == null ? other$commands != null : !this$commands.equals(other$commands)) return false;
        final Object this$when = this.getTime();
        final Object other$when = other.getTime();
        if (this$when == null ? other$when != null : !this$when.equals(other$when)) return false;
        final Object this$chosenDays = this.getChosenDays();
        final Object other$chosenDays = other.getChosenDays();
        if (this$chosenDays == null ? other$chosenDays != null : !this$chosenDays.equals(other$chosenDays))
            return false;
        final Object this$requiredParserVersion = this.getRequiredParserVersion();
        final Object other$requiredParserVersion = other.getRequiredParserVersion();
        if (this$requiredParserVersion == null ? other$requiredParserVersion != null : !this$requiredParserVersion.equals(other$requiredParserVersion))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Each field folds in as result * 59 + h, with 43 for a null field and 79 or 97 for true
        // or false; e.g. a null name gives 1 * 59 + 43 = 102, and a null icon, read as "", then
        // gives 102 * 59 + 0 = 6018.
        final int PRIME = 59;
        int result = 1;
        final Object $name = this.getName();
        result = result * PRIME + ($name == null ? 43 : $name.hashCode());
        final Object $icon = this.getIcon();
        result = result * PRIME + ($icon == null ? 43 : $icon.hashCode());
        result = result * PRIME + (this.isActive() ? 79 : 97);
        final Object $commands = this.getCommands();
        result = result * PRIME + ($commands == null ? 43 : $commands.hashCode());
        final Object $when = this.getTime();
        result = result * PRIME + ($when == null ? 43 : $when.hashCode());
        final Object $chosenDays = this.getChosenDays();
        result = result * PRIME + ($chosenDays == null ? 43 : $chosenDays.hashCode());
        final Object $requiredParserVersion = this.getRequiredParserVersion();
        result = result * PRIME + ($requiredParserVersion == null ? 43 : $requiredParserVersion.hashCode());
        return result;
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public boolean isActive() {
        return this.active;
    }

    public String getTime() {
        return this.time;
    }

    public ChosenDays getChosenDays() {
        return this.chosenDays;
    }

    /**
     * The copy gets its own day set and its own command list, but the Command objects are shared.
     * A null command list stays null in the copy.
     */
    public Scheduler duplicate() {
        final Scheduler scheduler = new Scheduler();
        scheduler.name = this.name;
        scheduler.icon = this.icon;
        scheduler.active = this.active;
        scheduler.time = this.time;
        scheduler.chosenDays = this.chosenDays.copy();
        scheduler.commands = this.commands == null ? null : new ArrayList<ICommand>(this.commands);
        scheduler.requiredParserVersion = this.requiredParserVersion;
        // Status and raw text are carried over, so a copy of an invalid-version schedule is still
        // written back from its raw JSON by toJSON.
        scheduler.validationStatus = this.validationStatus;
        scheduler.rawJson = this.rawJson;
        return scheduler;
    }

    @Override
    public String getIcon() {
        // TextUtils.isEmpty treats null and "" alike, so callers and toJSON get an empty string
        // instead of null.
        if (!TextUtils.isEmpty(this.icon)) {
            return this.icon;
        }
        return "";
    }

    public static Scheduler fromJSON(final JSONObject jsonObject) {
        final Scheduler scheduler = new Scheduler();
        // The full source text is stored before any field is read, so even an object that fails to
        // parse keeps its raw form for toJSON.
        scheduler.rawJson = jsonObject.toString();
        scheduler.requiredParserVersion = jsonObject.optString("requiredParserVersion");
        // The opt calls cannot throw, but getJSONArray does: if "days" is missing, the days stay
        // the empty default and commands stay null, while the name, icon, active flag and time
        // already read are kept.
        try {
            // The name is encoded to UTF-8 bytes and decoded again; the checked
            // UnsupportedEncodingException this can raise is logged below.
            scheduler.setName(new String(jsonObject.optString("name").getBytes("UTF-8"), "UTF-8"));
            scheduler.setIcon(jsonObject.optString("icon"));
            scheduler.setActive(jsonObject.optBoolean("active"));
            scheduler.setTime(jsonObject.optString("time"));
            scheduler.chosenDays = ChosenDays.fromJSONTimeBasedRule(jsonObject.getJSONArray("days"));
            scheduler.setCommands(CommandsParser.parseActionsToCommandsList(jsonObject.getJSONArray("actions")));
        } catch (final JSONException e) {
            Log.w("Scheduler", e);
        } catch (final UnsupportedEncodingException e2) {
            Log.e("Scheduler", e2);
        }
        // Runs after the try block, so a status is assigned whether or not parsing finished, and
        // the validation manager judges even a partly filled schedule.
        scheduler.validationStatus = AutomationValidationManager.getValidationStatus(scheduler);
        return scheduler;
    }

    /**
     * Builds the normal JSON and, only when extra commands are given, replaces "actions" with the
     * existing commands followed by the extra ones; the schedule's own command list is left
     * unchanged.
     */
    public JSONObject toJSONWithCommands(final List<Command> commands) {
        final JSONObject jsonObject = this.toJSON();
        if (commands != null && !commands.isEmpty()) {
            final List<ICommand> newCommands = new ArrayList<ICommand>(this.commands);
            newCommands.addAll(commands);
            try {
                jsonObject.put("actions", CommandsParser.parseCommandsListToActions(newCommands, RuleType.TIME_BASED));
            } catch (final Exception e) {
                Log.d(this, e);
            }
        }
        return jsonObject;
    }

    public JSONObject toJSON() {
        // An invalid-version schedule is returned as its stored text, so fields this parser does
        // not understand survive a round trip; if that text no longer parses, the code falls
        // through and rebuilds from the fields.
        if (this.isInvalidVersion() && !TextUtils.isEmpty(this.rawJson)) {
            try {
                return new JSONObject(this.rawJson);
            } catch (final JSONException e) {
                Log.d(this, e);
            }
        }
        final JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("name", this.getName());
            jsonObject.put("icon", this.getIcon());
            jsonObject.put("active", this.isActive());
            jsonObject.put("time", this.getTime());
            jsonObject.put("days", this.chosenDays.toJSON());
            // Left out when empty, matching fromJSON, which turns a missing key into "".
            if (!TextUtils.isEmpty(this.requiredParserVersion)) {
                jsonObject.put("requiredParserVersion", this.requiredParserVersion);
            }
            jsonObject.put("actions", CommandsParser.parseCommandsListToActions(this.getCommands(), RuleType.TIME_BASED));
        } catch (final JSONException e2) {
            Log.w("Scheduler", e2);
        }
        return jsonObject;
    }
}
