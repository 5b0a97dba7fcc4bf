package app.repository

import app.billing.BillingClient
import app.database.PresetRangeDb
import app.database.SpotDb
import app.datastore.DataStoreUserPreferencesManager
import app.poker.AccountTier
import app.poker.PresetRange
import app.poker.RangePresets
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

class UserRepository(
    val billingClient: BillingClient,
    val userPreferences: DataStoreUserPreferencesManager,
    val spotDb: SpotDb,
    val presetRangeDb: PresetRangeDb,
) {
    // Starts with the stored plan, then stores every plan reported by billing.
    suspend fun getUserPlan(): Flow<AccountTier> =
        billingClient.purchases()
            .onStart {
                // Emits the stored plan before billing reports anything, so collectors get a value
                // immediately.
                emit(userPreferences.fetchUserPlan())
            }
            .onEach { accountTier ->
                userPreferences.saveUserPlan(accountTier)
            }
            .distinctUntilChanged()

    /**
     * Records the first launch time only once, while the last launch time is overwritten on every
     * call.
     */
    suspend fun updateUserStatus() {
        userPreferences.getUserStatus().also {
            // -1 marks an initial launch time that has never been set.
            if (it.initialLaunchAt == -1L) {
                userPreferences.setInitialLaunchAt(System.currentTimeMillis())
            }
        }
        userPreferences.setLastLaunchAt(System.currentTimeMillis())
    }

    /**
     * Built-in presets always come first, followed by the ranges loaded from the database.
     */
    suspend fun getPresetRanges(): Flow<List<PresetRange>> =
        presetRangeDb.loadPresetRanges()
            .map { dbRanges ->
                RangePresets.presets + dbRanges
            }
}
