/*
 * Turns a click on the sign-up screen's confirm control into onConfirmMessageClick. The debouncing
 * superclass ignores repeated clicks until it re-enables itself, so a quick double tap runs the
 * confirm action once.
 */
package app.camera.qbee.handlers;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dorvovex.internetbox.activities.camera.qbee.QBeeSignUpActivity;
import com.dorvovex.internetbox.activities.camera.qbee.QBeeSignUpActivity_ViewBinding;

public class SignUpConfirmClickListener extends DebouncingOnClickListener {
	public final QBeeSignUpActivity_ViewBinding binding;
	public final QBeeSignUpActivity activity;

	public SignUpConfirmClickListener( QBeeSignUpActivity_ViewBinding binding, QBeeSignUpActivity activity ) {
		this.binding = binding;
		this.activity = activity;
	}

	@Override
	public void doClick( View v ) {
		activity.onConfirmMessageClick();
	}
}
