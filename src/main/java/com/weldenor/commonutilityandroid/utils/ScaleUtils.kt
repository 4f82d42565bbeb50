package com.weldenor.commonutilityandroid.utils

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

object ScaleUtils {

	@JvmStatic
	fun scaleContents(rootView: View, container: View, scaleText: Boolean) {
		val contentViewWidth = rootView.getWidth()
		val contentViewHeight = rootView.getHeight()
		scaleContents(rootView, container, contentViewWidth, contentViewHeight, scaleText)
	}

	@JvmStatic
	fun scaleViewAndChildren(root: View, scale: Float, depth: Int, scaleText: Boolean) {
		// Retrieve the view's layout information
		val layoutParams = root.layoutParams

		// Resize the view itself
		if (layoutParams.width != ViewGroup.LayoutParams.MATCH_PARENT && layoutParams.width != ViewGroup.LayoutParams.WRAP_CONTENT) {
			layoutParams.width = (layoutParams.width * scale).toInt()
		}

		if (layoutParams.height != ViewGroup.LayoutParams.MATCH_PARENT && layoutParams.height != ViewGroup.LayoutParams.WRAP_CONTENT) {
			layoutParams.height = (layoutParams.height * scale).toInt()
		}

		// If this is a MarginLayoutParams subclass, manually resize
		// margins and padding
		if (layoutParams is ViewGroup.MarginLayoutParams) {
			val marginLayoutParams = layoutParams as ViewGroup.MarginLayoutParams
			marginLayoutParams.leftMargin = (marginLayoutParams.leftMargin * scale).toInt()
			marginLayoutParams.topMargin = (marginLayoutParams.topMargin * scale).toInt()
			marginLayoutParams.rightMargin = (marginLayoutParams.rightMargin * scale).toInt()
			marginLayoutParams.bottomMargin = (marginLayoutParams.bottomMargin * scale).toInt()
		}

		// Apply the updated layout information
		root.setLayoutParams(layoutParams)

		// Resize padding
		root.setPadding((root.paddingLeft * scale).toInt(),
				(root.paddingTop * scale).toInt(),
				(root.paddingRight * scale).toInt(),
				(root.paddingBottom * scale).toInt()
		)

		// If we should scale text and the view is a TextView,
		// scale the display text size
		if (scaleText && root is TextView) {
			// textSize is already in pixels, so the new size is set in pixels to avoid a second
			// density conversion.
			root.setTextSize(TypedValue.COMPLEX_UNIT_PX, root.textSize * scale)
		}

		// If this is a ViewGroup, scale all of its child views
		if (root is ViewGroup) {
			var i = 0
			while (i < root.childCount) {
				scaleViewAndChildren(root.getChildAt(i), scale, depth + 1, scaleText)
				i++
			}
		}
	}

	@JvmStatic
	fun scaleContents(rootView: View, container: View, contentViewWidth: Int, contentViewHeight: Int, scaleText: Boolean) {

		val containerWidth = container.getWidth()
		val containerHeight = container.getHeight()

		//Calculate the max allowed scale
		val scale = Math.min(containerWidth.toFloat() / contentViewWidth, containerHeight.toFloat() / contentViewHeight)

		scaleViewAndChildren(rootView, scale, 0, scaleText)
	}
}
