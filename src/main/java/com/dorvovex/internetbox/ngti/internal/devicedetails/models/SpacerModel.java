package com.dorvovex.internetbox.ngti.internal.devicedetails.models;

import com.airbnb.epoxy.EpoxyModelWithHolder;

/**
 * Holds no fields, so every instance binds the same fixed layout.
 */
public abstract class SpacerModel extends EpoxyModelWithHolder<SpacerModel.SpacerHolder>
{
	@Override
	protected int getDefaultLayout()
	{
		// spacer layout resource
		return 2131624286;
	}

	static class SpacerHolder extends BaseEpoxyHolder
	{

	}
}
