/*
 * Drives a DialogProgressView, looked up by tag in a FragmentManager, from an Rx interval timer
 * and reports progress to a listener. show closes any current dialog, shows a new one and starts a
 * one-second timer that raises progress up to percentLimit percent of maxProgress.
 * startMillisTimer swaps in a 25 ms timer that raises progress up to maxProgress. Only one timer
 * is held at a time: dismissDialog and both starts dispose the previous one. Every tick looks the
 * dialog up again, so a tick does nothing once no DialogProgressView sits under the tag.
 */
package com.dorvovex.internetbox.ngti.internal.dialog;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dorvovex.internetbox.ngti.internal.util.RxUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class DialogProgressHelper {
    /**
     * Period of the slow timer in seconds, and also the step that both timers add to the progress
     * on each tick.
     */
    private int tickSeconds;

    /**
     * Period of the fast timer in milliseconds.
     */
    private int tickMillis;
    /**
     * maxProgress is the dialog's full scale; percentLimit is the percentage of it at which the
     * slow timer stops advancing.
     */
    private final int maxProgress, percentLimit;
    private final DialogProgressHelperListener listener;
    private final FragmentManager fragmentManager;
    /**
     * Key for findFragmentByTag, so only one dialog per tag is tracked.
     */
    private final String tag;
    /**
     * Passed to the builder and returned in every listener call, so one listener can tell several
     * helpers apart.
     */
    private final int dialogId;

    public DialogProgressHelper(DialogProgressHelperListener listener, FragmentManager fragmentManager, int maxProgress, int percentLimit, String tag, int dialogId) {
        this.tickSeconds = 1;
        this.tickMillis = 25;
        this.listener = listener;
        this.maxProgress = maxProgress;
        this.percentLimit = percentLimit;
        this.tag = tag;
        this.fragmentManager = fragmentManager;
        this.dialogId = dialogId;
    }

    /**
     * The single active timer; null after stopTimer.
     */
    private Disposable timerSubscription;

    public void show(String defaultMessage, String defaultTitle) {
        // Closing first means an earlier dialog under the same tag, and its timer, do not run
        // alongside the new one.
        dismissDialog();

        new DialogProgressView.ProgressDialogBuilder()
                .withTag(defaultTitle)
                .withDialogTag(dialogId)
                .withMaxProgress(maxProgress)
                .withDescription(defaultMessage)
                .build()
                .show(fragmentManager, tag);

        startSecondTimer();
    }

    /**
     * The timer is stopped even when no DialogProgressView is found under the tag.
     */
    public void dismissDialog() {
        stopTimer();
        final Fragment fragmentByTag = fragmentManager.findFragmentByTag(tag);
        if (fragmentByTag instanceof DialogProgressView) {
            ((DialogProgressView) fragmentByTag).dismiss();
        }
    }

    private void startSecondTimer() {
        stopTimer();
        // Delay 0 makes the first tick fire at once; observing on the main thread lets ticks touch
        // fragments and the listener from the UI thread.
        timerSubscription = Observable
                .interval(0, tickSeconds, TimeUnit.SECONDS, Schedulers.computation())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onSecondTick, this::onSecondError);
    }

    private void onSecondTick(Long aLong) throws Exception {
        final Fragment fragmentByTag = fragmentManager.findFragmentByTag(tag);
        if (fragmentByTag instanceof DialogProgressView) {
            final DialogProgressView progressView = (DialogProgressView) fragmentByTag;
            // Example: percentLimit 90 and maxProgress 60 give 0.9 × 60 = 54, so progress climbs
            // by 1 per second from 0 to 54 and is then held there.
            final int limit = Math.round(((float) percentLimit / 100) * (float) maxProgress);
            if (progressView.getProgress() < limit) {
                progressView.setProgress(progressView.getProgress() + tickSeconds);
                listener.onProgress(dialogId, progressView.getProgress(), false);
            } else {
                // The slow timer reaches maxProgress only when percentLimit is at least 100. Below
                // that, onProgress repeats each second with reachedLimit true. The timer keeps
                // running, so onFinished also repeats each tick until something disposes the
                // timer.
                if (progressView.getProgress() >= maxProgress) {
                    listener.onFinished(dialogId);
                } else {
                    listener.onProgress(dialogId, progressView.getProgress(), true);
                }
            }
        }
    }

    /**
     * A timer error is reported as finished, so the listener handles failure the same way as
     * completion.
     */
    private void onSecondError(Throwable throwable) throws Exception {
        listener.onFinished(dialogId);
    }

    /**
     * Continues from the dialog's current progress rather than from 0. At 25 ms per step of 1,
     * going from 54 to 60 takes about 150 ms.
     */
    public void startMillisTimer() {
        stopTimer();

        timerSubscription = Observable
                .interval(0, tickMillis, TimeUnit.MILLISECONDS, Schedulers.computation())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onMillisTick, this::onMillisError);
    }

    private void onMillisTick(Long aLong) throws Exception {
        final Fragment fragmentByTag = fragmentManager.findFragmentByTag(tag);

        if (fragmentByTag instanceof DialogProgressView) {
            final DialogProgressView progressView = (DialogProgressView) fragmentByTag;
            // Once progress reaches maxProgress, onFinished fires on every 25 ms tick until the
            // timer is disposed.
            if (progressView.getProgress() < maxProgress) {
                progressView.setProgress(progressView.getProgress() + tickSeconds);
            } else {
                listener.onFinished(dialogId);
            }
        }
    }

    private void onMillisError(Throwable throwable) throws Exception {
        listener.onFinished(dialogId);
    }

    private void stopTimer() {
        RxUtils.disposeQuietly(timerSubscription);
        timerSubscription = null;
    }

    /**
     * reachedLimit is true while the slow timer holds the progress at the percent limit, and false
     * while it is still advancing.
     */
    public interface DialogProgressHelperListener {
        void onProgress(int dialogId, int progress, boolean reachedLimit);

        void onFinished(int dialogId);
    }
}
