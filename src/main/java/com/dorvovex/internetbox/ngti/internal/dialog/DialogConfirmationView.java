/*
 * Builds a two-button confirmation dialog whose description and per-button text, visibility,
 * background and text colour travel as optional Bundle arguments. The nested builder writes only
 * non-default settings into the Bundle, attaches the target fragment and disables cancelling;
 * onCreateView reads each key back and applies it to views that ButterKnife binds. Button 1
 * reports onCleared and button 2 onRemoved to the target after logging its analytics action, and
 * every dismissal then reports onSelected, all with the same integer tag.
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

public class DialogConfirmationView extends BaseDialogFragment {

    /**
     * Assigned by ButterKnife.bind in onCreateView through the generated binding class and set
     * back to null on unbind, so these fields are only usable while the view exists.
     */
    public TextView dialogDescriptionTextView;

    public Button dialogButton1;

    public Button dialogButton2;

    /**
     * Hands the arguments Bundle and state key to the base class's setAnalyticsState; build calls
     * it before the tag is added and before the Bundle is attached.
     */
    public static void setupDialog(DialogConfirmationView dialog, Bundle args, String stateKey) {
        dialog.setAnalyticsState(args, stateKey);
    }

    /**
     * Applies the visibility int read from the arguments to the button as it is, with no mapping.
     */
    public final void setButtonVisibility(Button button, int visibility) {
        button.setVisibility(visibility);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Keeps this fragment instance across configuration changes, so the target link and
        // arguments stay on the same object.
        setRetainInstance(true);

        View view = inflater.inflate(R.layout.fragment_confirmation_dialog, container, false);
        // Must run before any view field is used below; it fills the three view fields from the
        // inflated layout.
        ButterKnife.bind(this, view);

        // Each block applies a setting only when build stored its key; an absent key leaves the
        // layout's own text, visibility, background or colour.
        if (getArguments().containsKey("DIALOG_DESCRIPTION_KEY")) {
            dialogDescriptionTextView.setText(getArguments().getString("DIALOG_DESCRIPTION_KEY"));
        }
        if (getArguments().containsKey("DIALOG_BUTTON_1_TEXT_KEY")) {
            dialogButton1.setText(getArguments().getString("DIALOG_BUTTON_1_TEXT_KEY"));
        }
        // Present only when the builder's value was not View.VISIBLE; for example View.GONE (8)
        // hides the button and frees its space.
        if (getArguments().containsKey("DIALOG_BUTTON_1_VISIBILITY_KEY")) {
            int visibility = getArguments().getInt("DIALOG_BUTTON_1_VISIBILITY_KEY");
            setButtonVisibility(dialogButton1, visibility);
        }
        if (getArguments().containsKey("DIALOG_BUTTON_1_BACKGROUND_KEY")) {
            int backround = getArguments().getInt("DIALOG_BUTTON_1_BACKGROUND_KEY");
            dialogButton1.setBackgroundResource(backround);
        }
        // The stored int goes through getColorCompat before use, so callers pass a colour resource
        // id.
        if (getArguments().containsKey("DIALOG_BUTTON_1_TEXT_COLOR_KEY")) {
            int color = getColorCompat(getArguments().getInt("DIALOG_BUTTON_1_TEXT_COLOR_KEY"));
            dialogButton1.setTextColor(color);
        }
        if (getArguments().containsKey("DIALOG_BUTTON_2_TEXT_KEY")) {
            dialogButton2.setText(getArguments().getString("DIALOG_BUTTON_2_TEXT_KEY"));
        }
        if (getArguments().containsKey("DIALOG_BUTTON_2_VISIBILITY_KEY")) {
            int visibility = getArguments().getInt("DIALOG_BUTTON_2_VISIBILITY_KEY");
            setButtonVisibility(dialogButton2, visibility);
        }
        if (getArguments().containsKey("DIALOG_BUTTON_2_BACKGROUND_KEY")) {
            int backround = getArguments().getInt("DIALOG_BUTTON_2_BACKGROUND_KEY");
            dialogButton2.setBackgroundResource(backround);
        }
        if (getArguments().containsKey("DIALOG_BUTTON_2_TEXT_COLOR_KEY")) {
            int color = getColorCompat(getArguments().getInt("DIALOG_BUTTON_2_TEXT_COLOR_KEY"));
            dialogButton2.setTextColor(color);
        }

        // Confirm path: with a target, logs the OK_ACTION string and calls onCleared with the tag;
        // dismiss runs either way, so without a target the button only closes the dialog.
        dialogButton1.setOnClickListener(v -> {
            if (getTargetFragment() != null) {
                trackEvent(getArguments().getString("OK_ACTION"));

                int tag = getArguments().getInt("DIALOG_TAG_KEY");
                ((ItemActionListener) getTargetFragment()).onCleared(tag);
            }

            // Dismissing triggers onDismiss below, so the target sees onCleared first and then
            // onSelected with the same tag.
            dismiss();
        });

        // Mirrors the first button but logs CANCEL_ACTION and calls onRemoved, again followed by
        // onSelected from onDismiss.
        dialogButton2.setOnClickListener(v -> {
            if (getTargetFragment() != null) {
                trackEvent(getArguments().getString("CANCEL_ACTION"));

                int tag = getArguments().getInt("DIALOG_TAG_KEY");
                ((ItemActionListener) getTargetFragment()).onRemoved(tag);
            }

            dismiss();
        });

        return view;
    }

    /**
     * Runs on every dismissal, whichever button caused it; the cast matches the builder's type
     * bound, which requires the target to implement ItemActionListener.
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
     * Fluent builder: each setter stores one field and returns this, and build turns the fields
     * into a new fragment with its arguments Bundle.
     */
    public static class ConfirmationDialogBuilder<T extends Fragment & ItemActionListener> {
        public String description;
        public String button1Text;
        /**
         * Defaults to 0, which equals View.VISIBLE, so unless set build stores no visibility key
         * and the layout's visibility stands.
         */
        public int button1Visibility;
        /**
         * 0 means unset; build skips the key for 0, as it does for the other background and text
         * colour fields.
         */
        public int button1Background = 0;
        public int button1TextColor = 0;
        public String button2Text;
        public int button2TextColor = 0;
        public int button2Visibility;
        public int button2Background = 0;
        public T target;
        public String okAction;
        public String cancelAction;
        public String stateKey;
        /**
         * Always written into the arguments, so the target receives -1 when setTag was never
         * called.
         */
        public int tag = -1;


        public ConfirmationDialogBuilder<T> targetFragment(T target) {
            this.target = target;
            return this;
        }

        public ConfirmationDialogBuilder<T> setButton1TextColor(int button1TextColor) {
            this.button1TextColor = button1TextColor;
            return this;
        }

        public ConfirmationDialogBuilder<T> setButton2Background(int button2Background) {
            this.button2Background = button2Background;
            return this;
        }

        public ConfirmationDialogBuilder<T> setButton1Text(String button1Text) {
            this.button1Text = button1Text;
            return this;
        }

        public ConfirmationDialogBuilder<T> setButton2Text(String button2Text) {
            this.button2Text = button2Text;
            return this;
        }

        public ConfirmationDialogBuilder<T> setDescription(String description) {
            this.description = description;
            return this;
        }

        public ConfirmationDialogBuilder<T> setButton1Background(int button1Background) {
            this.button1Background = button1Background;
            return this;
        }

        public ConfirmationDialogBuilder<T> setOkAction(String okAction) {
            this.okAction = okAction;
            return this;
        }

        public ConfirmationDialogBuilder<T> setStateKey(String stateKey) {
            this.stateKey = stateKey;
            return this;
        }

        public ConfirmationDialogBuilder<T> setButton2TextColor(int button2TextColor) {
            this.button2TextColor = button2TextColor;
            return this;
        }

        public ConfirmationDialogBuilder<T> setTag(int tag) {
            this.tag = tag;
            return this;
        }

        public ConfirmationDialogBuilder<T> setCancelAction(String cancelAction) {
            this.cancelAction = cancelAction;
            return this;
        }

        /**
         * Only values that differ from their defaults become keys, which the containsKey checks in
         * onCreateView depend on. Example: setButton1Text("Delete") alone stores
         * DIALOG_BUTTON_1_TEXT_KEY plus DIALOG_TAG_KEY = -1, so only button 1's label changes.
         */
        public DialogConfirmationView build() {
            DialogConfirmationView fragment = new DialogConfirmationView();
            Bundle args = new Bundle();
            if (description != null) {
                args.putString("DIALOG_DESCRIPTION_KEY", description);
            }
            if (button1Text != null) {
                args.putString("DIALOG_BUTTON_1_TEXT_KEY", button1Text);
            }
            if (button1Visibility != View.VISIBLE) {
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
            if (button2Visibility != View.VISIBLE) {
                args.putInt("DIALOG_BUTTON_2_VISIBILITY_KEY", button2Visibility);
            }
            if (button2Background != 0) {
                args.putInt("DIALOG_BUTTON_2_BACKGROUND_KEY", button2Background);
            }

            // The target is set on the fragment itself, not the Bundle, with request code 0.
            if (target != null) {
                fragment.setTargetFragment(target, 0);
            }
            if (okAction != null) {
                args.putString("OK_ACTION", okAction);
            }
            if (cancelAction != null) {
                args.putString("CANCEL_ACTION", cancelAction);
            }
            // Called while the Bundle is still being filled: the tag is added afterwards and
            // setArguments comes last.
            setupDialog(fragment, args, stateKey);

            args.putInt("DIALOG_TAG_KEY", tag);

            fragment.setArguments(args);
            // Back press and outside touches do not close the dialog, so it closes through dismiss
            // calls such as those in the button handlers.
            fragment.setCancelable(false);
            return fragment;
        }
    }
}
