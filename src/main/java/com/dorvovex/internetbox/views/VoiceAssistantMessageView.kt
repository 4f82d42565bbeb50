/*
 * Draws a speech bubble: a filled rounded rectangle, a small triangular tail at its bottom-left
 * corner, and text drawn inside it through a StaticLayout. The text comes from the first styled
 * attribute or from setText, and is first laid out on one line as wide as its measured width. When
 * the parent allows less width than that, onMeasure rebuilds the layout so the text wraps. onDraw
 * reads the size from measuring and offsets the text by the horizontal and top paddings.
 */
package com.dorvovex.internetbox.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.View
import androidx.core.content.ContextCompat
import com.dorvovex.internetbox.R
import com.weldenor.commonutilityandroid.utils.TypefaceUtils

class VoiceAssistantMessageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * The sizes are converted from dp to pixels at construction. At 320 dpi, 7 dp becomes 14 px.
     */
    private val topPadding = dpToPx(8)
    private val tailSize = dpToPx(7)
    private val cornerRadius = dpToPx(7)
    private val horizontalPadding = dpToPx(16)

    private val backgroundPaint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.water_blue)
    }

    private val textPaint = TextPaint().apply {
        color = ContextCompat.getColor(context, R.color.white)
        textSize = context.resources.getDimension(R.dimen.normal_font_size)
        typeface = TypefaceUtils.getTypeface(R.font.the_sans_b6_semibold)
    }

    /**
     * Set in init and replaced by setText or by the wrap step in onMeasure. Both onMeasure and
     * onDraw read it.
     */
    private var textLayout: StaticLayout

    private var rectTop = 0f
    private var rectLeft = 0f
    private var viewWidth = 0f
    private var viewHeight = 0f

    private val bubbleRect = RectF()

    private val tailPath = Path()

    init {
        var text = ""
        attrs?.let {
            context.obtainStyledAttributes(attrs, R.styleable.VoiceAssistantMessageView).apply {
                getString(0)?.let { text = it }
                recycle()
            }
        }
        textLayout = buildLayout(text)
    }

    fun buildLayout(text: String): StaticLayout {
        // The layout width is the text's single-line pixel width, so the text stays on one line.
        // Empty text gives a width of 0.
        val containerWidth = textPaint.measureText(text).toInt()
        return StaticLayout(
            text,
            textPaint,
            containerWidth,
            Layout.Alignment.ALIGN_NORMAL,
            1f,
            0f,
            false
        )
    }

    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        rectTop = 0f
        rectLeft = 0f
        viewWidth = width.toFloat()
        viewHeight = height.toFloat()

        bubbleRect.apply {
            left = rectLeft
            right = viewWidth
            top = rectTop
            // The bubble stops tailSize above the bottom, which leaves a strip for the tail.
            bottom = viewHeight - tailSize
        }

        canvas?.drawRoundRect(bubbleRect, cornerRadius, cornerRadius, backgroundPaint)

        tailPath.apply {
            reset()
            // Traces a triangle along the left edge. At 320 dpi with a height of 100 px, the
            // points are (0,100), (0,72) and (16,86), then back to the start. The tail's width
            // uses topPadding, not tailSize.
            moveTo(0f, viewHeight)
            lineTo(0f, viewHeight - tailSize * 2)
            lineTo(topPadding + 0f, viewHeight - tailSize)
            lineTo(0f, viewHeight)
        }

        canvas?.drawPath(tailPath, backgroundPaint)

        canvas?.save()
        canvas?.translate(horizontalPadding, topPadding)
        textLayout.draw(canvas)
        canvas?.restore()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val finalWidth: Int

        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)

        if (widthMode == MeasureSpec.EXACTLY) {
            finalWidth = widthSize
        } else {
            // At 320 dpi, text 200 px wide gives 32 * 2 + 200 = 264 px.
            val desiredWidth = horizontalPadding.toInt() * 2 + textLayout.width
            // With AT_MOST 200 px and a desired width of 264 px, the layout is rebuilt 136 px
            // wide. This replaces the stored layout, so later measures start from the narrower
            // width.
            if (widthMode == MeasureSpec.AT_MOST && desiredWidth > widthSize) {
                // Wrap the text to fit into the available width
                textLayout = StaticLayout(
                    textLayout.text,
                    textPaint,
                    widthSize - horizontalPadding.toInt() * 2,
                    Layout.Alignment.ALIGN_NORMAL,
                    1f,
                    0f,
                    false
                )
                finalWidth = widthSize
            } else {
                finalWidth = desiredWidth
            }
        }

        var finalHeight: Int

        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)

        if (heightMode == MeasureSpec.EXACTLY) {
            finalHeight = heightSize
        } else {
            // Adds topPadding above the text and two tail heights below it, one for the tail strip
            // and one as bottom space.
            finalHeight = textLayout.height + topPadding.toInt() + tailSize.toInt() * 2
            if (heightMode == MeasureSpec.AT_MOST) {
                finalHeight = Math.min(finalHeight, heightSize)
            }
        }

        setMeasuredDimension(finalWidth, finalHeight)
    }

    fun setText(resId: Int){
        setText(context.getString(resId))
    }

    fun setText(text: String){
        // Replaces the layout with one sized to the new text's single-line width.
        textLayout = buildLayout(text)
    }

    fun dpToPx(dp: Int): Float {
        val displayMetrics = context.resources.displayMetrics
        // densityDpi divided by the 160 dpi baseline gives the scale factor, so 16 dp at 480 dpi
        // becomes 48 px.
        return dp * (displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)
    }
}
