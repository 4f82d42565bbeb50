/*
 * Debounced click handler for the remind-later button on the not-on-Wi-Fi welcome screen. It
 * forwards each accepted tap to the view.
 */
package app.ui.welcome;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dorvovex.internetbox.views.welcome.WelcomeNotOnWifiView;
import com.dorvovex.internetbox.views.welcome.WelcomeNotOnWifiView_ViewBinding;

public class NotOnWifiRemindClickListener extends DebouncingOnClickListener {

	public final WelcomeNotOnWifiView_ViewBinding binding;
	public final WelcomeNotOnWifiView view;

	public NotOnWifiRemindClickListener(WelcomeNotOnWifiView_ViewBinding binding, WelcomeNotOnWifiView view) {
		this.binding = binding;
		this.view = view;
	}

	@Override
	public void doClick(View onRemindLaterClicked) {
		view.onRemindLaterClicked();
	}
}
