/*
 * Recycler item view for a single button. create inflates the layout and wraps it, and bindView
 * copies title, click listener and enabled state from a SpeedTestButtonItem onto the button field
 * that VHSpeedTestButton_ViewBinding fills.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder.speedtest;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.model.internet.speedtest.SpeedTestButtonItem;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItemView;

public class VHSpeedTestButton extends AbstractRecyclerItemView {
    public Button button;

    public VHSpeedTestButton(View itemView) {
        super(itemView);
    }

    public static VHSpeedTestButton create(ViewGroup parent) {
        // attachToRoot is false, so the view gets parent's layout params but is not added to
        // parent here.
        View view = AppHolder.getLayoutInflater().inflate(R.layout.view_home_grid_button, parent, false);
        return new VHSpeedTestButton(view);
    }

    @Override
    public void bindView(int position, AbstractRecyclerItem item) {
        // Any other item type passed in raises ClassCastException.
        SpeedTestButtonItem speedTestButton = (SpeedTestButtonItem) item;
        button.setText(speedTestButton.getTitle());
        // All three properties are written on every bind, so a reused holder keeps nothing from
        // its previous item.
        button.setOnClickListener(speedTestButton.getOnClickListener());
        button.setEnabled(speedTestButton.isEnabled());
    }
}
