/*
 * Base screen for the VoIP section that loads a layout and draws a four-item tab bar, showing the
 * current tab with its active icon and wiring the other tabs to switch screens. Subclasses call
 * the three-argument onCreate with their layout and the id of their own tab. The back key and the
 * action bar home item both go to HomeActivity.
 */
package com.dorvovex.internetbox.activities.voip;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.actionbarsherlock.view.MenuItem;
import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.HMActivity;
import com.dorvovex.internetbox.activities.HomeActivity;
import com.dorvovex.internetboxsettingslibrary.util.NavigationUtils;
import com.dorvovex.internetboxsettingslibrary.activity.MobileContactsListActivity;

public class VoipActivity extends HMActivity {
	
	@SuppressWarnings("unused")
	private static final String TAG = "VoipActivity";
	
	/**
	 * The three arrays are index-aligned: entry i of each describes the same tab, so they must
	 * keep the same order and length.
	 */
	private static final int[] menuButtonsIds = {
		R.id.history_button,
		R.id.contacts_button,
		R.id.number_pad_button,
		R.id.more_button
	};
	private static final int[] menuButtonsImagesIds = {
		R.drawable.tabbar_clock_off,
		R.drawable.tabbar_contacts_off,
		R.drawable.tabbar_keypad_off,
		R.drawable.tabbar_more_off
	};
	private static final int[] activeMenuButtonsImagesIds = {
		R.drawable.tabbar_clock_on,
		R.drawable.tabbar_contacts_on,
		R.drawable.tabbar_keypad_on,
		R.drawable.tabbar_more_on
	};
	
	protected int activeButtonId;
	
	public void onCreate(Bundle savedInstanceState, int layoutId, int activeButtonId) {
		
		super.onCreate(savedInstanceState, layoutId);
		
		this.activeButtonId = activeButtonId;
		
		for (int i = 0; i < menuButtonsIds.length; i++) {
	
			TextView view = (TextView)findViewById(menuButtonsIds[i]);
	
			if (activeButtonId == menuButtonsIds[i]) {
				view.setCompoundDrawablesWithIntrinsicBounds(0, activeMenuButtonsImagesIds[i], 0, 0);
			} else {
				view.setCompoundDrawablesWithIntrinsicBounds(0, menuButtonsImagesIds[i], 0, 0);
				// Only inactive tabs get a listener, so tapping the current tab does nothing.
				view.setOnClickListener(new VoipMenuClickListener());
			}
		}
	}

	@Override
	public void onBackPressed() {
		NavigationUtils.changeActivity(this, HomeActivity.class);
	};
	
	class VoipMenuClickListener implements View.OnClickListener {
		
		@Override
		public void onClick(View v) {

			Class<?> cls = null;

			// Maps each tab id to its screen; any other id leaves cls null and no navigation
			// happens.
			switch (v.getId()) {			
			
			case R.id.number_pad_button:
				cls = VoipNumberPadActivity.class;			
				break;
				
			case R.id.history_button:
				cls = VoipHistoryActivity.class;
				break;
				
			case R.id.more_button:
				cls = VoipSettingsActivity.class;
				break;
			
            case R.id.contacts_button:
                cls = MobileContactsListActivity.class;
                break;
			}

			if (cls != null) {
				NavigationUtils.changeKillableActivity(VoipActivity.this, cls);
			}
		}		
	};
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result;
		// android.R.id.home is the action bar home item, handled here the same way as the back
		// key.
		if (item.getItemId() == android.R.id.home) {
			NavigationUtils.changeActivity(this, HomeActivity.class);
			result = true;
		} else {
			result = super.onOptionsItemSelected(item);
		}
		return result;
	}
}
