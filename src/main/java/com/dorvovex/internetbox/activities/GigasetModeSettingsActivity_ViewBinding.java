/*
 * Binds GigasetModeSettingsActivity's six view fields to views in a source view. The constructor
 * looks each one up by id, and unbind sets the same six fields to null. The two switch fields take
 * their views from the ids privacySwitch and sirenSwitch, which differ from the field names.
 */
package com.dorvovex.internetbox.activities;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;
import com.weldenor.commonutilityandroid.view.extended.ExSwitch;

public class GigasetModeSettingsActivity_ViewBinding implements Unbinder
{
	public GigasetModeSettingsActivity target;
	
	public GigasetModeSettingsActivity_ViewBinding(GigasetModeSettingsActivity target, View source)
	{
		this.target = target;
		
		// Each findRequired call throws, naming the field, when the id is missing from source, so
		// binding stops at the first view that is absent.
		target.tvModeDescription = Utils.findRequiredViewAsType(source, R.id.tvModeDescription, "field 'tvModeDescription'", TextView.class);
		target.tvPrivacyDescription = Utils.findRequiredViewAsType(source, R.id.tvPrivacyDescription, "field 'tvPrivacyDescription'", TextView.class);
		target.exSwitchPrivacy = Utils.findRequiredViewAsType(source, R.id.privacySwitch, "field 'exSwitchPrivacy'", ExSwitch.class);
		// The two containers are bound as plain View with no type check, while the other four are
		// checked against TextView or ExSwitch.
		target.privacyContainer = Utils.findRequiredView(source, R.id.privacyContainer, "field 'privacyContainer'");
		target.exSwitchSiren = Utils.findRequiredViewAsType(source, R.id.sirenSwitch, "field 'exSwitchSiren'", ExSwitch.class);
		target.sensorsContainer = Utils.findRequiredView(source, R.id.sensorsContainer, "field 'sensorsContainer'");
	}
	
	@Override public void unbind()
	{
		GigasetModeSettingsActivity target = this.target;
		// A second unbind throws, because the first one already set target to null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;
		
		target.tvModeDescription = null;
		target.tvPrivacyDescription = null;
		target.exSwitchPrivacy = null;
		target.privacyContainer = null;
		target.exSwitchSiren = null;
		target.sensorsContainer = null;
	}
}
