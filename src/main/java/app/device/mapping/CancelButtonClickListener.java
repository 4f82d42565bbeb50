/*
 * Routes cancel-button taps to the bound add-device view, relying on the debouncing base class to
 * drop rapid repeat clicks.
 */
package app.device.mapping;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dorvovex.internetbox.views.add_device.BaseAddDeviceView;
import com.dorvovex.internetbox.views.add_device.BaseAddDeviceView_ViewBinding;

public class CancelButtonClickListener extends DebouncingOnClickListener {

	public final BaseAddDeviceView_ViewBinding viewBinding;
	public final BaseAddDeviceView view;

	public CancelButtonClickListener(BaseAddDeviceView_ViewBinding viewIn, BaseAddDeviceView v) {

		viewBinding = viewIn;
		view = v;
	}

	/**
	 * Called by the base class only for clicks that pass its debounce; the source argument goes
	 * unused.
	 */
	@Override
	public void doClick(View source) {

		view.cancelButtonClicked();
	}


}
