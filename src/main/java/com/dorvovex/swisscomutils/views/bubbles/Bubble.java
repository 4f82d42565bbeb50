package com.dorvovex.swisscomutils.views.bubbles;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import com.dorvovex.swisscomutils.utils.GraphicsUtils;

/**
 * POJO class - represents a single bubble in the {@link BubblesView}
 * 
 */
public class Bubble {

	/** Bubble ID */
	private BubbleEnum id;

	/** Bubble title */
	private String title;

	/** Bubble icon path */
	private Path bubbleIconPath;

	/** Bubble start point */
	private PointF startPoint;

	/** Bubble pick point */
	private PointF pickPoint;

	/** Bubble end point */
	private PointF endPoint;

	/** Bubble circle center point */
	private PointF circleCenterPoint;

	/** Bubble circle radius */
	private float circleRadius;

	/** Bubble new pick point */
	private PointF newPickPoint;

	/** Bubble pick angle */
	private float angle;

	/**
	 * Base constructor - parses input strings and initializes bubble variables
	 * 
	 * @param bubbleVectorsString
	 *            string containing bubble points
	 * @param bubbleIconString
	 *            string containing bubble's icon path lines
	 * @param shadowRadius
	 *            number used to move bubbles in order to avoid canvas bounds
	 *            when drawing the shadow
	 */
	public Bubble(BubbleEnum id, String bubbleVectorsString, String bubbleIconString, String title,
			float shadowRadius) {
		setId(id);
		this.title = title;
		parse(bubbleVectorsString, bubbleIconString, shadowRadius);
	}

	/**
	 * Draws a single bubble with shadow
	 */
	public void draw(Canvas canvas, Paint paint, int iconsColor, int titleColor, PointF pickStartPoint,
			float minBubblesPickStartDistance, float shadowRadius) {

		// draw adjusted bubble with shadow effect
		paint.setColor(Color.WHITE);
		paint.setShadowLayer(shadowRadius, 0, 0, Color.LTGRAY);

		// Order matters here. The adjusted pick and the circle are drawn while the shadow layer is
		// on, and the second drawPick call repaints the pick without a shadow over the circle's
		// shadow edge.
		drawAdjustedPick(canvas, paint, pickStartPoint, minBubblesPickStartDistance);

		// draws main bubble circle
		canvas.drawCircle(circleCenterPoint.x, circleCenterPoint.y, circleRadius, paint);

		// we disable shadow effect for future draws
		paint.setShadowLayer(0, 0, 0, 0);

		// draws bubble pick area
		drawPick(canvas, paint);

		// draws single bubble's icon with title
		drawIconWithTitle(canvas, paint, iconsColor, titleColor);
	}

	/**
	 * Draws and adjusted pick - this way bubble pick will always touch main
	 * circle.
	 * 
	 * @param canvas
	 * @param paint
	 * @param pickStartPoint
	 * @param minBubblesPickStartDistance
	 */
	private void drawAdjustedPick(Canvas canvas, Paint paint, PointF pickStartPoint,
			float minBubblesPickStartDistance) {
		adjustPick(canvas, paint, pickStartPoint, minBubblesPickStartDistance);
		// draws bubble pick area
		drawPick(canvas, paint);
	}

	/**
	 * Draws bubbles main area pick
	 */
	private void drawPick(Canvas canvas, Paint paint) {
		Path pickPath = new Path();
		PointF newStartPoint = GraphicsUtils.movePointByAngle(startPoint, angle, circleCenterPoint);
		PointF newEndPoint = GraphicsUtils.movePointByAngle(endPoint, angle, circleCenterPoint);
		pickPath.moveTo(newStartPoint.x, newStartPoint.y);
		pickPath.lineTo(newPickPoint.x, newPickPoint.y);
		pickPath.lineTo(newEndPoint.x, newEndPoint.y);
		pickPath.close();
		canvas.drawPath(pickPath, paint);

	}

	/**
	 * Adjusts the pick - this way bubble pick will always touch main circle.
	 * 
	 * @param canvas
	 * @param paint
	 * @param pickStartPoint
	 * @param minBubblesPickStartDistance
	 */
	private void adjustPick(Canvas canvas, Paint paint, PointF pickStartPoint, float minBubblesPickStartDistance) {
		float diff = pickStartPoint.y - pickPoint.y;
		newPickPoint = new PointF(pickPoint.x, pickPoint.y);
		// This is an exact float comparison. When it matches, newPickPoint stays a copy of
		// pickPoint and angle keeps its previous value, which is 0 until the first adjustment.
		if (diff != minBubblesPickStartDistance) {
			newPickPoint.y = pickStartPoint.y - minBubblesPickStartDistance;
			// Moves the tip along the line from the circle center through pickStartPoint until it
			// sits minBubblesPickStartDistance above that point. Example: center (100,100),
			// pickStartPoint (150,300), distance 100 gives y = 200 and x = 100 + (50 / 200) * 100
			// = 125.
			newPickPoint.x = (circleCenterPoint.x + (((pickStartPoint.x - circleCenterPoint.x) / (pickStartPoint.y - circleCenterPoint.y)) * (newPickPoint.y - circleCenterPoint.y)));
			// The angle between the old and new tip around the center is used by drawPick to
			// rotate the pick's base points, so the base follows the moved tip and stays on the
			// circle.
			angle = GraphicsUtils.getAngle(circleCenterPoint, pickPoint, newPickPoint);
		}
	}

	/**
	 * Draws single bubble's icon with bubble's title
	 */
	private void drawIconWithTitle(Canvas canvas, Paint paint, int iconsColor, int titleColor) {
		// we prepare path bounds
		canvas.save();
		// The translation does not subtract the bounds' left or top, so the icon is only centered
		// if its path starts near 0,0. Placing three quarters of its height at the center leaves
		// room for the title below.
		RectF iconBounds = new RectF();
		bubbleIconPath.computeBounds(iconBounds, true);
		// move to center having in mind that path works from left-bottom corner
		canvas.translate(
				circleCenterPoint.x - (iconBounds.width() / 2),
				circleCenterPoint.y - ((3f * iconBounds.height()) / 4));
		// draw icon
		paint.setColor(iconsColor);
		canvas.drawPath(bubbleIconPath, paint);
		paint.setColor(titleColor);
		// With the paint's centered text alignment, x at half the icon width centers the title
		// under the icon, 20 px below the icon's bottom.
		canvas.drawText(title, iconBounds.width() / 2, iconBounds.height() + 20f, paint);
		canvas.restore();
	}

	/**
	 * Parses both strings containing bubble points and icon's path
	 * 
	 * @param bubbleVectorsString
	 *            string containing bubble points
	 * @param bubbleIconString
	 *            string containing bubble's icon path lines
	 */
	private void parse(String bubbleVectorsString, String bubbleIconString, float shadowRadius) {
		// prepare main bubble
		prepareBubble(bubbleVectorsString, shadowRadius);
		// prepare bubble's icon
		prepareBubbleIcon(bubbleIconString);
	}

	/**
	 * Creates {@link #bubbleIconPath} path for bubble icon
	 * 
	 * @param bubbleIconString
	 *            string containing bubble's icon path lines
	 */
	private void prepareBubbleIcon(String bubbleIconString) {
		// split before each path command letter
		String[] bubbleIconVectors = bubbleIconString.split("(?=[MLCZ])");
		bubbleIconPath = new Path();
		for (int i = 0; i < bubbleIconVectors.length; i++) {
			String singlePathProcedure = bubbleIconVectors[i].trim();
			if (singlePathProcedure.length() > 0) {
				// Tokens split on single spaces or commas, and index 0 holds the command letter,
				// so the letter must be followed by a separator, as in "M 10,20". Doubled
				// separators produce empty tokens, which Float.parseFloat rejects.
				String[] singlePathProcedureVectors = singlePathProcedure.split("[ ,]");
				// 'Z' and any other letter add nothing to the path. Lowercase relative commands
				// are not split out at all.
				switch (singlePathProcedure.charAt(0)) {
				case 'M':
					bubbleIconPath.moveTo(Float.parseFloat(singlePathProcedureVectors[1]),
							Float.parseFloat(singlePathProcedureVectors[2]));
					break;
				case 'L':
					bubbleIconPath.lineTo(Float.parseFloat(singlePathProcedureVectors[1]),
							Float.parseFloat(singlePathProcedureVectors[2]));
					break;
				case 'C':
					bubbleIconPath.cubicTo(Float.parseFloat(singlePathProcedureVectors[1]),
							Float.parseFloat(singlePathProcedureVectors[2]),
							Float.parseFloat(singlePathProcedureVectors[3]),
							Float.parseFloat(singlePathProcedureVectors[4]),
							Float.parseFloat(singlePathProcedureVectors[5]),
							Float.parseFloat(singlePathProcedureVectors[6]));
					break;
				}
			}
		}
		// Only the last subpath is closed. Earlier 'Z' commands are ignored.
		bubbleIconPath.close();
	}

	/**
	 * Prepares basic bubble variables - including coordinates and area radius.
	 * 
	 * @param bubbleVectorsString
	 *            string containing bubble points
	 * @param shadowRadius
	 *            number used to move bubbles in order to avoid canvas bounds
	 *            when drawing the shadow
	 */
	private void prepareBubble(String bubbleVectorsString, float shadowRadius) {
		// Expects at least 12 single-space separated numbers. Indices 0-5 are the start, pick and
		// end points, and 10-11 are a third point on the circle. Fewer tokens throw
		// ArrayIndexOutOfBoundsException.
		String[] bubbleVectors = bubbleVectorsString.split(" ");
		startPoint = new PointF(Float.parseFloat(bubbleVectors[0]), Float.parseFloat(bubbleVectors[1]));
		pickPoint = new PointF(Float.parseFloat(bubbleVectors[2]), Float.parseFloat(bubbleVectors[3]));
		endPoint = new PointF(Float.parseFloat(bubbleVectors[4]), Float.parseFloat(bubbleVectors[5]));
		PointF aCirclePoint = new PointF(Float.parseFloat(bubbleVectors[10]), Float.parseFloat(bubbleVectors[11]));
		// we move each bubble by number defined in shadow property to avoid
		// seeing shadow on canvas corners.
		float offset = shadowRadius + 1f;
		// Every point is shifted by shadowRadius + 1 on both axes, for example 9 px for a radius
		// of 8, so the shadow is not clipped at the canvas top and left.
		startPoint.offset(offset, offset);
		pickPoint.offset(offset, offset);
		endPoint.offset(offset, offset);
		aCirclePoint.offset(offset, offset);
		// we count circle center and radius
		circleCenterPoint = GraphicsUtils.circleCenter(startPoint, endPoint, aCirclePoint);
		circleRadius = GraphicsUtils.circleRadius(startPoint, circleCenterPoint);
	}

	/**
	 * Is bubble touched or not
	 * 
	 * @param touchX
	 * @param touchY
	 * @param adjustedScaleFactor
	 * @return
	 */
	public boolean isTouched(float touchX, float touchY, float adjustedScaleFactor) {
		// Touches arrive in view pixels and are divided by the draw scale to get bubble
		// coordinates. A scale of 0 gives infinite coordinates.
		PointF touchPoint = new PointF(touchX / adjustedScaleFactor, touchY / adjustedScaleFactor);
		// A point exactly on the circle edge counts as touched.
		if (!(GraphicsUtils.dist(circleCenterPoint, touchPoint) > circleRadius)) {
			return true;
		} else {
			return false;
		}
	}

	/** Getters and Setters */

	/**
	 * @return the id
	 */
	public BubbleEnum getId() {
		return id;
	}

	/**
	 * @param id
	 *            the id to set
	 */
	public void setId(BubbleEnum id) {
		this.id = id;
	}

	/**
	 * @param title
	 *            the title to set
	 */
	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * @param x
	 *            the min and max bubble X coordinates in array of 2 elements
	 *            (small X, big X)
	 */
	public void getXBounds(float[] x) {
		// The caller supplies an array of at least 2 elements.
		x[0] = circleCenterPoint.x - circleRadius;
		x[1] = circleCenterPoint.x + circleRadius;
	}

	/**
	 * @param y
	 *            the min and max bubble Y coordinates in array of 2 elements
	 *            (small Y, big Y)
	 */
	public void getYBounds(float[] y) {
		y[0] = circleCenterPoint.y - circleRadius;
		y[1] = circleCenterPoint.y + circleRadius;
	}
}
