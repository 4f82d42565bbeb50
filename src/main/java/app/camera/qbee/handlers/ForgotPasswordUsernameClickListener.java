/*
 * Turns a click on the forgot-password screen into its reset-by-username action. The debouncing
 * superclass drops further clicks until it re-enables itself, so a fast double tap starts only one
 * reset request.
 */
package app.camera.qbee.handlers;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dorvovex.internetbox.activities.camera.qbee.QBeeForgotPasswordActivity;
import com.dorvovex.internetbox.activities.camera.qbee.QBeeForgotPasswordActivity_ViewBinding;

public class ForgotPasswordUsernameClickListener extends DebouncingOnClickListener {
	public final QBeeForgotPasswordActivity_ViewBinding binding;
	public final QBeeForgotPasswordActivity activity;

	public ForgotPasswordUsernameClickListener( QBeeForgotPasswordActivity_ViewBinding binding,
												QBeeForgotPasswordActivity activity ) {
		this.binding = binding;
		this.activity = activity;
	}

	@Override
	public void doClick( View v ) {
		activity.resetByUsername();
	}
}
