/*
 * Binds the three child views of an ActionInfoHeaderView from a source view and nulls them on
 * unbind.
 */
package com.dorvovex.internetbox.views.actions;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.views.BulbColorIndicator;

public class ActionInfoHeaderView_ViewBinding implements Unbinder {
  public ActionInfoHeaderView target;

  public ActionInfoHeaderView_ViewBinding(ActionInfoHeaderView target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class, so the layout
    // must contain all three.
    target.title = Utils.findRequiredViewAsType(source, R.id.view_action_info_header_title, "field 'title'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.view_action_info_header_description, "field 'description'", TextView.class);
    target.colorIndicator = Utils.findRequiredViewAsType(source, R.id.view_action_info_header_color_indicator, "field 'colorIndicator'", BulbColorIndicator.class);
  }

  @Override
  public void unbind() {
    ActionInfoHeaderView target = this.target;
    // Because target is cleared right after this check, a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.description = null;
    target.colorIndicator = null;
  }
}
