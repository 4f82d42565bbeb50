/*
 * Finds the storage holder's three TextViews and its ProgressBar in an inflated view, and clears
 * those references on unbind. Unbind must follow the constructor exactly once.
 */
package nl.symevan.homengti.internal.fulldevicelist;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nl.symevan.homengti.R;

public class FullDeviceListUSBStorageEpoxyModel$UsbStorageBody_ViewBinding implements Unbinder
{
	private	FullDeviceListUSBStorageEpoxyModel.UsbStorageBody							target;
	
	public FullDeviceListUSBStorageEpoxyModel$UsbStorageBody_ViewBinding(
		FullDeviceListUSBStorageEpoxyModel.UsbStorageBody usbStorageBody, View view)
	{
		target = usbStorageBody;
		// Each lookup throws if its id is missing or its view is of another type, so the layout
		// has to hold all four views or binding fails at the first missing one.
		usbStorageBody.totalView = Utils.findRequiredViewAsType(view, R.id.row_full_device_details_usb_total, "field 'totalView'", TextView.class);
		usbStorageBody.usedView = Utils.findRequiredViewAsType(view, R.id.row_full_device_details_usb_used, "field 'usedView'", TextView.class);
		usbStorageBody.availableView = Utils.findRequiredViewAsType(view, R.id.row_full_device_details_usb_available, "field 'availableView'", TextView.class);
		usbStorageBody.progressView = Utils.findRequiredViewAsType(view, R.id.row_full_device_details_usb_available_progress, "field 'progressView'", ProgressBar.class);
	}
	
	public void	unbind()
	{
		final FullDeviceListUSBStorageEpoxyModel.UsbStorageBody usbStorageBody = target;
		// A second unbind throws, because the first one clears target.
		if(usbStorageBody == null)
			throw (new IllegalStateException("Bindings already cleared."));
		// target is nulled before the fields, so any later call fails at the check above.
		target = null;
		usbStorageBody.totalView = null;
		usbStorageBody.usedView = null;
		usbStorageBody.availableView = null;
		usbStorageBody.progressView = null;
	}
}
