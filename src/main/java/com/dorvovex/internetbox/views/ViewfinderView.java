/*
 * Custom view that darkens everything outside the camera preview's framing rectangle and outlines
 * that rectangle with a border. The colours and stroke width come from layout attributes. Drawing
 * does nothing until a CameraPreview has been passed to setCameraPreview and that preview reports
 * a framing rectangle.
 */
package com.dorvovex.internetbox.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.journeyapps.barcodescanner.CameraPreview;

import com.dorvovex.internetbox.R;

public class ViewfinderView extends View {

	public Paint maskPaint = new Paint();
	public Paint framePaint = new Paint();

	public int frameStrokeWidth;

	public CameraPreview cameraPreview;

	public ViewfinderView(Context context, AttributeSet attrs) {
		super(context, attrs);

		// Attributes are read by index from the ViewfinderView styleable, with 0 as the default,
		// which is a fully transparent colour and a zero stroke width.
		TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ViewfinderView, 0, 0);

		try {
			maskPaint.setColor(a.getColor(2, 0));
			framePaint.setColor(a.getColor(0, 0));
			frameStrokeWidth = a.getDimensionPixelSize(1, 0);
		} finally {
			// Recycling in finally returns the TypedArray even if a read throws.
			a.recycle();
		}
	}

	@Override
	public void onDraw(Canvas canvas) {

		if (cameraPreview == null) {
			return;
		}

		Rect framingRect = cameraPreview.getFramingRect();

		if (framingRect == null) {
			return;
		}

		int width = canvas.getWidth();
		int height = canvas.getHeight();

		// Draw the exterior (i.e. outside the framing rect) darkened
		canvas.drawRect(0, 0, width, framingRect.top, maskPaint);
		// The +1 on bottom and right starts the mask one pixel past the rectangle. For a rect of
		// (100,200,500,600), the side strips span y 200 to 601 and the right strip begins at x
		// 501.
		canvas.drawRect(0, framingRect.top, framingRect.left, framingRect.bottom + 1, maskPaint);
		canvas.drawRect(framingRect.right + 1, framingRect.top, width, framingRect.bottom + 1, maskPaint);
		canvas.drawRect(0, framingRect.bottom + 1, width, height, maskPaint);

		// Dividing by 2.0f keeps odd widths centred on the edge. A width of 5 gives 2.5 on each
		// side, so the top line of that rect covers y 197.5 to 202.5.
		float frameLineHalfWidth = frameStrokeWidth / 2.0f;

		// Draw the framing rect border lines
		canvas.drawRect(framingRect.left - frameLineHalfWidth, framingRect.top - frameLineHalfWidth, framingRect.right + frameLineHalfWidth, framingRect.top + frameLineHalfWidth, framePaint); //top
		canvas.drawRect(framingRect.left - frameLineHalfWidth, framingRect.top - frameLineHalfWidth, framingRect.left + frameLineHalfWidth, framingRect.bottom + frameLineHalfWidth, framePaint); //left
		canvas.drawRect(framingRect.right - frameLineHalfWidth, framingRect.top - frameLineHalfWidth, framingRect.right + frameLineHalfWidth, framingRect.bottom + frameLineHalfWidth, framePaint); //right
		canvas.drawRect(framingRect.left - frameLineHalfWidth, framingRect.bottom - frameLineHalfWidth, framingRect.right + frameLineHalfWidth, framingRect.bottom + frameLineHalfWidth, framePaint); //bottom
	}

	public void setCameraPreview(CameraPreview cameraPreview) {
		this.cameraPreview = cameraPreview;
	}
}
