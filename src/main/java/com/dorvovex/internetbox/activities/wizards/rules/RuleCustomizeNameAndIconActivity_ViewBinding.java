/*
 * Binds the views of the rule name-and-icon screen: the constructor lets the parent binding wire
 * the shared settings views, then looks up the required emptyView in the source view. unbind
 * clears emptyView and then the parent's bindings.
 */
package com.dorvovex.internetbox.activities.wizards.rules;

import android.view.View;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.wizards.SceneRuleSettingsActivity_ViewBinding;

public class RuleCustomizeNameAndIconActivity_ViewBinding extends SceneRuleSettingsActivity_ViewBinding {
  private RuleCustomizeNameAndIconActivity target;

  public RuleCustomizeNameAndIconActivity_ViewBinding(RuleCustomizeNameAndIconActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.emptyView = Utils.findRequiredView(source, R.id.emptyView, "field 'emptyView'");
  }

  @Override
  public void unbind() {
    RuleCustomizeNameAndIconActivity target = this.target;
    // Because the target is nulled just below, calling unbind a second time fails here instead of
    // clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyView = null;

    super.unbind();
  }
}
