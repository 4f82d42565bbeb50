/*
 * Shows a message dialog with one OK button whose label and visibility come from optional
 * arguments. The nested builder writes non-default settings, the target fragment and the tag;
 * onCreateView reads them back, and the OK button logs its analytics action and calls onCleared on
 * the target before dismissing. Every dismissal then calls onSelected with the same tag.
 */
package com.dorvovex.internetbox.ngti.internal.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.BaseDialogFragment;

import dialog.progress.ItemActionListener;

public class DialogLoadingView extends BaseDialogFragment {

    public TextView dialogDescriptionTextView;

    public Button dialogOkButton;

    public static void setupDialog(DialogLoadingView dialog, Bundle args, String stateKey) {
        dialog.setAnalyticsState(args, stateKey);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_loading_dialog, container, false);
        ButterKnife.bind(this, view);

        if (getArguments().containsKey("DIALOG_DESCRIPTION_KEY")) {
            dialogDescriptionTextView.setText(getArguments().getString("DIALOG_DESCRIPTION_KEY"));
        }
        if (getArguments().containsKey("DIALOG_OK_BUTTON_TEXT_KEY")) {
            dialogOkButton.setText(getArguments().getString("DIALOG_OK_BUTTON_TEXT_KEY"));
        }
        // The key exists only when the builder's visibility was not View.VISIBLE; a value other
        // than the three View constants matches no branch and leaves the button as laid out.
        // Example: View.INVISIBLE (4) hides the button but keeps its space.
        if (getArguments().containsKey("DIALOG_OK_BUTTON_VISIBILITY_KEY")) {
            int visibility = getArguments().getInt("DIALOG_OK_BUTTON_VISIBILITY_KEY");
            if (visibility == View.VISIBLE) {
                dialogOkButton.setVisibility(View.VISIBLE);
            } else if (visibility == View.INVISIBLE) {
                dialogOkButton.setVisibility(View.INVISIBLE);
            } else if (visibility == View.GONE) {
                dialogOkButton.setVisibility(View.GONE);
            }
        }

        // Without a target the button only dismisses; with one, onCleared runs first and onDismiss
        // then adds onSelected.
        dialogOkButton.setOnClickListener(v -> {
            if (getTargetFragment() != null) {
                trackEvent(getArguments().getString("OK_ACTION"));

                int tag = getArguments().getInt("DIALOG_TAG_KEY");
                ((ItemActionListener) getTargetFragment()).onCleared(tag);
            }

            dismiss();
        });


        return view;
    }

    /**
     * Runs however the dialog is dismissed and reports onSelected with the stored tag when a
     * target is set.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (getTargetFragment() != null) {
            int tag = getArguments().getInt("DIALOG_TAG_KEY");
            ((ItemActionListener) getTargetFragment()).onSelected(tag);
        }
    }

    /**
     * The type bound makes the target a Fragment implementing ItemActionListener, which matches
     * the casts in the click handler and onDismiss.
     */
    public static class LoadingDialogBuilder<T extends Fragment & ItemActionListener> {
        public String description;
        public String okButtonText;
        public String okAction;
        /**
         * Defaults to 0, which equals View.VISIBLE, so unless set build stores no visibility key.
         */
        public int okButtonVisibility;
        public T target;
        public String stateKey;
        /**
         * build always writes it, so the target sees -1 when setTag is not called.
         */
        public int tag = -1;


        public LoadingDialogBuilder<T> targetFragment(T target) {
            this.target = target;
            return this;
        }

        public LoadingDialogBuilder<T> setDescription(String description) {
            this.description = description;
            return this;
        }

        public LoadingDialogBuilder<T> setOkAction(String okAction) {
            this.okAction = okAction;
            return this;
        }

        public LoadingDialogBuilder<T> setOkButtonText(String okButtonText) {
            this.okButtonText = okButtonText;
            return this;
        }

        public LoadingDialogBuilder<T> setOkButtonVisibility(int okButtonVisibility) {
            this.okButtonVisibility = okButtonVisibility;
            return this;
        }

        public LoadingDialogBuilder<T> setTag(int tag) {
            this.tag = tag;
            return this;
        }

        public LoadingDialogBuilder<T> setStateKey(String stateKey) {
            this.stateKey = stateKey;
            return this;
        }

        /**
         * Only non-null strings and a visibility other than View.VISIBLE become keys, which the
         * containsKey checks in onCreateView depend on; the tag is added after setupDialog
         * receives the Bundle, then the Bundle is attached and cancelling is disabled.
         */
        public DialogLoadingView build() {
            DialogLoadingView fragment = new DialogLoadingView();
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
            if (okButtonVisibility != View.VISIBLE) {
                args.putInt("DIALOG_OK_BUTTON_VISIBILITY_KEY", okButtonVisibility);
            }

            if (target != null) {
                fragment.setTargetFragment(target, 0);
            }
            setupDialog(fragment, args, stateKey);

            args.putInt("DIALOG_TAG_KEY", tag);

            fragment.setArguments(args);
            fragment.setCancelable(false);
            return fragment;
        }
    }
}
