/*
 * Wires the layout views of a BaseView into its fields and later releases them, following the
 * Butter Knife Unbinder contract. The constructor resolves each view from the given root by
 * resource id, and unbind nulls the same fields so the fragment stops holding the view tree. A
 * binding can be unbound only once.
 */
package com.dorvovex.internetbox.ngti.internal;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class BaseView_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; its null state is what marks the binding as cleared.
   */
  public BaseView target;

  public BaseView_ViewBinding(BaseView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from source or the view is not the
    // requested class, so a layout lacking any of these ids fails at bind time. The quoted text
    // names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.wlan_overview_toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.wlan_overview_toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.leftToolbarButton = Utils.findRequiredViewAsType(source, R.id.wlan_overview_button_left, "field 'leftToolbarButton'", Button.class);
    target.rightToolbarButton = Utils.findRequiredViewAsType(source, R.id.wlan_overview_button_right, "field 'rightToolbarButton'", Button.class);
    target.bottomBarContainer = Utils.findRequiredView(source, R.id.bottom_bar_container, "field 'bottomBarContainer'");
    target.okButton = Utils.findRequiredViewAsType(source, R.id.wlan_overview_button_one, "field 'okButton'", Button.class);
    target.cancelButton = Utils.findRequiredViewAsType(source, R.id.wlan_overview_button_two, "field 'cancelButton'", Button.class);
    target.scrollContainer = Utils.findRequiredViewAsType(source, R.id.scroll_container, "field 'scrollContainer'", ScrollView.class);
    target.bottomBarSeparator = Utils.findRequiredView(source, R.id.bottom_bar_separator, "field 'bottomBarSeparator'");
    target.bottomBar = Utils.findRequiredView(source, R.id.bottom_bar, "field 'bottomBar'");
  }

  @Override
  public void unbind() {
    BaseView target = this.target;
    // A second unbind call reaches here and throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.leftToolbarButton = null;
    target.rightToolbarButton = null;
    target.bottomBarContainer = null;
    target.okButton = null;
    target.cancelButton = null;
    target.scrollContainer = null;
    target.bottomBarSeparator = null;
    target.bottomBar = null;
  }
}
