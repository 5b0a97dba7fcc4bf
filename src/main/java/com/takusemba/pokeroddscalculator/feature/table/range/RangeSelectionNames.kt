package com.takusemba.pokeroddscalculator.feature.table.range

import app.analytics.AnalyticsTracker
import app.poker.ComboGroup
import app.poker.ComboWeight
import app.poker.Hand
import app.poker.HandRange
import app.poker.PresetRange
import app.poker.RangeSource
import app.range.ComboViewHolder
import app.range.RangeSelectionState
import app.range.RangeSelectionViewModel
import app.table.ui.TableUiState
import com.google.firebase.analytics.FirebaseAnalytics
import com.takusemba.pokeroddscalculator.feature.base.UserViewModel
import com.takusemba.pokeroddscalculator.ui.base.ComboSlider
import kotlinx.coroutines.flow.StateFlow
import ui.handselection.HandSelectionAdapter
import ui.widgets.DragSelectTouchListener
import ui.widgets.SelectionController

// The names the range sheet reads, for members that stand under other names in their classes.

val RangeSelectionViewModel.stateFlow: StateFlow<RangeSelectionState>
    get() = uiState

/** The combo groups left out of each hand. */
val HandRange.combosMap: Map<Hand, Set<ComboGroup>>
    get() = excludedHands

/** The weight of each hand in the range. */
val HandRange.weightMap: Map<Hand, ComboWeight>
    get() = weightedCombos

/** The combos in the range, each counted by its weight (a combo at half weight counts 0.5). */
val HandRange.weightedNumberOfHands: Float
    get() = totalWeight.value as Float

val PresetRange.handRange: HandRange
    get() = range

/**
 * The label serves as the player id, the same one TableViewModel matches on.
 */
val RangeSource.playerId: String
    get() = label

val TableUiState.playerSources: List<RangeSource>
    get() = players

/** The table state with only its players replaced. */
fun TableUiState.copy(playerSources: List<RangeSource>): TableUiState =
    TableUiState.copy(this, null, null, playerSources, null, null, 27)

/**
 * Forwards to isFree, for the range sheet.
 */
fun UserViewModel.isFreeUser(): Boolean = isFree()

val AnalyticsTracker.analytics: FirebaseAnalytics
    get() = firebaseAnalytics

val ComboSlider.dragState: ComboSlider.DragStateListener
    get() = dragStateListener

val ComboSlider.DragStateListener.isDragging: Boolean
    get() = dragging

/** In the combo grid, the adapter keeps the cells' listener in selectionViewModel. */
var HandSelectionAdapter.comboListener: ComboViewHolder.ComboListener?
    get() = selectionViewModel as? ComboViewHolder.ComboListener
    set(value) {
        selectionViewModel = value
    }

var DragSelectTouchListener.isActive: Boolean
    get() = isDragging
    set(value) {
        // Writes straight through to the listener's own flag.
        isDragging = value
    }

var DragSelectTouchListener.lastDraggedIndex: Int
    get() = lastPosition
    set(value) {
        lastPosition = value
    }

val DragSelectTouchListener.receiver: SelectionController
    get() = selector
