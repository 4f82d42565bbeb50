/*
 * Adds Epoxy's add, bind and unbind hooks and chainable id overrides to the spacer row, which
 * holds no data fields. addTo records debug validation state, and the pre- and post-bind hooks
 * check that hashCode still matches it. equals and hashCode depend only on the base model and on
 * whether each listener is set. Two spacers with equal base state are therefore interchangeable
 * for diffing.
 */
package nl.symevan.homengti.internal.fulldevicelist;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public class FullDeviceListSpacerEpoxyModel_ extends FullDeviceListSpacerEpoxyModel implements GeneratedModel<Object>
{
	/**
	 * Only whether this is set counts in equals and hashCode.
	 */
	private	OnModelBoundListener<FullDeviceListSpacerEpoxyModel_, Object>	boundListener;
	private	OnModelUnboundListener<FullDeviceListSpacerEpoxyModel_, Object>	unboundListener;
	
	@Override
	public void	addTo(EpoxyController epoxyController)
	{
		super.addTo(epoxyController);
		addWithDebugValidation(epoxyController);
	}
	
	@Override
	public void	handlePreBind(
		final EpoxyViewHolder epoxyViewHolder, final Object object, final int i)
	{
		// Throws if hashCode changed between addTo and this bind.
		validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
	}
	
	@Override
	public void	handlePostBind(final Object object, final int i)
	{
		if(boundListener != null)
			boundListener.onModelBound(this, object, i);
		// Runs after the bound listener, so changes the listener makes are checked as well.
		validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
	}
	
	@Override
	public void	unbind(final Object object)
	{
		super.unbind(object);
		if(unboundListener != null)
			unboundListener.onModelUnbound(this, object);
	}
	
	@Override
	public FullDeviceListSpacerEpoxyModel_	id(final long id)
	{
		super.id(id);
		return (this);
	}
	
	@Override
	public FullDeviceListSpacerEpoxyModel_	id(final CharSequence id)
	{
		super.id(id);
		return (this);
	}
	
	@Override
	public boolean	equals(Object object)
	{
		if(object == this)
			return (true);
		if(!(object instanceof FullDeviceListSpacerEpoxyModel_))
			return (false);
		if(!super.equals(object))
			return (false);
		final FullDeviceListSpacerEpoxyModel_ spacerEpoxyModel_ = (FullDeviceListSpacerEpoxyModel_)object;
		// Listeners compare by presence only; two different non-null listeners pass.
		if(boundListener == null ? spacerEpoxyModel_.boundListener != null : boundListener == null != (spacerEpoxyModel_.boundListener == null))
			return (false);
		if(unboundListener == null ? spacerEpoxyModel_.unboundListener != null : unboundListener == null != (spacerEpoxyModel_.unboundListener == null))
			return (false);
		return (true);
	}
	
	@Override
	public int	hashCode()
	{
		int result = super.hashCode();
		// Each unset listener adds 0 after multiplying by 31, so with both unset the result is
		// super.hashCode() * 961.
		result = 31 * result + (boundListener != null ? 1 : 0);
		result = 31 * result + (unboundListener != null ? 1 : 0);
		return (result);
	}
	
	@Override
	public String	toString()
	{
		return ("FullDeviceListSpacerEpoxyModel_{}" + super.toString());
	}
}
