/*
 * Serves user data from billing and local stores: it streams the account tier while saving it,
 * records launch times, and lists built-in preset ranges before stored ones.
 */
package app.repository

import app.billing.BillingService
import app.local.SpotStore
import app.local.PresetRangeStore
import app.plan.PlanStore
import app.poker.AccountTier
import app.poker.PresetRange
import app.poker.RangePresets
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

class UserRepository(
    val billingService: BillingService,
    val userPrefs: PlanStore,
    val spotStore: SpotStore,
    val presetRangeStore: PresetRangeStore,
) {
    // Starts with the stored plan, then stores every plan reported by billing.
    suspend fun getUserPlan(): Flow<AccountTier> =
        billingService.getPremiumState()
            .onStart {
                // Emitted first so collectors get a tier before billing reports; onEach sits
                // before distinctUntilChanged, so every value, this one included, is saved even
                // when it repeats.
                emit(userPrefs.getCurrentUserPlan())
            }
            .onEach { accountTier ->
                userPrefs.changeUserPlan(accountTier)
            }
            .distinctUntilChanged()

    suspend fun updateUserStatus() {
        userPrefs.getCurrentUserStatus().also {
            // -1 marks a first launch with no stored time, so the initial launch time is set only
            // once.
            if (it.initialLaunchAt == -1L) {
                userPrefs.setInitialLaunchAtMs(System.currentTimeMillis())
            }
        }
        userPrefs.setLastLaunchAtMs(System.currentTimeMillis())
    }

    suspend fun getPresetRanges(): Flow<List<PresetRange>> =
        presetRangeStore.loadPresetRanges()
            .map { dbRanges ->
                RangePresets.presets + dbRanges
            }
}
