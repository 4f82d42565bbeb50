/*
 * Inflates and binds a home grid row that holds two buttons, each taking its label and click
 * listener from a HomeButtonGroupItem. create inflates the layout without attaching it to the
 * parent. The binding class then fills buttonFirst and buttonSecond, and bindView copies the
 * item's two titles and two listeners onto them each time the row is bound.
 */
package com.dorvovex.internetbox.views.grids.viewholders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.model.home.items.HomeButtonGroupItem;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItemView;

public class HomeButtonGroupView extends AbstractRecyclerItemView {
    public Button buttonFirst;
    public Button buttonSecond;

    public HomeButtonGroupView(View parent) {
        super(parent);
    }

    public static HomeButtonGroupView create(ViewGroup parent) {
        View view = AppHolder.getLayoutInflater().inflate(R.layout.view_home_grid_button_group, parent, false);
        return new HomeButtonGroupView(view);
    }

    @Override
    public void bindView(int position, AbstractRecyclerItem item) {
        // The cast assumes the adapter only sends HomeButtonGroupItem instances to this view type;
        // any other item throws ClassCastException here.
        HomeButtonGroupItem homeButtonGroupItem = (HomeButtonGroupItem) item;

        buttonFirst.setText(homeButtonGroupItem.getTitleFirst());
        buttonFirst.setOnClickListener(homeButtonGroupItem.getOnClickListenerFirst());

        buttonSecond.setText(homeButtonGroupItem.getTitleSecond());
        buttonSecond.setOnClickListener(homeButtonGroupItem.getOnClickListenerSecond());
    }
}
