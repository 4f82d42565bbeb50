/*
 * Shows a non-cancelable dialog whose bar fills from 0 to 100 as wall-clock time passes toward a
 * duration set by the caller. create configures the builder and builds the dialog, and the
 * constructor binds the bar and starts a ProgressHandler that re-posts itself once per second
 * until the duration has passed. dismiss removes the pending message so the loop stops. Callers
 * are expected to call setDuration right after create, before the first queued message runs.
 */
package com.dorvovex.internetbox.dialog;

import android.os.Handler;
import android.os.Message;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.dorvovex.internetbox.R;

import com.afollestad.materialdialogs.MaterialDialog;

import java.lang.ref.WeakReference;
import java.util.Date;

public class APProgressDialog extends MaterialDialog {
    public ProgressBar mProgressBar;

    public ProgressHandler handler;
    public long duration;

    public APProgressDialog(MaterialDialog.Builder builder) {
        super(builder);
        initViews();
    }

    public final void initViews() {
        ButterKnife.bind(this, getCustomView());
        mProgressBar.setMax(100);
        // The handler's clock starts here, when the dialog is built, not when it is shown.
        handler = new ProgressHandler(this);
        handler.sendEmptyMessage(0);
    }

    public static APProgressDialog create(MaterialDialog.Builder builder) {
        builder.customView(R.layout.ap_progress_dialog, false);
        builder.cancelable(false);
        builder.title(R.string.central_storage_progress_title);
        return new APProgressDialog(builder);
    }

    public void setDuration(final long duration) {
        this.duration = duration;
    }

    public static long getDuration(APProgressDialog dialog) {
        return dialog.duration;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Removing message 0 ends the self-rescheduling loop; without it, ticks would keep
        // arriving after the dialog is dismissed.
        handler.removeMessages(0);
    }

    // Fills the bar over the set duration, refreshing once per second.
    private static class ProgressHandler extends Handler {
        /**
         * Weak, so queued messages do not keep a dismissed dialog alive; once the dialog is
         * collected, handleMessage returns without scheduling another tick.
         */
        public WeakReference<APProgressDialog> dialogRef;
        public Date createdAt = new Date();

        public ProgressHandler(final APProgressDialog dialogRef) {
            this.dialogRef = new WeakReference<>(dialogRef);
        }

        @Override
        public void handleMessage(final Message msg) {
            APProgressDialog dialog = dialogRef.get();
            if (dialog == null) {
                return;
            }

            long timePassed = new Date().getTime() - createdAt.getTime();
            // With a duration of 30000 ms and 12000 ms passed, progress is 1200000 / 30000 = 40.
            // If the duration is still 0, the else branch sets 100 at once and schedules nothing
            // more.
            if (timePassed < APProgressDialog.getDuration(dialog)) {
                int progress = (int) ((double) (timePassed * 100L) / APProgressDialog.getDuration(dialog));
                dialog.mProgressBar.setProgress(progress);
                this.sendEmptyMessageDelayed(0, 1000L);
            } else {
                dialog.mProgressBar.setProgress(100);
            }
        }
    }
}
