/*
 * Provides two static rule-item action helpers whose bodies are empty, so neither overload reads
 * its arguments or has any effect.
 */
package app.home.rules;

import com.dorvovex.internetbox.model.home.items.RVHomeRuleItem;
import com.weldenor.redisconnectionlibrary.models.rules.AutomationInterface;

public final class RuleItemActions {

    public static void apply(RVHomeRuleItem.OnRuleItemClickListener ruleAction, AutomationInterface changingRule, String toastMessage) {
        //no-op
    }

    public static void apply(RVHomeRuleItem.OnRuleItemClickListener ruleAction, int status, boolean isServerRule) {
        //no-op
    }
}
