/*
 * Debounced click handler that forwards a tap on the new-box setup option of the not-on-Wi-Fi
 * welcome screen to that view, after the superclass filters repeat taps.
 */
package app.ui.welcome;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dorvovex.internetbox.views.welcome.WelcomeNotOnWifiView;
import com.dorvovex.internetbox.views.welcome.WelcomeNotOnWifiView_ViewBinding;

public class NotOnWifiSetupClickListener extends DebouncingOnClickListener {

	public final WelcomeNotOnWifiView_ViewBinding binding;
	public final WelcomeNotOnWifiView view;

	public NotOnWifiSetupClickListener(WelcomeNotOnWifiView_ViewBinding binding, WelcomeNotOnWifiView view) {
		this.binding = binding;
		this.view = view;
	}

	@Override
	public void doClick(View onSetupNewInternetBoxClicked) {
		view.onSetupNewInternetBoxClicked();
	}
}
