/*
 * Assigns ChartsView's date label, value label and indicator line from views found by id under the
 * given source view. On unbind it clears the target's three fields and drops its own reference to
 * the target.
 */
package com.dorvovex.internetbox.views.widgets.chart;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class ChartsView_ViewBinding implements Unbinder {
  public ChartsView target;

  public ChartsView_ViewBinding(ChartsView target, View source) {
    this.target = target;

    // Each required lookup throws an exception naming the field if the id is absent or the view is
    // of another type.
    target.tvCurrentDate = Utils.findRequiredViewAsType(source, R.id.currentDate, "field \'tvCurrentDate\'", TextView.class);
    target.tvCurrentValue = Utils.findRequiredViewAsType(source, R.id.currentValue, "field \'tvCurrentValue\'", TextView.class);
    target.blueLine = Utils.findRequiredView(source, R.id.blueLine, "field \'blueLine\'");
  }

  @Override
  public void unbind() {
    ChartsView target = this.target;
    // A second unbind throws because the target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCurrentDate = null;
    target.tvCurrentValue = null;
    target.blueLine = null;
  }
}
