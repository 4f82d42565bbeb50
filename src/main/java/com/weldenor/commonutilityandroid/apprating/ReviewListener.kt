/*
 * Callback that receives the chosen rating as an int.
 */
package com.weldenor.commonutilityandroid.apprating

interface ReviewListener {
    fun onReview(rating: Int)
}
