/*
 * Shows a non-cancelable two-button dialog with a title, an optional title image and a
 * description, all set through an arguments Bundle. DialogViewBuilder writes only non-default
 * values plus the dialog tag, attaches the target fragment and returns the dialog unshown.
 * onCreateView reads the same string keys back after ButterKnife binds the views. OK and cancel
 * presses log their action string, report onCleared or onRemoved to the target and dismiss. When a
 * target is set, dismissal then reports onSelected.
 */
package com.dorvovex.internetbox.ngti.internal.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.BaseDialogFragment;

import dialog.progress.ItemActionListener;

public class DialogView extends BaseDialogFragment {

    /**
     * The view fields are filled by DialogView_ViewBinding during onCreateView and nulled by its
     * unbind.
     */
    public Button dialogCancelButton;

    public TextView dialogDescriptionTextView;

    public Button dialogOkButton;

    public ImageView dialogTitleImageView;

    public TextView dialogTitleTextView;

    public static void showDialog(DialogView dv, Bundle bundle, String tag) {
        dv.setAnalyticsState(bundle, tag);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Keeps this instance across activity recreation instead of having a new one built.
        setRetainInstance(true);
        View view = inflater.inflate(R.layout.fragment_dialog, container, false);
        ButterKnife.bind(this, view);

        if (getArguments().containsKey("DIALOG_TITLE_KEY")) {
            dialogTitleTextView.setText(getArguments().getString("DIALOG_TITLE_KEY"));
        }

        // build omits resource id 0, so the layout's title image stays unless a nonzero id was
        // given.
        if (getArguments().containsKey("DIALOG_TITLE_IMAGE_RESOURCE_ID_KEY")) {
            dialogTitleImageView.setImageResource(getArguments().getInt("DIALOG_TITLE_IMAGE_RESOURCE_ID_KEY"));
        }

        if (getArguments().containsKey("DIALOG_DESCRIPTION_KEY")) {
            dialogDescriptionTextView.setText(getArguments().getString("DIALOG_DESCRIPTION_KEY"));
        }

        if (getArguments().containsKey("DIALOG_OK_BUTTON_TEXT_KEY")) {
            dialogOkButton.setText(getArguments().getString("DIALOG_OK_BUTTON_TEXT_KEY"));
        }

        // The cancel button is only shown when it has a text
        if (getArguments().containsKey("DIALOG_CANCEL_BUTTON_TEXT_KEY")) {
            dialogCancelButton.setText(getArguments().getString("DIALOG_CANCEL_BUTTON_TEXT_KEY"));
            dialogCancelButton.setVisibility(View.VISIBLE);
        } else {
            dialogCancelButton.setVisibility(View.GONE);
        }

        // Values other than the three View constants match no branch and leave the layout's
        // visibility unchanged; 5, for instance, does nothing.
        if (getArguments().containsKey("DIALOG_OK_BUTTON_VISIBILITY_KEY")) {
            int okButtonVisibility = getArguments().getInt("DIALOG_OK_BUTTON_VISIBILITY_KEY");
            if (okButtonVisibility == View.VISIBLE) {
                dialogOkButton.setVisibility(View.VISIBLE);
            } else if (okButtonVisibility == View.INVISIBLE) {
                dialogOkButton.setVisibility(View.INVISIBLE);
            } else if (okButtonVisibility == View.GONE) {
                dialogOkButton.setVisibility(View.GONE);
            }
        }


        // With a target, an OK press logs OK_ACTION and reports onCleared with the dialog tag,
        // then dismisses. The dismissal reaches onDismiss, so onSelected follows.
        dialogOkButton.setOnClickListener((View v) -> {
            if (getTargetFragment() != null) {
                trackEvent(getArguments().getString("OK_ACTION"));
                int dialogKey = getArguments().getInt("DIALOG_TAG_KEY");
                ((ItemActionListener) getTargetFragment()).onCleared(dialogKey);
            }
            dismiss();
        });

        // This button is visible only when a cancel text was given. It reports onRemoved before
        // dismissing, and onSelected follows the same way.
        dialogCancelButton.setOnClickListener(v -> {
            if (getTargetFragment() != null) {
                trackEvent(getArguments().getString("CANCEL_ACTION"));
                int dialogKey = getArguments().getInt("DIALOG_TAG_KEY");
                ((ItemActionListener) getTargetFragment()).onRemoved(dialogKey);
            }
            dismiss();
        });

        return view;
    }

    /**
     * The cast holds for targets set by the builder, whose type bound requires ItemActionListener.
     * The tag is -1 when withDialogTag was never called.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (getTargetFragment() != null) {
            int dialogTag = getArguments().getInt("DIALOG_TAG_KEY");
            ((ItemActionListener) getTargetFragment()).onSelected(dialogTag);
        }
    }

    public static class DialogViewBuilder<T extends Fragment & ItemActionListener> {

        public String title;
        public int titleImageResource;
        public String description;
        public String okButtonText;
        public String cancelButtonText;
        /**
         * No with-method sets this, so it stays 0 (View.VISIBLE) and build stores nothing unless
         * the public field is assigned directly.
         */
        public int okButtonVisibility;
        public int dialogTag = -1;
        public String tag;
        public T targetFragment;
        public String okAction;
        public String cancelAction;

        public DialogViewBuilder<T> withTitle(String title) {
            this.title = title;
            return this;
        }

        public DialogViewBuilder<T> withTitleImageResource(int titleImageResource) {
            this.titleImageResource = titleImageResource;
            return this;
        }

        public DialogViewBuilder<T> withDescription(String description) {
            this.description = description;
            return this;
        }

        public DialogViewBuilder<T> withOkButtonText(final String okButtonText) {
            this.okButtonText = okButtonText;
            return this;
        }

        public DialogViewBuilder<T> withCancelButtonText(final String cancelButtonText) {
            this.cancelButtonText = cancelButtonText;
            return this;
        }

        public DialogViewBuilder<T> withDialogTag(final int dialogTag) {
            this.dialogTag = dialogTag;
            return this;
        }

        public DialogViewBuilder<T> withTarget(final T target) {
            this.targetFragment = target;
            return this;
        }

        public DialogViewBuilder<T> withTag(String tag) {
            this.tag = tag;
            return this;
        }

        public DialogViewBuilder<T> withOkAction(String okAction) {
            this.okAction = okAction;
            return this;
        }

        public DialogViewBuilder<T> withCancelAction(String cancelAction) {
            this.cancelAction = cancelAction;
            return this;
        }

        /**
         * For example, withTitle("Delete?").withCancelButtonText("No").withDialogTag(3) stores the
         * title, the cancel text and tag 3. The OK label keeps its layout text, and the cancel
         * button becomes visible because its text key exists.
         */
        public DialogView build() {
            DialogView dialogView = new DialogView();
            Bundle bundle = new Bundle();
            if (title != null) {
                bundle.putString("DIALOG_TITLE_KEY", title);
            }
            if (titleImageResource != 0) {
                bundle.putInt("DIALOG_TITLE_IMAGE_RESOURCE_ID_KEY", titleImageResource);
            }
            if (description != null) {
                bundle.putString("DIALOG_DESCRIPTION_KEY", description);
            }
            if (okButtonText != null) {
                bundle.putString("DIALOG_OK_BUTTON_TEXT_KEY", okButtonText);
            }
            if (cancelButtonText != null) {
                bundle.putString("DIALOG_CANCEL_BUTTON_TEXT_KEY", cancelButtonText);
            }
            // Only INVISIBLE or GONE reach the dialog.
            if (okButtonVisibility != View.VISIBLE) {
                bundle.putInt("DIALOG_OK_BUTTON_VISIBILITY_KEY", okButtonVisibility);
            }
            if (targetFragment != null) {
                // Request code 0 is passed; nothing in this class reads it.
                dialogView.setTargetFragment(targetFragment, 0);
            }

            if (okAction != null) {
                bundle.putString("OK_ACTION", okAction);
            }
            if (cancelAction != null) {
                bundle.putString("CANCEL_ACTION", cancelAction);
            }
            // Runs before DIALOG_TAG_KEY is added, so setAnalyticsState receives the Bundle
            // without the tag.
            DialogView.showDialog(dialogView, bundle, tag);
            bundle.putInt("DIALOG_TAG_KEY", dialogTag);
            dialogView.setArguments(bundle);
            // Back presses and outside touches don't dismiss it, which leaves the buttons as the
            // user's way out.
            dialogView.setCancelable(false);
            return dialogView;
        }
    }
}
