/*
 * Debounced click handler that forwards a tap on the new-box setup option to the welcome connect
 * view. The superclass filters repeat taps first.
 */
package app.ui.welcome;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dorvovex.internetbox.views.welcome.WelcomeConnectView;
import com.dorvovex.internetbox.views.welcome.WelcomeConnectView_ViewBinding;

public class ConnectSetupClickListener extends DebouncingOnClickListener {

	public final WelcomeConnectView_ViewBinding binding;
	public final WelcomeConnectView view;

	public ConnectSetupClickListener(WelcomeConnectView_ViewBinding binding, WelcomeConnectView view) {
		this.binding = binding;
		this.view = view;
	}

	@Override
	public void doClick(View onSetupNewInternetBoxClicked) {
		view.onSetupNewInternetBoxClicked();
	}
}
