/*
 * Turns a click on the reset-password screen's button into onResetPasswordBtnClick. The debouncing
 * superclass drops further clicks until it re-enables itself, which keeps a quick double tap from
 * sending two reset requests.
 */
package app.camera.qbee.handlers;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dorvovex.internetbox.activities.camera.qbee.QBeeResetPasswordActivity;
import com.dorvovex.internetbox.activities.camera.qbee.QBeeResetPasswordActivity_ViewBinding;

public class ResetPasswordClickListener extends DebouncingOnClickListener {
	public final QBeeResetPasswordActivity_ViewBinding binding;
	public final QBeeResetPasswordActivity activity;

	public ResetPasswordClickListener( QBeeResetPasswordActivity_ViewBinding binding,
										QBeeResetPasswordActivity activity ) {
		this.binding = binding;
		this.activity = activity;
	}

	@Override
	public void doClick( View v ) {
		activity.onResetPasswordBtnClick();
	}
}
