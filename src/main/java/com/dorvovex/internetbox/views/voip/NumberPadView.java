/*
 * Numeric keypad view that inflates its own key layout into itself from every constructor and
 * reports key presses to a single NumpadListener. Each key is identified by its String tag. Short
 * taps go to onKey, and long presses go to onLongKey, whose result tells Android whether the long
 * press was consumed.
 */
package com.dorvovex.internetbox.views.voip;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.dorvovex.internetbox.R;

public class NumberPadView extends RelativeLayout implements View.OnClickListener, View.OnLongClickListener {
	/**
	 * Keys in keypad reading order 1 to 9, asterisk, 0, hash; bindKeys expects every id to exist
	 * in the inflated voip_numpad layout.
	 */
	public static final int[] keyIds = {R.id.voip_numpad__key_1,
		R.id.voip_numpad__key_2,
		R.id.voip_numpad__key_3,
		R.id.voip_numpad__key_4,
		R.id.voip_numpad__key_5,
		R.id.voip_numpad__key_6,
		R.id.voip_numpad__key_7,
		R.id.voip_numpad__key_8,
		R.id.voip_numpad__key_9,
		R.id.voip_numpad__key_asterisk,
		R.id.voip_numpad__key_0,
		R.id.voip_numpad__key_hash};

	public NumpadListener listener;

	public NumberPadView(Context context) {
		super(context);
		inflateLayout();
	}

	public final void inflateLayout() {
		LayoutInflater.from(getContext()).inflate(R.layout.voip_numpad, this);
		bindKeys();
	}

	public final void bindKeys() {
		for (int keyId : keyIds) {
			// The same view is both click and long-click target, so one key can produce either
			// callback.
			findViewById(keyId).setOnClickListener(this);
			findViewById(keyId).setOnLongClickListener(this);
		}
	}

	@Override
	public void onClick(View view) {
		if(listener == null) {
			return;
		}
		// The tag must be a String set on the key, otherwise this cast throws.
		String buttonIdentifier = (String) view.getTag();
		listener.onKey(buttonIdentifier);
	}

	@Override
	public void onFinishInflate() {
		super.onFinishInflate();
	}

	@Override
	public boolean onLongClick(View view) {
		if(listener == null) {
			// With no listener the long press is reported as not handled.
			return false;
		}
		String buttonIdentifier = (String) view.getTag();
		return listener.onLongKey(buttonIdentifier);
	}

	/**
	 * May be called at any time; passing null stops all reports.
	 */
	public void setOnNumpadListener(NumpadListener listener) {
		this.listener = listener;
	}

	public NumberPadView(Context context, AttributeSet attrs) {
		super(context, attrs);
		inflateLayout();
	}

	public NumberPadView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		inflateLayout();
	}

	public interface NumpadListener {
		void onKey(String name);
		boolean onLongKey(String name);
	}
}
