package com.dorvovex.internetbox.activities.licenses;

import com.dorvovex.internetbox.activities.SingleChildActivity;
import com.weldenor.commonutilityandroid.view.tabs.AbstractViewSingleChildLayout;

import app.device.settings.ThirdPartyServicesView;

/**
 * The conditions of use: the app's own terms and the third parties' terms, as one list.
 */
public class GTCActivity extends SingleChildActivity
{
	@Override
	public AbstractViewSingleChildLayout createChildLayout()
	{
		return new ThirdPartyServicesView();
	}
}
