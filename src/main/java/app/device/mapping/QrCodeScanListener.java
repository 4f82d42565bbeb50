package app.device.mapping;

import com.dorvovex.internetbox.activities.wizards.IkeaBulbAddActivity;
import com.dorvovex.internetbox.views.add_device.AddNewDeviceScanQRCodeView;

import d.h.a.a_2;
import d.h.a.b_2;

import java.util.List;

/**
 * Hands the decoded text of each scan result to the activity that hosts the scan view.
 */
public class QrCodeScanListener implements a_2 {

	public final AddNewDeviceScanQRCodeView view;

	public QrCodeScanListener(AddNewDeviceScanQRCodeView scant) {

		view = scant;
	}
	@Override
	public void a(List<d.f.c.q> list) {

	}

	@Override
	public void a(b_2 result) {

		String code = result.e();

		// The scan view is only hosted by the IKEA bulb wizard
		IkeaBulbAddActivity add = (IkeaBulbAddActivity) this.view.listener;
		// Any other listener type throws ClassCastException at the cast, and a null listener
		// throws NullPointerException here.
		add.onQrCodeScanned(code, false);

	}

}
