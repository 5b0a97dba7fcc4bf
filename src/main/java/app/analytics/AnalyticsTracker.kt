package app.analytics

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * The screens' analytics: each logs its events through firebaseAnalytics.
 */
class AnalyticsTracker(val firebaseAnalytics: FirebaseAnalytics) {

    /** The rating banner's first question: does the user enjoy the app? */
    fun trackEnjoyAnswer(answer: Boolean) = logAnswer("name_table_banner_enjoy_answered", answer)

    /** The review banner: did the user agree to leave a review? */
    fun trackReviewAnswer(answer: Boolean) = logAnswer("name_table_banner_review_answered", answer)

    /** The feedback banner: did the user agree to send feedback? */
    fun trackFeedbackAnswer(answer: Boolean) = logAnswer("name_table_banner_feedback_answered", answer)

    /**
     * All three banner events share this shape. Only the event name varies, and the answer always
     * goes as one boolean under the key "answer".
     */
    private fun logAnswer(name: String, answer: Boolean) {
        firebaseAnalytics.logEvent(name, Bundle().apply { putBoolean("answer", answer) })
    }
}
