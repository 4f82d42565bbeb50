/*
 * Fills the padded area of the view with two stacked rectangles: the top 60% in topPaint and the
 * rest in bottomPaint. The paints default to black over white. setColorSet swaps in colors looked
 * up for a color-set id and then calls invalidate, so the next onDraw uses them. The class is
 * open, and a subclass can draw a different shape with the same two paints.
 */
package com.dorvovex.internetbox.views.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import app.home.icons.FuelTypeLookup
import com.weldenor.commonutilityandroid.app.AppHolder

open class TwoColorBackground @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attributeSet, defStyleAttr) {
    companion object {

    }

    /**
     * The paints are public vars that onDraw reads on every pass. Replacing them takes effect only
     * once the view is redrawn.
     */
    var topPaint = Paint()
    var bottomPaint = Paint()

    init {
        topPaint.color = Color.BLACK
        bottomPaint.color = Color.WHITE
    }

    override fun onDraw(canvas: Canvas) {
        val sLeft = paddingLeft.toFloat()
        val sRight = width - (paddingRight).toFloat()
        val sTop = paddingTop.toFloat()
        val sBottom = height - (paddingBottom).toFloat()
        // The split is 60% of the padded height measured from sTop, so with height 100 and no padding it
        // falls at y=60.
        val sSeparator = sTop + (sBottom - sTop) * 0.6f

        canvas?.drawRect(sLeft, sTop, sRight, sSeparator, topPaint)
        canvas?.drawRect(sLeft, sSeparator, sRight, sBottom, bottomPaint)
    }

    public fun setColorSet(aColorSetId: Int) {
        // Fresh Paint objects carry only the new color, so any other setting made on the earlier
        // paints does not carry over.
        topPaint = Paint()
        topPaint.color = AppHolder.getColor(FuelTypeLookup.getPrimaryColor(aColorSetId))
        bottomPaint = Paint()
        bottomPaint.color = AppHolder.getColor(FuelTypeLookup.getSecondaryColor(aColorSetId))
        // Requests a redraw so the new colors appear. Without it the old colors stay until
        // something else invalidates the view.
        invalidate()
    }
}
