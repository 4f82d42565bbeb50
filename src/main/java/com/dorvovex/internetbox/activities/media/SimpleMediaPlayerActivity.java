/*
 * Base for player screens built on the preview host: it stops the preview view's presenter when
 * the user leaves by Back or the toolbar Home button, and ties a receiver for the
 * mediaPlayerServiceReady broadcast to the pause/resume cycle. The receiverRegistered flag keeps
 * register and unregister paired, so a repeated resume or pause neither registers twice nor
 * unregisters a receiver that is not registered.
 */
package com.dorvovex.internetbox.activities.media;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.view.MenuItem;

import com.dorvovex.internetbox.activities.PreviewActivity;

abstract public class SimpleMediaPlayerActivity extends PreviewActivity {

	/**
	 * Built once per instance by createReceiver during construction, so the same object is the one
	 * registered and later unregistered.
	 */
	public BroadcastReceiver playerReceiver = createReceiver();

    public boolean receiverRegistered;

	@Override
	public void onBackPressed() {
		releasePlayer();
		super.onBackPressed();
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			releasePlayer();
			break;
		}
		return super.onOptionsItemSelected(item);
	}

	public void releasePlayer() {
		previewView.onPresenterStop();
	}

	@Override
	public void onPause() {
		unregisterPlayerReceiver();
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		registerPlayerReceiver();
        previewView.resumePresenter();
	}

	public void registerPlayerReceiver() {
        if (!receiverRegistered) {
            receiverRegistered = true;
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.dorvovex.internetbox.mediaPlayerServiceReady");
            registerReceiver(playerReceiver, intentFilter);
        }
	}

	public void unregisterPlayerReceiver() {
        if (receiverRegistered) {
            receiverRegistered = false;
            unregisterReceiver(playerReceiver);
        }
	}
}
