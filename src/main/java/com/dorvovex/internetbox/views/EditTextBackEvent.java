package com.dorvovex.internetbox.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

import app.callbacks.EditBackListener;

/**
 * Edit text that reports the back key pressed while the soft keyboard is open, with its current
 * text, to the listener set on it.
 */
public class EditTextBackEvent extends AppCompatEditText {

	private EditBackListener onImeBack;

	public EditTextBackEvent(Context context) {
		super(context);
	}

	public EditTextBackEvent(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public EditTextBackEvent(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	public boolean onKeyPreIme(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && onImeBack != null) {
			onImeBack.onBackEvent(this, getText() == null ? "" : getText().toString());
		}
		return super.onKeyPreIme(keyCode, event);
	}

	public void setOnEditTextImeBackListener(EditBackListener listener) {
		onImeBack = listener;
	}
}
