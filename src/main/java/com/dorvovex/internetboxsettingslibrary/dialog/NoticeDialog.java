package com.dorvovex.internetboxsettingslibrary.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dorvovex.internetboxsettingslibrary.R;
import com.dorvovex.swisscomutils.dialog.BaseDialogFragment;

/**
 * Dialog with only one button (OK).
 *
 * @see Activity
 */
public class NoticeDialog extends BaseDialogFragment {

    /** A string with the title text for this dialog */
    public static final String ARG_TITLE = "TITLE";
    /** A string with the message/text for this dialog */
    public static final String ARG_MESSAGE = "MESSAGE";

    /** Listener for myself */
    private NoticeDialogListener mListener;

    /**
     * Filled from the arguments on each creation, with no default.
     */
    private String message;
    private String title;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        message = getArguments().getString(ARG_MESSAGE);
        title = getArguments().getString(ARG_TITLE);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        LayoutInflater inflater = getActivity().getLayoutInflater();

        View rootView = inflater.inflate(R.layout.text_dialog, null);
        builder.setView(rootView);

        TextView tv = (TextView) rootView.findViewById(R.id.dialog_text);
        tv.setText(message);

        tv = (TextView) rootView.findViewById(R.id.dialog_title);
        // A missing or empty title hides the title and its divider.
        if (title == null || title.isEmpty()) {
            tv.setVisibility(View.GONE);
            rootView.findViewById(R.id.dialog_title_divider).setVisibility(View.GONE);
        } else {
            tv.setText(title);
        }

        // Hides the second button and its divider so only OK remains.
        Button b = (Button) rootView.findViewById(R.id.dialog_negative_button);
        b.setVisibility(View.GONE);
        rootView.findViewById(R.id.dialog_button_divider).setVisibility(View.GONE);

        b = (Button) rootView.findViewById(R.id.dialog_positive_button);
        b.setText(getString(R.string.OK));
        b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a listener set, the listener has to dismiss the dialog; otherwise OK dismisses it.
                if (mListener != null) {
                    mListener.onNoticeDialogOkClick(NoticeDialog.this);
                } else {
                    dismiss();
                }
            }
        });

        dialog = builder.create();
        return dialog;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Verify that the host activity implements the callback interface
        if (mListener == null) {
            try {
                // Instantiate the NoticeDialogListener so we can send events to the host
                mListener = (NoticeDialogListener) activity;
            } catch (ClassCastException e) {
                // The activity doesn't implement the interface
            }
        }
    }

    /**
     * Overrides any listener taken from the host activity in onAttach.
     */
    public void setListener(NoticeDialogListener listener) {
        this.mListener = listener;
    }

    /**
     * All activities that use a NoticeDialog should implement this interface.
     * When the user presses the button the method with this dialog as a parameter is called on the activity.
     *
     * @see Activity
     */
    public interface NoticeDialogListener {
        /** When the user presses the OK button the method is called on the listener */
        void onNoticeDialogOkClick(BaseDialogFragment dialog);
    }
}
