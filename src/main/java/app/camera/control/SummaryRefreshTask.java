/*
 * Retry task scheduled by the summary loader. When it runs, it checks authorization again, which
 * may clear the auth-required flag, and refreshes only if that check passes.
 */
package app.camera.control;

import com.weldenor.commonutilityandroid.tasks.KillableRunnable;

public class SummaryRefreshTask extends KillableRunnable {
    public final CircleSummaryLoader loader;

    public SummaryRefreshTask(CircleSummaryLoader loader) {
        this.loader = loader;
    }

    @Override
    public void doWork() {
        if (CircleSummaryLoader.canLoad(loader)) {
            loader.refresh();
        }
    }
}
