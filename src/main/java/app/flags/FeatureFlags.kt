package app.flags

import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig

/**
 * Remote config keys of the feature flags and their defaults (FlagsInitializer sets them).
 */
object Flags {
    const val ADS_ENABLED = "ads_enabled"
    const val CAN_LEAVE_APP_REVIEWS = "can_leave_app_reviews"

    /**
     * Both flags default on. Without a default, an unset key reads as false.
     */
    @JvmField
    val defaults: Map<String, Boolean> = mapOf(ADS_ENABLED to true, CAN_LEAVE_APP_REVIEWS to true)
}

/**
 * Feature flags as remote config gives them.
 */
class FeatureFlags {
    /**
     * Reads remote config on every call; nothing is cached, so an activated fetch changes the
     * answer.
     */
    fun isAdsEnabled(): Boolean = Firebase.remoteConfig.getBoolean(Flags.ADS_ENABLED)

    val canLeaveAppReviews: Boolean
        get() = Firebase.remoteConfig.getBoolean(Flags.CAN_LEAVE_APP_REVIEWS)
}
