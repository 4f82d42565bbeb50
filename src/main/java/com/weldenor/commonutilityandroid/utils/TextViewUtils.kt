/*
 * Applies typefaces, underline, password masking and autosizing to TextViews, and measures text
 * width. Text is set before autosizing is configured, and string resources resolve through
 * AppHolder.
 */
package com.weldenor.commonutilityandroid.utils

import android.graphics.Paint
import android.graphics.Rect
import android.util.TypedValue
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.widget.TextViewCompat
import com.weldenor.commonutilityandroid.app.AppHolder
import com.weldenor.commonutilityandroid.view.AsteriskPasswordTransformationMethod

object TextViewUtils {

	@JvmStatic
	fun setCustomTypeface(textView: TextView, fontFamily: Int) {

		textView.typeface = TypefaceUtils.getTypeface(fontFamily)
	}

	@JvmStatic
	fun underlineText(textView: TextView) {
		// Adds the underline bit while keeping the other paint flags.
		textView.paintFlags = textView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
	}

	@JvmStatic
	fun setTextAndAutoresize(textView: TextView, text: String) {
		textView.text = text
		// Uniform autosizing uses the library's default minimum, maximum and step sizes.
		TextViewCompat.setAutoSizeTextTypeWithDefaults(textView, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM)
	}

	@JvmStatic
	fun setTextAndAutoresize(textView: TextView, @StringRes stringID: Int) {
		val textString = AppHolder.getString(stringID)
		setTextAndAutoresize(textView, textString)
	}

	@JvmStatic
	fun setTextAndAutoresizeWithMaxTextSize(textView: TextView, text: String, maxTextSize: Int) {
		textView.text = text
		autosizeOnFit(textView, maxTextSize, text)
	}

	private fun autosizeOnFit(textView: TextView, maxTextSize: Int, text: String) {
		// Sizes can range from 1 sp up to maxTextSize sp, in steps of 1 sp.
		TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
			textView, 1, maxTextSize, 1, TypedValue.COMPLEX_UNIT_SP
		)
	}

	@JvmStatic
	fun setAsteriskPasswordTransformationMethod(textView: TextView) {
		textView.transformationMethod = AsteriskPasswordTransformationMethod()
	}

	@JvmStatic
	fun getTextWidth(textView: TextView, text: CharSequence): Int {
		val bounds = Rect()
		// This fresh Paint carries only the view's text size, not its typeface or other paint
		// settings. The width comes from the text's bounding rectangle.
		val textPaint = Paint()
		textPaint.textSize = textView.textSize
		textPaint.getTextBounds(text.toString(), 0, text.length, bounds)

		val width = Math.ceil(bounds.width().toDouble()).toInt()
		return width
	}
}
