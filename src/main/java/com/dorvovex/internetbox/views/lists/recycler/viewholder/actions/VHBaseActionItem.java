/*
 * Base holder for action rows that styles a separator view from the item's separator type: full
 * width, inset from the left by the list margin, or hidden.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder.actions;

import android.view.View;
import android.view.ViewGroup;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.model.actions.AbstractActionItem;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItemView;

public class VHBaseActionItem extends AbstractRecyclerItemView {

  public View separator;

  public VHBaseActionItem(View itemView) {
    super(itemView);
  }

  public void applySeparatorType(AbstractActionItem.SeparatorType separatorType) {

    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) separator.getLayoutParams();

    switch (separatorType) {
      case Full:
        params.setMargins(0, 0, 0, 0);
        separator.setVisibility(View.VISIBLE);
        break;
      case Part:
        // The list_margin dimension comes back as a float in pixels and is truncated to an int for
        // the left margin.
        int middle = (int) AppHolder.getResources().getDimension(R.dimen.list_margin);
        params.setMargins(middle, 0, 0, 0);
        separator.setVisibility(View.VISIBLE);
        break;
      case Non:
        // A hidden separator keeps whatever margins it had before, since the params are not reset
        // here.
        separator.setVisibility(View.GONE);
        break;
    }
    // The params are set again so that the margin change is applied to the view.
    separator.setLayoutParams(params);
  }

  @Override
  public void bindView(int position, AbstractRecyclerItem item) {
    AbstractActionItem action = (AbstractActionItem) item;
    applySeparatorType(action.getSeparatorType());
  }
}
