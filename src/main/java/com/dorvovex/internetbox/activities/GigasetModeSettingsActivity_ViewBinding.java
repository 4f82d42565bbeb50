package com.dorvovex.internetbox.activities;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import c.a.d_2;

import com.dorvovex.internetbox.R;
import com.weldenor.commonutilityandroid.view.extended.ExSwitch;

public class GigasetModeSettingsActivity_ViewBinding implements Unbinder
{
	public GigasetModeSettingsActivity target;
	
	public GigasetModeSettingsActivity_ViewBinding(GigasetModeSettingsActivity target, View source)
	{
		this.target = target;
		
		// Fields are looked up in source by id. The two containers are kept as plain View, the
		// rest as their typed widgets.
		target.tvModeDescription = d_2.c(source, R.id.tvModeDescription, "field 'tvModeDescription'", TextView.class);
		target.tvPrivacyDescription = d_2.c(source, R.id.tvPrivacyDescription, "field 'tvPrivacyDescription'", TextView.class);
		target.exSwitchPrivacy = d_2.c(source, R.id.privacySwitch, "field 'exSwitchPrivacy'", ExSwitch.class);
		target.privacyContainer = d_2.a(source, R.id.privacyContainer, "field 'privacyContainer'");
		target.exSwitchSiren = d_2.c(source, R.id.sirenSwitch, "field 'exSwitchSiren'", ExSwitch.class);
		target.sensorsContainer = d_2.a(source, R.id.sensorsContainer, "field 'sensorsContainer'");
	}
	
	@Override public void unbind()
	{
		GigasetModeSettingsActivity target = this.target;
		// Unbinding twice throws, since the target is cleared on the first call.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;
		
		// Clears every bound view so the activity no longer holds them after unbind.
		target.tvModeDescription = null;
		target.tvPrivacyDescription = null;
		target.exSwitchPrivacy = null;
		target.privacyContainer = null;
		target.exSwitchSiren = null;
		target.sensorsContainer = null;
	}
}
