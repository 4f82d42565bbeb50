/*
 * Shows one home device as a tile in the home grid, built on HomeDeviceViewHolder. createHolder
 * inflates the shared device layout, and bindListener sends taps on the square background to
 * onClick. refreshContent redraws the tile with its options and warning icons hidden. A tap
 * records the item's analytics action and passes the item's device to the item's tile listener.
 */
package app.home.device.viewholders;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import app.device.util.DeviceUtils;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.views.grids.viewholders.VHBaseHomeDevice;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;

public class HomeDeviceTileViewHolder extends HomeDeviceViewHolder implements View.OnClickListener {

    public HomeDeviceTileViewHolder(View itemView) {
        super(itemView);
    }

    public static HomeDeviceTileViewHolder createHolder(ViewGroup viewGroup) {
        // attachToRoot is false so the parent's layout params apply while the RecyclerView
        // attaches the view itself.
        View view = AppHolder.getLayoutInflater().inflate(VHBaseHomeDevice.getLayoutResource(), viewGroup, false);
        return new HomeDeviceTileViewHolder(view);
    }

    @Override
    public void updateOnOffState(boolean dimm) {
        // The dimm flag is ignored, so the static icon is shown in every on/off state.
        tileStaticIcon.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.view_home_grid_device_square:
                // Tracking is skipped when the analytics info is null or empty. The tile listener
                // is still notified.
                if (!TextUtils.isEmpty(item.getAnalyticsInfo())) {
                    TrackingHelper.trackAction(item.getAnalyticsInfo());
                }
                // When no tile listener is set, the click has no effect beyond tracking.
                if (item.getOnTileInteractionListener() != null) {
                    item.getOnTileInteractionListener().onDeviceClicked(item.getDevice());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void updateTitle() {
        String nameToDisplay = DeviceUtils.getDeviceDisplayName(device);
        title.setText(nameToDisplay);
    }

    @Override
    public void bindListener() {
        squareBackground.setOnClickListener(this);
    }

    @Override
    public void refreshContent() {
        super.refreshContent();
        // The base refresh runs first so the settings below win over anything it applied.
        applyVisualState(false);

        // INVISIBLE rather than GONE keeps the space of both icons, so the tile layout does not
        // shift.
        options.setVisibility(View.INVISIBLE);
        warning.setVisibility(View.INVISIBLE);
    }

}
