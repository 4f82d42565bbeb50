/*
 * Holds one automation app's id, display data, active flag, supported device classes and
 * validation status, and writes the display part and the active part to separate JSON objects. Its
 * command list and rule type live in no field here; each getter and setter hands this object to
 * RuleUtils. The copy constructor builds every duplicate, including the one copy() returns.
 */
package app.automation.model;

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
import lombok.EqualsAndHashCode;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lombok generates the getters, setters, equals and hashCode; transient fields such as
 * requiredParserVersion take no part in equality.
 */
@Data
@EqualsAndHashCode
public class AutomationApp implements AutomationInterface {

	public static String VERSION = "1";

	public String name;
	public String icon;
	public boolean active;
	public String id;
	public Set<String> deviceClasses = new HashSet<>();
	public transient String requiredParserVersion;
	public ValidationStatus validationStatus;

	public AutomationApp(String id) {
		this.id = id;
	}

	public AutomationApp(AutomationApp other) {
		this(other.id);
		this.name = other.name;
		this.icon = other.icon;
		this.active = other.active;
		// A fresh set is filled so that the copy and its source can change their device classes
		// independently.
		this.deviceClasses = new HashSet<>();
		for (String s : other.deviceClasses) {
			deviceClasses.add(s);
		}
		this.validationStatus = other.validationStatus;
		this.requiredParserVersion = other.requiredParserVersion;
	}

	@Override
	public boolean isBroken() {
		// Calling equals on the constant means a null validationStatus yields false instead of
		// throwing.
		return ValidationStatus.BROKEN.equals(validationStatus);
	}

	@Override
	public boolean isInvalidVersion() {
		return ValidationStatus.INVALID_VERSION.equals(validationStatus);
	}

	/**
	 * Only icon and name go in; with org.json a null value leaves its key absent, and after a
	 * JSONException the partly filled object is still returned.
	 */
	public JSONObject toJson() {
		JSONObject json = new JSONObject();
		try {
			json.put("icon", icon);
			json.put("name", name);
		} catch (JSONException e) {
			Log.e(this, e);
		}
		return json;
	}

	public JSONObject toActiveJson() {
		JSONObject json = new JSONObject();
		try {
			json.put("active", active);
		} catch (JSONException e) {
			Log.e(this, e);
		}
		return json;
	}

	@Override
	public String toString() {
		return "RedisApp(name=" + getName() + ", icon=" + getIcon() + ", active=" + isActive() + ", id=" + getId()
				+ ", deviceClasses=" + getDeviceClasses() + ", requiredParserVersion=" + getRequiredParserVersion()
				+ ", validationStatus=" + getValidationStatus() + ")";
	}

	@Override
	public AutomationApp copy() {
		return new AutomationApp(this);
	}

	@Override
	public List<ICommand> getCommands() {
		return RuleUtils.getCommands(this);
	}

	@Override
	public void setRuleType(RuleType ruleType) {
		RuleUtils.setRuleType(this, ruleType);
	}

	@Override
	public RuleType getRuleType() {
		return RuleUtils.getRuleType(this);
	}

	@Override
	public void setCommands(List<ICommand> commands) {
		RuleUtils.setCommands(this, commands);
	}

	/**
	 * Rule comparison goes through RuleUtils.isSameRule and is separate from the Lombok equals.
	 */
	@Override
	public boolean isJsonEqual(AutomationInterface rule) {
		return RuleUtils.isSameRule(this, rule);
	}
}
