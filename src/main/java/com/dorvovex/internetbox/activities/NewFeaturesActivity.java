/*
 * Shows the new-features screen and marks it as displayed as soon as it is created. The user
 * leaves only through Continue, which replaces it with HomeActivity, or through Back, which exits
 * the app.
 */
package com.dorvovex.internetbox.activities;

import android.os.Bundle;
import android.view.View;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetboxsettingslibrary.util.NavigationUtils;

public class NewFeaturesActivity extends HMActivity {
	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState, R.layout.new_features);
		// The action bar back arrow is disabled, so Continue and the back key are the only exits.
		NavigationUtils.setActionBarBackDisabled(this);
		setButtonListener(R.id.button_continue, new OnContinueClickListener());
		// mark as viewed
		app.setNewFeaturesDisplayed(true);
	}


	class OnContinueClickListener implements View.OnClickListener {
		@Override
		public void onClick(final View v) {
			NavigationUtils.changeActivityAndFinish(NewFeaturesActivity.this, HomeActivity.class);
		}
	}


	@Override
	public void onBackPressed() {
		NavigationUtils.exit(this);
	}
}
