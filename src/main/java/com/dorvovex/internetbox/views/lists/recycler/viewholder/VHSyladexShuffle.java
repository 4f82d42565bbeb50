package com.dorvovex.internetbox.views.lists.recycler.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.device.util.DeviceUtils;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.model.home.items.SyladexShuffleItem;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItemView;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceSyladex;

/**
 * Provides a ViewHolder to display the action to change the current playmode to shuffle or vice versa.
 */
public class VHSyladexShuffle extends AbstractRecyclerItemView {
    public TextView shuffleText;
    public ImageView shuffleIcon;

    public SyladexShuffleItem item;

    /**
     * Expects an already inflated list_item_syladex_shuffle view. create does the inflation.
     */
    public VHSyladexShuffle(View view) {
        super(view);
    }

    /**
     * Creates a ViewHolder for the current shuffle cell
     *
     * @param parent parent, in which the view holder will be create
     * @return a new ViewHolder
     */
    public static VHSyladexShuffle create(ViewGroup parent) {
        // attachToRoot is false so the parent's layout params apply while the list attaches the
        // view itself.
        View v = AppHolder.getLayoutInflater().inflate(R.layout.list_item_syladex_shuffle, parent, false);
        return new VHSyladexShuffle(v);
    }

    @Override
    public void bindView(int position, AbstractRecyclerItem parent) {
        // The item must be a SyladexShuffleItem or the cast throws. It is kept for onCellClicked,
        // which needs a prior bind.
        item = (SyladexShuffleItem) parent;
        int color;
        // Icon tint and text share one color: water_blue in shuffle mode, main_gray_color
        // otherwise.
        if (DeviceUtils.isShuffleMode(item.getDevice())) {
            color = AppHolder.getColor(R.color.water_blue);
        } else {
            color = AppHolder.getColor(R.color.main_gray_color);
        }
        shuffleIcon.setColorFilter(color);
        shuffleText.setTextColor(color);
    }

    /**
     * Reacts on click interaction and tracks it. Additionally it toggles the play mode of the device between shuffle and normal.
     */
    public void onCellClicked() {
        TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_PlayShuffle));
        DeviceUtils.isShuffleMode(item.getDevice());
        // Shuffle goes to NORMAL, any other mode to SHUFFLE_NOREPEAT. This method does not recolor
        // the cell; bindView does.
        item.getDevice().changePlayMode(DeviceUtils.isShuffleMode(item.getDevice()) ? DeviceSyladex.PlayMode.NORMAL : DeviceSyladex.PlayMode.SHUFFLE_NOREPEAT);
    }
}
