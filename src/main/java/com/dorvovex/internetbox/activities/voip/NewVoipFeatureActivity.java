/*
 * Offers a setup button that enables VoIP, first asking for an admin login through
 * SettingsLauncher when the app is not yet authorized as admin. After setup starts, the
 * VoipSetupListener callbacks either show an alert for no free handset or unavailable service, or,
 * once configured, schedule a login. LoginTask retries the login every LOGIN_DURATION_DELAY until
 * it succeeds and opens the history, or until LOGIN_TIMEOUT has passed since the task was created,
 * and then reports a communication problem.
 */
package com.dorvovex.internetbox.activities.voip;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.HMActivity;
import com.dorvovex.internetbox.activities.interfaces.VoipLoginListener;
import com.dorvovex.internetbox.activities.interfaces.VoipSetupListener;
import com.dorvovex.internetboxsettingslibrary.util.SettingsLauncher;

public class NewVoipFeatureActivity extends HMActivity implements VoipSetupListener {
	
	/**
	 * Created on the activity's thread, so delayed login attempts run on that thread's looper.
	 */
	private Handler handler = new Handler();
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState, R.layout.voip_new_feature);
		
		setButtonListener(R.id.button_setup_now, new OnSetupNowClickListener());
		
	}
	
	private void setupVoip() {
		showLoadingDialog();
		app.setVoipEnabled(true);
	}
	
	@Override
	public void handleNoFreeHandset() {
		dismissProgressDialog();
		showAlertDialog(R.string.NoFreeHandsets);
		
	}

	@Override
	public void handleVoipNotAvailable() {
		dismissProgressDialog();
		showAlertDialog(R.string.TelefonieNotAvailable);
		
	}
	
	@Override
	public void handleVoipConfigured() {
		// A login is scheduled only when the app reports VoIP as configured.
		if (app.isVoipConfigured()) {
			handler.postDelayed(new LoginTask(), VoipLoginListener.LOGIN_DURATION_DELAY);
		}
	}

	class OnSetupNowClickListener implements View.OnClickListener {
		
		@Override
		public void onClick(View view) {
			if (app.isAuthorizedAsAdmin()) {
				setupVoip();
			} else {
                SettingsLauncher.getInstance(NewVoipFeatureActivity.this, new SettingsHandler()).login();
			}
		}
		
	}

    class SettingsHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            if (SettingsLauncher.ResultCode.LOGIN_SUCCESS.matchesMessage(msg)) {
                setupVoip();
            } else if (SettingsLauncher.ResultCode.CHANGE_PASSWORD_CODE.matchesMessage(msg)) {
                onChangePasswordClick();
            }
        }

    }
	
	class LoginTask implements Runnable, VoipLoginListener {
		
		/**
		 * Set when the task is constructed, so the timeout counts from the first scheduling rather
		 * than from each retry; with 2000 ms between attempts and a 10000 ms limit, roughly four
		 * or five attempts are made.
		 */
		private long startTime = System.currentTimeMillis();

		@Override
		public void run() {
			app.loginAsVoip(this);
		}

		@Override
		public void handleVoipLogin(boolean isSuccess) {
			if (isSuccess) {
				goToVoipHistory();
			} else {
				long now = System.currentTimeMillis();
				if (now - startTime < LOGIN_TIMEOUT) {
					handler.postDelayed(this, LOGIN_DURATION_DELAY);
				} else {
					handleCommunicationProblem();
				}
			}
			
		}
		
	}

}
