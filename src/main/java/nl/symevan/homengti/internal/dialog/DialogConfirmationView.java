/*
 * Shows a non-cancelable two-button confirmation dialog and reports which button was pressed to a
 * target fragment. The nested Builder collects texts, colors, backgrounds, visibilities, analytics
 * action names and an integer tag. build() packs every value that was set into the arguments
 * Bundle, and onCreateView reads back only the keys that are present, so anything left unset keeps
 * the layout's own look. Button 1 reports onPositiveClick and button 2 reports onDialogCancel,
 * each with the tag. Every dismissal then reports onNeutralClick, so a click is always followed by
 * a neutral callback for the same tag.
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

public class DialogConfirmationView extends BaseDialogFragment {
    /**
     * Fluent builder. The generic bound makes the target both a Fragment and an
     * OnDialogClickListener, which is what lets the click handlers cast getTargetFragment()
     * without a check.
     */
    public static class Builder<T extends Fragment & OnDialogClickListener> {
        private T target;
        private String resultKey;
        private String description;
        private String button1Text;
        private String button2Text;
        private int button1Visibility;
        /**
         * Zero for a background, text color or visibility means "not set": build() leaves the key
         * out of the Bundle, and onCreateView then keeps the layout's value.
         */
        private int button1Background = 0;
        private int button2Visibility;
        private int button2Background = 0;
        private int button1TextColor = 0;
        private int button2TextColor = 0;
        /**
         * The tag is always written to the Bundle, so callbacks receive -1 when setTag was never
         * called.
         */
        private int tag = -1;
        private String okAction;
        private String cancelAction;

        public Builder<T> setTarget(T target) {
            this.target = target;
            return this;
        }

        public Builder<T> setDescription(String description) {
            this.description = description;
            return this;
        }

        public Builder<T> setButton1Text(String buttonText) {
            this.button1Text = buttonText;
            return this;
        }

        public Builder<T> setButton1TextColor(int textColor) {
            this.button1TextColor = textColor;
            return this;
        }

        public Builder<T> setButton1Background(int background) {
            this.button1Background = background;
            return this;
        }

        public Builder<T> setButton2Text(String buttonText) {
            this.button2Text = buttonText;
            return this;
        }

        public Builder<T> setButton2TextColor(int textColor) {
            this.button2TextColor = textColor;
            return this;
        }

        public Builder<T> setButton2Background(int background) {
            this.button2Background = background;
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

        public Builder<T> setOkAction(String okAction) {
            this.okAction = okAction;
            return this;
        }

        public Builder<T> setCancelAction(String cancelAction) {
            this.cancelAction = cancelAction;
            return this;
        }

        /**
         * Only non-null strings and non-zero ints become Bundle entries, because onCreateView
         * tests containsKey before applying each one.
         */
        public DialogConfirmationView build() {
            DialogConfirmationView confirmationView = new DialogConfirmationView();
            Bundle args = new Bundle();
            if (description != null) {
                args.putString("DIALOG_DESCRIPTION_KEY", description);
            }
            if (button1Text != null) {
                args.putString("DIALOG_BUTTON_1_TEXT_KEY", button1Text);
            }
            // View.VISIBLE is 0, so a request for VISIBLE is dropped here and the button keeps its
            // layout visibility; INVISIBLE (4) and GONE (8) are stored.
            if (button1Visibility != 0) {
                args.putInt("DIALOG_BUTTON_1_VISIBILITY_KEY", button1Visibility);
            }
            if (button1Background != 0) {
                args.putInt("DIALOG_BUTTON_1_BACKGROUND_KEY", button1Background);
            }
            if (button1TextColor != 0) {
                args.putInt("DIALOG_BUTTON_1_TEXT_COLOR_KEY", button1TextColor);
            }
            if (button2Text != null) {
                args.putString("DIALOG_BUTTON_2_TEXT_KEY", button2Text);
            }
            if (button2TextColor != 0) {
                args.putInt("DIALOG_BUTTON_2_TEXT_COLOR_KEY", button2TextColor);
            }
            if (button2Visibility != 0) {
                args.putInt("DIALOG_BUTTON_2_VISIBILITY_KEY", button2Visibility);
            }
            if (button2Background != 0) {
                args.putInt("DIALOG_BUTTON_2_BACKGROUND_KEY", button2Background);
            }
            // Without a target the dialog still opens and closes, but its click and dismiss
            // handlers skip every callback and tracking call.
            if (target != null) {
                confirmationView.setTargetFragment(target, 0);
            }
            if (okAction != null) {
                args.putString("OK_ACTION", okAction);
            }
            if (cancelAction != null) {
                args.putString("CANCEL_ACTION", cancelAction);
            }
            // The result key is handed to the base class together with this Bundle before
            // setArguments attaches it.
            confirmationView.putAnalyticsState(args, resultKey);
            args.putInt("DIALOG_TAG_KEY", tag);
            confirmationView.setArguments(args);
            // Back press and touches outside do not close the dialog, so it ends only through a
            // button or through code calling dismiss.
            confirmationView.setCancelable(false);

            return confirmationView;
        }
    }

    @BindView(R.id.dialog_confirm_desc)
    TextView dialogDescriptionTextView;
    @BindView(R.id.dialog_confirm_button1)
    Button dialogButton1;
    @BindView(R.id.dialog_confirm_button2)
    Button dialogButton2;


    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // Keeps this fragment instance across configuration changes.
        setRetainInstance(true);
        View view = inflater.inflate(R.layout.fragment_confirmation_dialog, container, false);
        // Fills the three @BindView fields through DialogConfirmationView_ViewBinding; they are
        // null before this call.
        ButterKnife.bind(this, view);

        if (getArguments().containsKey("DIALOG_DESCRIPTION_KEY")) {
            String description = getArguments().getString("DIALOG_DESCRIPTION_KEY");
            dialogDescriptionTextView.setText(description);
        }
        if (getArguments().containsKey("DIALOG_BUTTON_1_TEXT_KEY")) {
            String buttonText = getArguments().getString("DIALOG_BUTTON_1_TEXT_KEY");
            dialogButton1.setText(buttonText);
        }
        if (getArguments().containsKey("DIALOG_BUTTON_1_VISIBILITY_KEY")) {
            int visibility = getArguments().getInt("DIALOG_BUTTON_1_VISIBILITY_KEY");
            setButtonVisibility(dialogButton1, visibility);
        }
        if (getArguments().containsKey("DIALOG_BUTTON_1_BACKGROUND_KEY")) {
            int background = getArguments().getInt("DIALOG_BUTTON_1_BACKGROUND_KEY");
            dialogButton1.setBackgroundResource(background);
        }
        if (getArguments().containsKey("DIALOG_BUTTON_1_TEXT_COLOR_KEY")) {
            int textColor = getArguments().getInt("DIALOG_BUTTON_1_TEXT_COLOR_KEY");
            // The value given to setButton1TextColor is not handed to setTextColor directly but
            // first goes through the base class's resolveColor.
            int color = resolveColor(textColor);
            dialogButton1.setTextColor(color);
        }
        if (getArguments().containsKey("DIALOG_BUTTON_2_TEXT_KEY")) {
            String buttonText = getArguments().getString("DIALOG_BUTTON_2_TEXT_KEY");
            dialogButton2.setText(buttonText);
        }
        if (getArguments().containsKey("DIALOG_BUTTON_2_VISIBILITY_KEY")) {
            int visibility = getArguments().getInt("DIALOG_BUTTON_2_VISIBILITY_KEY");
            setButtonVisibility(dialogButton2, visibility);
        }
        if (getArguments().containsKey("DIALOG_BUTTON_2_BACKGROUND_KEY")) {
            int background = getArguments().getInt("DIALOG_BUTTON_2_BACKGROUND_KEY");
            dialogButton2.setBackgroundResource(background);
        }
        if (getArguments().containsKey("DIALOG_BUTTON_2_TEXT_COLOR_KEY")) {
            int textColor = getArguments().getInt("DIALOG_BUTTON_2_TEXT_COLOR_KEY");
            int color = resolveColor(textColor);
            dialogButton2.setTextColor(color);
        }

        // Button 1 is the positive path and button 2 the cancel path, whatever texts the builder
        // gave them.
        dialogButton1.setOnClickListener(this::onOkClick);
        dialogButton2.setOnClickListener(this::onCancelClick);

        return view;
    }

    /**
     * Tracks the OK_ACTION name (null when the builder set none), reports onPositiveClick with the
     * stored tag, then dismisses.
     */
    private void onOkClick(View v) {
        if (getTargetFragment() != null) {
            trackAction(getArguments().getString("OK_ACTION"));
            int tag = getArguments().getInt("DIALOG_TAG_KEY");
            ((OnDialogClickListener) getTargetFragment()).onPositiveClick(tag);
        }
        // Runs even without a target. Closing the dialog triggers onDismiss, so the target
        // afterward also gets onNeutralClick.
        dismiss();
    }

    private void onCancelClick(View v) {
        if (getTargetFragment() != null) {
            trackAction(getArguments().getString("CANCEL_ACTION"));
            int tag = getArguments().getInt("DIALOG_TAG_KEY");
            ((OnDialogClickListener) getTargetFragment()).onDialogCancel(tag);
        }
        dismiss();
    }

    /**
     * Runs on every close, including after either button, so listeners see onPositiveClick or
     * onDialogCancel first and onNeutralClick second, both with the same tag.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (getTargetFragment() != null) {
            int tag = getArguments().getInt("DIALOG_TAG_KEY");
            ((OnDialogClickListener) getTargetFragment()).onNeutralClick(tag);
        }
    }

    /**
     * Passes the int to setVisibility unchecked, so callers must supply a View visibility
     * constant.
     */
    private void setButtonVisibility(Button button, int visibility) {
        button.setVisibility(visibility);
    }
}
