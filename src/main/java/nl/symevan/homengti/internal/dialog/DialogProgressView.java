/*
 * A non-cancelable dialog fragment showing a text and a progress bar whose value is driven from
 * outside through getProgress and setProgress, as DialogProgressHelper does. The Builder packs the
 * description, maximum, analytics tag and int dialog tag into arguments, and onCreateView binds
 * the views and applies them. While resumed, it keeps the activity's screen on. On dismissal, it
 * reports onNeutralClick to a target fragment if one was set.
 */
package nl.symevan.homengti.internal.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.BaseDialogFragment;

public class DialogProgressView extends BaseDialogFragment {
    @BindView(R.id.dialog_progress_text)
    TextView dialogDescriptionTextView;
    @BindView(R.id.dialog_progress_progressbar)
    ProgressBar dialogProgressBar;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_progress_dialog, container, false);
        ButterKnife.bind(this, rootView);
        if (getArguments().containsKey("DIALOG_DESCRIPTION_KEY")) {
            dialogDescriptionTextView.setText(getArguments().getString("DIALOG_DESCRIPTION_KEY"));
        }
        // The Builder always writes this key, so the maximum is 0 only when setMaxProgress was
        // never called.
        dialogProgressBar.setMax(getArguments().getInt("DIALOG_MAX_PROGRESS_KEY"));

        return rootView;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // The Builder sets no target here, so this callback fires only if a target fragment was
        // attached some other way.
        if (getTargetFragment() != null) {
            final int dialogTag = getArguments().getInt("DIALOG_TAG_KEY");
            ((OnDialogClickListener) getTargetFragment()).onNeutralClick(dialogTag);
        }
    }

    /**
     * Returns 0 while the bar is not bound. This lets timer ticks call it whenever the fragment
     * can be found, even before its view exists.
     */
    public int getProgress() {
        return dialogProgressBar != null ? dialogProgressBar.getProgress() : 0;
    }

    /**
     * A value set while the bar is unbound is dropped, not stored for later.
     */
    public void setProgress(int progress) {
        if (dialogProgressBar != null) {
            dialogProgressBar.setProgress(progress);
        }
    }

    /**
     * Adding the flag in onResume and clearing it in onPause keeps the screen on only while this
     * dialog is in the foreground. The flag lives on the activity window, so it applies to the
     * whole activity.
     */
    @Override
    public void onResume() {
        super.onResume();
        keepScreenOn();
    }

    @Override
    public void onPause() {
        super.onPause();
        allowScreenOff();
    }

    private void keepScreenOn() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    private void allowScreenOff() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    public static class Builder {
        private String description;
        private int maxProgress;
        /**
         * -1 marks an unset tag and is always written to the arguments.
         */
        private int dialogTag = -1;
        private String tag;

        public Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        public Builder setDialogTag(int dialogTag) {
            this.dialogTag = dialogTag;
            return this;
        }

        public Builder setMaxProgress(int maxProgress) {
            this.maxProgress = maxProgress;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        /**
         * The description key is optional. The maximum and both tags are always written, and the
         * dialog is made non-cancelable so only dismiss() closes it.
         */
        public DialogProgressView build() {
            final DialogProgressView dialog = new DialogProgressView();
            final Bundle bundle = new Bundle();
            if (description != null) {
                bundle.putString("DIALOG_DESCRIPTION_KEY", description);
            }
            bundle.putInt("DIALOG_MAX_PROGRESS_KEY", maxProgress);
            dialog.putAnalyticsState(bundle, tag);
            bundle.putInt("DIALOG_TAG_KEY", dialogTag);
            dialog.setArguments(bundle);
            dialog.setCancelable(false);
            return dialog;
        }
    }
}
