/*
 * Gathers the user's stored data into one UserUiState that the UI reads through state. On creation
 * it launches six coroutines in viewModelScope: a one-off check that may raise a banner and
 * refresh the status, and five collectors that each copy one repository flow's latest value into
 * its own field. The write methods only launch repository calls, so state changes only when an
 * observed flow emits. Every failure goes to errorHandler.
 */
package com.takusemba.pokeroddscalculator.feature.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.poker.AccountTier
import app.poker.PresetRange
import app.poker.Spot
import app.repository.UserRepository
import app.viewmodel.jobs.ErrorHandler
import app.viewmodel.jobs.UserUiState
import app.viewmodel.jobs.copy
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * Holds the state for the app level
 */
class UserViewModel(
    internal val userRepository: UserRepository,
    internal val errorHandler: ErrorHandler,
) : ViewModel() {

    /**
     * Each writer replaces the whole value with a copy that changes one field, so the other fields
     * keep their latest values.
     */
    @JvmField
    val mutableState: MutableStateFlow<UserUiState> = MutableStateFlow(UserUiState.DEFAULT)

    /**
     * The same flow object as mutableState, exposed under a read-only type.
     */
    @JvmField
    val state: StateFlow<UserUiState> = mutableState

    init {
        viewModelScope.launch {
            // A failure here is reported but does not cancel the observers started below.
            try {
                // The first question of the rating flow is asked once, on a launch after the first.
                val status = userRepository.userPrefs.getCurrentUserStatus()
                if (status.initialLaunchAt != -1L && !status.isBannerShown) {
                    // The banner is set before it is marked as shown, so it still appears this
                    // time if marking fails.
                    mutableState.value = mutableState.value.copy(banner = Banner.enjoyBanner)
                    userRepository.userPrefs.markBannerShown()
                }
                // Runs after the check, so the check reads the status as stored before this
                // update.
                userRepository.updateUserStatus()
            } catch (e: Throwable) {
                errorHandler.handleError(e)
            }
        }

        viewModelScope.launch {
            userRepository.userPrefs
                .getUserStatus()
                .catch {
                    errorHandler.handleError(it)
                }
                .collect { status ->
                    mutableState.value = mutableState.value.copy(userStatus = status)
                }
        }

        viewModelScope.launch {
            userRepository.userPrefs
                .getUserSettings()
                .catch {
                    errorHandler.handleError(it)
                }
                .collect { settings ->
                    mutableState.value = mutableState.value.copy(userSettings = settings)
                }
        }

        viewModelScope.launch {
            userRepository
                .getUserPlan()
                .catch {
                    errorHandler.handleError(it)
                }
                .collect { plan ->
                    mutableState.value = mutableState.value.copy(userPlan = plan)
                }
        }

        viewModelScope.launch {
            userRepository.spotStore.observeSpots()
                .catch {
                    errorHandler.handleError(it)
                }
                .collect { spots ->
                    mutableState.value = mutableState.value.copy(spots = spots)
                }
        }

        viewModelScope.launch {
            userRepository.getPresetRanges()
                .catch {
                    errorHandler.handleError(it)
                }
                .collect { presetRanges ->
                    mutableState.value = mutableState.value.copy(presetRanges = presetRanges)
                }
        }
    }

    fun saveSpot(spot: Spot) {
        viewModelScope.launch {
            // State is not changed here; the saved spot reaches state only if the flow observed by
            // observeSpots emits it.
            userRepository.spotStore.saveSpot(spot)
        }
    }

    fun savePresetRange(presetRange: PresetRange) {
        viewModelScope.launch {
            userRepository.presetRangeStore.savePresetRange(presetRange)
        }
    }

    fun removeSpot(spot: Spot) {
        // indexOf uses equals and returns the first match in the current snapshot; for spots [a,
        // b, c], removing b passes index 1.
        val index = mutableState.value.spots.indexOf(spot)
        // An unknown spot launches nothing and leaves restorableSpot unchanged.
        if (index == -1) return

        viewModelScope.launch {
            userRepository.spotStore.removeSpotAt(index)
            // Kept so that Undo can save the deleted spot again.
            mutableState.value = mutableState.value.copy(restorableSpot = spot)
        }
    }

    fun findSpotById(spotId: String): Spot? {
        // Returns the first spot with that id, or null if the list is empty or has no match.
        return mutableState.value.spots.firstOrNull { it.id == spotId }
    }

    /**
     * Reflects only the plan that getUserPlan has emitted so far.
     */
    fun isFree(): Boolean = mutableState.value.userPlan == AccountTier.FREE

    // Clears the banner, leaving the rest of the state untouched
    fun dismissBanner() {
        mutableState.value = mutableState.value.copy(banner = null)
    }

    fun markReviewShown() {
        viewModelScope.launch {
            // Only persists the flag and leaves state untouched.
            userRepository.userPrefs.markReviewShown()
        }
    }
}
