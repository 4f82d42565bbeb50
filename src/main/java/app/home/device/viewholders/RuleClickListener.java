package app.home.device.viewholders;

import android.view.View;

import c.a.b_2;

import com.dorvovex.internetbox.views.grids.viewholders.VHHomeRule;
import com.dorvovex.internetbox.views.grids.viewholders.VHHomeRule_ViewBinding;

/**
 * RuleClickListener
 * Click listener for the rule check elements.
 */
public class RuleClickListener extends b_2 {
    public final VHHomeRule_ViewBinding binding;
    public final VHHomeRule rule;

    public RuleClickListener(VHHomeRule_ViewBinding binding, VHHomeRule rule){
        this.binding = binding;
        this.rule = rule;
    }

    @Override
    public void a(View p) {
        // Delegates to rule.onRuleClick() whatever view is passed. binding is kept but not read
        // here.
        rule.onRuleClick();
    }
}
