/*
 * Shows a license text in a web view with an accept button whose tint, visibility and text source
 * come from the subclass hooks. onCreate inflates the license layout, loads the string resource
 * into the web view, tints the button and then sets both its visibility and exitOnBack from
 * isAcceptButtonVisible. onClickAccept is the subclass's action for accepting.
 */
package com.dorvovex.internetbox.activities.licenses;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.BaseActivity;
import com.weldenor.commonutilityandroid.utils.BaseTextUtils;
import com.weldenor.commonutilityandroid.utils.LayoutUtils;

public abstract class AbstractLicenseActivity extends BaseActivity
{
	public WebView webView;
	public Button acceptButton;

	public abstract boolean isAcceptButtonVisible();

	public abstract int getLicenseTextResId();

	public abstract int getButtonColorResId();

	/**
	 * super.initActivity is called in place of super.onCreate, hence the suppressed lint warning;
	 * webView and acceptButton are used right after it, so they must be bound by then.
	 */
	@SuppressLint("MissingSuperCall")
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.initActivity(savedInstanceState, R.layout.license);

		String licenseText = getString(getLicenseTextResId());
		BaseTextUtils.loadTextToWebView(this, webView, licenseText);
		LayoutUtils.setBackgroundTintColor(acceptButton, getButtonColorResId());

		// exitOnBack is true exactly when the button is shown.
		if (isAcceptButtonVisible())
		{
			exitOnBack = true;
			acceptButton.setVisibility(View.VISIBLE);
		}
		else
		{
			acceptButton.setVisibility(View.GONE);
			exitOnBack = false;
		}
	}

	public abstract void onClickAccept();
}
