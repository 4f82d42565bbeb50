/*
 * Chooses which booster error screen to show and asks the DetailsRender inherited from Coordinator
 * to add it as a fragment in the loading container, tagged with the given state label.
 */
package com.dorvovex.internetbox.ngti.internal.booster.error;

import androidx.fragment.app.FragmentManager;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.NHBoosterStatus;
import com.dorvovex.internetbox.ngti.internal.Coordinator;
import com.dorvovex.internetbox.ngti.internal.error.BaseErrorView;
import com.dorvovex.internetbox.ngti.internal.render.DetailsRender;

public class BoosterErrorCoordinator extends Coordinator<DetailsRender> {
	public BoosterErrorCoordinator(DetailsRender render) {
		super(render);
	}

	public void showStatusError(FragmentManager fragmentManager, NHBoosterStatus boosterStatus, String stateLabel) {
		// Only NHBoosterStatusNotSupported picks the not-supported screen; every other status,
		// including null or any later enum value, falls through to the service-unavailable screen.
		BaseErrorView view;
		if (boosterStatus == NHBoosterStatus.NHBoosterStatusNotSupported) {
			view = new BoosterErrorNotSupportedView();
		} else {
			view = new BoosterErrorServiceUnavailableView();
		}
		getRender().addFragment(view, fragmentManager, R.id.loading_container, stateLabel, false);
	}

	public void showNoInternetError(FragmentManager fragmentManager, String stateLabel) {
		BoosterErrorNoInternetView view = new BoosterErrorNoInternetView();
		getRender().addFragment(view, fragmentManager, R.id.loading_container, stateLabel, false);
	}

}
