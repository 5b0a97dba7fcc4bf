/*
 * Holds one player's hand-range selection as a state flow and sends one-off UI events. Each edit
 * method builds a new HandRange from copies of the current maps with one change and assigns a new
 * state, so snapshots already held by collectors are not altered. The assisted factory, wrapped by
 * provideFactory, ties each instance to a playerId.
 */
package app.range

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.poker.ComboWeight
import app.poker.Hand
import app.poker.HandRange
import com.takusemba.pokeroddscalculator.feature.table.range.PresetChange as PresetRange
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class RangeSelectionViewModel @AssistedInject constructor (
    @Assisted val playerId: String
) : ViewModel() {

    @AssistedFactory
    interface Factory {
        fun create(playerId: String): RangeSelectionViewModel
    }

    companion object {
        /** The name the range screens call [provideFactory] by. */
        fun createFactory(assistedFactory: Factory, playerId: String): ViewModelProvider.Factory =
            provideFactory(assistedFactory, playerId)

        // Builds a ViewModelProvider.Factory that creates the view model for the given player
        fun provideFactory(
            assistedFactory: Factory,
            playerId: String
        ): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            // modelClass is ignored; whatever class is asked for, the assisted factory's view
            // model is returned cast to T.
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return assistedFactory.create(playerId) as T
            }
        }
    }

    /**
     * Starts at RangeSelectionState.Initial; uiState and mutableStateFlow both return this same
     * flow, so writes through either reach every collector.
     */
    private val state = MutableStateFlow(RangeSelectionState.Initial)
    val uiState: StateFlow<RangeSelectionState>
        get() = state

    /** The writable state, for the sheet and its listeners that edit the range in place. */
    val mutableStateFlow: MutableStateFlow<RangeSelectionState>
        get() = state

    /**
     * With no replay or buffer, an event emitted while nothing collects is dropped rather than
     * kept for a later collector.
     */
    private val events = MutableSharedFlow<RangeSelectionEvent>()
    val eventFlow: SharedFlow<RangeSelectionEvent>
        get() = events

    fun setHandRange(handRange: HandRange) {
        state.value = state.value.copy(handRange = handRange)
    }

    /**
     * put replaces any weight already stored for the hand, and excludedHands is carried over
     * unchanged.
     */
    fun putHandWeight(hand: Hand, weight: ComboWeight) {
        state.value = state.value.copy(
            handRange = HandRange(
                state.value.handRange.weightedCombos.toMutableMap().apply {
                    put(hand, weight)
                },
                state.value.handRange.excludedHands.toMap(),
            )
        )
    }

    /**
     * Only weightedCombos loses the hand; a hand absent from it leaves the contents as they were.
     */
    fun removeFromFirstRange(hand: Hand) {
        state.value = state.value.copy(
            handRange = HandRange(
                state.value.handRange.weightedCombos.toMutableMap().apply { remove(hand) },
                state.value.handRange.excludedHands.toMap(),
            )
        )
    }

    /**
     * Acts on excludedHands only, copying weightedCombos as is.
     */
    fun removeFromSecondRange(hand: Hand) {
        state.value = state.value.copy(
            handRange = HandRange(
                state.value.handRange.weightedCombos.toMap(),
                state.value.handRange.excludedHands.toMutableMap().apply { remove(hand) },
            )
        )
    }

    fun sendPresetSnackbarEvent(p: PresetRange) {
        // emit is a suspend call, so it runs in viewModelScope and stops when the view model is
        // cleared.
        viewModelScope.launch {
            events.emit(RangeSelectionEvent.ShowPresetRangeSnackbar(p))
        }
    }
}
