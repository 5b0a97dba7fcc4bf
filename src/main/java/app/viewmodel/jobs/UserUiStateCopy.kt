package app.viewmodel.jobs

import app.poker.AccountTier
import app.poker.PresetRange
import app.poker.Spot
import app.poker.UserSettings
import app.poker.UserStatus
import com.takusemba.pokeroddscalculator.feature.base.Banner

/**
 * The data-class copy for Kotlin callers: the named fields are replaced, the rest kept.
 */
fun UserUiState.copy(
    userPlan: AccountTier = this.userPlan,
    userStatus: UserStatus = this.userStatus,
    userSettings: UserSettings = this.userSettings,
    spots: List<Spot> = this.spots,
    restorableSpot: Spot? = this.restorableSpot,
    presetRanges: List<PresetRange> = this.presetRanges,
    restorablePresetRange: PresetRange? = this.restorablePresetRange,
    banner: Banner? = this.banner,
): UserUiState = UserUiState(userPlan, userStatus, userSettings, spots, restorableSpot, presetRanges, restorablePresetRange, banner)
