/*
 * Draws the two colors as a circle. A filled circle in topPaint, whose diameter is the padded
 * height, sits centered in the padded box. A bottomPaint arc is then drawn over the lower part of
 * the oval spanned by the padded box.
 */
package com.dorvovex.internetbox.views.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import kotlin.math.asin
import kotlin.math.sqrt

class TwoColorCircleBackground @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) : TwoColorBackground(context, attributeSet, defStyleAttr) {

    init {
        // SRC_OVER is ordinary source-over blending, so the arc paints on top of the circle.
        bottomPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OVER)
    }

    /**
     * Depends on no input, so the result is constant: 1 - sqrt(1.2) gives about -0.0954, half its
     * magnitude is about 0.0477, and 2*asin of that is about 5.47 degrees.
     */
    fun computeArcAngle() : Float {
        val y = -0.20000005f
        val x = 1f - sqrt(1f - y)
        val arcAngle = Math.toDegrees(2 * asin(sqrt(x * x).div(2f).toDouble())).toFloat()
        return arcAngle
    }

    override fun onDraw(canvas: Canvas) {
        val sLeft = paddingLeft.toFloat()
        val sRight = width - (paddingRight).toFloat()
        val sTop = paddingTop.toFloat()
        val sBottom = height - (paddingBottom).toFloat()

        val radius = (sBottom - sTop) / 2f

        canvas?.drawCircle((sLeft + sRight) / 2f, (sTop + sBottom) / 2f, radius, topPaint)

        val arcAngle = computeArcAngle()
        // Angles run clockwise from three o'clock, so starting at about 5.47 and sweeping about
        // 169.06 degrees gives an arc centered on the bottom. Because useCenter is false, the
        // region between the arc and its chord is what gets filled.
        canvas?.drawArc(sLeft, sTop, sRight, sBottom, arcAngle, 180f - 2 *  arcAngle, false, bottomPaint)
    }
}
