/*
 * Defines an Epoxy row that inflates the epoxy_spacer layout, paired with a holder that adds
 * nothing to BaseEpoxyHolder.
 */
package com.dorvovex.internetbox.ngti.internal.devicedetails.models;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.dorvovex.internetbox.R;

public abstract class SpacerModel extends EpoxyModelWithHolder<SpacerModel.SpacerHolder>
{
	@Override
	protected int getDefaultLayout()
	{
		// spacer layout resource
		return R.layout.epoxy_spacer;
	}

	static class SpacerHolder extends BaseEpoxyHolder
	{

	}
}
