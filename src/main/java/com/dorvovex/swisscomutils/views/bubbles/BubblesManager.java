package com.dorvovex.swisscomutils.views.bubbles;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;
import android.os.Build;
import android.view.Display;
import android.view.WindowManager;

import com.dorvovex.swisscomutils.R;

/**
 * Bubbles builder class. It provides {@link Bubble} and other variables used in
 * {@link BubblesView}
 * 
 */
public final class BubblesManager {

	/** Unique bubbles manager instance */
	private static final BubblesManager BUBBLES_BUILDER = new BubblesManager();

	/** Bubbles array */
	private Bubble[] bubbles;

	/** Is phone plugged in - basing on this simple bubble circles or features */
	private boolean isPhoneAvailable = true;

	/** Shadow radius defined in config */
	private int shadowRadius;

	/** Screen width */
	private int screenWidth;

	/** Screen height */
	private int screenHeight;

	/** Bubbles total height */
	private float bubblesHeight;

	/** Base scale factor (same as width - it's the only constant) */
	private float scaleFactor;

	/** Scale factor adjusted to fit height - used in final draw in {@link #drawBubbles} */
	private float adjustedScaleFactor;

	/** Minimum bubble pick start distance from device bitmap */
	private float minBubblesPickStartDistance;

	/** Bubbles pick start point (horizontal center, half height of device bitmap) */
	private PointF pickStartPoint;

	/** Is icons color on */
	private int deviceIconColorOn;

	/** Is icons color off */
	private int deviceIconColorOff;
	
	/** Is second icons color on */
	private int phoneIconColorOn;
	
	/** Is second icons color off */
	private int phoneIconColorOff;

	/** Bubbles titles color */
	private int titleColor;

	/** Display background bitmap */
	private Bitmap deviceBitmap;

	/** Initial display background bitmap width */
	private int initialDeviceBitmapWidth;

	/** Initial display background bitmap height */
	private int initialDeviceBitmapHeight;

	/**
	 * Static unique instance getter
	 * 
	 * @return {@link #BUBBLES_BUILDER}
	 */
	public static BubblesManager getInstance() {
		// return unique instance
		return BUBBLES_BUILDER;
	}

	/** Is bubbles view construction ready */
	private boolean bubblesReady = false;

	/**
	 * Private constructor
	 */
	private BubblesManager() {
		// hide external constructor
	}

	/**
	 * Prepare bubbles - parse bubbles vectors
	 * 
	 * @param context
	 */
	public void setupBubbles(Context context) {
		Resources resources = context.getResources();
		String[] bubbleVectors = resources.getStringArray(isPhoneAvailable ? R.array.bubbles_vectors_five
				: R.array.bubbles_vectors);
		String[] bubbleIconsVectors = resources.getStringArray(R.array.bubbles_icons);
		this.shadowRadius = resources.getInteger(R.integer.bubbles_shadow_radius);
		bubbles = new Bubble[bubbleVectors.length];
		int i = 0;
		// Bubbles are paired with enum constants by declaration order. Enum values beyond the
		// vector count get no bubble, and the icons array must be at least as long as the vectors
		// array.
		for (BubbleEnum id : BubbleEnum.values()) {
			if (i < bubbleVectors.length) {
				// Each title is found by using the enum constant's name as a string resource name.
				// A missing resource makes getIdentifier return 0, and getString then throws.
				bubbles[i] = new Bubble(id, bubbleVectors[i], bubbleIconsVectors[i], resources.getString(resources
						.getIdentifier(id.toString(), "string", context.getPackageName())),
						this.shadowRadius);
			}
			i++;
		}
		// icon color depends on if device is connected
		prepareColors(resources);
		// we count scale factor before drawing bubbles
		countScaleFactor(context, resources);
		// we initialize background bitmap and its general scale if needed
		setupDeviceBitmap(resources);
		// mark preparing bubbles as already defined
		setBubblesReady(true);
	}

	/**
	 * Prepares common bubble colors
	 */
	private void prepareColors(Resources resources) {
		// we set title color - always the same
		titleColor = resources.getColor(R.color.home_icons_titles);
		// we set color for connected / disconnected status
		// now both colors shall be the same
		deviceIconColorOn = getIconColor(resources, true);
		deviceIconColorOff = getIconColor(resources, false);
		
		// Both on/off pairs read the same resources, so device and phone colors are currently
		// equal.
		phoneIconColorOn = getIconColor(resources, true);
		phoneIconColorOff = getIconColor(resources, false);
	}

	/**
	 * Prepares background device bitmap to scale after canvas is ready
	 */
	private void setupDeviceBitmap(Resources resources) {
		// The original dimensions are stored before any scaling so later rescales start from the
		// true size.
		deviceBitmap = BitmapFactory.decodeResource(resources, R.drawable.home_dev_cropped);
		initialDeviceBitmapWidth = deviceBitmap.getWidth();
		initialDeviceBitmapHeight = deviceBitmap.getHeight();
		// At setup the bitmap is only ever shrunk. With a scale of 1 or more it keeps its original
		// size.
		if (scaleFactor < 1) {
			deviceBitmap = Bitmap.createScaledBitmap(deviceBitmap, (int) (initialDeviceBitmapWidth * scaleFactor),
					(int) (initialDeviceBitmapHeight * scaleFactor), true);
		}
	}

	/**
	 * Counts general scale factor by moving bubbles and dividing screen width by moved bubbles width
	 * 
	 * @param context
	 * @param resources
	 */
	private void countScaleFactor(Context context, Resources resources) {
		// we get screen width and height initially
		getScreenDimensions(context);
		// we get bubbles width and height
		float[] bubblesSize = new float[2];
		getBubblesSize(bubblesSize);
		float bubblesWidth = bubblesSize[0];
		bubblesHeight = bubblesSize[1];
		// we count scale factor
		int bubblesViewPaddingLeftRight = resources.getDimensionPixelSize(R.dimen.home_bubbles_margin_sides);
		// Available width is divided by the bubbles' width plus the shadow on both sides. Example:
		// screen 720 with 20 px padding gives 680, and 330 + 2 * 5 = 340, so the scale is 2.0.
		scaleFactor = (screenWidth - (bubblesViewPaddingLeftRight * 2)) / (bubblesWidth + (this.shadowRadius * 2));
	}

	/**
	 * Counts bubbles plural size - described by width and height
	 * 
	 * @param bubblesSize
	 *            array of 2 elements filled with width and height
	 */
	private void getBubblesSize(float[] bubblesSize) {
		// The bounds start at 0, so the origin is always included in the size. Bubbles spanning x
		// 50..350 yield a width of 350, not 300.
		float xMin = 0;
		float xMax = 0;
		float yMin = 0;
		float yMax = 0;
		float[] x = new float[2];
		float[] y = new float[2];
		for (int i = 0; i < bubbles.length; i++) {
			bubbles[i].getXBounds(x);
			bubbles[i].getYBounds(y);
			if (xMin > x[0]) {
				xMin = x[0];
			}
			if (xMax < x[1]) {
				xMax = x[1];
			}
			if (yMin > y[0]) {
				yMin = y[0];
			}
			if (yMax < y[1]) {
				yMax = y[1];
			}
		}
		bubblesSize[0] = xMax - xMin;
		bubblesSize[1] = yMax - yMin;
	}

	/**
	 * Gets screen dimensions
	 */
	@SuppressLint("NewApi")
	private void getScreenDimensions(Context context) {
		Point size = new Point();
		final WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		// Display.getSize exists from API 13, and older versions fall back to getWidth/getHeight.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
			windowManager.getDefaultDisplay().getSize(size);
			screenWidth = size.x;
			screenHeight = size.y;
		} else {
			Display display = windowManager.getDefaultDisplay();
			screenWidth = display.getWidth();
			screenHeight = display.getHeight();
		}
	}

	/**
	 * Draws whole bubbles view
	 * 
	 * @param canvas
	 *            drawing canvas
	 * @param paint
	 *            bubble paint
	 * @param context
	 *            resource context
	 */
	public void drawBubbles(Canvas canvas, Paint paint, Context context, boolean isDeviceOn, boolean isPhoneOn) {
		// This must run first because it sets adjustedScaleFactor, minBubblesPickStartDistance and
		// pickStartPoint, which are used by the bubble loop below.
		float offset = adjustAndDrawDeviceBitmap(canvas, paint);
		// we move and scale the canvas for the bubbles
		canvas.save();
		canvas.translate(offset, 0);

		// Translating before scaling keeps the offset in screen pixels. Because the canvas is
		// scaled, the pick distance passed to the bubbles is divided by the same factor.
		canvas.scale(adjustedScaleFactor, adjustedScaleFactor);
		
		int deviceIconColor = isDeviceOn ? deviceIconColorOn : deviceIconColorOff;
		int phoneIconColor = isPhoneOn ? phoneIconColorOn : phoneIconColorOff;
		
		for (int i = 0; i < bubbles.length; i++) {
			Bubble bubble = bubbles[i];
			// Only the PHONE bubble uses the phone colors, and every other bubble uses the device
			// colors.
			int iconColor = bubble.getId().toString().equals(BubbleEnum.PHONE.toString()) ? phoneIconColor : deviceIconColor;
			bubble.draw(canvas, paint, iconColor, titleColor, pickStartPoint,
					minBubblesPickStartDistance / adjustedScaleFactor, shadowRadius);
		}
		canvas.restore();
	}

	/**
	 * Adjusts pick bubble - it takes into account height
	 * 
	 * @param canvas
	 * @param paint
	 * @return display offset
	 */
	private float adjustAndDrawDeviceBitmap(Canvas canvas, Paint paint) {
		// we adjust scale factor to canvas size
		float offset = adjustScaleFactor(canvas);
		// we setup display bitmap position
		float deviceBitmapHeight = drawDeviceBitmap(canvas, paint);
		minBubblesPickStartDistance = 0.5f * deviceBitmapHeight;
		// we take int consideration approximate bubbles pick start point
		pickStartPoint = new PointF((canvas.getWidth() / 2) / adjustedScaleFactor,
				(canvas.getHeight() - (0.5f * deviceBitmapHeight))
						/ adjustedScaleFactor);
		// pickStartPoint is in bubble units and is shifted back by the offset to cancel the canvas
		// translation in drawBubbles.
		if (offset != 0) {
			pickStartPoint.offset(-offset / adjustedScaleFactor, 0);
		}
		return offset;
	}

	/**
	 * Returns icons color basing on connectivity status
	 * 
	 * @param resources
	 * @param isDeviceConnected
	 * @return
	 */
	private int getIconColor(Resources resources, boolean isDeviceConnected) {
		return isDeviceConnected ? resources.getColor(R.color.home_icons_active) : resources
				.getColor(R.color.home_icons_inactive);
	}

	/**
	 * Adjusts scale factor including height
	 * 
	 * @param canvas
	 * @return display offset
	 */
	private float adjustScaleFactor(Canvas canvas) {
		adjustedScaleFactor = scaleFactor;
		float offset = 0;
		float expectedBubblesHeight = canvas.getHeight() - deviceBitmap.getHeight();
		// If the space above the bitmap is smaller than the bubbles height at the base scale, the scale
		// shrinks to fit it. For example, 300 free for a height of 400 gives 0.75. The offset then
		// recenters horizontally: a 720 px canvas going from 2.0 to 1.5 gives 720 * 0.5 / 2 = 180.
		if (expectedBubblesHeight < bubblesHeight * scaleFactor) {
			adjustedScaleFactor = expectedBubblesHeight / bubblesHeight;
			offset = (canvas.getWidth() * (scaleFactor - adjustedScaleFactor)) / 2;
		}
		return offset;
	}

	/**
	 * Draws background device bitmap
	 * 
	 * @param canvas
	 * @param paint
	 * @return
	 */
	private float drawDeviceBitmap(Canvas canvas, Paint paint) {
		Bitmap adjustedDeviceBitmap = deviceBitmap;
		// A new bitmap is scaled on every draw while the scales differ and the adjusted one is below
		// 1, so it is never enlarged. It is sized from the initial dimensions, not from the possibly
		// already shrunk bitmap.
		if (adjustedScaleFactor != scaleFactor && adjustedScaleFactor < 1) {
			adjustedDeviceBitmap = Bitmap.createScaledBitmap(adjustedDeviceBitmap,
					(int) (initialDeviceBitmapWidth * adjustedScaleFactor),
					(int) (initialDeviceBitmapHeight * adjustedScaleFactor), true);
		}
		canvas.drawBitmap(adjustedDeviceBitmap, (canvas.getWidth() - adjustedDeviceBitmap.getWidth()) / 2,
				canvas.getHeight() - adjustedDeviceBitmap.getHeight(), paint);
		return adjustedDeviceBitmap.getHeight();
	}

	/**
	 * Checks if defined point touches some bubble in {@link #bubbles}
	 * 
	 * @param touchX
	 * @param touchY
	 * @return
	 */
	public BubbleEnum getTouchedBubbleId(float touchX, float touchY) {
		for (int i = 0; i < bubbles.length; i++) {
			// The first bubble in array order wins where circles overlap, and null means nothing
			// was hit. This relies on adjustedScaleFactor set by an earlier drawBubbles call.
			if (bubbles[i].isTouched(touchX, touchY, adjustedScaleFactor)) {
				return bubbles[i].getId();
			}
		}
		return null;
	}

	/** Getters and Setters */

	/**
	 * @return the {@link #bubbles}
	 */
	public Bubble[] getBubbles() {
		return bubbles;
	}

	/**
	 * @return the {@link #bubblesReady}
	 */
	public boolean isBubblesReady() {
		return bubblesReady;
	}

	/**
	 * @param {@link #bubblesReady}
	 *            the bubblesReady to set
	 */
	public void setBubblesReady(boolean bubblesReady) {
		// bubbles stays null until setupBubbles completes, so drawing or touch lookup must wait
		// for this flag.
		this.bubblesReady = bubblesReady;
	}
}
