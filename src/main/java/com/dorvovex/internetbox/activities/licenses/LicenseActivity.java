/*
 * Main license screen: the accept button is shown only while the application's config flag is
 * clear, and accepting records the license in the application, then routes to the start screen.
 */
package com.dorvovex.internetbox.activities.licenses;

import com.dorvovex.internetbox.R;

import app.ui.NavigationUtils;

public class LicenseActivity extends AbstractLicenseActivity
{
	@Override
	public boolean isAcceptButtonVisible()
	{
		return !application.isConfigFlagSet();
	}

	@Override
	public int getButtonColorResId()
	{
		return R.color.material_colorButtonNormal;
	}

	@Override
	public int getLicenseTextResId()
	{
		return R.string.LicenseText;
	}

	@Override
	public void onClickAccept()
	{
		application.acceptLicense();
		NavigationUtils.routeToStart();
	}
}
