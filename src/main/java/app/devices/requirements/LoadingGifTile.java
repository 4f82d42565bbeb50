/*
 * Loading tile that plays a gif briefly, then hides itself and asks the host to retry. Its
 * availability is just the enabled flag, which is set from outside. createView and every re-show
 * start the gif and restart hideTimer. When the timer fires, hiding clears enabled, so the next
 * refresh skips the tile until setEnabled(true) is called again.
 */
package app.devices.requirements;

import android.view.View;

import com.weldenor.commonutilityandroid.tasks.KillableRunnableOnUI;

import app.ui.binding.ViewRequirementTryAgainLoadingBinding;
import app.ui.GifAnimationUtils;

import pl.droidsonroids.gif.GifImageView;

public class LoadingGifTile extends StatusObserverTile {

    public GifImageView gifView;
    /**
     * Read by isAvailable and cleared by disable whenever the view is hidden.
     */
    public boolean enabled;

    public HideRunnable hideTimer = new HideRunnable();

    public LoadingGifTile(TileHost host) {
        super(host);
    }

    @Override
    public boolean isAvailable() {
        return enabled;
    }

    public final void applyGifVisibility(boolean shown) {
        if (shown) {
            GifAnimationUtils.setGifPlaying(gifView, true);
        }
        else {
            GifAnimationUtils.setGifPlaying(gifView, false);
        }
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public View createView() {
        ViewRequirementTryAgainLoadingBinding tileBinding = ViewRequirementTryAgainLoadingBinding.inflate(inflater, host.getContainer(), true);
        tileBinding.setData(host);
        gifView = tileBinding.preloader;

        showThenHide();
        return tileBinding.getRoot();
    }

    public final void disable() {
        enabled = false;
        applyGifVisibility(false);
    }

    public final void showThenHide() {
        applyGifVisibility(true);

        // The hide step in HideRunnable runs from this timer.
        hideTimer.resetAndRun(1000L);
    }

    @Override
    public void setViewShown(boolean shown) {
        super.setViewShown(shown);

        if (shown) {
            showThenHide();
        }
        else {
            disable();
        }
    }

    class HideRunnable extends KillableRunnableOnUI {

        public HideRunnable() {
        }

        @Override
        public void doWork() {
            // Hiding also calls disable, so the retry below finds this tile unavailable and the
            // host moves past it.
            setViewShown(false);
            host.retry();
        }
    }

}
