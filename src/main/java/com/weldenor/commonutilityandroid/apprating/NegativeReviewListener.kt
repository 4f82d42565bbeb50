package com.weldenor.commonutilityandroid.apprating

/**
 * Which ratings count as negative is not decided by this interface.
 */
interface NegativeReviewListener {
    /**
     * Implement the logic to be taken after getting a negative review.
     *
     * @param rating The rating from the rating bar.
     */
    fun onNegativeReview(rating: Int)
}
