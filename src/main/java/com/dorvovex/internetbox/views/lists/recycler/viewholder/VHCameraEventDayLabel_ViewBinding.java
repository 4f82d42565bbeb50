/*
 * Finds the day header's title and select-all views in the inflated row and writes them into a
 * VHCameraEventDayLabel. It also wires the select-all view to a DayLabelClickListener that holds
 * both this binding and the holder. unbind() reverses this exactly once: it clears the holder's
 * fields and the click listener, and a second call throws IllegalStateException.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

import app.camera.events.DayLabelClickListener;

public class VHCameraEventDayLabel_ViewBinding implements Unbinder {
  public VHCameraEventDayLabel target;

  /**
   * Kept only so unbind() can detach the click listener from the same view.
   */
  public View selectAllView;

  public VHCameraEventDayLabel_ViewBinding(VHCameraEventDayLabel target, View source) {
    this.target = target;

    View view;
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.event_header_title, "field 'headerTitle'", TextView.class);
    // One lookup serves both the field and the click target; findRequiredView fails with the
    // quoted description if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.event_header_select_all, "field 'selectAllTitle' and method 'onSelectAllClicked'");
    target.selectAllTitle = Utils.castView(view, R.id.event_header_select_all, "field 'selectAllTitle'", TextView.class);
    selectAllView = view;
    view.setOnClickListener(new DayLabelClickListener(this, target));
  }

  @Override
  public void unbind() {
    VHCameraEventDayLabel target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerTitle = null;
    target.selectAllTitle = null;

    // Removing the listener drops the view's references to this binding and the holder.
    selectAllView.setOnClickListener(null);
    selectAllView = null;
  }
}
