package com.takusemba.pokeroddscalculator.feature.table

import androidx.lifecycle.ViewModel
import app.poker.Board
import app.poker.HoleCards
import app.poker.PlayerId
import app.poker.RangeSource
import app.table.ui.TableUiState
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Holds the table: board, players, the selected board slot and player card, and which players show
 * their hand breakdown. One state flow, read by callers under several names.
 */
class TableViewModel : ViewModel() {

    @JvmField
    val mutableState: MutableStateFlow<TableUiState> = MutableStateFlow(TableUiState.DEFAULT)

    /**
     * Every name below is the same MutableStateFlow object; a write through any of them is seen
     * through all.
     */
    @JvmField val uiState = mutableState
    @JvmField val mutableUiState = mutableState
    @JvmField val stateFlow = mutableState
    @JvmField val state = mutableState
    @JvmField val readOnlyState = mutableState
    @JvmField val tableState = mutableState
    @JvmField val handState = mutableState

    /**
     * Every change builds one new value from the current one and assigns it once, so collectors
     * see a single emission per call.
     */
    private fun update(board: Board?, slot: Board.Slot?, players: List<RangeSource>?, expansions: Map<RangeSource, Boolean>?, selection: Pair<PlayerId, HoleCards.CardIndex?>?, mask: Int) {
        mutableState.value = TableUiState.copy(mutableState.value, board, slot, players, expansions, selection, mask)
    }

    private fun players(): List<RangeSource> = mutableState.value.players

    fun getPlayerCount(): Int = players().size

    fun playerCount(): Int = getPlayerCount()

    /**
     * Matched by label; with duplicate labels only the first is found, and null when none matches.
     */
    fun rangeSource(playerId: String): RangeSource? = players().firstOrNull { it.label == playerId }

    fun findPlayer(playerId: String): RangeSource? = rangeSource(playerId)

    /**
     * -1 when no player has that label.
     */
    fun indexOfPlayer(playerId: String): Int = players().indexOfFirst { it.label == playerId }

    fun addPlayer(player: RangeSource) {
        // A new list with the player appended; the previous state's list is left as it was.
        update(null, null, players() + player, null, null, 27)
    }

    /** A player added by name starts with an empty hand labelled with that name. */
    fun addPlayer(name: String) {
        addPlayer(RangeSource.HandItem(HoleCards(), name))
    }

    fun removePlayerAt(index: Int) {
        // The index must be in 0 until size, or this throws before any update. The removed
        // player's expansion entry is dropped by equality, so an equal player keeps none either.
        val removed = players()[index]
        update(null, null, players().filterIndexed { i, _ -> i != index }, mutableState.value.playerExpansions - removed, null, 19)
    }

    fun setPlayers(players: List<RangeSource>) {
        // Replacing the players also drops every expansion flag.
        update(null, null, players, emptyMap(), null, 19)
    }

    fun clearPlayers() {
        update(null, null, emptyList(), emptyMap(), null, 3)
    }

    fun selectPlayerPosition(playerId: String, cardIndex: HoleCards.CardIndex?) {
        update(null, null, null, null, Pair(PlayerId(playerId), cardIndex), 15)
    }

    fun selectPlayer(playerId: String, cardIndex: HoleCards.CardIndex?) {
        selectPlayerPosition(playerId, cardIndex)
    }

    /** Empties the given hole card of a hand player, so it can be picked again. */
    fun updatePlayerCard(playerId: String, cardIndex: HoleCards.CardIndex) {
        // Only hand players with that label change; other kinds and labels are kept as they are.
        // Duplicate labels all change.
        val updated = players().map { player ->
            if (player is RangeSource.HandItem && player.label == playerId) {
                // FIRST empties the first card; any other index empties the second.
                val hand = if (cardIndex == HoleCards.CardIndex.FIRST) {
                    HoleCards(null, player.hand.second)
                } else {
                    HoleCards(player.hand.first, null)
                }
                RangeSource.HandItem(hand, player.label)
            } else {
                player
            }
        }
        update(null, null, updated, null, null, 27)
    }

    /**
     * A player with no entry counts as not selected.
     */
    fun isPlayerSelected(player: RangeSource): Boolean = mutableState.value.playerExpansions[player] == true

    fun setPlayerStatsExpansion(player: RangeSource, expanded: Boolean) {
        // Keyed by the RangeSource itself, so a player that changes, for example a card emptied,
        // loses its flag under the new value.
        update(null, null, null, mutableState.value.playerExpansions + (player to expanded), null, 23)
    }

    fun setBoard(board: Board) {
        update(board, null, null, null, null, 30)
    }

    /** Empties the board card at the slot. */
    fun removeBoardCard(slot: Board.Slot) {
        // Sets the slot to null, adding the key if the map lacked it.
        setBoard(Board(mutableState.value.board.cards + (slot to null)))
    }

    fun removeRange(slot: Board.Slot) {
        // Same effect as removeBoardCard.
        removeBoardCard(slot)
    }

    /** Clears the player card selection once a picker has closed. */
    fun refresh() {
        update(null, null, null, null, null, 15)
    }

    /** Clears both selections; board and players stay. */
    fun resetState() {
        update(null, null, null, null, null, 13)
    }
}
