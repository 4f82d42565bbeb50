/*
 * Shows a looping preloader for a short period and then asks the host to retry, acting as a
 * requirement that stays unmet while the loading flag is set. Showing the view starts the GIF and
 * schedules a HideViewTask. When that task fires, it hides the view, which clears the flag and
 * stops the GIF, and only then calls retry.
 */
package com.dorvovex.internetbox.tabs.newdesign.base;

import android.view.View;

import com.dorvovex.internetbox.databinding.ViewRequirementTryAgainLoadingBinding;
import com.dorvovex.internetbox.utils.AnimationUtils;
import com.weldenor.commonutilityandroid.tasks.KillableRunnableOnUI;

import pl.droidsonroids.gif.GifImageView;

public class RequirementTryAgainLoading extends RequirementRedisBaseState {
    /**
     * Set from outside through setLoading and cleared by stopLoading; it is the whole unmet test.
     */
    protected boolean loading;
    private HideViewTask hideViewTask;

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    protected GifImageView gifView;

    public RequirementTryAgainLoading(RequiredViewInterface requiredViewInterface) {
        super(requiredViewInterface);
        this.hideViewTask = new HideViewTask();
    }

    @Override
    protected boolean isRequirementUnmet() {
        return loading;
    }

    @Override
    protected View createView() {
        final ViewRequirementTryAgainLoadingBinding binding =
                ViewRequirementTryAgainLoadingBinding.inflate(
                        layoutInflater, requiredViewInterface.getContainer(), true
                );
        binding.setRequirement(requiredViewInterface);
        gifView = binding.preloader;
        // Starting here means a freshly inflated view animates and schedules the retry without
        // waiting for a visibility change.
        startLoading();
        return binding.getRoot();
    }

    private void setGifAnimating(boolean animate) {
        if (animate) {
            AnimationUtils.setGifAnimating(gifView, true);
        } else {
            AnimationUtils.setGifAnimating(gifView, false);
        }
    }

    private void startLoading() {
        setGifAnimating(true);
        hideViewTask.resetAndRun(1000L);
    }

    private void stopLoading() {
        loading = false;
        setGifAnimating(false);
    }

    @Override
    protected void setViewVisible(boolean isViewVisible) {
        super.setViewVisible(isViewVisible);
        if (isViewVisible) {
            startLoading();
        } else {
            stopLoading();
        }
    }

    class HideViewTask extends KillableRunnableOnUI {
        @Override
        protected void doWork() {
            // Hiding first routes through stopLoading, so loading is already false, and this
            // requirement no longer reports unmet, when retry runs.
            setViewVisible(false);
            requiredViewInterface.retry();
        }
    }
}
