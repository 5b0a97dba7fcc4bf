package com.takusemba.pokeroddscalculator.feature.table

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.poker.Board
import app.poker.Iteration
import app.poker.RangeSource
import app.poker.UserSettings.IterationLevel
import app.repository.StatsRepository
import app.table.ui.StatsUiState
import app.viewmodel.jobs.ErrorHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

class StatsViewModel(
    private val statsRepository: StatsRepository,
    private val errorHandler: ErrorHandler
) : ViewModel() {

    val stateFlow: MutableStateFlow<StatsUiState> =
        MutableStateFlow(StatsUiState.DEFAULT)
    @JvmField val state: StateFlow<StatsUiState> = stateFlow

    private var loadJob: Job? = null

    fun onSpotChanged(
        board: Board,
        players: List<RangeSource>,
        iterationLevel: IterationLevel
    ) {
        // Player lists are compared as sets, so order and repeated entries are ignored. For
        // example, [A, B] matches [B, A].
        val spotChanged = stateFlow.value.board != board ||
                !(stateFlow.value.players.containsAll(players) && players.containsAll(stateFlow.value.players))
        // A change in iterationLevel alone does not restart a calculation that is already running.
        if (!spotChanged) return

        // Cancelling first keeps results from the old spot from overwriting the new one.
        loadJob?.takeIf { it.isActive }?.cancel()
        stateFlow.value = stateFlow.value.copy(board, players, emptyMap(), 0)
        // The calculation is CPU-bound, so it runs off the main thread; its results are written on
        // the main thread, where a cancelled job writes nothing more.
        loadJob = viewModelScope.launch {
            statsRepository.calculate(
                board,
                players,
                iterationLevel.iterations
            ).flowOn(Dispatchers.Default).catch { error ->
                errorHandler.handleError(error)
            }.collect { statsDiff ->
                stateFlow.value = stateFlow.value.copy(stateFlow.value.board, stateFlow.value.players, statsDiff.first, statsDiff.second.value)
            }
        }
    }

    /**
     * Sets the iteration count back to 0, which hides the table's progress; the spot and its stats
     * stay shown, and the next change of the spot runs at the current iteration level.
     */
    fun resetIteration() {
        stateFlow.value = stateFlow.value.copy(stateFlow.value.board, stateFlow.value.players, stateFlow.value.stats, 0)
    }
}
