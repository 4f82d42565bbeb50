/*
 * License screen whose accept button is always shown, tinted green; accepting returns RESULT_OK
 * with an empty Intent to the caller and closes the screen.
 */
package com.dorvovex.internetbox.activities.licenses;

import android.app.Activity;
import android.content.Intent;

import com.dorvovex.internetbox.R;

public class LicenseQbeeActivity extends AbstractLicenseActivity
{
	@Override
	public boolean isAcceptButtonVisible()
	{
		return true;
	}

	@Override
	public int getButtonColorResId()
	{
		return R.color.jade_green;
	}

	@Override
	public int getLicenseTextResId()
	{
		return R.string.QBeeLegalAspectsText;
	}

	@Override
	public void onClickAccept()
	{
		setResult(Activity.RESULT_OK, new Intent());
		finish();
	}
}
