package app.calculation

import app.poker.Board
import app.poker.Card
import app.poker.ComboWeight
import app.poker.Deck
import app.poker.HandRank
import app.poker.HoleCards
import app.poker.PlayerId
import app.poker.RangeSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlin.random.Random

/**
 * Monte-Carlo equity: every sample deals each range player one combo of its range (drawn by
 * weight), then any missing hole cards and the empty board slots from the rest of the deck, and
 * ranks every player's seven cards with HandEvaluator.
 */
open class Calculator {

    /** One player in the deal: known hole cards, or the range's combos with running weight totals. */
    private class Seat(val id: PlayerId, val known: List<Card>, val combos: List<HoleCards>, val totals: IntArray)

    /**
     * Emits each player's outcomes and hands so far, growing block by block up to [sampleSize]
     * entries each. A range with no combo left beside the known cards leaves its player out.
     */
    fun calculateBlock(hands: List<RangeSource>, board: Board, sampleSize: Int): Flow<Map<PlayerId, List<Pair<Outcome, HandRank>>>> = flow {
        val boardCards = board.cards.values.filterNotNull()
        val dead = HashSet<Card>(boardCards)
        /**
         * Hand players' cards are dead for everyone, so range combos that use them are filtered
         * out below and never drawn.
         */
        hands.forEach { if (it is RangeSource.HandItem) dead += listOfNotNull(it.hand.first, it.hand.second) }
        val seats = hands.mapNotNull { player ->
            val id = PlayerId(player.label)
            when (player) {
                is RangeSource.HandItem -> Seat(id, listOfNotNull(player.hand.first, player.hand.second), emptyList(), IntArray(0))
                is RangeSource.RangeItem -> {
                    @Suppress("UNCHECKED_CAST")
                    val available = (player.range.availableCombos.value as Map<HoleCards, ComboWeight>)
                        .filter { (combo, weight) -> weight.value > 0 && combo.first !in dead && combo.second !in dead }
                    var total = 0
                    val totals = IntArray(available.size)
                    // Running totals of the weights: weights 3, 1, 2 give totals 3, 4, 6.
                    available.values.forEachIndexed { i, weight -> total += weight.value; totals[i] = total }
                    // Range seats always hold at least one combo, so an empty combo list in the
                    // loop always means a hand seat.
                    if (available.isEmpty()) null else Seat(id, emptyList(), available.keys.toList(), totals)
                }
                else -> null
            }
        }
        /**
         * No player left means the flow ends without emitting anything.
         */
        if (seats.isEmpty()) return@flow
        val deck = Deck.fullDeck()
        val results = seats.associate { it.id to ArrayList<Pair<Outcome, HandRank>>(sampleSize) }
        val block = 500
        var done = 0
        var misses = 0
        while (done < sampleSize) {
            // Each sample starts again from the dead cards only.
            val taken = HashSet<Card>(dead)
            val holes = ArrayList<List<Card>>(seats.size)
            var clash = false
            for (seat in seats) {
                if (seat.combos.isEmpty()) {
                    holes += seat.known
                    continue
                }
                val pick = Random.nextInt(seat.totals.last())
                // Finds the first total at or above pick + 1. With totals 3, 4, 6, picks 0 to 2
                // give combo 0, pick 3 gives combo 1, and picks 4 and 5 give combo 2, each in
                // proportion to its weight.
                var index = seat.totals.binarySearch(pick + 1)
                if (index < 0) index = -index - 1
                val combo = seat.combos[index]
                if (!taken.add(combo.first) || !taken.add(combo.second)) {
                    clash = true
                    break
                }
                holes += listOf(combo.first, combo.second)
            }
            if (clash) {
                // Range players drew overlapping combos: deal the sample again. A spot no deal fits
                // ends the calculation.
                if (++misses == 10_000) return@flow
                continue
            }
            // Misses count consecutive clashes only, so one good deal resets the limit.
            misses = 0
            // One shuffle per sample, read in order, so filled hole cards and board cards never
            // repeat.
            val rest = deck.filterNot { it in taken }.shuffled()
            var next = 0
            val fullHoles = holes.map { cards -> cards + List(2 - cards.size) { rest[next++] } }
            val fullBoard = boardCards + List(5 - boardCards.size) { rest[next++] }
            val ranks = fullHoles.map { HandEvaluator(it + fullBoard).evaluate() }
            val best = ranks.max()
            // Ties go by rank only: equal hands with other suits compare as 0 and count as a tie.
            val tie = ranks.count { it.compareTo(best) == 0 } > 1
            seats.forEachIndexed { i, seat ->
                val outcome = when {
                    ranks[i] < best -> Outcome.LOSE
                    tie -> Outcome.TIE
                    else -> Outcome.WIN
                }
                // Every seat gets exactly one entry per sample, so all lists keep the same length.
                results.getValue(seat.id) += Pair(outcome, ranks[i])
            }
            done++
            if (done % block == 0 || done == sampleSize) emit(results.mapValues { it.value.toList() })
        }
    }
}
