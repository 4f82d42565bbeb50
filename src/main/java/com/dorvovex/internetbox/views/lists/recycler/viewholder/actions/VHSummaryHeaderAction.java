/*
 * Header row that shows an ActionSummaryHeaderItem's description text: create inflates its layout,
 * and bindView copies the text in.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder.actions;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.model.actions.ActionSummaryHeaderItem;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItemView;

public class VHSummaryHeaderAction extends AbstractRecyclerItemView {

  public TextView actionInfoDescription;

  public VHSummaryHeaderAction(View view) {
    super(view);
  }

  public static VHSummaryHeaderAction create(ViewGroup parent) {
    View view = AppHolder.getLayoutInflater().inflate(R.layout.view_action_summary_header, parent, false);
    return new VHSummaryHeaderAction(view);
  }

  @Override
  public void bindView(int position, AbstractRecyclerItem item) {
    // bindView does not call the inherited bindView, and binding any other item type throws
    // ClassCastException here.
    ActionSummaryHeaderItem actionSummaryHeaderItem = (ActionSummaryHeaderItem) item;
    actionInfoDescription.setText(actionSummaryHeaderItem.getDescription());
  }
}
