/*
 * Builds styled text by attaching Android spans (colour, alpha colour, underline, typeface, text
 * appearance, clickable) either to a character sequence or directly to a TextView's text. The
 * sequence helpers find their target by the first occurrence of a substring or take an explicit
 * range. They resolve the colour or font through AppHolder or TypefaceUtils, then pass everything
 * to the private four-argument applySpan, which clamps the range and converts the input to a
 * Spannable only when it is not one already. Because a Spannable input is changed in place,
 * several helpers can act on one object, as applyLinkToText does. The TextView helpers read, span
 * and set back the view's own text.
 */
package com.weldenor.commonutilityandroid.utils

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.TextAppearanceSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.annotation.FontRes
import androidx.annotation.StyleRes

import com.weldenor.commonutilityandroid.app.AppHolder
import com.weldenor.commonutilityandroid.view.AlphaForegroundColorSpan
import com.weldenor.commonutilityandroid.view.TypefaceSpan


class CharSequenceUtils : BaseUtils() {

    companion object {

        /**
         * Covers the whole sequence, from 0 to its length.
         */
        private fun applySpan(sequence: CharSequence,
                              span: Any): Spannable =
                applySpan(sequence, sequence.length, span)

        /**
         * Reuses the view's text when it already is a SpannableString. Any other text makes the
         * cast throw, and the handler copies it into a new SpannableString that is also set on the
         * view.
         */
        private fun createSpanIfNeeded(textView: TextView): SpannableString =
                try {
                    textView.text as SpannableString
                }
                catch (e: Exception) {
                    SpannableString(textView.text).apply { textView.text = this }
                }

        /**
         * Only the first occurrence of wordToClick becomes clickable. For example, in "Read terms"
         * with the word "terms", from is 5 and to is 10. A colorId of 0 skips colouring.
         */
        @JvmStatic
        fun addOnOneWordClickListener(textView: TextView,
                                      wordToClick: String,
                                      callback: View.OnClickListener,
                                      isClickableUnderlined: Boolean,
                                      @ColorRes colorId: Int) {

            val textViewString = textView.text.toString()
            val spannableSequence = createSpanIfNeeded(textView)
            val resources = textView.context.resources

            // indexOf gives -1 when the word is absent, and the check below then returns without
            // touching the view.
            val from = textViewString.indexOf(wordToClick)
            val to = from + wordToClick.length

            if (from < 0 || to < 0) {
                return
            }

            // The plain ClickableSpan draws the link underlined; ClickableSpanWithoutUnderline
            // keeps the link colour but drops the underline. Both forward the click to callback.
            val clickSpan =
                if (isClickableUnderlined) object : ClickableSpan() {
                    override fun onClick(textView: View) {
                        callback.onClick(textView)
                    }
                } else object : ClickableSpanWithoutUnderline() {
                    override fun onClick(widget: View) {
                        callback.onClick(widget)
                    }
                }

            spannableSequence.setSpan(clickSpan, from, to,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            if (colorId != 0) {
                val color = resources.getColor(colorId)
                val colorSpan = ForegroundColorSpan(color)
                spannableSequence.setSpan(colorSpan, from, to,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

            textView.text = spannableSequence
            // ClickableSpan only receives touches when the view uses LinkMovementMethod. The
            // transparent highlight hides the background drawn while a link is pressed.
            textView.movementMethod = LinkMovementMethod.getInstance()
            textView.highlightColor = Color.TRANSPARENT
        }

        /**
         * Append a text to Android textView with TextAppearanceSpan
         * @param textView textView to be modified
         * @param textToModify text to append to a TextView
         * @param textAppearanceId style to apply to appended text
         */
        @JvmStatic
        fun appendTextWithStyle(textView: TextView,
                                textToModify: String,
                                @StyleRes textAppearanceId: Int) {
            // The text is appended first so its range can be derived from the new total length.
            // For example, "Hi " plus "there" gives to 8 and from 3.
            textView.append(textToModify)

            // Fetched after the append so the spannable already contains the appended characters.
            val spannableString = createSpanIfNeeded(textView)
            val textViewString = textView.text.toString()

            val to = textViewString.length
            val from = to - textToModify.length

            spannableString.setSpan(TextAppearanceSpan(textView.context, textAppearanceId), from, to,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            textView.text = spannableString
        }

        /**
         * Null or empty input is returned unchanged. Otherwise the whole sequence gets the
         * resource colour at the given alpha.
         */
        @JvmStatic
        fun applyAlphaForegroundColorSpan(sequence: CharSequence?,
             @ColorRes colorRes: Int, alpha: Float): CharSequence? =
                if (TextUtils.isEmpty(sequence)) sequence else {
                    val color = AppHolder.getColor(colorRes)
                    applySpan(sequence!!, AlphaForegroundColorSpan(color, alpha))
                }

        @JvmStatic
        fun applyForegroundColorSpan(sequence: CharSequence?, @ColorRes colorRes:
            Int): CharSequence? =
                if (TextUtils.isEmpty(sequence)) sequence else {
                    val color = AppHolder.getColor(colorRes)
                    applySpan(sequence!!, ForegroundColorSpan(color))
                }

        /**
         * Colours only the first match. For example, "Total: 5" with "5" gives start 7 and stop 8.
         * When there is no match, text is returned as given.
         */
        @JvmStatic
        fun applyForegroundColorSpanToText(text: CharSequence,
             textToColor: String, colorRes: Int): CharSequence? =
                if (TextUtils.isEmpty(text) || TextUtils.isEmpty(textToColor)) text else {
                    val start = text.indexOf(textToColor)
                    val stop = start + textToColor.length
                    if (start < 0) text else applyForegroundColorSpan(text, start, stop, colorRes)
                }

        /**
         * Colours, underlines and attaches clickListener to the first occurrence of textToLink.
         * When text, textToLink or link is empty, or there is no match, text is returned
         * unchanged.
         */
        @JvmStatic
        fun applyLinkToText(text: CharSequence, textToLink: String,
                            link: String, colorRes: Int, clickListener: ClickableSpan): CharSequence =
                if (TextUtils.isEmpty(text) || TextUtils.isEmpty(textToLink) || TextUtils.isEmpty(link))
                    text
                else {
                    val start = text.indexOf(textToLink)
                    val stop = start + textToLink.length

                    if (start < 0) text else {
                        // Converting once makes the three calls below share one Spannable, because
                        // getSpannable hands back a Spannable input itself. Each call adds its
                        // span to that object, and the last call returns it.
                        val spannable = getSpannable(text)
                        applyForegroundColorSpan(spannable, start, stop, colorRes)
                        applyUnderlineSpan(spannable, start, stop)
                        applySpan(spannable, start, stop, clickListener)
                    }
                }

        /**
         * Applies the font from TypefaceUtils to the whole non-empty sequence.
         */
        @JvmStatic
        fun applyTypefaceSpan(sequence: CharSequence?, @FontRes typefaceId: Int): CharSequence? =
                if (TextUtils.isEmpty(sequence)) sequence else {
                    val typeface = TypefaceUtils.getTypeface(typefaceId)
                    applySpan(sequence!!, TypefaceSpan(typeface))
                }

        /**
         * The range is clamped by applySpan, so an out-of-range stop is cut to the text length.
         */
        @JvmStatic
        fun applyUnderlineSpan(sequence: CharSequence?, start: Int, stop: Int): CharSequence? =
                if (TextUtils.isEmpty(sequence)) sequence else {
                    applySpan(sequence!!, start, stop, UnderlineSpan())
                }

        @JvmStatic
        fun applyUnderlineSpanToText(text: CharSequence, textToUnderline: String): CharSequence? =
                if (TextUtils.isEmpty(text) || TextUtils.isEmpty(textToUnderline)) text else {
                    val start = text.indexOf(textToUnderline)
                    val stop = start + textToUnderline.length

                    if (start < 0) text else applyUnderlineSpan(text, start, stop)
                }

        /**
         * Spans from the start of the sequence up to stop.
         */
        private fun applySpan(sequence: CharSequence,
                              stop: Int,
                              span: Any): Spannable =
                applySpan(sequence, 0, stop, span)

        /**
         * Callers pass only non-empty sequences, so realStart stays within 0 to length-1. realStop
         * is capped at the length and compared with the unclamped start. For example, with length
         * 5, start 7 and stop 9, the span runs from 4 to 5. With start -3 and stop 2, it runs from
         * 0 to 2.
         */
        private fun applySpan(sequence: CharSequence,
                              start: Int,
                              stop: Int,
                              span: Any): Spannable {
            val realStart: Int =
                if (start < 0) 0
                else if (start >= sequence.length) sequence.length - 1 else start

            val realStop: Int =
                if (stop >= start)
                    if (stop > sequence.length) sequence.length else stop
                else start

            // A Spannable input is changed and returned itself. Other input is copied, so the
            // caller must use the returned value.
            return getSpannable(sequence).apply {
                setSpan(span, realStart, realStop, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }

        @JvmStatic
        fun applyForegroundColorSpan(sequence: CharSequence?,
                                     start: Int,
                                     stop: Int,
                                     @ColorRes colorRes: Int): CharSequence? =
                if (TextUtils.isEmpty(sequence)) sequence else {
                    val textColor = AppHolder.getColor(colorRes)
                    applySpan(sequence!!, start, stop, ForegroundColorSpan(textColor))
                }

        @JvmStatic
        fun applyTypefaceSpan(sequence: CharSequence?, start: Int,
                              stop: Int, @FontRes typefaceId: Int): CharSequence? =
                if (TextUtils.isEmpty(sequence)) sequence else {
                    val typeface = TypefaceUtils.getTypeface(typefaceId)
                    applySpan(sequence!!, start, stop, TypefaceSpan(typeface))
                }

        /**
         * Returns the input itself when it is already Spannable; otherwise wraps a copy in a
         * SpannableString.
         */
        private fun getSpannable(sequence: CharSequence): Spannable =
                sequence as? Spannable ?: SpannableString(sequence)

        /**
         * super applies ClickableSpan's link colour and underline, and the next line clears only
         * the underline. onClick is left to subclasses.
         */
        abstract class ClickableSpanWithoutUnderline : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }
    }
}
