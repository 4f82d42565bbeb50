/*
 * Extends AlertDialog.Builder so that create() inflates the stars layout, puts in the stored
 * message and rating listener, and sets the result as the dialog view. The chaining setters only
 * store values, and create() reads them, so they must be called before it. A message that was
 * never set leaves the text empty.
 */
package com.weldenor.commonutilityandroid.apprating

import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.RatingBar
import android.widget.TextView

import androidx.annotation.StringRes

import com.weldenor.commonutilityandroid.R

class AppRateDialogBuilder(context: Context) : AlertDialog.Builder(context) {

    private var message: CharSequence? = null
    private var onRatingBarChangeListener: RatingBar.OnRatingBarChangeListener? = null

    override fun create(): AlertDialog {
        // A fresh view is inflated on each create(), with no parent, because setView attaches it
        // to the dialog.
        val view = LayoutInflater.from(context).inflate(R.layout.stars, null)
        val text = view.findViewById<View>(R.id.text_content) as TextView
        text.text = message
        // The !! throws if the inflated layout lacks a ratingBar view.
        val ratingBar: RatingBar = view.findViewById(R.id.ratingBar)!!
        ratingBar.onRatingBarChangeListener = onRatingBarChangeListener
        setView(view)
        return super.create()
    }

    fun setRatingMessage(@StringRes message: Int): AppRateDialogBuilder {
        this.message = context.getText(message)
        return this
    }

    fun setOnRatingBarChangeListener(
        onRatingBarChangeListener: RatingBar.OnRatingBarChangeListener
    ): AppRateDialogBuilder {
        this.onRatingBarChangeListener = onRatingBarChangeListener
        return this
    }
}
