/*
 * Debounced click handler for the help link on the welcome connect screen. The superclass drops
 * rapid repeat taps before doClick runs.
 */
package app.ui.welcome;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dorvovex.internetbox.views.welcome.WelcomeConnectView;
import com.dorvovex.internetbox.views.welcome.WelcomeConnectView_ViewBinding;

public class ConnectHelpClickListener extends DebouncingOnClickListener {

	public final WelcomeConnectView_ViewBinding binding;
	public final WelcomeConnectView view;

	public ConnectHelpClickListener(WelcomeConnectView_ViewBinding binding, WelcomeConnectView view) {
		this.binding = binding;
		this.view = view;
	}

	@Override
	public void doClick(View onHelpLinkClicked) {
		view.onHelpLinkClicked();
	}
}
