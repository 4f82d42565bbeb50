/*
 * Click listener for a rule element that forwards each click it lets through to
 * VHHomeRule.onRuleClick. DebouncingOnClickListener filters rapid repeat clicks and calls doClick.
 */
package app.home.device.viewholders;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dorvovex.internetbox.views.grids.viewholders.VHHomeRule;
import com.dorvovex.internetbox.views.grids.viewholders.VHHomeRule_ViewBinding;

/**
 * RuleClickListener
 * Click listener for the rule check elements.
 */
public class RuleClickListener extends DebouncingOnClickListener {
    public final VHHomeRule_ViewBinding binding;
    public final VHHomeRule rule;

    public RuleClickListener(VHHomeRule_ViewBinding binding, VHHomeRule rule){
        this.binding = binding;
        this.rule = rule;
    }

    @Override
    public void doClick(View p) {
        // The clicked view is ignored; only the rule is notified.
        rule.onRuleClick();
    }
}
