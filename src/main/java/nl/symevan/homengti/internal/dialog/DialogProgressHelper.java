/*
 * Shows a DialogProgressView through a FragmentManager and animates its progress with RxJava
 * interval timers, reporting progress to a listener. show() replaces any earlier dialog and starts
 * a one-second timer that climbs toward a percentage of the maximum. startMillisTimer() swaps in a
 * fast timer that runs on to the maximum. Both timers share the one subscription field, so
 * starting either stops the other. Each tick finds the dialog again by its FragmentManager tag
 * instead of holding a reference. dismiss() stops the timer and closes the dialog.
 */
package nl.symevan.homengti.internal.dialog;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import nl.symevan.homengti.internal.util.RxUtils;

public class DialogProgressHelper {
    private final DialogProgressHelperListener listener;
    private final FragmentManager fragmentManager;
    /**
     * Share of maxProgress, out of 100, that the one-second timer may reach.
     */
    private final int percent;
    private final int dialogId;
    private final String tag;
    private final int maxProgress;
    /**
     * Both the progress added per tick and the period, in seconds, of the slow timer.
     */
    private int stepSize = 1;
    private int intervalMillis = 25;
    private Disposable subscription;

    public DialogProgressHelper(
            final DialogProgressHelperListener listener,
            final FragmentManager fragmentManager,
            int maxProgress,
            int percent,
            String tag,
            int dialogId) {

        this.listener = listener;
        this.maxProgress = maxProgress;
        this.percent = percent;
        this.tag = tag;
        this.fragmentManager = fragmentManager;
        this.dialogId = dialogId;
    }

    public void show(String title, String progressTag) {
        // Calling dismiss first means a repeated show() never leaves two timers running or two
        // dialogs under the same tag.
        dismiss();
        new DialogProgressView.Builder()
                .setTag(progressTag)
                .setDialogTag(dialogId)
                .setMaxProgress(maxProgress)
                .setDescription(title)
                .build()
                .show(fragmentManager, tag);

        // Early ticks may find no fragment yet, or a fragment whose view is not yet created. In
        // both cases progress stays unchanged.
        startSecondTimer();
    }

    public void dismiss() {
        stopTimer();
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        if (fragment instanceof DialogProgressView) {
            ((DialogProgressView) fragment).dismiss();
        }
    }

    private void startSecondTimer() {
        stopTimer();

        // With an initial delay of 0, the first tick comes at once. observeOn(mainThread) delivers
        // ticks on the UI thread, where the progress bar may be changed.
        subscription = Observable
                .interval(0, stepSize, TimeUnit.SECONDS, Schedulers.computation())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        this::onSecondTick,
                        this::onSecondTickError);
    }

    // Advances the progress until the given percentage of the maximum is reached, then reports waiting.
    private void onSecondTick(Long longValue) throws Exception {
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        if (fragment instanceof DialogProgressView) {
            DialogProgressView dialogProgressView = (DialogProgressView) fragment;
            // Example: percent 80 and maxProgress 50 give round(0.8 × 50) = 40. Progress rises by
            // 1 each second to 40, after which every tick reports onProgress with true. onFinished
            // is reached only when percent is at least 100; with percent 100 and max 50, it is
            // sent on every tick once progress hits 50.
            int targetProgress = Math.round(percent / 100.0f * maxProgress);
            if (dialogProgressView.getProgress() < targetProgress) {
                dialogProgressView.setProgress(dialogProgressView.getProgress() + stepSize);
                listener.onProgress(dialogId, dialogProgressView.getProgress(), false);
            } else {
                if (dialogProgressView.getProgress() >= maxProgress) {
                    listener.onFinished(dialogId);
                } else {
                    listener.onProgress(dialogId, dialogProgressView.getProgress(), true);
                }
            }
        }
    }

    /**
     * An error ends the stream, so it is reported as finished.
     */
    private void onSecondTickError(Throwable throwable) throws Exception {
        listener.onFinished(dialogId);
    }

    /**
     * Every 25 ms, adds stepSize until maxProgress is reached. For example, going from 40 to a max
     * of 100 takes 60 ticks, about 1.5 s. Once full, onFinished is sent on each further tick until
     * dismiss or another start stops the timer.
     */
    public void startMillisTimer() {
        stopTimer();

        subscription = Observable
                .interval(0, intervalMillis, TimeUnit.MILLISECONDS, Schedulers.computation())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        this::onMillisTick,
                        this::onMillisTickError);
    }

    private void onMillisTick(Long longValue) throws Exception {
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        if (fragment instanceof DialogProgressView) {
            DialogProgressView dialogProgressView = (DialogProgressView) fragment;
            if (dialogProgressView.getProgress() < maxProgress) {
                dialogProgressView.setProgress(dialogProgressView.getProgress() + stepSize);
            } else {
                listener.onFinished(dialogId);
            }
        }
    }

    private void onMillisTickError(Throwable throwable) throws Exception {
        listener.onFinished(dialogId);
    }

    /**
     * Clearing the field after disposal lets the next start assign a fresh subscription.
     */
    private void stopTimer() {
        RxUtils.dispose(subscription);
        subscription = null;
    }

    public interface DialogProgressHelperListener {
        void onProgress(int dialogId, int progress, boolean done);

        void onFinished(int dialogId);
    }
}
