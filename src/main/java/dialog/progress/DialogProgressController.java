/*
 * Shows a progress dialog fragment under a fixed tag and drives its bar from an RxJava interval
 * timer whose ticks run on the main thread. show() first dismisses any dialog already under the
 * tag, then shows a new one and starts the timed mode, and startIndeterminate() instead fills the
 * bar quickly. Each tick finds the dialog again by tag, so ticks do nothing while it is absent.
 * Results go to the ProgressListener with the request id. Only one timer is held: each start
 * method disposes the previous one first.
 */
package dialog.progress;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentManager;

import com.dorvovex.internetbox.ngti.internal.dialog.DialogProgressView;

import app.ui.text.RxUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class DialogProgressController {

    public final ProgressListener listener;
    public final FragmentManager fragmentManager;

    /**
     * Identifies this run to the listener and is also set as the dialog's tag value.
     */
    public final int requestId;
    public final int maxProgress;
    /**
     * Whole percent of maxProgress that the timed mode fills before it stops advancing.
     */
    public final int percent;
    public final String tag;

    /**
     * Period of the timed mode in seconds, and also the step added to the progress on each tick in
     * both modes.
     */
    public int intervalSeconds = 1;
    public int intervalMillis = 25;

    public Disposable timer;

    public DialogProgressController(ProgressListener listener, FragmentManager fragmentManager, int maxProgress, int percent, String tag,
                                    int requestId) {
        this.listener = listener;
        this.maxProgress = maxProgress;
        this.percent = percent;
        this.tag = tag;
        this.fragmentManager = fragmentManager;
        this.requestId = requestId;
    }

    public void show(String desc, String name) {
        // Dismissing first also stops the old timer, so a previous run can't keep moving the new
        // dialog's bar.
        dismissExisting();

        DialogProgressView progressView = new DialogProgressView.ProgressDialogBuilder()
                .withTag(name)
                .withDialogTag(requestId)
                .withMaxProgress(maxProgress)
                .withDescription(desc)
                .build();
        progressView.show(fragmentManager, tag);

        startProgress();
    }

    public void dismissExisting() {
        stopTimer();
        Fragment fragment = fragmentManager.findFragmentByTag(tag);

        if (fragment instanceof DialogProgressView) {
            ((DialogProgressView) fragment).dismiss();
        }
    }

    public final void startProgress() {
        stopTimer();
        // Starts at once (delay 0) and is observed on the main thread because each tick reads and
        // writes the dialog fragment.
        timer = Observable.interval(0, intervalSeconds, TimeUnit.SECONDS, Schedulers.computation())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        Fragment fragment = fragmentManager.findFragmentByTag(tag);

                        if (fragment instanceof DialogProgressView) {
                            DialogProgressView dialogProgressView = ((DialogProgressView) fragment);

                            // Example: percent 60 and maxProgress 200 give round(0.6 * 200) = 120,
                            // so the bar climbs one step per second up to 120.
                            final int progressGoal = Math.round(percent / 100.0f * maxProgress);
                            if (dialogProgressView.getProgress() < progressGoal) {
                                dialogProgressView.setProgress(dialogProgressView.getProgress() + intervalSeconds);
                                listener.onProgress(requestId, dialogProgressView.getProgress(), false);
                            } else {
                                // At or past the goal, a bar at maxProgress ends the run;
                                // otherwise it holds still and is reported as indeterminate. The
                                // timer keeps going, so these calls repeat each tick until
                                // stopTimer or dismissExisting.
                                if (dialogProgressView.getProgress() >= maxProgress) {
                                    listener.onFinished(requestId);
                                } else {
                                    listener.onProgress(requestId, dialogProgressView.getProgress(), true);
                                }
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A timer error ends the run the same way as reaching the maximum.
                        listener.onFinished(requestId);
                    }
                });
    }

    public final void stopTimer() {
        RxUtils.dispose(timer);
        timer = null;
    }

    /**
     * Quick fill: every 25 ms by default the bar gains one step, so with maxProgress 100 it goes
     * from 0 to full in about 2.5 s. No onProgress calls are made here, and onFinished repeats on
     * every later tick.
     */
    public void startIndeterminate() {
        stopTimer();
        timer = Observable.interval(0, intervalMillis, TimeUnit.MILLISECONDS, Schedulers.computation())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        Fragment fragment = fragmentManager.findFragmentByTag(tag);

                        if (fragment instanceof DialogProgressView) {
                            DialogProgressView dialogProgressView = ((DialogProgressView) fragment);

                            if (dialogProgressView.getProgress() < maxProgress) {
                                dialogProgressView.setProgress(dialogProgressView.getProgress() + intervalSeconds);
                            } else {
                                listener.onFinished(requestId);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        listener.onFinished(requestId);
                    }
                });
    }

    public interface ProgressListener {

        /**
         * currentTime receives the dialog's progress value; indeterminate is true while the timed
         * mode holds at its goal below the maximum.
         */
        void onProgress(int requestId, int currentTime, boolean indeterminate);

        void onFinished(int requestId);

    }
}
