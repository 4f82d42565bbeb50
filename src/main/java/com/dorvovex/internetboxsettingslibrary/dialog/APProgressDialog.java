package com.dorvovex.internetboxsettingslibrary.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ProgressBar;

import com.dorvovex.internetboxsettingslibrary.R;
import com.dorvovex.swisscomutils.dialog.BaseDialogFragment;

import java.util.Date;

/**
 * Simple progress dialog to show to user during AP scanning.
 * Every {@value #DELAY} ms, the progress is set to the share of {@link #maxTimeout}
 * that has elapsed since the dialog was created.
 */
public class APProgressDialog extends BaseDialogFragment{

    /**
     * Log tag; not read anywhere in this class.
     */
    private static final String TAG = "APProgressDialog";

    /** Maximum progress bar value. */
    private static final int MAX = 100;
    /** Maximum time of scanning; adjust according to what usual scanning durations are observed */
    private long maxTimeout;
    /** Bundle key under which maxTimeout is kept across fragment recreation */
    private static final String KEY_MAX_TIMEOUT = "maxTimeout";
    /** How much time to wait between each message send, in ms */
    private static final long DELAY = 1000;

    private ProgressHandler handler;
    private ProgressBar progressBar;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            maxTimeout = savedInstanceState.getLong(KEY_MAX_TIMEOUT, maxTimeout);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View rootView = getActivity().getLayoutInflater().inflate(R.layout.ap_progress_dialog, null);
        builder.setView(rootView);

        // The back key and touches outside cannot close the dialog, so it closes only when code
        // dismisses it.
        setCancelable(false);

        progressBar = (ProgressBar) rootView.findViewById(R.id.progress_dialog_progress_bar);
        progressBar.setMax(MAX);

        // The handler re-sends itself a delayed message on every update until the timeout
        // is reached, so sending the first message starts the periodic progress updates.
        handler = new ProgressHandler();
        // The handler is created here on the main thread, so updates run there. startTime is taken
        // at construction, and progress counts from this point.
        handler.sendEmptyMessage(0);

        dialog = builder.create();
        return dialog;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putLong(KEY_MAX_TIMEOUT, maxTimeout);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Drops the pending update so the self-rescheduling loop ends with the dialog.
        handler.removeMessages(0);
    }

    /** Handler updating the progressBar from the elapsed time */
    private class ProgressHandler extends Handler {
        private Date startTime;

        ProgressHandler() {
            super();
            startTime = new Date();
        }

        @Override
        public void handleMessage(Message msg) {
            Date now = new Date();
            long timeout = now.getTime() - startTime.getTime();

            // Once elapsed time reaches maxTimeout, no further message is posted and the bar stays
            // at 100. If maxTimeout was never set it is 0, so the first update already shows 100.
            if (timeout < maxTimeout) {
                // Example: maxTimeout 30000 and 15000 ms elapsed gives 100*15000/30000 = 50.
                int percent = (int) ((double) (100 * timeout) / maxTimeout);

                progressBar.setProgress(percent);
                sendEmptyMessageDelayed(0, DELAY);
            }
            else {
                progressBar.setProgress(100);
            }
        }
    }

    /**
     * Read on every update, starting right after onCreateDialog, so set it before showing.
     */
    public void setMaxTimeout(long maxTimeout) {
        this.maxTimeout = maxTimeout;
    }
}
