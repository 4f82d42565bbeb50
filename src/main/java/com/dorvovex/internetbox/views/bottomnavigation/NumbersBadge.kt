/*
 * Draws a numeric badge for the bottom navigation: a white border shape with a colored shape on
 * top, and the count text centered over both. configure sets the paints and radius and marks the
 * view as configured; until then updateLayout does nothing. Setting count stores its text,
 * recomputes sizes and shape bounds in updateLayout, writes the resulting size into layoutParams,
 * and redraws. onDraw draws only when count is non-null. A count of 0 draws nothing, and no layout
 * is computed for it, so the previous size stays.
 */
package com.dorvovex.internetbox.views.bottomnavigation

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.text.TextPaint
import android.util.AttributeSet
import android.widget.FrameLayout
import com.dorvovex.internetbox.R
import kotlin.math.max

class NumbersBadge : FrameLayout {
    private val backgroundPaint = Paint().apply {
        style = Paint.Style.FILL
        isAntiAlias = true
    }
    private val borderPaint = Paint().apply {
        style = Paint.Style.FILL
        isAntiAlias = true
    }
    private val textPaint = TextPaint().apply {
        style = Paint.Style.FILL
        isAntiAlias = true
        textAlign = Paint.Align.CENTER
    }
    /**
     * Replaced with new objects by updateLayout; drawCount reads textBounds after it has been
     * moved to the origin.
     */
    private lateinit var textBounds: RectF
    private lateinit var badgeBounds: RectF

    /**
     * Overall badge size and its center, all written by updateLayout and read when drawing.
     */
    var wholeWidth: Float = 0f
    var wholeHeight: Float = 0f
    var cx: Float = 0f
    var cy: Float = 0f

    /**
     * Every assignment redoes the layout and redraws, so count should be set after configure for
     * the size to be computed.
     */
    var count: Int? = null
        set(value) {
            field = value
            text = value.toString()
            updateLayout()
            invalidate()
        }

    private var text: String = ""

    constructor(context: Context) : super(context) {
        textBounds = RectF()
        badgeBounds = RectF()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        textBounds = RectF()
        badgeBounds = RectF()
    }

    constructor (context: Context, attrs: AttributeSet?, i: Int) : super(context, attrs, i) {
        textBounds = RectF()
        badgeBounds = RectF()
    }

    /**
     * Counts 1 to 9 get ovals; any other nonzero value, including negatives, gets rounded
     * rectangles with the bottomBadgeRoundness corner radius.
     */
    private fun drawBadge(canvas: Canvas) = count?.let {
        if (it == 0)
            null
        else {
            val bottomBadgeRoundness: Float =
                resources.getDimension(R.dimen.bottomBadgeRoundness)
            // The border extends 0.6 of the side margin beyond badgeBounds; with a margin of 4 it
            // grows 2.4 on each side.
            val bottomBadgeSideMargin: Float =
                context.resources.getDimension(R.dimen.bottomBadgeSideMargin).times(0.6).toFloat()
            // Copies badgeBounds so the expansion leaves the fill bounds untouched.
            badgeBounds
                .run {
                    RectF(this).apply {
                        top -= bottomBadgeSideMargin

                    }.apply {
                        left -= bottomBadgeSideMargin
                    }.apply {


                        bottom += bottomBadgeSideMargin
                        right += bottomBadgeSideMargin
                    }
                }.let { borderBounds ->
                    if (it in 1..9) {
                        canvas.run {
                            drawOval(borderBounds, borderPaint)
                        }.also {
                            // Fill is drawn after the border so it sits on top and only the outer
                            // ring stays white.
                            canvas.drawOval(badgeBounds, backgroundPaint)
                        }
                    } else
                        canvas.run {
                            drawRoundRect(
                                borderBounds, bottomBadgeRoundness, bottomBadgeRoundness, borderPaint
                            )
                        }.also {
                            canvas.run {
                                drawRoundRect(
                                    badgeBounds,
                                    bottomBadgeRoundness,
                                    bottomBadgeRoundness,
                                    backgroundPaint
                                )
                            }
                        }
                }
        }
    }

    override fun onDraw(canvas: Canvas) {
        count?.let {
            drawBadge(canvas)
            drawCount(canvas, text)
        }
    }

    /**
     * The baseline works out to cy plus half the text height because textBounds starts at the
     * origin: text height 8 and cy 10 give 8 + 10 − 4 = 14.
     */
    private fun drawCount(canvas: Canvas, text: String) {
        if (count == 0) return
        canvas.drawText(
            text,
            cx + 0f,
            textBounds.bottom + cy - textBounds.height() / 2,
            textPaint
        )
    }

    private var badgeRadius: Float = 0f

    private var configured: Boolean = false
    /**
     * Must run before counts size correctly, since updateLayout returns early while configured is
     * false; the border paint is always set to white here.
     */
    fun configure(
        backgroundColor: Int,
        textColor: Int,
        textSize: Float,
        badgeRadius: Float
    ) {
        configured = true
        this.badgeRadius = badgeRadius

        backgroundPaint.color = backgroundColor
        borderPaint.color = Color.WHITE
        textPaint.color = textColor
        textPaint.textSize = textSize
        updateLayout()
        invalidate()
    }

    /**
     * Requires non-null layoutParams, so it must only run once the view has them; otherwise the
     * apply block throws.
     */
    private fun updateLayout() {
        if (!configured) return
        if (count == 0) return
        val bottomBadgeSideMargin = context.resources.getDimension(R.dimen.bottomBadgeSideMargin)
        // Measures the current text, so text must be updated before this runs.
        Rect().apply { textPaint.getTextBounds(text, 0, text.length, this) }.also {
            textBounds = RectF(it)
        }
        // Height is twice the radius, width is the larger of that and twice the text width
        badgeRadius
            .times(2f)
            .also { wholeHeight = it }
            .let { doubleRadius ->
                textBounds
                    .width()
                    .times(2f)
                    .let { max(doubleRadius, it) }
                    .run {
                        // Example: radius 10 and text width 8 give max(20, 16) = 20, so the badge
                        // is 20 by 20 with its center at (10, 10).
                        wholeWidth = this
                    }
            }
            .run {
                0.5f.times(wholeWidth).run { cx = this }

                0.5f.times(wholeHeight).run { cy = this }

                // Moves textBounds to the origin in place, leaving its top at 0 for the bounds
                // below and for drawCount.
                textBounds
                    .apply { offsetTo(0f, 0f) }
                    .let {
                        badgeBounds = RectF(it).apply {
                            left = 0f
                            // Width is at least radius plus margin and grows with the text: radius
                            // 10, margin 4 and text width 8 give max(14, 16) = 16.
                            right = max(
                                badgeRadius + bottomBadgeSideMargin,
                                it.width() + bottomBadgeSideMargin * 2
                            )
                            // Height becomes radius plus margin, 14 in the example, because top is
                            // 0 after the offset.
                            bottom = badgeRadius + bottomBadgeSideMargin
                            // Centers the shape on (cx, cy): width 16 and height 14 around (10,
                            // 10) put its top-left at (2, 3).
                            offsetTo(
                                cx - width() / 2,
                                cy - height() / 2
                            )
                        }
                    }

                // Writes the computed size back through the layoutParams setter so the parent lays
                // the badge out again.
                layoutParams.apply {
                    height = wholeHeight.toInt()
                    width = wholeWidth.toInt()
                }.let {
                    layoutParams = it
                }
            }
    }
}
