/*
 * A TextView that parses any text it is given as HTML, so markup in layout text or in setText
 * calls shows as styled spans. The setText override sends every assignment through formatHtml, and
 * init reformats the text from the layout unless it is already Spanned.
 */
package com.dorvovex.internetbox.views.widgets

import android.content.Context
import android.os.Build
import android.text.Html
import android.text.Spanned
import android.util.AttributeSet
import android.widget.TextView

class HTMLTextView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) : TextView(context, attributeSet, defStyleAttr) {

    init
    {
        // Text that is already Spanned is left alone, since running it through toString and back
        // would drop its existing spans.
        if(text !is Spanned)
            text = formatHtml(text)
    }

    fun formatHtml(text: CharSequence?): CharSequence? {
        // Null or blank text comes back unchanged, so empty text is never run through the parser.
        if(text == null || text.isBlank())
            return text

        // API 24 and later use compact mode. Older versions use the single-argument overload.
        return if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                   Html.fromHtml(text.toString(), Html.FROM_HTML_MODE_COMPACT)
               else
                   Html.fromHtml(text.toString())
    }

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        super.setText(formatHtml(text), type)
    }
}
