/*
 * Declares the suspend reads, writes and flows over the user's stored plan, status and settings,
 * leaving how they persist to the implementation. The getCurrent calls return one value each,
 * while getUserStatus and getUserSettings return flows.
 */
package app.datastore

import app.poker.AccountTier
import app.poker.UserSettings
import app.poker.UserStatus
import kotlinx.coroutines.flow.Flow

/**
 * The user's saved plan, launch status and settings (DataStore "user-preferences").
 */
interface UserPreferences {
    suspend fun changeUserPlan(plan: AccountTier)

    suspend fun getCurrentUserPlan(): AccountTier

    suspend fun getCurrentUserStatus(): UserStatus

    suspend fun markBannerShown()

    suspend fun markReviewShown()

    suspend fun setInitialLaunchAtMs(timeMs: Long)

    suspend fun setLastLaunchAtMs(timeMs: Long)

    /**
     * Unlike getCurrentUserStatus, this gives a Flow that a collector can keep watching.
     */
    suspend fun getUserStatus(): Flow<UserStatus>

    suspend fun getUserSettings(): Flow<UserSettings>

    suspend fun changeResultDisplayType(resultDisplayType: UserSettings.ResultDisplayType)

    suspend fun changeIterationLevel(iterationLevel: UserSettings.IterationLevel)
}
