/*
 * Shows a non-cancelable progress dialog with an optional description and a progress bar whose
 * maximum comes from the arguments. ProgressDialogBuilder writes the description, maximum and
 * dialog tag into a Bundle, and onCreateView applies them after ButterKnife binds the views.
 * Callers then push values with setProgress and read them with getProgress, both guarded for an
 * unbound bar. The host activity's screen stays on while the dialog is resumed. Dismissal reports
 * onSelected to a target fragment when one is set.
 */
package com.dorvovex.internetbox.ngti.internal.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.BaseDialogFragment;

import dialog.progress.ItemActionListener;

public class DialogProgressView extends BaseDialogFragment {

    public TextView dialogDescriptionTextView;

    public ProgressBar dialogProgressBar;

    public static void showDialog(DialogProgressView dialogProgressView, Bundle bundle, String tag) {
        dialogProgressView.setAnalyticsState(bundle, tag);
    }

    /**
     * Returns 0 when the bar is not bound yet or was unbound, so 0 can mean either no progress or
     * no view.
     */
    public int getProgress() {
        if (dialogProgressBar != null) {
            return dialogProgressBar.getProgress();
        } else {
            return 0;
        }
    }

    /**
     * The flag goes on the host activity's window, not the dialog's. When getActivity() is null
     * because the fragment is detached, nothing happens.
     */
    public final void keepScreenOn() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    public final void clearKeepScreenOn() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    /**
     * Calls made before onCreateView are dropped, not stored. ProgressBar clamps to 0..max, so
     * with max 100 a call with 150 shows 100.
     */
    public void setProgress(int progressValue) {
        if (dialogProgressBar != null) {
            dialogProgressBar.setProgress(progressValue);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_progress_dialog, container, false);
        ButterKnife.bind(this, view);

        if (getArguments().containsKey("DIALOG_DESCRIPTION_KEY")) {
            dialogDescriptionTextView.setText(getArguments().getString("DIALOG_DESCRIPTION_KEY"));
        }
        // The key is always present because build stores it unconditionally. Without
        // withMaxProgress the max is 0, so every setProgress clamps to 0.
        dialogProgressBar.setMax(getArguments().getInt("DIALOG_MAX_PROGRESS_KEY"));
        return view;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // ProgressDialogBuilder sets no target fragment, so this branch runs only if a caller set
        // one on the built dialog.
        if (getTargetFragment() != null) {
            int dialogTag = getArguments().getInt("DIALOG_TAG_KEY");
            ((ItemActionListener) getTargetFragment()).onSelected(dialogTag);
        }
    }

    /**
     * Paired with onResume, so the screen is kept on only while this dialog is resumed.
     */
    @Override
    public void onPause() {
        super.onPause();
        clearKeepScreenOn();
    }

    @Override
    public void onResume() {
        super.onResume();
        keepScreenOn();
    }

    public static class ProgressDialogBuilder {

        public String description;
        /**
         * -1 reaches onSelected when withDialogTag is never called.
         */
        public int dialogTag = -1;
        public String tag;
        public int maxProgress;

        public ProgressDialogBuilder withDialogTag(final int dialogTag) {
            this.dialogTag = dialogTag;
            return this;
        }

        public ProgressDialogBuilder withDescription(String description) {
            this.description = description;
            return this;
        }

        public ProgressDialogBuilder withTag(String tag) {
            this.tag = tag;
            return this;
        }

        public ProgressDialogBuilder withMaxProgress(final int maxProgress) {
            this.maxProgress = maxProgress;
            return this;
        }

        public DialogProgressView build() {
            DialogProgressView dialogProgressView = new DialogProgressView();
            Bundle bundle = new Bundle();
            if (description != null) {
                bundle.putString("DIALOG_DESCRIPTION_KEY", description);
            }
            // Stored even when 0, so onCreateView can read it without a containsKey check.
            bundle.putInt("DIALOG_MAX_PROGRESS_KEY", maxProgress);
            // Runs before DIALOG_TAG_KEY is added, so setAnalyticsState gets the Bundle without
            // the dialog tag.
            DialogProgressView.showDialog(dialogProgressView, bundle, tag);

            bundle.putInt("DIALOG_TAG_KEY", dialogTag);
            dialogProgressView.setArguments(bundle);
            dialogProgressView.setCancelable(false);
            return dialogProgressView;
        }
    }
}
