/*
 * Shows the description of an ActionSummaryHeaderItem in a text view inflated from
 * view_action_advanced_info. Unlike the switchable action rows, the view is used as inflated, and
 * bindView only sets the text.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder.actions;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.model.actions.ActionSummaryHeaderItem;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItemView;

public class VHAdvancedInfo extends AbstractRecyclerItemView {
  public TextView actionInfoDescription;

  public VHAdvancedInfo(View itemView) {
    super(itemView);
  }

  public static VHAdvancedInfo create(ViewGroup parent) {
    LayoutInflater layoutInflater = AppHolder.getLayoutInflater();
    View view = layoutInflater.inflate(R.layout.view_action_advanced_info, parent, false);
    return new VHAdvancedInfo(view);
  }

  @Override
  public void bindView(int position, AbstractRecyclerItem data) {
    // Any other item type makes this cast throw ClassCastException.
    ActionSummaryHeaderItem summaryHeaderItem = (ActionSummaryHeaderItem) data;
    actionInfoDescription.setText(summaryHeaderItem.getDescription());
  }
}
