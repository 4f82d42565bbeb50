/*
 * Extends the device row model with chainable setters, holder creation and Epoxy's add, bind and
 * unbind hooks for one row of the full device list. Every setter calls onMutation() before writing
 * its field, which lets Epoxy reject a change to a model it already holds. addTo registers the
 * model and records debug validation state. handlePreBind and handlePostBind then check that
 * hashCode has not moved since addTo, so every field folded into hashCode counts as tracked state.
 * equals covers the same fields in the same order, so Epoxy's diffing sees two rows as the same
 * content only when all of them match.
 */
package nl.symevan.homengti.internal.fulldevicelist;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public class FullDeviceListRowEpoxyModel_ extends FullDeviceListRowEpoxyModel implements GeneratedModel<FullDeviceListRowEpoxyModel.FullDeviceInfoRow>
{
	/**
	 * Optional hook called after each bind; only whether it is set, not which listener it is,
	 * affects equals and hashCode.
	 */
	private	OnModelBoundListener<FullDeviceListRowEpoxyModel_, FullDeviceInfoRow>	boundListener;
	/**
	 * Optional hook called after the base unbind; like boundListener, it counts in equals and
	 * hashCode only by being set or not.
	 */
	private	OnModelUnboundListener<FullDeviceListRowEpoxyModel_, FullDeviceInfoRow>	unboundListener;
	
	@Override
	public void	addTo(EpoxyController epoxyController)
	{
		super.addTo(epoxyController);
		// Runs after super.addTo has added the model, and records the state that the two bind-time
		// checks compare against.
		addWithDebugValidation(epoxyController);
	}
	
	@Override
	public void	handlePreBind(
		final EpoxyViewHolder epoxyViewHolder, final FullDeviceInfoRow fullDeviceInfoRow, final int i)
	{
		// Runs before the base bind and throws if any field counted in hashCode changed after
		// addTo, for example when a setter is called on a model already given to the controller.
		validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
	}
	
	@Override
	public void	handlePostBind(final FullDeviceInfoRow fullDeviceInfoRow, final int i)
	{
		// The listener runs before the second check, so a listener that changes the model is
		// caught by that check too.
		if(boundListener != null)
			boundListener.onModelBound(this, fullDeviceInfoRow, i);
		validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
	}
	
	@Override
	public void	unbind(final FullDeviceInfoRow fullDeviceInfoRow)
	{
		// The base unbind runs before the listener is told.
		super.unbind(fullDeviceInfoRow);
		if(unboundListener != null)
			unboundListener.onModelUnbound(this, fullDeviceInfoRow);
	}
	
	/**
	 * Each setter returns this for chaining; onMutation comes before the write so a refused change
	 * leaves the field untouched.
	 */
	public FullDeviceListRowEpoxyModel_	setDeviceIconResourceId(final int deviceIconResourceId)
	{
		onMutation();
		this.deviceIconResourceId = deviceIconResourceId;
		return (this);
	}
	
	public FullDeviceListRowEpoxyModel_	setDeviceTitle(final String deviceTitle)
	{
		onMutation();
		this.deviceTitle = deviceTitle;
		return (this);
	}
	
	public FullDeviceListRowEpoxyModel_	setDeviceConnectionResourceId(int deviceConnectionResourceId)
	{
		onMutation();
		connectionIconResourceId = deviceConnectionResourceId;
		return (this);
	}
	
	public FullDeviceListRowEpoxyModel_	setDeviceConnectionVisible(boolean visible)
	{
		onMutation();
		connectionVisible = visible;
		return (this);
	}
	
	public FullDeviceListRowEpoxyModel_	setDeviceChevronVisible(boolean visible)
	{
		onMutation();
		chevronVisible = visible;
		return (this);
	}
	
	public FullDeviceListRowEpoxyModel_	setDeviceHashCode(int deviceHashCode)
	{
		onMutation();
		// The value lands in rowIconResourceId, the field that equals and hashCode compare and
		// that toString prints as deviceHashCode.
		rowIconResourceId = deviceHashCode;
		return (this);
	}
	
	public FullDeviceListRowEpoxyModel_	setClickListener(final View.OnClickListener clickListener)
	{
		onMutation();
		this.clickListener = clickListener;
		return (this);
	}
	
	public FullDeviceListRowEpoxyModel_	setUnpaired(boolean unpaired)
	{
		onMutation();
		this.unpaired = unpaired;
		return (this);
	}
	
	/**
	 * Both id overloads only narrow the return type so the id call fits into the same setter
	 * chain.
	 */
	@Override
	public FullDeviceListRowEpoxyModel_	id(final long id)
	{
		super.id(id);
		return (this);
	}
	
	@Override
	public FullDeviceListRowEpoxyModel_	id(final CharSequence id)
	{
		super.id(id);
		return (this);
	}
	
	@Override
	protected FullDeviceInfoRow	createNewHolder()
	{
		// Returns a new holder each time Epoxy asks for one; it gets its views when bound.
		return (new FullDeviceInfoRow());
	}
	
	@Override
	public boolean	equals(Object object)
	{
		if(object == this)
			return (true);
		if(!(object instanceof FullDeviceListRowEpoxyModel_))
			return (false);
		if(!super.equals(object))
			return (false);
		final FullDeviceListRowEpoxyModel_ fullDeviceListRowEpoxyModel_ = (FullDeviceListRowEpoxyModel_)object;
		// Listeners compare by presence only: the second branch runs only when boundListener is
		// set, so it fails just when the other's is null, and two different non-null listeners
		// still count as equal.
		if(boundListener == null ? fullDeviceListRowEpoxyModel_.boundListener != null : boundListener == null != (fullDeviceListRowEpoxyModel_.boundListener == null))
			return (false);
		if(unboundListener == null ? fullDeviceListRowEpoxyModel_.unboundListener != null : unboundListener == null != (fullDeviceListRowEpoxyModel_.unboundListener == null))
			return (false);
		if(deviceIconResourceId != fullDeviceListRowEpoxyModel_.deviceIconResourceId)
			return (false);
		if(deviceSubIconResourceId != fullDeviceListRowEpoxyModel_.deviceSubIconResourceId)
			return (false);
		if(subIconVisible != fullDeviceListRowEpoxyModel_.subIconVisible)
			return (false);
		// Strings compare null-safely: two null titles are equal, and a null never equals a
		// non-null.
		if(deviceTitle == null ? fullDeviceListRowEpoxyModel_.deviceTitle != null : !deviceTitle.equals(fullDeviceListRowEpoxyModel_.deviceTitle))
			return (false);
		if(deviceSubtitle == null ? fullDeviceListRowEpoxyModel_.deviceSubtitle != null : !deviceSubtitle.equals(fullDeviceListRowEpoxyModel_.deviceSubtitle))
			return (false);
		if(subtitleVisible != fullDeviceListRowEpoxyModel_.subtitleVisible)
			return (false);
		if(connectionIconResourceId != fullDeviceListRowEpoxyModel_.connectionIconResourceId)
			return (false);
		if(connectionVisible != fullDeviceListRowEpoxyModel_.connectionVisible)
			return (false);
		if(chevronVisible != fullDeviceListRowEpoxyModel_.chevronVisible)
			return (false);
		if(rowIconResourceId != fullDeviceListRowEpoxyModel_.rowIconResourceId)
			return (false);
		// clickListener uses its own equals, so a different listener instance makes the models
		// unequal unless that instance's equals says otherwise.
		if(clickListener == null ? fullDeviceListRowEpoxyModel_.clickListener != null : !clickListener.equals(fullDeviceListRowEpoxyModel_.clickListener))
			return (false);
		if(unpaired != fullDeviceListRowEpoxyModel_.unpaired)
			return (false);
		return (true);
	}
	
	@Override
	public int	hashCode()
	{
		int result = super.hashCode();
		// Each step folds one field in as 31 * result + value, in the same order equals checks
		// them; booleans add 1 or 0. Example: with everything else fixed, setting unpaired, the
		// last term, from false to true raises the result by exactly 1.
		result = 31 * result + (boundListener != null ? 1 : 0);
		result = 31 * result + (unboundListener != null ? 1 : 0);
		result = 31 * result + deviceIconResourceId;
		result = 31 * result + deviceSubIconResourceId;
		result = 31 * result + (subIconVisible ? 1 : 0);
		result = 31 * result + (deviceTitle != null ? deviceTitle.hashCode() : 0);
		result = 31 * result + (deviceSubtitle != null ? deviceSubtitle.hashCode() : 0);
		result = 31 * result + (subtitleVisible ? 1 : 0);
		result = 31 * result + connectionIconResourceId;
		result = 31 * result + (connectionVisible ? 1 : 0);
		result = 31 * result + (chevronVisible ? 1 : 0);
		result = 31 * result + rowIconResourceId;
		result = 31 * result + (clickListener != null ? clickListener.hashCode() : 0);
		result = 31 * result + (unpaired ? 1 : 0);
		return (result);
	}
	
	@Override
	public String	toString()
	{
		// Labels follow setter-style names, so rowIconResourceId prints as deviceHashCode and
		// connectionIconResourceId as deviceConnectionResourceId; the base model's string is
		// appended.
		return ("FullDeviceListRowEpoxyModel_{" + "deviceIconResourceId=" + deviceIconResourceId + ", deviceSubIconResourceId=" + deviceSubIconResourceId + ", deviceSubIconVisible=" + subIconVisible + ", deviceTitle=" + deviceTitle + ", deviceSubTitle=" + deviceSubtitle + ", deviceSubTitleVisible=" + subtitleVisible + ", deviceConnectionResourceId=" + connectionIconResourceId + ", deviceConnectionVisible=" + connectionVisible + ", deviceChevronVisible=" + chevronVisible + ", deviceHashCode=" + rowIconResourceId + ", clickListener=" + clickListener + ", unpaired=" + unpaired + "}" + super.toString());
	}
}
