/*
 * Binds the parent, the recycler and the list_item_arrow view of VHHomeWizardSlider, and attaches
 * to the arrow a WizardSliderClickListener built from this binding and the target.
 */
package com.dorvovex.internetbox.views.grids.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

import app.home.device.viewholders.WizardSliderClickListener;

public class VHHomeWizardSlider_ViewBinding implements Unbinder {
  public VHHomeWizardSlider target;

  /**
   * The arrow is kept here rather than on the target, so unbind can still reach it to remove the
   * click listener.
   */
  public View listItemArrow;

  public VHHomeWizardSlider_ViewBinding(final VHHomeWizardSlider target, View source) {
    this.target = target;

    View view;
    target.parent = Utils.findRequiredView(source, R.id.view_home_wizard_slider_parent, "field 'parent'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.view_home_wizard_slider_recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.list_item_arrow, "method 'onOpenListSelectorClick'");
    listItemArrow = view;
    view.setOnClickListener(new WizardSliderClickListener(this, target));
  }

  @Override
  public void unbind() {
    VHHomeWizardSlider target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parent = null;
    target.recyclerView = null;

    // The arrow's listener is cleared before the field is nulled, since after that the view can no
    // longer be reached from here.
    listItemArrow.setOnClickListener(null);
    listItemArrow = null;
  }
}
