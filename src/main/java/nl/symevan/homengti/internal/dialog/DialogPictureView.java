/*
 * Builds and shows a dialog fragment with a title, description, picture and up to three buttons
 * (OK, a second action, cancel), and reports button presses back to a target fragment. A Builder
 * collects the settings and writes only the ones that were given into the fragment's arguments.
 * onCreateView applies those arguments over the layout defaults and wires the buttons. Each click
 * handler reads its action name and the int dialog tag from the same arguments, tracks the action
 * and calls the target. OK and cancel then dismiss the dialog, and every dismissal also sends
 * onNeutralClick with that tag.
 */
package nl.symevan.homengti.internal.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.BaseDialogFragment;

public class DialogPictureView extends BaseDialogFragment {
    /**
     * Every bound field is null until ButterKnife.bind runs in onCreateView, so nothing may touch
     * these views before the layout is inflated.
     */
    @BindView(R.id.dialog_picture_title)
    TextView dialogTitleTextView;
    @BindView(R.id.dialog_picture_desc)
    TextView dialogDescriptionTextView;
    @BindView(R.id.dialog_picture_ok_button)
    Button dialogOkButton;
    @BindView(R.id.dialog_picture_action2_button)
    Button dialogAction2Button;
    @BindView(R.id.dialog_picture_cancel_button)
    Button dialogCancelButton;
    @BindView(R.id.dialog_picture_image)
    ImageView dialogImageView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // setRetainInstance(true) keeps this instance, with its arguments and target fragment,
        // across configuration changes instead of recreating it.
        setRetainInstance(true);
        final View rootView = inflater.inflate(R.layout.fragment_picture_dialog, container, false);
        ButterKnife.bind(this, rootView);
        // Every argument is optional, because build() writes a key only for a value that was set.
        // A missing key leaves whatever the layout defines.
        if (getArguments().containsKey("DIALOG_TITLE_KEY")) {
            dialogTitleTextView.setText(getArguments().getString("DIALOG_TITLE_KEY"));
        }
        if (getArguments().containsKey("DIALOG_DESCRIPTION_KEY")) {
            dialogDescriptionTextView.setText(getArguments().getString("DIALOG_DESCRIPTION_KEY"));
        }
        if (getArguments().containsKey("DIALOG_IMAGE_RESOURCE_KEY")) {
            dialogImageView.setImageResource(getArguments().getInt("DIALOG_IMAGE_RESOURCE_KEY"));
        }
        // Visibility values are the View constants. View.VISIBLE is 0 and build() skips zero ints,
        // so a visible setting arrives as an absent key and the layout default applies.
        if (getArguments().containsKey("DIALOG_IMAGE_VISIBILITY_KEY")) {
            int visibility = getArguments().getInt("DIALOG_IMAGE_VISIBILITY_KEY");
            dialogImageView.setVisibility(visibility);
        }
        if (getArguments().containsKey("DIALOG_OK_BUTTON_TEXT_KEY")) {
            dialogOkButton.setText(getArguments().getString("DIALOG_OK_BUTTON_TEXT_KEY"));
        }
        if (getArguments().containsKey("DIALOG_ACTION2_BUTTON_TEXT_KEY")) {
            dialogAction2Button.setText(getArguments().getString("DIALOG_ACTION2_BUTTON_TEXT_KEY"));
        }
        if (getArguments().containsKey("DIALOG_OK_BUTTON_VISIBILITY_KEY")) {
            int visibility = getArguments().getInt("DIALOG_OK_BUTTON_VISIBILITY_KEY");
            setButtonVisibility(dialogOkButton, visibility);
        }
        // build() writes View.GONE under this key whenever no action2 text was set, so a dialog
        // built without setAction2ButtonText hides the second button.
        if (getArguments().containsKey("DIALOG_ACTION2_BUTTON_VISIBILITY_KEY")) {
            int visibility = getArguments().getInt("DIALOG_ACTION2_BUTTON_VISIBILITY_KEY");
            setButtonVisibility(dialogAction2Button, visibility);
        }
        if (getArguments().containsKey("DIALOG_CANCEL_BUTTON_TEXT_KEY")) {
            dialogCancelButton.setText(getArguments().getString("DIALOG_CANCEL_BUTTON_TEXT_KEY"));
        }
        if (getArguments().containsKey("DIALOG_CANCEL_BUTTON_VISIBILITY_KEY")) {
            int visibility = getArguments().getInt("DIALOG_CANCEL_BUTTON_VISIBILITY_KEY");
            setButtonVisibility(dialogCancelButton, visibility);
        }
        // The listeners are attached after the arguments are applied. Each one reads its data from
        // getArguments() at click time rather than from fields.
        dialogOkButton.setOnClickListener(this::onOkClicked);
        dialogAction2Button.setOnClickListener(this::onAction2Clicked);
        dialogCancelButton.setOnClickListener(this::onCancelClicked);
        return rootView;
    }

    /**
     * Calls onPositiveClick on the target, then dismisses. Dismissing triggers onDismiss, so the
     * target receives onPositiveClick followed by onNeutralClick with the same tag. With no target
     * set, the dialog just closes and nothing is tracked.
     */
    private void onOkClicked(View view) {
        if (getTargetFragment() != null) {
            trackAction(getArguments().getString("OK_ACTION"));
            // dialogTag is -1 unless setDialogTag was called. The cast below matches targets set
            // through the Builder, whose type bound requires OnDialogClickListener.
            final int dialogTag = getArguments().getInt("DIALOG_TAG_KEY");
            ((OnDialogClickListener) getTargetFragment()).onPositiveClick(dialogTag);
        }
        dismiss();
    }

    // The second action leaves the dialog open.
    private void onAction2Clicked(View view) {
        if (getTargetFragment() != null) {
            // No onNeutralClick follows this onNegativeClick. onDismiss runs only when something
            // else dismisses the dialog.
            trackAction(getArguments().getString("ACTION2_ACTION"));
            final int dialogTag = getArguments().getInt("DIALOG_TAG_KEY");
            ((OnDialogClickListener) getTargetFragment()).onNegativeClick(dialogTag);
        }
    }

    /**
     * Mirrors onOkClicked but reports onDialogCancel. The dismiss() that follows also produces an
     * onNeutralClick for the same tag.
     */
    private void onCancelClicked(View view) {
        if (getTargetFragment() != null) {
            trackAction(getArguments().getString("CANCEL_ACTION"));
            final int dialogTag = getArguments().getInt("DIALOG_TAG_KEY");
            ((OnDialogClickListener) getTargetFragment()).onDialogCancel(dialogTag);
        }
        dismiss();
    }

    /**
     * Runs on every dismissal, whether from the OK or cancel handler or from any other dismiss()
     * call. The target therefore gets onNeutralClick once each time the dialog closes, after any
     * button callback.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (getTargetFragment() != null) {
            final int dialogTag = getArguments().getInt("DIALOG_TAG_KEY");
            ((OnDialogClickListener) getTargetFragment()).onNeutralClick(dialogTag);
        }
    }

    private void setButtonVisibility(Button button, int visibility) {
        button.setVisibility(visibility);
    }

    /**
     * T must be both a Fragment and an OnDialogClickListener, which is what the click handlers
     * cast the target fragment to. Values are only stored here and become arguments in build().
     */
    public static class Builder<T extends Fragment & OnDialogClickListener> {
        private String title;
        private String description;
        private String okButtonText;
        private String action2ButtonText;
        private String cancelButtonText;
        /**
         * Visibility ints default to 0, which equals View.VISIBLE, and build() treats 0 as not
         * set.
         */
        private int okButtonVisibility;
        private int action2ButtonVisibility;
        private int cancelButtonVisibility;
        /**
         * A value of 0 means no picture, since Android resource ids are never 0.
         */
        private int imageResource;
        private int imageVisibility;
        private T target;
        private String tag;
        private String okAction;
        private String cancelAction;
        private String action2Action;
        /**
         * -1 marks an unset tag. build() always writes it, so the handlers read -1 rather than the
         * Bundle default of 0.
         */
        private int dialogTag = -1;

        public Builder<T> setTarget(T fragment) {
            target = fragment;
            return this;
        }

        public Builder<T> setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder<T> setDescription(String description) {
            this.description = description;
            return this;
        }

        public Builder<T> setOkButtonText(String okButtonText) {
            this.okButtonText = okButtonText;
            return this;
        }

        public Builder<T> setAction2ButtonText(String action2ButtonText) {
            this.action2ButtonText = action2ButtonText;
            return this;
        }

        public Builder<T> setAction2ButtonVisibility(int action2ButtonVisibility) {
            this.action2ButtonVisibility = action2ButtonVisibility;
            return this;
        }

        public Builder<T> setCancelButtonText(String cancelButtonText) {
            this.cancelButtonText = cancelButtonText;
            return this;
        }

        public Builder<T> setCancelButtonVisibility(int cancelButtonVisibility) {
            this.cancelButtonVisibility = cancelButtonVisibility;
            return this;
        }

        public Builder<T> setImageResource(int imageResource) {
            this.imageResource = imageResource;
            return this;
        }

        public Builder<T> setDialogTag(int dialogTag) {
            this.dialogTag = dialogTag;
            return this;
        }

        /**
         * This string goes only to putAnalyticsState in build(). It is separate from the int
         * dialogTag passed to listeners and from any FragmentManager tag used when showing the
         * dialog.
         */
        public Builder<T> setTag(String tag) {
            this.tag = tag;
            return this;
        }

        /**
         * The action names set here and in the two setters below are what the matching click
         * handler passes to trackAction.
         */
        public Builder<T> setOkAction(String okAction) {
            this.okAction = okAction;
            return this;
        }

        public Builder<T> setCancelAction(String cancelAction) {
            this.cancelAction = cancelAction;
            return this;
        }

        public Builder<T> setAction2Action(String action2Action) {
            this.action2Action = action2Action;
            return this;
        }

        /**
         * Writes only the non-null strings and non-zero ints. For example, title "Update" plus
         * cancel text "Later" yields DIALOG_TITLE_KEY, DIALOG_CANCEL_BUTTON_TEXT_KEY,
         * DIALOG_ACTION2_BUTTON_VISIBILITY_KEY set to GONE (no action2 text) and DIALOG_TAG_KEY
         * set to -1.
         */
        public DialogPictureView build() {
            final DialogPictureView dialog = new DialogPictureView();
            final Bundle bundle = new Bundle();
            if (title != null) {
                bundle.putString("DIALOG_TITLE_KEY", title);
            }
            if (description != null) {
                bundle.putString("DIALOG_DESCRIPTION_KEY", description);
            }
            if (okButtonText != null) {
                bundle.putString("DIALOG_OK_BUTTON_TEXT_KEY", okButtonText);
            }
            if (okButtonVisibility != 0) {
                bundle.putInt("DIALOG_OK_BUTTON_VISIBILITY_KEY", okButtonVisibility);
            }
            if (action2ButtonText != null) {
                bundle.putString("DIALOG_ACTION2_BUTTON_TEXT_KEY", action2ButtonText);
                // A visibility for action2 is only written when action2 text exists. Without text,
                // the else branch forces GONE regardless of setAction2ButtonVisibility.
                if (action2ButtonVisibility != 0) {
                    bundle.putInt("DIALOG_ACTION2_BUTTON_VISIBILITY_KEY", action2ButtonVisibility);
                }
            } else {
                bundle.putInt("DIALOG_ACTION2_BUTTON_VISIBILITY_KEY", View.GONE);
            }
            if (cancelButtonText != null) {
                bundle.putString("DIALOG_CANCEL_BUTTON_TEXT_KEY", cancelButtonText);
            }
            if (cancelButtonVisibility != 0) {
                bundle.putInt("DIALOG_CANCEL_BUTTON_VISIBILITY_KEY", cancelButtonVisibility);
            }
            if (imageResource != 0) {
                bundle.putInt("DIALOG_IMAGE_RESOURCE_KEY", imageResource);
            }
            if (imageVisibility != 0) {
                bundle.putInt("DIALOG_IMAGE_VISIBILITY_KEY", imageVisibility);
            }
            if (target != null) {
                // Uses request code 0. The handlers use only the target fragment itself, not the
                // code.
                dialog.setTargetFragment(target, 0);
            }
            if (okAction != null) {
                bundle.putString("OK_ACTION", okAction);
            }
            if (cancelAction != null) {
                bundle.putString("CANCEL_ACTION", cancelAction);
            }
            if (action2Action != null) {
                bundle.putString("ACTION2_ACTION", action2Action);
            }
            // putAnalyticsState receives the same bundle before setArguments, so anything it
            // stores there is delivered with the arguments.
            dialog.putAnalyticsState(bundle, tag);
            bundle.putInt("DIALOG_TAG_KEY", dialogTag);
            dialog.setArguments(bundle);
            // Because the dialog is not cancelable, back presses and outside touches do not close
            // it. It closes through its buttons or a dismiss() call.
            dialog.setCancelable(false);
            return dialog;
        }

    }
}
