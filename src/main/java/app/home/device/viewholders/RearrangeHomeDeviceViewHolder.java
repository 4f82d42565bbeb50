/*
 * Device tile for the rearrange grid. Each content refresh runs the normal on/off update, then
 * scales the tile's padding and hides the options view. The item sets the direction and whether
 * scaling is already done; otherwise the padding animates over 350 ms and
 * RearrangeAnimationEndListener reports the end to the item.
 */
package app.home.device.viewholders;

import android.animation.ValueAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.model.home.items.HomeRearrangeDeviceItem;
import com.dorvovex.internetbox.views.grids.viewholders.VHBaseHomeDevice;
import com.weldenor.commonutilityandroid.app.AppHolder;

import app.data.AppDataManager;
import app.ui.MobileUtils;

public class RearrangeHomeDeviceViewHolder extends HomeDeviceViewHolder {

    public long timestamp;

    public RearrangeHomeDeviceViewHolder(View itemView) {
        super(itemView);
    }

    public HomeRearrangeDeviceItem getRearrangeItem() {
        return (HomeRearrangeDeviceItem) item;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public void refreshContent() {
        super.refreshContent();
        animateScale();
        hideOptions();
    }

    public final void applyPadding(float scale) {
        int padding = (int) AppHolder.getResources().getDimension(R.dimen.item_grid_vertical_space);
        // Padding is 1.4% of the half-screen width minus the grid spacing in small tile mode, 5%
        // otherwise; with a 1080 px width, 16 px spacing and scale 1: (540 - 16) * 0.05 gives 26
        // px.
        float factor = AppDataManager.getInstance().isSmartHomeTilesSmallMode() ? 1/100f*1.4f : 1/100f*5f;
        int generalPadding = (int)((MobileUtils.getScreenWidth(AppHolder.getContext()) / 2f - padding )* factor* scale);

        this.parent.setPadding(generalPadding, generalPadding, generalPadding, generalPadding);

        int verticalPadding = (int)AppHolder.getResources().getDimension(AppDataManager.getInstance().isSmartHomeTilesSmallMode() ? R.dimen.home_grid_small_tile_padding_bottom : R.dimen.home_grid_tile_padding_bottom);
        // Title bottom padding moves against the scale: the full value at scale 0, none at scale
        // 1.
        this.titleContainer.setPadding(0, 0, 0, (int)(verticalPadding * (1f - scale)));
    }

    static public RearrangeHomeDeviceViewHolder createHolder(ViewGroup parent) {
        LayoutInflater inflater = AppHolder.getLayoutInflater();
        View itemView = inflater.inflate(VHBaseHomeDevice.getLayoutResource(), parent, false);
        return new RearrangeHomeDeviceViewHolder(itemView);
    }

    public void animateScale() {
        // Animating down runs the scale from 0 to 1 and grows the padding; otherwise it runs from
        // 1 to 0.
        float fromScale = (getRearrangeItem().isShouldAnimateDown() ? 0f : 1f);
        float toScale = (getRearrangeItem().isShouldAnimateDown() ? 1f : 0f);
        if (!getRearrangeItem().isScaleAnimationDone()) {
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(fromScale, toScale);
            valueAnimator.addUpdateListener(valueAnimator1 -> applyPadding((float) valueAnimator1.getAnimatedValue()));
            valueAnimator.setDuration(350);
            valueAnimator.addListener(new RearrangeAnimationEndListener(this));
            valueAnimator.start();
            return;
        }
        // The scale is already done, so the end value is applied with no animation.
        applyPadding((getRearrangeItem().isShouldAnimateDown() ? 1f : 0f));
    }

    public final void hideOptions() {
        this.options.setVisibility(View.GONE);
    }
}
