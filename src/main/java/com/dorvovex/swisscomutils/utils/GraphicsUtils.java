package com.dorvovex.swisscomutils.utils;

import android.graphics.PointF;

public class GraphicsUtils {

	/**
	 * Calculates circle's center from 3 points that lay on circles' border.
	 * 
	 * @param A
	 *            - first point
	 * @param B
	 *            - second point
	 * @param C
	 *            - third point
	 * @return {@link PointF} - the circle's center point; the coordinates are
	 *         not finite if the points lay on the same line or a segment is
	 *         vertical
	 */
	public static PointF circleCenter(PointF A, PointF B, PointF C) {
		float yDelta_a = B.y - A.y;
		float xDelta_a = B.x - A.x;
		float yDelta_b = C.y - B.y;
		float xDelta_b = C.x - B.x;

		PointF center = new PointF(0, 0);

		// Float division does not throw: a vertical segment gives an infinite slope. Collinear
		// points make bSlope equal aSlope, so the denominator below is 0. A horizontal AB makes
		// aSlope 0 and the y formula divides by zero. Example: A(0,1), B(1,0), C(0,-1) give slopes
		// -1 and 1 and center (0,0).
		float aSlope = yDelta_a / xDelta_a;
		float bSlope = yDelta_b / xDelta_b;
		center.x = (aSlope * bSlope * (A.y - C.y) + bSlope * (A.x + B.x)
				- aSlope * (B.x + C.x))
				/ (2 * (bSlope - aSlope));
		// The center lies on the perpendicular bisector of AB, which has slope -1/aSlope and
		// passes through the midpoint of AB.
		center.y = -1 * (center.x - (A.x + B.x) / 2) / aSlope
				+ (A.y + B.y) / 2;

		return center;
	}

	/**
	 * Calculates distance between two specified points.
	 * 
	 * @param pointA
	 *            - first point
	 * @param pointB
	 *            - second point
	 * @return distance between two points
	 */
	public static float dist(PointF pointA, PointF pointB) {
		return (float) Math.sqrt(Math.pow((pointA.x - pointB.x), 2)
				+ Math.pow((pointA.y - pointB.y), 2));
	}

	/**
	 * Calculates radius - distance from circle's center point to a point on
	 * circle's border.
	 * 
	 * @param startPoint
	 *            - point on circle's border
	 * @param circleCenterPoint
	 *            - the circle's center point
	 * @return - distance between border's and center's points.
	 */
	public static float circleRadius(PointF startPoint, PointF circleCenterPoint) {
		return dist(startPoint, circleCenterPoint);
	}

	/**
	 * Calculates the angle between three points
	 * 
	 * @param centerPoint
	 *            - main point
	 * @param startPoint
	 *            - first point
	 * @param endPoint
	 *            - the last point
	 * @return angle from startPoint to endPoint around centerPoint, in radians
	 *         within [0, 2*PI)
	 */
	public static float getAngle(PointF centerPoint, PointF startPoint,
			PointF endPoint) {

		double angle1 = Math.atan2(startPoint.y - centerPoint.y, startPoint.x
				- centerPoint.x);
		double angle2 = Math.atan2(endPoint.y - centerPoint.y, endPoint.x
				- centerPoint.x);
		double angle = angle2 - angle1;
		// Each atan2 result is in (-PI, PI], so the difference lies in (-2PI, 2PI) and one
		// addition of 2PI is enough. Example: start at PI/2 and end at 0 gives -PI/2, returned as
		// 3PI/2.
		if (angle < 0) {
			angle += Math.PI * 2;
		}

		return (float) angle;
	}

	/**
	 * Moves point by angle radians around center point - clockwise
	 * 
	 * @param point
	 *            - point to move
	 * @param angle
	 *            - radians
	 * @param centerPoint
	 *            - circle center point
	 * @return Return changed point
	 */
	public static PointF movePointByAngle(PointF point, float angle,
			PointF centerPoint) {

		float diffX = point.x - centerPoint.x;
		float diffY = point.y - centerPoint.y;

		// Standard rotation by angle. It appears clockwise when y grows downward, as in Android
		// view coordinates, and it turns in the same direction that getAngle measures.
		PointF retPoint = new PointF(
				(float) (centerPoint.x + Math.cos(angle) * diffX - Math
						.sin(angle) * diffY),
				(float) (centerPoint.y + Math.sin(angle) * diffX + Math
						.cos(angle) * diffY));

		return retPoint;
	}

	/**
	 * Splits the cubic Bezier curve given by four control points at t and
	 * logs the control points of the two resulting curves.
	 * 
	 * @param points
	 *            - control points as x0, y0, x1, y1, x2, y2, x3, y3
	 * @param t
	 *            - split position, from 0 to 1
	 */
	public static void sliceBezier(float[] points, float t) {
		// points must hold at least eight values, or this throws ArrayIndexOutOfBoundsException.
		final float p0x = points[0];
		final float p0y = points[1];
		final float p1x = points[2];
		final float p1y = points[3];
		final float p2x = points[4];
		final float p2y = points[5];
		final float p3x = points[6];
		final float p3y = points[7];

		// first and last points are not calculated
		float k1x = (p1x - p0x) * t + p0x;
		float k1y = (p1y - p0y) * t + p0y;
		float k2x = (p2x - p1x) * t + p1x;
		float k2y = (p2y - p1y) * t + p1y;
		float k3x = (p3x - p2x) * t + p2x;
		float k3y = (p3y - p2y) * t + p2y;

		float l1x = (k2x - k1x) * t + k1x;
		float l1y = (k2y - k1y) * t + k1y;
		float l2x = (k3x - k2x) * t + k2x;
		float l2y = (k3y - k2y) * t + k2y;

		float m0x = (l2x - l1x) * t + l1x;
		float m0y = (l2y - l1y) * t + l1y;

		// The result is only written to the log at error level; nothing is returned.
		android.util.Log.e("GraphicUtils", "New curve: [" + p0x + " " + p0y + " " + k1x
				+ " " + k1y + " " + l1x + " " + l1y + " " + m0x + " " + m0y
				+ " " + l2x + " " + l2y + " " + k3x + " " + k3y + " " + p3x
				+ " " + p3y);
	}
}
