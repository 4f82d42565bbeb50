/*
 * Tile used while rearranging devices. After the inherited update it hides the options and
 * animates the tile padding by a progress value over 350 ms. When the item marks the scale as
 * done, it jumps straight to the end value instead. The end of a played animation is reported to
 * the item's tile animation listener. storedId is a plain value holder for callers.
 */
package com.dorvovex.internetbox.views.grids.viewholders;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.dorvovex.internetbox.appdata.AppDataManager;
import com.dorvovex.internetbox.model.home.items.HomeRearrangeDeviceItem;
import com.dorvovex.internetbox.utils.MobileUtils;
import com.weldenor.commonutilityandroid.app.AppHolder;

public class VHHomeRearrangeDeviceView extends VHHomeDevice {

    private long storedId;


    public long getStoredId(){
        return storedId;
    }

    public void setStoredId(long storedId){
        this.storedId = storedId;
    }


    public static VHHomeRearrangeDeviceView create(ViewGroup parent) {
        View view = AppHolder.getLayoutInflater().inflate(getLayoutResource(), parent, false);

        return new VHHomeRearrangeDeviceView(view);
    }

    protected VHHomeRearrangeDeviceView(View itemView) {
        super(itemView);
    }

    @Override
    protected void updateViews() {

        super.updateViews();
        applyScaleAnimation();

        hideOptions();
    }

    private void hideOptions(){
        options.setVisibility(View.GONE);
    }

    public void applyScaleAnimation() {

        // Animating down runs progress from 0 to 1, growing the outer padding and shrinking the
        // title padding. Otherwise progress runs from 1 to 0.
        float from = getRearrangeItem().isShouldAnimateDown() ? 0f : 1f;
        float to = getRearrangeItem().isShouldAnimateDown() ? 1f : 0f;

        if (!getRearrangeItem().isScaleAnimationDone()) {
            ValueAnimator scale = ValueAnimator.ofFloat(from, to);

            scale.addUpdateListener(VHHomeRearrangeDeviceView.this::onAnimationUpdate);
            scale.setDuration(350);
            scale.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // Only played animations notify this listener; the already-done branch below
                    // does not.
                    getRearrangeItem().getTileAnimationListener().onComplete();
                }
            });

            scale.start();
        } else {

            applyAnimationProgress(getRearrangeItem().isShouldAnimateDown() ? 1f : 0f);

        }

    }

    private void onAnimationUpdate(ValueAnimator valueAnimator) {
        float progress = (float) valueAnimator.getAnimatedValue();
        applyAnimationProgress(progress);
    }

    protected HomeRearrangeDeviceItem getRearrangeItem() {
        return (HomeRearrangeDeviceItem) item;
    }

    private void applyAnimationProgress(float progress) {

        int deviceParentSpace = (int) AppHolder.getResources().getDimension(2131165450);
        // The base padding is half the screen width minus a dimension resource.
        float parentPadding = MobileUtils.getScreenWidth(AppHolder.getContext()) / 2.0F - deviceParentSpace;

        float paddingFactor = AppDataManager.getAppDataManager().isSmartHomeTilesSmallMode() ? 0.014f : 0.05f;
        // Example: with a 1080 px screen and a 40 px dimension, the base is 500. In normal mode,
        // progress 1 gives 25 px on each side and progress 0.5 gives 12. In small mode, progress 1
        // gives 7.
        int paddingSize = (int) (parentPadding * paddingFactor * progress);

        parent.setPadding(paddingSize, paddingSize, paddingSize, paddingSize);

        int padding = (int) AppHolder.getResources().getDimension(AppDataManager.getAppDataManager().isSmartHomeTilesSmallMode() ? 2131165442 : 2131165443);
        // The title's bottom padding is the full dimension at progress 0 and zero at progress 1,
        // moving opposite to the outer padding.
        titleContainer.setPadding(0, 0, 0, (int) (padding * (1 - progress)));
    }
}
