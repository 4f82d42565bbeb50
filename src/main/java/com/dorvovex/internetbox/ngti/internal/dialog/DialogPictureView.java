/*
 * Shows a dialog with a picture, a title, a description and up to three buttons, all set through
 * an arguments Bundle. PictureDialogBuilder writes only non-default settings into the Bundle,
 * attaches the target fragment, makes the dialog non-cancelable and returns it unshown.
 * onCreateView reads the same string keys back after ButterKnife binds the views. Button presses
 * report to the target through ItemActionListener with the integer dialog tag. Each dismissal also
 * reports onSelected when a target is set. The keys are literals repeated in build and
 * onCreateView, so renaming one means renaming its twin.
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

public class DialogPictureView extends BaseDialogFragment {

    /**
     * The view fields are filled by DialogPictureView_ViewBinding when ButterKnife.bind runs in
     * onCreateView, and set back to null by its unbind. They are null before the view exists.
     */
    public Button dialogAction2Button;

    public Button dialogCancelButton;

    public TextView dialogDescriptionTextView;

    public ImageView dialogImageView;

    public Button dialogOkButton;

    public TextView dialogTitleTextView;

    /**
     * This only forwards to setAnalyticsState and shows nothing itself. The dialog returned by
     * build still has to be shown by the caller.
     */
    public static void showDialog(DialogPictureView dv, Bundle bundle, String pageTagId) {
        dv.setAnalyticsState(bundle, pageTagId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Asks the FragmentManager to keep this instance across activity recreation instead of
        // creating a new one.
        setRetainInstance(true);
        View view = inflater.inflate(R.layout.fragment_picture_dialog, container, false);
        // Binding must come before the key checks below, because it fills the view fields they
        // write to.
        ButterKnife.bind(this, view);

        // getArguments() is non-null for dialogs made by build, which always calls setArguments.
        // An absent key leaves the layout's own value in place.
        if (getArguments().containsKey("DIALOG_TITLE_KEY")) {
            dialogTitleTextView.setText(getArguments().getString("DIALOG_TITLE_KEY"));
        }

        if (getArguments().containsKey("DIALOG_DESCRIPTION_KEY")) {
            dialogDescriptionTextView.setText(getArguments().getString("DIALOG_DESCRIPTION_KEY"));
        }

        // build never stores resource id 0, so an image is set only for a nonzero id.
        if (getArguments().containsKey("DIALOG_IMAGE_RESOURCE_KEY")) {
            dialogImageView.setImageResource(getArguments().getInt("DIALOG_IMAGE_RESOURCE_KEY"));
        }

        // The stored int goes straight to setVisibility. build stores it only when imageVisibility
        // differs from View.VISIBLE.
        if (getArguments().containsKey("DIALOG_IMAGE_VISIBILITY_KEY")) {
            final int visibility = getArguments().getInt("DIALOG_IMAGE_VISIBILITY_KEY");
            dialogImageView.setVisibility(visibility);
        }

        if (getArguments().containsKey("DIALOG_OK_BUTTON_TEXT_KEY")) {
            dialogOkButton.setText(getArguments().getString("DIALOG_OK_BUTTON_TEXT_KEY"));
        }

        if (getArguments().containsKey("DIALOG_ACTION2_BUTTON_TEXT_KEY")) {
            dialogAction2Button.setText(getArguments().getString("DIALOG_ACTION2_BUTTON_TEXT_KEY"));
        }

        // For the second action, build stores GONE whenever no text was given, so this call is
        // what hides that button.
        if (getArguments().containsKey("DIALOG_OK_BUTTON_VISIBILITY_KEY")) {
            int okButtonVisibility = getArguments().getInt("DIALOG_OK_BUTTON_VISIBILITY_KEY");
            setButtonVisibility(dialogOkButton, okButtonVisibility);
        }
        if (getArguments().containsKey("DIALOG_ACTION2_BUTTON_VISIBILITY_KEY")) {
            int action2ButtonVisibility = getArguments().getInt("DIALOG_ACTION2_BUTTON_VISIBILITY_KEY");
            setButtonVisibility(dialogAction2Button, action2ButtonVisibility);
        }

        if (getArguments().containsKey("DIALOG_CANCEL_BUTTON_TEXT_KEY")) {
            dialogCancelButton.setText(getArguments().getString("DIALOG_CANCEL_BUTTON_TEXT_KEY"));
        }

        if (getArguments().containsKey("DIALOG_CANCEL_BUTTON_VISIBILITY_KEY")) {
            int cancelButtonVisibility = getArguments().getInt("DIALOG_CANCEL_BUTTON_VISIBILITY_KEY");
            setButtonVisibility(dialogCancelButton, cancelButtonVisibility);
        }

        // With a target, an OK press logs the OK_ACTION string, reports onCleared with the dialog
        // tag, then dismisses. That dismissal reaches onDismiss, so the target receives onSelected
        // right after.
        dialogOkButton.setOnClickListener(v -> {
            if (getTargetFragment() != null) {
                trackEvent(getArguments().getString("OK_ACTION"));
                // A tag never set through withDialogTag arrives here as -1, the builder's default.
                int dialogKey = getArguments().getInt("DIALOG_TAG_KEY");
                ((ItemActionListener) getTargetFragment()).onCleared(dialogKey);
            }
            dismiss();
        });

        // The second action keeps the dialog open
        dialogAction2Button.setOnClickListener(v -> {
            // Reports onEdited without dismissing. Each press reports once, and no onSelected
            // follows.
            if (getTargetFragment() != null) {
                trackEvent(getArguments().getString("ACTION2_ACTION"));
                int dialogKey = getArguments().getInt("DIALOG_TAG_KEY");
                ((ItemActionListener) getTargetFragment()).onEdited(dialogKey);
            }
        });

        // Same as OK but logs CANCEL_ACTION and reports onRemoved. It also ends in dismissal and
        // therefore in onSelected.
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
     * Runs after the base class on every dismissal, including those from the OK and cancel
     * buttons. The cast holds for targets set by the builder, whose type bound requires
     * ItemActionListener.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (getTargetFragment() != null) {
            int dialogTag = getArguments().getInt("DIALOG_TAG_KEY");
            ((ItemActionListener) getTargetFragment()).onSelected(dialogTag);
        }
    }

    /**
     * Applies a stored visibility int to one button; used for the OK, second-action and cancel
     * buttons.
     */
    public final void setButtonVisibility(Button button, int visibility) {
        button.setVisibility(visibility);
    }

    /**
     * Untouched fields keep Java defaults: null strings and 0 ints. Here 0 equals View.VISIBLE and
     * means no image, and build turns these defaults into absent keys. The type bound makes any
     * target both a Fragment and an ItemActionListener.
     */
    public static class PictureDialogBuilder<T extends Fragment & ItemActionListener> {

        public String title;
        public int imageResource;
        public String description;
        public String okButtonText;
        public String action2ButtonText;
        /**
         * No with-method sets okButtonVisibility or imageVisibility. Unless the public fields are
         * assigned directly, they stay 0 (View.VISIBLE) and nothing is stored for them.
         */
        public int okButtonVisibility;
        public String cancelButtonText;
        public int cancelButtonVisibility;
        public int imageVisibility;
        public int action2ButtonVisibility;
        /**
         * -1 is what the listener callbacks receive when withDialogTag is never called.
         */
        public int dialogTag = -1;
        public String tag;
        public T targetFragment;
        public String okAction;
        public String cancelAction;
        public String action2Action;

        public PictureDialogBuilder<T> withTitle(String title) {
            this.title = title;
            return this;
        }

        public PictureDialogBuilder<T> withImageResource(int imageId) {
            this.imageResource = imageId;
            return this;
        }

        public PictureDialogBuilder<T> withDescription(String description) {
            this.description = description;
            return this;
        }

        public PictureDialogBuilder<T> withOkButtonText(final String okButtonText) {
            this.okButtonText = okButtonText;
            return this;
        }

        public PictureDialogBuilder<T> withAction2ButtonText(final String action2ButtonText) {
            this.action2ButtonText = action2ButtonText;
            return this;
        }

        public PictureDialogBuilder<T> withCancelButtonText(final String cancelButtonText) {
            this.cancelButtonText = cancelButtonText;
            return this;
        }

        public PictureDialogBuilder<T> withDialogTag(final int dialogTag) {
            this.dialogTag = dialogTag;
            return this;
        }

        public PictureDialogBuilder<T> withTarget(final T target) {
            targetFragment = target;
            return this;
        }

        public PictureDialogBuilder<T> withTag(String tag) {
            this.tag = tag;
            return this;
        }

        public PictureDialogBuilder<T> withAction2ButtonVisibility(final int buttonVisibility) {
            this.action2ButtonVisibility = buttonVisibility;
            return this;
        }

        public PictureDialogBuilder<T> withCancelButtonVisibility(final int buttonVisibility) {
            this.cancelButtonVisibility = buttonVisibility;
            return this;
        }

        public PictureDialogBuilder<T> withOkAction(final String okAction) {
            this.okAction = okAction;
            return this;
        }

        public PictureDialogBuilder<T> withCancelAction(final String cancelAction) {
            this.cancelAction = cancelAction;
            return this;
        }

        public PictureDialogBuilder<T> withAction2Action(final String action2Action) {
            this.action2Action = action2Action;
            return this;
        }

        /**
         * For example, withTitle("Hi").withDialogTag(7) yields a Bundle with
         * DIALOG_TITLE_KEY="Hi", DIALOG_ACTION2_BUTTON_VISIBILITY_KEY=GONE (no second-action text)
         * and DIALOG_TAG_KEY=7. It has no OK, cancel or image keys, so those keep their layout
         * defaults.
         */
        public DialogPictureView build() {
            DialogPictureView dialogPictureView = new DialogPictureView();
            Bundle bundle = new Bundle();
            if (title != null) {
                bundle.putString("DIALOG_TITLE_KEY", title);
            }
            if (description != null) {
                bundle.putString("DIALOG_DESCRIPTION_KEY", description);
            }
            if (okButtonText != null) {
                bundle.putString("DIALOG_OK_BUTTON_TEXT_KEY", okButtonText);
            }
            // Asking for VISIBLE stores nothing and the layout's value applies.
            if (okButtonVisibility != View.VISIBLE) {
                bundle.putInt("DIALOG_OK_BUTTON_VISIBILITY_KEY", okButtonVisibility);
            }
            // Without a text the second action button is hidden
            if (action2ButtonText != null) {
                bundle.putString("DIALOG_ACTION2_BUTTON_TEXT_KEY", action2ButtonText);
                // With a text present, VISIBLE is left out and the layout value applies; any other
                // value is stored.
                if (action2ButtonVisibility != View.VISIBLE)
                    bundle.putInt("DIALOG_ACTION2_BUTTON_VISIBILITY_KEY", action2ButtonVisibility);
            } else {
                bundle.putInt("DIALOG_ACTION2_BUTTON_VISIBILITY_KEY", View.GONE);
            }
            if (cancelButtonText != null) {
                bundle.putString("DIALOG_CANCEL_BUTTON_TEXT_KEY", cancelButtonText);
            }
            // Only a value set through withCancelButtonVisibility that differs from VISIBLE is
            // stored; the default 0 stores nothing.
            if (cancelButtonVisibility != View.VISIBLE)
                bundle.putInt("DIALOG_CANCEL_BUTTON_VISIBILITY_KEY", cancelButtonVisibility);

            if (imageResource != 0) {
                bundle.putInt("DIALOG_IMAGE_RESOURCE_KEY", imageResource);
            }

            if (imageVisibility != View.VISIBLE) {
                bundle.putInt("DIALOG_IMAGE_VISIBILITY_KEY", imageVisibility);
            }
            if (targetFragment != null) {
                // Request code 0 is passed; nothing in this class reads it.
                dialogPictureView.setTargetFragment(targetFragment, 0);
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
            // Runs before DIALOG_TAG_KEY is added, so setAnalyticsState receives the Bundle
            // without the dialog tag.
            showDialog(dialogPictureView, bundle, tag);
            bundle.putInt("DIALOG_TAG_KEY", dialogTag);
            dialogPictureView.setArguments(bundle);
            // Back presses and outside touches don't close it, so the OK and cancel buttons or a
            // caller's dismiss are the ways out.
            dialogPictureView.setCancelable(false);
            return dialogPictureView;
        }
    }
}
