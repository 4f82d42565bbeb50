/*
 * Dial pad screen of the VoIP section: twelve keys append digits, * or # to a text field, a clear
 * button removes the last character, and the call button passes the entered text to app.call. All
 * keys share one listener type, which maps the clicked button's id to its character.
 */
package com.dorvovex.internetbox.activities.voip;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.utils.TextUtils;
import com.dorvovex.internetboxvoiplibrary.SualibManager;

public class VoipNumberPadActivity extends VoipActivity {

	@SuppressWarnings("unused")
	private static final String TAG = "NumberPadActivity";

	private TextView numberInput;
	private SualibManager sualibManager;


	private static final int[] inputButtonsIds = {
		R.id.input1,
		R.id.input2,
		R.id.input3,
		R.id.input4,
		R.id.input5,
		R.id.input6,
		R.id.input7,
		R.id.input8,
		R.id.input9,
		R.id.input0,
		R.id.inputAsterisk,
		R.id.inputHash
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState, R.layout.voip_number_pad,
				R.id.number_pad_button);
		sualibManager = app.getSualibManager();

		for (int buttonId : inputButtonsIds) {
			setButtonListener(buttonId, new OnInputButtonClickListener());
		}

		setButtonListener(R.id.answer_button, new OnCallButtonClickListener());
		setButtonListener(R.id.clear, new OnClearButtonClickListener());
		numberInput = (TextView) findViewById(R.id.numberInput);
	}

	class OnCallButtonClickListener implements View.OnClickListener {

		@Override
		public void onClick(View view) {
			String number = numberInput.getText().toString();
			// The text goes to app.call exactly as shown, with any * and # included.
			app.call(number);
		}

	}

	class OnClearButtonClickListener implements View.OnClickListener {

		@Override
		public void onClick(View view) {
			String number = numberInput.getText().toString();
			// Blank text is left untouched, so clearing an empty field never calls substring with
			// a negative end.
			if (!TextUtils.isBlank(number)) {
				// Drops one character per tap, so "12#" becomes "12".
				number = number.substring(0, number.length() - 1);
				numberInput.setText(number);
			}
		}

	}


	class OnInputButtonClickListener implements View.OnClickListener {

		@Override
		public void onClick(View view) {

			// The cast requires every key registered in onCreate to be an ImageButton.
			ImageButton button = (ImageButton)view;

			// Stays empty for an id missing from the switch, so a tap on such a key leaves the
			// text unchanged.
			String inputText = "";

			switch (button.getId()) {
			case R.id.input1:
				inputText = "1";
				break;
			case R.id.input2:
				inputText = "2";
				break;
			case R.id.input3:
				inputText = "3";
				break;
			case R.id.input4:
				inputText = "4";
				break;
			case R.id.input5:
				inputText = "5";
				break;
			case R.id.input6:
				inputText = "6";
				break;
			case R.id.input7:
				inputText = "7";
				break;
			case R.id.input8:
				inputText = "8";
				break;
			case R.id.input9:
				inputText = "9";
				break;
			case R.id.inputAsterisk:
				inputText = "*";
				break;
			case R.id.input0:
				inputText = "0";
				break;
			case R.id.inputHash:
				inputText = "#";
				break;
			}

			String text = numberInput.getText().toString();

			// Input is always appended at the end, with no cursor position to insert at.
			numberInput.setText(text + inputText);

		}

	}
}
