/*
 * Binds the text label and image of a clarification grid cell holder to their views in the
 * inflated cell layout, and releases them again on unbind.
 */
package com.dorvovex.internetbox.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class ClarificationGridViewAdapter$ClarificationCellDataView_ViewBinding implements Unbinder {
  public ClarificationGridViewAdapter.ClarificationCellDataView target;

  public ClarificationGridViewAdapter$ClarificationCellDataView_ViewBinding(
      ClarificationGridViewAdapter.ClarificationCellDataView target, View source) {
    this.target = target;

    // These lookups are required: if the layout lacks the id or the view has another type,
    // construction throws instead of leaving a null field.
    target.label = Utils.findRequiredViewAsType(source, R.id.tvLabel, "field 'label'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.imgCell, "field 'img'", ImageView.class);
  }

  @Override
  public void unbind() {
    ClarificationGridViewAdapter.ClarificationCellDataView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.label = null;
    target.img = null;
  }
}
