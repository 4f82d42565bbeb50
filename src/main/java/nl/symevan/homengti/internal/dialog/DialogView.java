/*
 * A non-cancelable confirmation dialog fragment with a title, optional title image, description,
 * an OK button and an optional cancel button. A Builder writes only the values given into its
 * arguments. onCreateView inflates the layout, binds the views, applies the arguments and wires
 * both buttons. OK and cancel track their action, notify the target fragment with the dialog's int
 * tag and dismiss. onDismiss then also sends onNeutralClick.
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

public class DialogView extends BaseDialogFragment {
    @BindView
    ImageView dialogTitleImageView;
    @BindView
    TextView dialogTitleTextView;
    @BindView
    TextView dialogDescriptionTextView;
    @BindView
    Button dialogOkButton;
    @BindView
    Button dialogCancelButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Retaining the instance keeps the arguments and target fragment across configuration
        // changes.
        setRetainInstance(true);
        final View rootView = inflater.inflate(R.layout.fragment_dialog, container, false);
        ButterKnife.bind(this, rootView);

        if (getArguments().containsKey("DIALOG_TITLE_KEY")) {
            dialogTitleTextView.setText(getArguments().getString("DIALOG_TITLE_KEY"));
        }
        if (getArguments().containsKey("DIALOG_TITLE_IMAGE_RESOURCE_ID_KEY")) {
            dialogTitleImageView.setImageResource(getArguments().getInt("DIALOG_TITLE_IMAGE_RESOURCE_ID_KEY"));
        }
        if (getArguments().containsKey("DIALOG_DESCRIPTION_KEY")) {
            dialogDescriptionTextView.setText(getArguments().getString("DIALOG_DESCRIPTION_KEY"));
        }
        if (getArguments().containsKey("DIALOG_OK_BUTTON_TEXT_KEY")) {
            dialogOkButton.setText(getArguments().getString("DIALOG_OK_BUTTON_TEXT_KEY"));
        }
        // The cancel button appears only when text was given; otherwise it is set to GONE. A
        // Builder without setCancelButtonText therefore gives a single-button dialog.
        if (getArguments().containsKey("DIALOG_CANCEL_BUTTON_TEXT_KEY")) {
            dialogCancelButton.setText(getArguments().getString("DIALOG_CANCEL_BUTTON_TEXT_KEY"));
            dialogCancelButton.setVisibility(View.VISIBLE);
        } else {
            dialogCancelButton.setVisibility(View.GONE);
        }
        // Only the three View visibility constants take effect. Any other value leaves the
        // layout's visibility unchanged.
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

        // Listeners are attached after configuration, and each reads the tag and action name from
        // the arguments when clicked.
        dialogOkButton.setOnClickListener(this::onOkClicked);
        dialogCancelButton.setOnClickListener(this::onCancelClicked);

        return rootView;
    }

    /**
     * Calls onPositiveClick on the target, then dismisses. The resulting onDismiss adds
     * onNeutralClick with the same tag. Without a target, the dialog just closes.
     */
    private void onOkClicked(View view) {
        if (getTargetFragment() != null) {
            trackAction(getArguments().getString("OK_ACTION"));
            final int dialogTag = getArguments().getInt("DIALOG_TAG_KEY");
            ((OnDialogClickListener) getTargetFragment()).onPositiveClick(dialogTag);
        }
        dismiss();
    }

    /**
     * Same sequence as OK but with onDialogCancel. The dismiss() that follows makes onNeutralClick
     * arrive second.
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
     * Fires for every dismissal, so a target sees onNeutralClick after each OK or cancel, and also
     * for any other dismiss() call.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (getTargetFragment() != null) {
            int dialogTag = getArguments().getInt("DIALOG_TAG_KEY");
            ((OnDialogClickListener) getTargetFragment()).onNeutralClick(dialogTag);
        }
    }

    /**
     * T must be both a Fragment and an OnDialogClickListener, which matches the casts in the click
     * handlers and onDismiss.
     */
    public static class Builder<T extends Fragment & OnDialogClickListener> {
        private String title;
        private String description;
        private String okButtonText;
        private String cancelButtonText;
        private int okButtonVisibility;
        private int titleImageResId;
        private T target;
        /**
         * -1 marks an unset tag. It is always written, so listeners never see the Bundle default
         * of 0 from this Builder.
         */
        private int dialogTag = -1;
        private String okAction;
        private String cancelAction;
        private String tag;


        public Builder<T> setTarget(T fragment) {
            target = fragment;
            return this;
        }

        public Builder<T> setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder<T> setTitleImageResId(int titleImageResId) {
            this.titleImageResId = titleImageResId;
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

        public Builder<T> setCancelButtonText(String cancelButtonText) {
            this.cancelButtonText = cancelButtonText;
            return this;
        }

        public Builder<T> setDialogTag(int dialogTag) {
            this.dialogTag = dialogTag;
            return this;
        }

        public Builder<T> setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder<T> setOkAction(String okAction) {
            this.okAction = okAction;
            return this;
        }

        public Builder<T> setCancelAction(String cancelAction) {
            this.cancelAction = cancelAction;
            return this;
        }

        /**
         * For example, setTitle("Delete?") and setCancelButtonText("No") produce only
         * DIALOG_TITLE_KEY, DIALOG_CANCEL_BUTTON_TEXT_KEY and DIALOG_TAG_KEY set to -1. The cancel
         * button is then shown, and the other views keep the layout defaults.
         */
        public DialogView build() {
            final DialogView dialog = new DialogView();
            final Bundle bundle = new Bundle();
            if (title != null) {
                bundle.putString("DIALOG_TITLE_KEY", title);
            }
            // 0 means no title image, since Android resource ids are never 0.
            if (titleImageResId != 0) {
                bundle.putInt("DIALOG_TITLE_IMAGE_RESOURCE_ID_KEY", titleImageResId);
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
            if (okButtonVisibility != 0) {
                bundle.putInt("DIALOG_OK_BUTTON_VISIBILITY_KEY", okButtonVisibility);
            }
            if (target != null) {
                dialog.setTargetFragment(target, 0);
            }
            if (okAction != null) {
                bundle.putString("OK_ACTION", okAction);
            }
            if (cancelAction != null) {
                bundle.putString("CANCEL_ACTION", cancelAction);
            }
            // The analytics tag goes into the same bundle before setArguments, so it travels with
            // the other arguments.
            dialog.putAnalyticsState(bundle, tag);
            bundle.putInt("DIALOG_TAG_KEY", dialogTag);
            dialog.setArguments(bundle);
            // Not cancelable, so back presses and outside touches leave the dialog open until a
            // button or dismiss() closes it.
            dialog.setCancelable(false);
            return dialog;
        }
    }
}
