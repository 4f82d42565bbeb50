/*
 * Gathers view helpers: reading styled attributes, applying tints, converting dp, detaching layout
 * listeners, forcing a measure pass, building a clipped-corner path, and detaching a view from its
 * parent. Resource lookups go through AppHolder, so it must be ready before these are called. The
 * helpers do not depend on each other except forceMeasure, which uses the private toMeasureSpec.
 */
package com.weldenor.commonutilityandroid.utils

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Path
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.view.ViewCompat
import com.weldenor.commonutilityandroid.app.AppHolder
import com.weldenor.commonutilityandroid.log.Log

object LayoutUtils {

	@JvmStatic
	fun getBooleanFromStylable(attributes: TypedArray, attribute: Int): Boolean {
		return attributes.getBoolean(attribute, false)
	}

	@JvmStatic
	fun getDrawableFromStylable(attributes: TypedArray, attribute: Int): Drawable? {
		val result: Int
		// A resource id of 0 means the attribute is absent or not a resource reference, so the
		// result is null.
		return if (attributes.getResourceId(attribute, 0).also { result = it } != 0) {
			AppHolder.getDrawable(result)
		} else null

	}

	@ColorInt
	@JvmStatic
	fun getColorFromStylable(attributes: TypedArray, attribute: Int): Int {
		val result: Int
		// When no color resource is set, this returns 0, which as a color int is fully
		// transparent.
		return if (attributes.getResourceId(attribute, 0).also { result = it } != 0) {
			AppHolder.getColor(result)
		} else 0

	}

	@JvmStatic
	fun setBackgroundTintColor(view: View, @ColorRes id: Int) {
		// A single empty state set matches every view state, so the tint is the same color
		// whatever the state.
		ViewCompat.setBackgroundTintList(view, ColorStateList(arrayOf(intArrayOf()), intArrayOf(AppHolder.getColor(id))))
	}

	/**
	 * Scales by the display density. At density 2.0, 16 dp gives 32f.
	 */
	@JvmStatic
	fun dp2Pixels(dp: Int): Float {
		val r = AppHolder.getResources()
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), r.displayMetrics)
	}

	@SuppressLint("NewApi")
	@JvmStatic
	fun removeGlobalOnLayoutListener(view: View, listener: ViewTreeObserver.OnGlobalLayoutListener) {
		// Before API 16, only the older method name exists. From API 16 on, the newer name is
		// used.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
			view.viewTreeObserver.removeGlobalOnLayoutListener(listener)
		} else {
			view.viewTreeObserver.removeOnGlobalLayoutListener(listener)
		}

	}

	@JvmStatic
	fun forceMeasure(parent: ViewGroup) {
		val layoutParams = parent.layoutParams
		if (layoutParams != null) {
			parent.measure(toMeasureSpec(layoutParams.width), toMeasureSpec(layoutParams.height))
		}
	}

	/**
	 * MATCH_PARENT and WRAP_CONTENT are negative, so they measure UNSPECIFIED. A fixed size such
	 * as 120 px is measured EXACTLY 120.
	 */
	private fun toMeasureSpec(size: Int): Int =
		if (size >= 0) View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)
		else View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)

	/**
	 * Builds a rectangle whose top-right corner is cut by a diagonal. For w=100, h=50, r=10 the
	 * points are (0,0), (90,0), (100,10), (100,50), (0,50).
	 */
	@JvmStatic
	fun getCornerPath(w: Int, h: Int, r: Int): Path {
		val mRectPath = Path()
		// top left
		mRectPath.moveTo(0f, 0f)
		// top right - 1
		mRectPath.lineTo((w - r).toFloat(), 0f)
		// top right - 2
		mRectPath.lineTo(w.toFloat(), r.toFloat())
		// bottom right
		mRectPath.lineTo(w.toFloat(), h.toFloat())
		// bottom left
		mRectPath.lineTo(0f, h.toFloat())
		// close path
		mRectPath.close()

		return mRectPath
	}

	@JvmStatic
	fun removeViewFromParent(view: View?) {
		// The cast assumes the parent is a ViewGroup, which is the case for views inside a layout.
		if (view != null) {
			val parent = view.parent
			if (parent != null) {
				Log.i("<ENCODED>6XNSRg9k5uPsITM8Jq5KNaIbbjXb4iHMX8t/QXvUm0I=</ENCODED>", "<ENCODED>uqDSS+csqGZGyOQRvZJRh/KYHgjIRJnhsJ2ijSIXBek8WncbEnwgyNATg79fu+D1</ENCODED>")
				(parent as ViewGroup).removeView(view)
			}
		}
	}
}
