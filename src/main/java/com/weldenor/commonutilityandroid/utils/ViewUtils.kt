/*
 * Extension helpers for views, exposed to Java as ViewUtils: size and left-margin edits through
 * layout params, fade and flash animations, a recursive tap-to-hide-keyboard toggle, and a lookup
 * of a view's on-screen bounds.
 */
@file:JvmName("ViewUtils")

package com.weldenor.commonutilityandroid.utils

import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.EditText

/**
 * Writes into the view's existing layout params, which must be non-null.
 */
fun View.updateViewSize(width:Int, height: Int){
    layoutParams.width = width
    layoutParams.height = height
}

fun View.updateViewSize(size:Int){
    updateViewSize(size,size)
}

fun View.setLeftMargin(leftMargin: Int) {
    // Throws ClassCastException if the params are not MarginLayoutParams.
    val params = layoutParams as ViewGroup.MarginLayoutParams
    params.leftMargin = leftMargin
}

fun View.getLeftMargin(): Int {
    val params = layoutParams as ViewGroup.MarginLayoutParams
    return params.leftMargin
}

fun View.fadeInEffect() {
    // The view is made visible first so that the alpha animation has something to show.
    visibility = View.VISIBLE

    val animation = AlphaAnimation(0.0f, 1.0f)
    animation.duration = 500
    startAnimation(animation)
}

fun View.flashEffect() {
    visibility = View.VISIBLE

    // Rises to 80% alpha over 400 ms, then fades to zero over another 400 ms and becomes GONE,
    // about 800 ms in all.
    val animation = AlphaAnimation(0.0f, 0.8f)
    animation.duration = 400
    animation.setAnimationListener {
        val animation = AlphaAnimation(0.8f, 0.0f)
        animation.setAnimationListener {
            visibility = View.GONE
        }
        animation.duration = 400
        startAnimation(animation)
    }
    startAnimation(animation)
}

/**
 * Runs onEnd once the animation has ended.
 */
fun Animation.setAnimationListener(onEnd: () -> Unit) {
    setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) {}
        override fun onAnimationRepeat(animation: Animation) {}
        override fun onAnimationEnd(animation: Animation) = onEnd()
    })
}

fun View.setIsStickyKeyboardEnabled(value: Boolean) {
    // EditText views are skipped so that tapping a text field does not hide the keyboard.
    if (this !is EditText) {
        if (value) {
            // Clears whatever touch listener the view has.
            setOnTouchListener(null)
        } else {
            setOnTouchListener(object : View.OnTouchListener {
                var startClickTime: Long = 0

                override fun onTouch(v: View, event: MotionEvent): Boolean {
                    // currentTimeMillis implementation for checking tapTimeout
                    if (event.action == MotionEvent.ACTION_DOWN) {
                        startClickTime = System.currentTimeMillis()
                    } else if (event.action == MotionEvent.ACTION_UP) {
                        // Only a tap whose press ends within the tap timeout counts.
                        if (System.currentTimeMillis() - startClickTime < ViewConfiguration.getTapTimeout()) {
                            ActivityUtils.hideKeyboard()
                            clearFocus()
                        }
                    }
                    // Returning false leaves the event unconsumed, so the view still handles the
                    // touch.
                    return false
                }
            })
        }
    }
    if (this is ViewGroup) {
        (0 until childCount)
            .map { getChildAt(it) }
            .forEach { it.setIsStickyKeyboardEnabled(value) }
    }
}

fun locateView(view: View?): Rect? {
    val loc_int = IntArray(2)
    if (view == null) {
        return null
    }
    try {
        view.getLocationOnScreen(loc_int)
    } catch (e: NullPointerException) {
        return null
    }

    val location = Rect()
    location.left = loc_int[0]
    location.top = loc_int[1]
    // A view at (100, 200) that is 50 by 30 gives the rectangle (100, 200, 150, 230).
    location.right = location.left + view.width
    location.bottom = location.top + view.height
    return location
}
