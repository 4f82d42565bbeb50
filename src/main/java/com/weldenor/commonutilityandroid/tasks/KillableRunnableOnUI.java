/*
 * Fixes ALL mode, so every run, repeat and cancel goes through the main-thread Handler, and seals
 * the PART hook as an empty method.
 */
package com.weldenor.commonutilityandroid.tasks;

@Deprecated
public abstract class KillableRunnableOnUI extends KillableRunnable {
    public KillableRunnableOnUI() {
        super();
        this.runOnUIThread = RunOnUIThread.ALL;
    }

    public KillableRunnableOnUI(long repeatDelay) {
        super(repeatDelay);
        this.runOnUIThread = RunOnUIThread.ALL;
    }

    @Override
    public final void runOnUIThreadPart() {

    }
}
