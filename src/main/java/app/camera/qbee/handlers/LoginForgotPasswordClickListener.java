/*
 * Turns a click on the login screen's forgot-password control into onForgotPasswordBtnClick. The
 * debouncing superclass ignores repeated clicks until it re-enables itself, so a double tap opens
 * the flow only once.
 */
package app.camera.qbee.handlers;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dorvovex.internetbox.activities.camera.qbee.QBeeLoginActivity;
import com.dorvovex.internetbox.activities.camera.qbee.QBeeLoginActivity_ViewBinding;

public class LoginForgotPasswordClickListener extends DebouncingOnClickListener {
	public final QBeeLoginActivity_ViewBinding binding;
	public final QBeeLoginActivity activity;

	public LoginForgotPasswordClickListener( QBeeLoginActivity_ViewBinding binding, QBeeLoginActivity activity ) {
		this.binding = binding;
		this.activity = activity;
	}

	@Override
	public void doClick( View v ) {
		activity.onForgotPasswordBtnClick();
	}
}
