/*
 * A text view with a fixed semibold font, the tiny_font_size size and a color, where the color is
 * warm_grey unless XML attributes supply the first SmallTextView styleable entry.
 */
package com.dorvovex.internetbox.views.custom_views

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.dorvovex.internetbox.R

class SmallTextView : AppCompatTextView
{
    @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    )
    {
        var textColor = ContextCompat.getColor(context, R.color.warm_grey)
        if (attrs != null)
        {
            val a = context.obtainStyledAttributes(attrs,
                R.styleable.SmallTextView
            )
            try
            {
                // Index 0 reads the first entry of R.styleable.SmallTextView.
                textColor = a.getColor(0, textColor)
            }
            finally
            {
                // Recycling in finally returns the TypedArray even when reading the color throws.
                a.recycle()
            }
        }

        typeface = ResourcesCompat.getFont(context, R.font.the_sans_b6_semibold)
        // getDimension already returns pixels, so the unit is PX; a scaled unit would convert the
        // value a second time.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.tiny_font_size))
        setTextColor(textColor)
    }
}
