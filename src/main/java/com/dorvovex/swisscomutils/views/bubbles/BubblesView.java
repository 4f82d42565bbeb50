package com.dorvovex.swisscomutils.views.bubbles;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Build;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

/**
 * Custom view class - handles view get prepare view and handles touch events
 * 
 */
public class BubblesView extends SurfaceView implements SurfaceHolder.Callback {

	/** Global paint object */
	private Paint paint;

	/** Touch X */
	private float touchX = 0;
	
	/** Touch Y */
	private float touchY = 0;
	
	private OnBubbleTouchListener onBubbleTouchListener;
	
	private boolean deviceOn;
	private boolean phoneOn;

	/**
	 * Base constructor - prepares paint and registers surface callback
	 * 
	 * @param context
	 */
	public BubblesView(Context context, OnBubbleTouchListener onBubbleTouchListener) {
		super(context);
		this.onBubbleTouchListener = onBubbleTouchListener;
		// enable onDraw calls on the surface view
		setWillNotDraw(false);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			// Shadow layers on shapes are not rendered with hardware acceleration on these
			// versions, so the view uses a software layer.
			setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		}
		preparePaint();
		getHolder().addCallback(this);
	}

	/**
	 * Paint preparation
	 */
	private void preparePaint() {
		paint = new Paint();
		paint.setStyle(Paint.Style.FILL);
		paint.setStrokeCap(Paint.Cap.BUTT);
		paint.setStrokeJoin(Paint.Join.MITER);
		paint.setStrokeMiter(4.0f);
		paint.setAntiAlias(true);
		paint.setDither(true);
		paint.setStrokeWidth(0);
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setTextSize(16);
		// The font file must exist in the app's assets, or typeface creation fails.
		Typeface tf = Typeface.createFromAsset(getContext().getAssets(), "dorvovex_regular.ttf");
		paint.setTypeface(tf);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Relies on the shared manager having run setupBubbles before the first draw.
		BubblesManager.getInstance().drawBubbles(canvas, paint, getContext(), deviceOn, phoneOn);
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		// do nothing here
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// do nothing here
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// do nothing here
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		super.onTouchEvent(event);
		int action = event.getAction();
		switch (action) {
			case MotionEvent.ACTION_UP: {
				touchX = event.getX();
				touchY = event.getY();
				// The coordinates are stored before performClick because performClick reads them
				// from these fields. Only ACTION_UP triggers a lookup.
				performClick();
			}
			break;
		}
		// Returning true for every event keeps the gesture's later events, including ACTION_UP,
		// coming to this view.
		return true;
	}
		
	@Override
	public boolean performClick() {
		super.performClick();
		BubbleEnum bubbleId = BubblesManager.getInstance().getTouchedBubbleId(touchX, touchY);
		if (bubbleId != null) {
			// The listener from the constructor is called without a null check whenever a bubble
			// is hit.
			onBubbleTouchListener.onBubbleTouch(bubbleId);
		}
		return true;
	}
	
	public interface OnBubbleTouchListener {
		public void onBubbleTouch(BubbleEnum bubbleId);
	}

	/**
	 * @return the {@link #deviceOn}
	 */
	public boolean isDeviceOn() {
		return deviceOn;
	}

	/**
	 * @param {@link #deviceOn} the deviceOn to set
	 */
	public void setDeviceOn(boolean deviceOn) {
		this.deviceOn = deviceOn;
	}

	/**
	 * @return the {@link #phoneOn}
	 */
	public boolean isPhoneOn() {
		return phoneOn;
	}

	/**
	 * @param {@link #phoneOn} the phoneOn to set
	 */
	public void setPhoneOn(boolean phoneOn) {
		this.phoneOn = phoneOn;
	}
}
