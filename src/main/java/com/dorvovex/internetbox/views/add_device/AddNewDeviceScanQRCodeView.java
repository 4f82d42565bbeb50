/*
 * Shows a camera preview that reads QR codes for the add-device wizard. onCreateView calls
 * setupScanner, which limits decoding to QR codes, asks for one decode reported to a
 * QrCodeScanListener built from this view, and attaches the viewfinder overlay. The scanner runs
 * only while the view is attached: it resumes on attach and pauses on detach.
 */
package com.dorvovex.internetbox.views.add_device;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.tabs.newdesign.base.BaseRequiredView;
import com.dorvovex.internetbox.views.FixedFramingRectBarcodeView;
import com.dorvovex.internetbox.views.ViewfinderView;

import com.google.zxing.BarcodeFormat;
import com.journeyapps.barcodescanner.DefaultDecoderFactory;
import app.device.mapping.QrCodeScanListener;

import java.util.Arrays;
import java.util.List;

public class AddNewDeviceScanQRCodeView extends BaseAddDeviceView {

    public FixedFramingRectBarcodeView barcodeView;
    public ViewfinderView viewFinder;

    public static BaseRequiredView createRequiredView(Listener listener) {
        return new BaseRequiredView(new AddNewDeviceScanQRCodeView(listener));
    }

    public AddNewDeviceScanQRCodeView(Listener listener) {
        super(listener);
    }

    @Override public int getLayoutId() {
        return R.layout.view_scan_qr_code;
    }

    @Override public int getAnalyticsNameId() {
        return R.string.analytics_ScanQRCode;
    }

    @Override public void onCreateView() {
        super.onCreateView();
        setupScanner();
    }

    public final void setupScanner() {
        List<BarcodeFormat> formats = Arrays.asList(BarcodeFormat.QR_CODE);
        barcodeView.setDecoderFactory(new DefaultDecoderFactory(formats));
        // decodeSingle stops after the first result, so scanning again needs another decode call.
        barcodeView.decodeSingle(new QrCodeScanListener(this));
        barcodeView.setViewfinder(viewFinder);
    }

    @Override public void onAttachedToWindow() {
        super.onAttachedToWindow();
        barcodeView.resume();
    }

    @Override public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Pausing when the view leaves the window keeps the camera from running while the view is
        // off screen.
        barcodeView.pause();
    }
}
