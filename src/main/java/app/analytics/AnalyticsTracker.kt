package app.analytics

import com.google.firebase.analytics.FirebaseAnalytics

/**
 * The screens' analytics: each logs its events through firebaseAnalytics.
 */
class AnalyticsTracker(val firebaseAnalytics: FirebaseAnalytics)
