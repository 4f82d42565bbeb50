/*
 * Connects the license layout to an AbstractLicenseActivity. The constructor finds the web view
 * and the continue button in source, writes them into the activity's fields and sets a
 * LicenseAcceptClickListener built from this binding and the activity. unbind undoes all of that
 * and may run only once.
 */
package com.dorvovex.internetbox.activities.licenses;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

import app.licenses.LicenseAcceptClickListener;

public class AbstractLicenseActivity_ViewBinding implements Unbinder
{
	public AbstractLicenseActivity target;

	/**
	 * Kept so unbind can still remove the click listener after the activity's acceptButton field
	 * is nulled.
	 */
	public View viewButtonLicenseContinue;

	public AbstractLicenseActivity_ViewBinding(final AbstractLicenseActivity target, View source)
	{
		this.target = target;

		View view;
		target.webView = Utils.findRequiredViewAsType(source, R.id.license_view, "field 'webView'", WebView.class);
		view = Utils.findRequiredView(source, R.id.button_license_continue, "field 'acceptButton' and method 'onClickAccept'");
		target.acceptButton = Utils.castView(view, R.id.button_license_continue, "field 'acceptButton'", Button.class);
		viewButtonLicenseContinue = view;
		view.setOnClickListener(new LicenseAcceptClickListener(this,target));
	}

	@Override
	public void unbind()
	{
		AbstractLicenseActivity target = this.target;
		// target is cleared on the first unbind, so a second call fails here before touching any
		// view.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.webView = null;
		target.acceptButton = null;

		viewButtonLicenseContinue.setOnClickListener(null);
		viewButtonLicenseContinue = null;
	}
}
