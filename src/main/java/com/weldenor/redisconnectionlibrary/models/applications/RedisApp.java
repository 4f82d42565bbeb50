/*
 * Models one automation app as a name, an icon, an active flag, an id and a set of device classes.
 * It implements AutomationInterface, and its command and rule-type accessors and its rule
 * comparison are handed to RuleUtils. RedisAppFactory builds instances and fills the set in place
 * through getDeviceClasses(). The copy constructor makes independent copies for copy() and
 * duplicate(), and two methods produce small JSON bodies holding the name and icon or the active
 * flag.
 */
package com.weldenor.redisconnectionlibrary.models.applications;

import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.redisconnectionlibrary.models.rules.AutomationInterface;
import com.weldenor.redisconnectionlibrary.models.rules.AutomationValidationManager.ValidationStatus;
import com.weldenor.redisconnectionlibrary.models.rules.ICommand;
import com.weldenor.redisconnectionlibrary.models.rules.RuleType;

import app.automation.util.RuleUtils;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import lombok.Data;

import org.json.JSONException;
import org.json.JSONObject;

@Data
public class RedisApp implements AutomationInterface {

    public static String defaultId = "1";
    protected String name;
    protected String icon;
    protected boolean active;
    protected String id;
    /**
     * Starts as an empty set so the factory can add to it right away; the getter returns this same
     * set, not a copy.
     */
    protected Set<String> deviceClasses = new HashSet<>();
    /**
     * Lombok leaves transient fields out of the generated equals and hashCode, so two apps that
     * differ only in this value compare equal.
     */
    public transient String requiredParserVersion;
    private ValidationStatus validationStatus;

    public void setDeviceClasses(Set<String> deviceClasses) {
        this.deviceClasses = deviceClasses;
    }

    @Override
    public AutomationInterface copy() {
        return duplicate();
    }

    @Override
    public void setActive(boolean active) {
        this.active = active;
    }

    @Override
    public List<ICommand> getCommands() {
        return RuleUtils.getCommands(this);
    }

    @Override
    public void setCommands(List<ICommand> commands) {
        RuleUtils.setCommands(this, commands);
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
    public boolean isJsonEqual(AutomationInterface rule) {
        return RuleUtils.isSameRule(this, rule);
    }

    @Override
    public void setIcon(String icon) {
        this.icon = icon;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    @Override
    public void setRequiredParserVersion(String requiredParserVersion) {
        this.requiredParserVersion = requiredParserVersion;
    }

    public RedisApp(String id) {
        this.id = id;
    }

    public Set<String> getDeviceClasses() {
        return deviceClasses;
    }

    @Override
    public String getRequiredParserVersion() {
        return requiredParserVersion;
    }

    public ValidationStatus getValidationStatus() {
        return validationStatus;
    }

    public RedisApp(RedisApp app) {
        this(app.id);
        this.name = app.name;
        this.icon = app.icon;
        this.active = app.active;
        // The device classes go into a new set, so adding to or removing from the copy's set
        // leaves the source app's set as it was.
        this.deviceClasses = new HashSet<>();
        for (String deviceClass : app.deviceClasses) {
            this.deviceClasses.add((deviceClass));
        }
        this.validationStatus = app.validationStatus;
        this.requiredParserVersion = app.requiredParserVersion;
    }

    public RedisApp duplicate() {
        return new RedisApp(this);
    }

    /**
     * When the icon or name is null, org.json's put removes that key instead of storing null, so
     * the key is missing from the object. If put throws, the error is logged and the object is
     * returned with whatever it already holds.
     */
    public JSONObject toNameIconJson() {
        JSONObject object = new JSONObject();
        try {
            object.put("icon", icon);
            object.put("name", name);
        } catch (JSONException e) {
            Log.e(this, e);
        }
        return object;
    }

    public JSONObject toActiveJson() {
        JSONObject object = new JSONObject();
        try {
            object.put("active", active);
        } catch (JSONException e) {
            Log.e(this, e);
        }
        return object;
    }

    @Override
    public boolean isInvalidVersion() {
        // The constant is on the left, so an app with no validation status gives false here and in
        // isBroken() instead of throwing.
        return ValidationStatus.INVALID_VERSION.equals(validationStatus);
    }

    @Override
    public boolean isBroken() {
        return ValidationStatus.BROKEN.equals(validationStatus);
    }
}
