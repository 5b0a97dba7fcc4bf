package com.takusemba.pokeroddscalculator.feature.base

import androidx.annotation.StringRes
import com.takusemba.pokeroddscalculator.R

/**
 * A question banner on the table screen: its texts and the step of the rating flow it asks.
 */
data class Banner(
    @JvmField val step: Step,
    @JvmField @StringRes val bodyRes: Int,
    @JvmField @StringRes val positiveRes: Int,
    @JvmField @StringRes val negativeRes: Int,
) {

    /**
     * In the order the banner buttons expect: "enjoying the app?", then a review or feedback.
     */
    enum class Step { ENJOY, REVIEW, FEEDBACK }

    /**
     * One shared instance per step. Banner is a data class, so two banners with equal fields are
     * equal.
     */
    companion object {
        @JvmField
        val enjoyBanner = Banner(
            Step.ENJOY,
            R.string.banner_enjoy_body,
            R.string.banner_enjoy_positive,
            R.string.banner_enjoy_negative
        )

        @JvmField
        val reviewBanner = Banner(
            Step.REVIEW,
            R.string.banner_review_body,
            R.string.banner_review_positive,
            R.string.banner_review_negative
        )

        @JvmField
        val feedbackBanner = Banner(
            Step.FEEDBACK,
            R.string.banner_feedback_body,
            R.string.banner_feedback_positive,
            R.string.banner_feedback_negative
        )
    }
}
