/*
 * Barcode camera view that sets a square framing rect from a styled dimension and reports camera
 * state changes to a BarcodeCameraCallback; setViewfinder links a ViewfinderView to it in both
 * directions.
 */
package com.dorvovex.internetbox.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.journeyapps.barcodescanner.BarcodeView;

import com.journeyapps.barcodescanner.Size;
import com.dorvovex.internetbox.R;
import app.schedule.BarcodeCameraCallback;

/**
 * Barcode view whose framing rect has a fixed size taken from its attributes.
 */
public class FixedFramingRectBarcodeView extends BarcodeView {

  public ViewfinderView viewfinder;

  public FixedFramingRectBarcodeView(Context context, AttributeSet attrs) {
    super(context, attrs);
    TypedArray styledAttributes = context.getTheme().obtainStyledAttributes(attrs, R.styleable.FixedFramingRectBarcodeView, 0, 0);
    try {
      // Index 0 of the styleable gives the side length in pixels; if the attribute is missing it
      // is 0, giving a 0 by 0 frame. recycle runs in finally, so the TypedArray is returned even
      // if reading throws.
      int frameSize = styledAttributes.getDimensionPixelSize(0, 0);
      setFramingRectSize(new Size(frameSize, frameSize));
    }
    finally {
      styledAttributes.recycle();
    }
    addStateListener(new BarcodeCameraCallback(this));
  }

  /**
   * Stores the viewfinder and points it back at this view; a null argument throws on the second
   * line.
   */
  public void setViewfinder(ViewfinderView viewfinder) {
    this.viewfinder = viewfinder;
    this.viewfinder.setCameraPreview(this);
  }

  public static ViewfinderView getViewfinder(FixedFramingRectBarcodeView view) {
    return view.viewfinder;
  }

}
