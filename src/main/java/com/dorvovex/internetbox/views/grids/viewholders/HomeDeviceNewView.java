/*
 * Tile for a newly found device. It reuses VHHomeDevice binding but hides the details, options and
 * warning, and titles itself with DeviceUtils' display name. It only reacts to clicks on the
 * square background, which log the item's analytics action when one is set and then pass the
 * device to the item's tile interaction listener.
 */
package com.dorvovex.internetbox.views.grids.viewholders;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.utils.devices.DeviceUtils;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;

public class HomeDeviceNewView extends VHHomeDevice implements View.OnClickListener {

    private HomeDeviceNewView(View itemView) {
        super(itemView);
    }

    /**
     * Inflates without attaching to parent, so the recycler can attach the view itself.
     */
    public static HomeDeviceNewView create(ViewGroup parent) {
        View view = AppHolder.getLayoutInflater().inflate(getLayoutId(), parent, false);

        return new HomeDeviceNewView(view);
    }

    @Override
    protected void updateViews() {

        super.updateViews();

        // Don't show
        setDetailsVisible(false);
        // INVISIBLE rather than GONE keeps the hidden views' space in the layout.
        options.setVisibility(View.INVISIBLE);
        warning.setVisibility(View.INVISIBLE);

    }

    @Override
    protected void updateTitle() {
        String title = DeviceUtils.getDisplayName(device);
        this.title.setText(title);
    }

    @Override
    protected void setupListeners() {
        squareBackground.setOnClickListener(this);
    }

    @Override
    protected void applyOnState(boolean isOn) {
        // Replaces the on/off dimming and icon switching with a plain static icon, whatever the
        // device state.
        tileStaticIcon.setVisibility(View.VISIBLE);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.view_home_grid_device_square:
                // TextUtils.isEmpty covers both null and empty, so no tracking call is made in
                // either case.
                if (!TextUtils.isEmpty(item.getAnalyticsInfo())) {
                    TrackingHelper.trackAction(item.getAnalyticsInfo());
                }
                if (item.getOnTileInteractionListener() != null) {
                    item.getOnTileInteractionListener().onDeviceClicked(item.getDevice());
                }
                break;
        }
    }
}
