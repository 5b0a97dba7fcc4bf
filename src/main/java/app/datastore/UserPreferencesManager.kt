/*
 * Persists the user's account tier, launch timestamps, one-shot flags for the banner and review
 * prompt, and two settings in a single Preferences DataStore named "user-preferences". Enum values
 * are stored as 1-based integers: the tier through its ordinal, the settings through explicit
 * tables. Reads map these numbers back, with defaults for missing or unknown numbers. Each writer
 * runs one edit transaction on one key. Readers expose the live data flow mapped to domain
 * objects, and the getCurrent methods take only its first emission, so a write shows up in any
 * later read or active collector.
 */
package app.datastore

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import app.poker.AccountTier
import app.poker.UserSettings
import app.poker.UserStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class UserPreferencesManager(private val context: Context) : UserPreferences {

    /**
     * Reading and writing the file run on the IO dispatcher. SupervisorJob keeps one failing child
     * from cancelling the whole scope.
     */
    private val Context.dataStore by preferencesDataStore(
        name = "user-preferences", scope = CoroutineScope(
            Dispatchers.IO + SupervisorJob(),
        ),
    )

    /**
     * Stores ordinal plus one, so reordering AccountTier entries would change what already-stored
     * numbers mean.
     */
    override suspend fun changeUserPlan(plan: AccountTier) {
        context.dataStore.edit { settings ->
            settings[userPlanKey] = planToNumber(plan)
        }
    }

    override suspend fun getCurrentUserPlan(): AccountTier {
        // first() suspends until the stored data has been read once, then returns a snapshot that
        // ignores later edits.
        return context.dataStore.data.getPlan().first()
    }

    override suspend fun getCurrentUserStatus(): UserStatus {
        return getUserStatus().first()
    }

    override suspend fun markBannerShown() {
        context.dataStore.edit { settings ->
            settings[bannerShownKey] = true
        }
    }

    override suspend fun markReviewShown() {
        context.dataStore.edit { settings ->
            settings[reviewShownKey] = true
        }
    }

    override suspend fun setInitialLaunchAtMs(timeMs: Long) {
        context.dataStore.edit { settings ->
            settings[initialLaunchAtKey] = timeMs
        }
    }

    override suspend fun setLastLaunchAtMs(timeMs: Long) {
        context.dataStore.edit { settings ->
            settings[lastLaunchAtKey] = timeMs
        }
    }

    /**
     * Missing timestamps read as -1 and missing flags as false, so a fresh install reports -1, -1,
     * false, false.
     */
    override suspend fun getUserStatus(): Flow<UserStatus> {
        return context.dataStore.data.map { preferences ->
            UserStatus(
                /* initialLaunchAt = */ preferences[initialLaunchAtKey] ?: -1L,
                /* lastLaunchAt = */ preferences[lastLaunchAtKey] ?: -1L,
                /* isBannerShown = */ preferences[bannerShownKey] ?: false,
                /* isReviewShown = */ preferences[reviewShownKey] ?: false,
            )
        }
    }

    /**
     * Each emission rebuilds both settings from the raw ints; an absent key falls to the else
     * branch of its mapper.
     */
    override suspend fun getUserSettings(): Flow<UserSettings> =
        context.dataStore.data
            .map { preferences ->
                UserSettings(
                    /* resultDisplayType = */ resultDisplayTypeKey.getResultType(preferences),
                    /* iterationLevel = */ iterationLevelKey.getIterationLevel(preferences),
                )
            }

    override suspend fun changeResultDisplayType(resultDisplayType: UserSettings.ResultDisplayType) {
        context.dataStore.edit { settings ->
            settings[resultDisplayTypeKey] = resultDisplayType.save()
        }
    }

    override suspend fun changeIterationLevel(iterationLevel: UserSettings.IterationLevel) {
        context.dataStore.edit { settings ->
            settings[iterationLevelKey] = iterationLevel.save()
        }
    }

    companion object {
        /**
         * These names are the on-disk identifiers; renaming one leaves values saved under the old
         * name unread.
         */
        val userPlanKey = intPreferencesKey("user_plan")
        val initialLaunchAtKey = longPreferencesKey("initial_launch_at_ms")
        val lastLaunchAtKey = longPreferencesKey("last_launch_at_ms")
        val bannerShownKey = booleanPreferencesKey("is_banner_shown")
        val reviewShownKey = booleanPreferencesKey("is_review_shown")
        val resultDisplayTypeKey = intPreferencesKey("result_display_type")
        val iterationLevelKey = intPreferencesKey("iteration_level")
    }
}

/**
 * Numbers must stay in step with getIterationLevel; for example, DOUBLE saves 3 and 3 reads back
 * as DOUBLE.
 */
private fun UserSettings.IterationLevel.save() = when (this) {
    UserSettings.IterationLevel.HALF -> 1
    UserSettings.IterationLevel.DEFAULT -> 2
    UserSettings.IterationLevel.DOUBLE -> 3
    UserSettings.IterationLevel.TRIPLE -> 4
    UserSettings.IterationLevel.FIVE_TIMES -> 5
}

/**
 * Must mirror getResultType: WINNING is saved as 1 and EQUITY as 2.
 */
private fun UserSettings.ResultDisplayType.save() = when (this) {
    UserSettings.ResultDisplayType.WINNING -> 1
    UserSettings.ResultDisplayType.EQUITY -> 2
}

private fun Preferences.Key<Int>.getIterationLevel(preferences: Preferences): UserSettings.IterationLevel {
    return when (preferences[this]) {
        1 -> UserSettings.IterationLevel.HALF
        2 -> UserSettings.IterationLevel.DEFAULT
        3 -> UserSettings.IterationLevel.DOUBLE
        4 -> UserSettings.IterationLevel.TRIPLE
        5 -> UserSettings.IterationLevel.FIVE_TIMES

        else -> {
            UserSettings.IterationLevel.DEFAULT
        }
    }
}

/**
 * A missing or unknown number yields WINNING, the same value stored 1 gives, so a fresh install
 * and an explicit WINNING read alike.
 */
private fun Preferences.Key<Int>.getResultType(preferences: Preferences): UserSettings.ResultDisplayType {
    return when (preferences[this]) {
        1 -> UserSettings.ResultDisplayType.WINNING
        2 -> UserSettings.ResultDisplayType.EQUITY

        else -> { // default
            UserSettings.ResultDisplayType.WINNING
        }
    }
}

private fun Flow<Preferences>.getPlan(): Flow<AccountTier> {
    // Reading the number and mapping it to a tier are split into two steps. The default number is
    // applied before the number is mapped (PlanFlow.kt, PlanNumberFlow.kt).
    return PlanFlow(PlanNumberFlow(this))
}

/**
 * Shifts the ordinal by one, so the tier at index 2 is stored as 3 and no stored tier is 0.
 */
private fun planToNumber(planType: AccountTier) = planType.ordinal + 1

/**
 * Inverse of planToNumber: 1 maps to entries[0]. A number outside 1..entries.size throws instead
 * of falling back. Nothing calls it: stored numbers are read through PlanFlow, which falls back to
 * FREE.
 */
public fun numberToPlan(planNumber: Int) = AccountTier.entries[planNumber - 1]
