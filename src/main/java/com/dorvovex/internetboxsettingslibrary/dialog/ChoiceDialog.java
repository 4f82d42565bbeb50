package com.dorvovex.internetboxsettingslibrary.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dorvovex.internetboxsettingslibrary.R;
import com.dorvovex.swisscomutils.dialog.BaseDialogFragment;

/**
 * A simple dialog class with a title, a message and two buttons on the bottom like OK/CANCEL or YES/NO.
 *
 * <p>To show this kind of dialog simply pass two Strings for the two buttons and a String for the
 * text to be displayed as arguments and call {@link #show(android.app.FragmentManager, String)} and
 * pass the FragmentManager and a tag.
 *
 * <p>If you want to be notified when a button is clicked you have to set a listener for this dialog.
 * If you did that you will be notified when one of the two buttons is clicked. The one for a positive
 * or confirm action is called "Positive" and the one for a negative or cancel action is called "Negative".
 * To receive this notifications simple implement the {@link ChoiceDialogListener} and set yourself or
 * a different object as listener on the dialog.
 */
public class ChoiceDialog extends BaseDialogFragment {

    /** A string with the title text for this dialog */
    public static final String ARG_TITLE = "TITLE";
    /** A string with the message or text for this dialog */
    public static final String ARG_MESSAGE = "MESSAGE";
    /** A string with the label for the positive button */
    public static final String ARG_POSITIVE_LABEL = "POSITIVE_LABEL";
    /** A string with the label for the negative button */
    public static final String ARG_NEGATIVE_LABEL = "NEGATIVE_LABEL";

	/** Listener for myself */
	private ChoiceDialogListener mListener;

	/**
	 * Arguments must be set. A missing key yields null text; the labels are always shown, even
	 * when null.
	 */
	@Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String title = getArguments().getString(ARG_TITLE, null);
        String message = getArguments().getString(ARG_MESSAGE, null);
        String positiveLabel = getArguments().getString(ARG_POSITIVE_LABEL, null);
        String negativeLabel = getArguments().getString(ARG_NEGATIVE_LABEL, null);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        View rootView = getActivity().getLayoutInflater().inflate(R.layout.text_dialog, null);
		builder.setView(rootView);

        TextView tv = (TextView) rootView.findViewById(R.id.dialog_title);
        // A missing or empty title hides both the title and its divider, so no blank header
        // remains.
        if (title == null || title.isEmpty()) {
            tv.setVisibility(View.GONE);
            rootView.findViewById(R.id.dialog_title_divider).setVisibility(View.GONE);
        } else {
            tv.setText(title);
        }

        tv = (TextView) rootView.findViewById(R.id.dialog_text);
        tv.setText(message);

        Button b = (Button) rootView.findViewById(R.id.dialog_positive_button);
        b.setText(positiveLabel);
        b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
				// The listener is optional. Either way the dialog closes, and the listener runs
				// first while it is still showing.
				if(mListener != null) {
					mListener.onPositiveChoiceDialogClick(ChoiceDialog.this);
				}
                dismiss();
            }
        });

        b = (Button) rootView.findViewById(R.id.dialog_negative_button);
        b.setText(negativeLabel);
        b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
				// Same order as the positive button: notify first, then dismiss.
				if(mListener != null) {
					mListener.onNegativeChoiceDialogClick(ChoiceDialog.this);
				}
				dismiss();
            }
        });

        dialog = builder.create();
        return dialog;
    }

    /**
     * Kept only in a field, not in the arguments, so a copy recreated by the framework has no
     * listener until this is called again.
     */
    public void setListener(ChoiceDialogListener listener) {
        this.mListener = listener;
    }

	/**
     * All activities that use an ChoiceDialog should implement this interface.
	 * When the user presses a button the corresponding method with this dialog as a parameter is called on the activity.
	 */
	public interface ChoiceDialogListener {
		/** When the user presses the positive button this method is called on the listener */
		public void onPositiveChoiceDialogClick(BaseDialogFragment dialog);
		/** When the user presses the negative button this method is called on the listener */
		public void onNegativeChoiceDialogClick(BaseDialogFragment dialog);
	}
}
