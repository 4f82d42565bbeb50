/*
 * Turns a click on the welcome screen's login control into onLoginBtnClick. The debouncing
 * superclass ignores repeated clicks until it re-enables itself, so a quick double tap navigates
 * only once.
 */
package app.camera.qbee.handlers;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dorvovex.internetbox.activities.camera.qbee.QBeeWelcomeActivity;
import com.dorvovex.internetbox.activities.camera.qbee.QBeeWelcomeActivity_ViewBinding;

public class WelcomeLoginClickListener extends DebouncingOnClickListener {
	public final QBeeWelcomeActivity_ViewBinding binding;
	public final QBeeWelcomeActivity activity;

	public WelcomeLoginClickListener( QBeeWelcomeActivity_ViewBinding binding, QBeeWelcomeActivity activity ) {
		this.binding = binding;
		this.activity = activity;
	}

	@Override
	public void doClick( View v ) {
		activity.onLoginBtnClick();
	}
}
