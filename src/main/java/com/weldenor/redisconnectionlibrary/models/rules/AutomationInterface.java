/*
 * Declares the contract for a serializable automation rule: its name, icon, active flag, rule
 * type, required parser version and list of commands, plus copying and JSON-equality checks. The
 * string constants name those properties, and Mode lists the kinds of automation.
 */
package com.weldenor.redisconnectionlibrary.models.rules;

import java.io.Serializable;
import java.util.List;

public interface AutomationInterface extends Serializable{
    String ACTIONS = "actions";
    String NAME = "name";
    String TIME = "time";
    String DAYS = "days";
    String ACTIVE = "active";
    String ICON = "icon";
    String REQUIRED_PARSER_VERSION = "requiredParserVersion";
    String RULE_TYPE = "ruleType";

    enum Mode {
        SCHEDULER,
        HOLIDAY_MODE,
        IFTTT,
        SCENE,
        UNDEFINED
    }

    List<ICommand> getCommands();
    boolean isBroken();
    String getIcon();

    String getRequiredParserVersion();

    String getName();

    boolean isActive();

    RuleType getRuleType();

    void setName(String name);

    void setActive(boolean active);

    void setCommands(List<ICommand> targetCommands);

    void setIcon(String icon);

    void setRequiredParserVersion(String version);

    /**
     * How deep the returned copy goes is left to the implementation.
     */
    AutomationInterface copy();

    boolean isJsonEqual(AutomationInterface obj);

    boolean isInvalidVersion();

    void setRuleType(RuleType ruleType);
}
