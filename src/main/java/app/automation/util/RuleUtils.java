/*
 * Static rule helpers that never read their arguments: getRuleType gives UNDEFINED, getCommands an
 * empty list, isSameRule false, and both setters do nothing. Scheduler and Scene delegate their
 * rule type here, so setRuleType has no effect on what getRuleType reports.
 */
package app.automation.util;

import com.weldenor.redisconnectionlibrary.models.rules.AutomationInterface;
import com.weldenor.redisconnectionlibrary.models.rules.RuleType;

import java.util.Collections;
import java.util.List;

public final class RuleUtils {
    public static RuleType getRuleType(AutomationInterface rule) {
        return RuleType.UNDEFINED;
    }

    public static void setRuleType(AutomationInterface rule, RuleType ruleType) {
    }

    public static List getCommands(AutomationInterface rule) {
        return Collections.emptyList();
    }

    public static void setCommands(AutomationInterface rule, List list) {
    }

    public static boolean isSameRule(AutomationInterface rule, AutomationInterface anotherRule) {
        return false;
    }
}
