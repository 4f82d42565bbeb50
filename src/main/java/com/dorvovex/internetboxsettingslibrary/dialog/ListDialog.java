package com.dorvovex.internetboxsettingslibrary.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.dorvovex.internetboxsettingslibrary.R;
import com.dorvovex.internetboxsettingslibrary.adapter.DialogListAdapter;
import com.dorvovex.internetboxsettingslibrary.interfaces.BaseListItem;
import com.dorvovex.internetboxsettingslibrary.model.listitems.DialogListItem;
import com.dorvovex.swisscomutils.dialog.BaseDialogFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * A Dialog class where you can choose one option from a list.
 * The previous selection is removed if you choose a new option.
 *
 * <p>You can start this dialog by calling {@link #show(android.app.FragmentManager, String)}
 * after passing a title, a description, a list of strings for every list element and the index
 * number of the selected element as arguments.
 *
 * <p> If you want to be notified when the positive button is pressed, you have to set a
 * listener for this dialog. To receive this notifications simply implement the
 * {@link ListDialogListener} and register yourself with it.
 */
public class ListDialog extends BaseDialogFragment implements AdapterView.OnItemClickListener {

	/** A string with the title text. */
	public static final String ARG_TITLE = "TITLE";
	/** A string with the long description text. */
	public static final String ARG_DESCRIPTION = "DESCR";
	/** A String array with all list elements texts. */
    public static final String ARG_LIST_CONTENT = "LIST";
	/** The default selected list element index. */
    public static final String ARG_SELECTED_ITEM = "SELECTED";

	/** Listener that implements the observer pattern. */
	private ListDialogListener mListener;
	/** Index of the selected element of the list. */
	private int chosenItem;
	/** The list adapter to display the list to the user. */
	private DialogListAdapter listAdapter;

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
	    String title = getArguments().getString(ARG_TITLE, null);
	    String description = getArguments().getString(ARG_DESCRIPTION, null);
	    // Re-read from the arguments on each creation, so a tap made before recreation is lost.
	    // The default 0 marks the first item; an index outside the list marks none but is still
	    // reported on OK.
	    chosenItem = getArguments().getInt(ARG_SELECTED_ITEM, 0);
	    // Required: the loop reads its length.
	    String[] listItems = getArguments().getStringArray(ARG_LIST_CONTENT);

		List<BaseListItem> listElements = new ArrayList<BaseListItem>();
		for (int i = 0; i < listItems.length; i++) {
			// At most one item starts marked, the one whose index equals chosenItem.
			listElements.add(new DialogListItem(listItems[i], i == chosenItem));
		}

		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

		View rootView = getActivity().getLayoutInflater().inflate(R.layout.list_dialog, null);
		builder.setView(rootView);

		TextView tv = (TextView) rootView.findViewById(R.id.dialog_title);
		tv.setText(title);

		tv = (TextView) rootView.findViewById(R.id.dialog_long_description);
		tv.setText(description);

		ListView lv = (ListView) rootView.findViewById(android.R.id.list);
		listAdapter = new DialogListAdapter(listElements, getActivity());
		lv.setAdapter(listAdapter);
		lv.setOnItemClickListener(this);

		Button b = (Button) rootView.findViewById(R.id.dialog_positive_button);
		b.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mListener != null) {
					// Reports the last tapped index, or the initial index if nothing was tapped.
					mListener.onPositiveListDialogClick(ListDialog.this, chosenItem);
				}
                dismiss();
			}
		});

		b = (Button) rootView.findViewById(R.id.dialog_negative_button);
		b.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Cancel discards the choice without notifying the listener.
				dismiss();
			}
		});

		dialog = builder.create();
		return dialog;
	}

	public void setListener(ListDialogListener listener) {
		this.mListener = listener;
	}

	@Override
	public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
		// Passes the old and new index so the adapter can move the mark. This must run before
		// chosenItem is overwritten.
		listAdapter.setSelected(chosenItem, position);
		chosenItem = position;
	}

	/**
	 * All activities that want to show an ListDialog should implement this interface.
	 * When the user presses the positive (OK) button the method is called on the listener.
	 */
	public interface ListDialogListener {
		/** Called after the user has pressed the OK button of the dialog.
		 * First variable is the dialog. Second variable is the index of the selected list element. */
		public void onPositiveListDialogClick(BaseDialogFragment dialog, int position);
	}
}
