/*
 * Debounced click handler that forwards a tap on the login button to the welcome connect view. The
 * superclass filters rapid repeat taps first.
 */
package app.ui.welcome;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dorvovex.internetbox.views.welcome.WelcomeConnectView;
import com.dorvovex.internetbox.views.welcome.WelcomeConnectView_ViewBinding;

public class ConnectLoginClickListener extends DebouncingOnClickListener {

	public final WelcomeConnectView_ViewBinding binding;
	public final WelcomeConnectView view;

	public ConnectLoginClickListener(WelcomeConnectView_ViewBinding binding, WelcomeConnectView view) {
		this.binding = binding;
		this.view = view;
	}

	@Override
	public void doClick(View loginClicked) {
		view.onLoginClicked();
	}
}
