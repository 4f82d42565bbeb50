/*
 * Receives ZXing scan results for the QR-code view and hands the decoded text to the hosting
 * wizard's gateway pairing, ignoring intermediate result points.
 */
package app.device.mapping;

import com.dorvovex.internetbox.activities.wizards.IkeaBulbAddActivity;
import com.dorvovex.internetbox.views.add_device.AddNewDeviceScanQRCodeView;

import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;

import java.util.List;

public class QrCodeScanListener implements BarcodeCallback {

	public final AddNewDeviceScanQRCodeView view;

	public QrCodeScanListener(AddNewDeviceScanQRCodeView scant) {

		view = scant;
	}
	/**
	 * Candidate points reported during scanning are not needed, so this stays empty.
	 */
	@Override
	public void possibleResultPoints(List<com.google.zxing.ResultPoint> list) {

	}

	@Override
	public void barcodeResult(BarcodeResult result) {

		// The raw decoded text is passed on unchanged.
		String code = result.getText();

		// The scan view is only hosted by the IKEA bulb wizard
		IkeaBulbAddActivity add = (IkeaBulbAddActivity) this.view.listener;
		add.pairGateway(code, false);

	}

}
