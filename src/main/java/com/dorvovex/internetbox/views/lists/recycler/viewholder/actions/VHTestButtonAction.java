/*
 * Row holding a single button whose text and click listener come from an ActionButtonTestItem;
 * create inflates the layout, and bindView copies both values in.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder.actions;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.model.actions.ActionButtonTestItem;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItemView;

public class VHTestButtonAction extends AbstractRecyclerItemView {

  public Button button;

  public VHTestButtonAction(View itemView) {
    super(itemView);
  }

  public static VHTestButtonAction create(ViewGroup parent) {
    View view = AppHolder.getLayoutInflater().inflate(R.layout.view_action_test_button, parent, false);
    return new VHTestButtonAction(view);
  }

  @Override
  public void bindView(int position, AbstractRecyclerItem item) {
    ActionButtonTestItem actionButtonTestItem = (ActionButtonTestItem)item;
    button.setText(actionButtonTestItem.getTitle());
    // Setting the listener on every bind replaces the one left from the item this recycled holder
    // showed before; if the item's listener is null, the button is left without one.
    button.setOnClickListener(actionButtonTestItem.getOnClickListener());
  }
}
