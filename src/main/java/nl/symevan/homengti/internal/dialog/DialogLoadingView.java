/*
 * Shows a non-cancelable message dialog with one optional OK button and reports to a target
 * fragment. The Builder stores the description, button text, visibility, OK action name and tag in
 * the arguments Bundle, skipping anything unset. onCreateView applies only the keys it finds. OK
 * reports onPositiveClick with the tag and dismisses, and every dismissal reports onNeutralClick.
 */
package nl.symevan.homengti.internal.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.BaseDialogFragment;

public class DialogLoadingView extends BaseDialogFragment {
    public static class Builder<T extends Fragment & OnDialogClickListener> {
        private T target;
        private String resultKey;
        private String description;
        private String okButtonText;
        /**
         * Zero means "not set", and 0 is also View.VISIBLE, so asking for VISIBLE leaves the
         * layout's visibility unchanged, while INVISIBLE (4) and GONE (8) are stored.
         */
        private int okButtonVisibility;
        private int tag = -1;
        private String okAction;

        public Builder<T> setTarget(T target) {
            this.target = target;
            return this;
        }

        public Builder<T> setDescription(String description) {
            this.description = description;
            return this;
        }

        public Builder<T> setOkButtonText(String buttonText) {
            this.okButtonText = buttonText;
            return this;
        }

        public Builder<T> setOkAction(String okAction) {
            this.okAction = okAction;
            return this;
        }

        public Builder<T> setOkButtonVisibility(int okButtonVisibility) {
            this.okButtonVisibility = okButtonVisibility;
            return this;
        }

        public Builder<T> setTag(int tag) {
            this.tag = tag;
            return this;
        }

        public Builder<T> setResultKey(String resultKey) {
            this.resultKey = resultKey;
            return this;
        }

        public DialogLoadingView build() {
            DialogLoadingView loadingView = new DialogLoadingView();
            Bundle args = new Bundle();
            if (description != null) {
                args.putString("DIALOG_DESCRIPTION_KEY", description);
            }
            if (okButtonText != null) {
                args.putString("DIALOG_OK_BUTTON_TEXT_KEY", okButtonText);
            }
            if (okAction != null) {
                args.putString("OK_ACTION", okAction);
            }
            if (okButtonVisibility != 0) {
                args.putInt("DIALOG_OK_BUTTON_VISIBILITY_KEY", okButtonVisibility);
            }
            // Without a target the OK button still dismisses, but no callback or tracking happens.
            if (target != null) {
                loadingView.setTargetFragment(target, 0);
            }
            loadingView.putAnalyticsState(args, resultKey);
            args.putInt("DIALOG_TAG_KEY", tag);
            loadingView.setArguments(args);
            // Back press and outside touches do not close the dialog. With the OK button set to
            // GONE, it closes only when code calls dismiss.
            loadingView.setCancelable(false);
            return loadingView;
        }
    }

    @BindView(R.id.dialog_loading_desc)
    TextView dialogDescriptionTextView;
    @BindView(R.id.dialog_loading_ok_button)
    Button dialogOkButton;


    /**
     * Unlike the other dialogs in this package, this one does not call setRetainInstance.
     */
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_loading_dialog, container, false);
        ButterKnife.bind(this, view);

        if (getArguments().containsKey("DIALOG_DESCRIPTION_KEY")) {
            String description = getArguments().getString("DIALOG_DESCRIPTION_KEY");
            dialogDescriptionTextView.setText(description);
        }
        if (getArguments().containsKey("DIALOG_OK_BUTTON_TEXT_KEY")) {
            String okButtonText = getArguments().getString("DIALOG_OK_BUTTON_TEXT_KEY");
            dialogOkButton.setText(okButtonText);
        }
        if (getArguments().containsKey("DIALOG_OK_BUTTON_VISIBILITY_KEY")) {
            int okButtonVisibility = getArguments().getInt("DIALOG_OK_BUTTON_VISIBILITY_KEY");
            // Only the three View visibility constants are applied; any other stored value leaves
            // the button as the layout defines it.
            if (okButtonVisibility == View.VISIBLE) {
                dialogOkButton.setVisibility(View.VISIBLE);
            } else if (okButtonVisibility == View.INVISIBLE) {
                dialogOkButton.setVisibility(View.INVISIBLE);
            } else if (okButtonVisibility == View.GONE) {
                dialogOkButton.setVisibility(View.GONE);
            }
        }

        dialogOkButton.setOnClickListener(this::onOkClick);

        return view;
    }

    /**
     * Tracks OK_ACTION (null if never set) and reports onPositiveClick, then dismisses, which
     * triggers onDismiss and its onNeutralClick.
     */
    private void onOkClick(View v) {
        if (getTargetFragment() != null) {
            trackAction(getArguments().getString("OK_ACTION"));
            int tag = getArguments().getInt("DIALOG_TAG_KEY");
            ((OnDialogClickListener) getTargetFragment()).onPositiveClick(tag);
        }
        dismiss();
    }

    /**
     * Runs on every close, whether through OK or a dismiss from code, and reports onNeutralClick
     * only when a target was set.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (getTargetFragment() != null) {
            int tag = getArguments().getInt("DIALOG_TAG_KEY");
            ((OnDialogClickListener) getTargetFragment()).onNeutralClick(tag);
        }
    }
}
