package com.takusemba.pokeroddscalculator.feature.base

import androidx.lifecycle.ViewModel
import app.repository.AdsRepository
import app.viewmodel.jobs.AdsRefreshTask
import app.viewmodel.jobs.AdsUiState
import app.viewmodel.jobs.ErrorHandler
import java.util.Timer
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Holds the native banner ad shown to free users and reloads it at a fixed interval.
 */
class AdsViewModel(
    internal val adRepository: AdsRepository,
    internal val errorHandler: ErrorHandler,
) : ViewModel() {

    internal val mutableState = MutableStateFlow(AdsUiState.DEFAULT)
    val adsStateFlow: StateFlow<AdsUiState> = mutableState

    /** The load started by the latest refresh (AdsRefreshTask sets it). */
    @JvmField
    var refreshJob: Job? = null
    private var timer: Timer? = null

    /** Loads an ad now and again every REFRESH_INTERVAL_MS, until reset. */
    fun startRefreshing() {
        timer?.cancel()
        // Any earlier timer is cancelled first so two schedules never run at once. Delay 0 loads
        // at once, then every 60 s; the daemon thread does not keep the process alive.
        timer = Timer(true).apply { schedule(AdsRefreshTask(this@AdsViewModel), 0L, REFRESH_INTERVAL_MS) }
    }

    /** Stops refreshing and drops the ad. */
    fun reset() {
        timer?.cancel()
        timer = null
        // The running load is cancelled before the state goes back to DEFAULT below.
        refreshJob?.cancel()
        refreshJob = null
        mutableState.value = AdsUiState.DEFAULT
    }

    /**
     * Cancelling stops the timer thread, so no more tasks are scheduled for a cleared model.
     */
    override fun onCleared() {
        timer?.cancel()
    }

    private companion object {
        /**
         * 60 000 ms, one minute between loads.
         */
        const val REFRESH_INTERVAL_MS = 60_000L
    }
}
