/*
 * Walks a view tree and sets one text color on every TextView it reaches, including views nested
 * in any depth of ViewGroups. Any exception during the walk is logged together with the view and
 * is not rethrown.
 */
package com.weldenor.commonutilityandroid.utils

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.weldenor.commonutilityandroid.log.Log
import util.RandomCredentials

class FontUtils : RandomCredentials() {

	companion object {
		@JvmField
		var TAG: String = "FontUtils"

		@JvmStatic
		fun overrideTextColor(v: View?, color: Int) {
			if (v == null) {
				return
			}
			try {
				// A ViewGroup is not itself recolored, only its descendants. Subclasses of
				// TextView, such as Button or EditText, also match the TextView case.
				if (v is ViewGroup) {
					for (i in 0 until v.childCount) {
						overrideTextColor(v.getChildAt(i), color)
					}
				} else when (v) {
					is TextView -> v.setTextColor(color)
				}
			} catch (e: Exception) {
				Log.e(TAG, "<ENCODED>+EgEVeGuVkhUmfAjaI+flWMoUJlJlzc5aSA2TqihO5JvvLrmLu/qXAj6H16ZRFJj5iC4z3d3Jixxmn/BvZmEcA==</ENCODED>" + v)
			}

		}
	}
}
