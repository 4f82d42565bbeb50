/*
 * Finds the empty-state holder's title TextView in an inflated view, and clears that reference
 * again on unbind.
 */
package nl.symevan.homengti.internal.fulldevicelist;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nl.symevan.homengti.R;

public class FullDeviceListUSBEmptyEpoxyModel$UsbEmptyDeviceBody_ViewBinding implements Unbinder
{
	private	FullDeviceListUSBEmptyEpoxyModel.UsbEmptyDeviceBody							target;
	
	public FullDeviceListUSBEmptyEpoxyModel$UsbEmptyDeviceBody_ViewBinding(
		FullDeviceListUSBEmptyEpoxyModel.UsbEmptyDeviceBody usbEmptyDeviceBody, View view)
	{
		target = usbEmptyDeviceBody;
		// Throws if the view holds no full_device_header_title of type TextView; the message names
		// the field.
		usbEmptyDeviceBody.headerTitleView = Utils.findRequiredViewAsType(view, R.id.full_device_header_title, "field 'headerTitleView'", TextView.class);
	}
	
	public void	unbind()
	{
		final FullDeviceListUSBEmptyEpoxyModel.UsbEmptyDeviceBody usbEmptyDeviceBody = target;
		// target is cleared on the first unbind, so a second call throws here.
		if(usbEmptyDeviceBody == null)
			throw (new IllegalStateException("Bindings already cleared."));
		target = null;
		usbEmptyDeviceBody.headerTitleView = null;
	}
}
