/*
 * Shows the overview screen with a continue action in the action bar and no back arrow. Continuing
 * clears the first-run flag and opens the home screen, while the back key exits instead of
 * returning.
 */
package com.dorvovex.internetbox.activities;

import android.os.Bundle;
import android.view.View;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetboxsettingslibrary.util.NavigationUtils;

public class OverviewActivity extends HMActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState, R.layout.overview);
		
		NavigationUtils.setActionBarBackDisabled(this);
		
		setContinueActionBar(new OnContinueClickListener());
	}
	
	@Override
	public void onBackPressed() {
		NavigationUtils.exit(this);
	}
	
	class OnContinueClickListener implements View.OnClickListener {
		
		@Override
		public void onClick(View v) {
			
			app.setFirstAppRun(false);
			
			NavigationUtils.startHomeActivity(OverviewActivity.this);
		}
		
	}
	
}
