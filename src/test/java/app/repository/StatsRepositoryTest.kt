/*
 * Runs StatsRepository's sampled calculation to its end and checks what it emits. The iteration
 * count must rise to the requested sample count, and a preflop matchup must land near its known
 * equity. A complete board must give exact results, and each player's shares must add up to one.
 * Each call uses runBlocking to collect every emission of the flow.
 */
package app.repository

import app.poker.Board
import app.poker.Card
import app.poker.HoleCards
import app.poker.PlayerId
import app.poker.PokerStatsRepository
import app.poker.RangePresets
import app.poker.RangeSource
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class StatsRepositoryTest {

    private fun hand(id: String, cards: String) =
        cards.split(" ").map { Card.Companion.parse(it) }.let { RangeSource.HandItem(HoleCards(it[0], it[1]), id) }

    /**
     * Slot values are zipped with the parsed cards in slot order, so a shorter string fills only
     * the first slots and five cards fill them all.
     */
    private fun board(cards: String) = Board(Board.Slot.values().zip(cards.split(" ").map { Card.Companion.parse(it) }).toMap())

    /**
     * toList blocks until the flow completes, so the result holds every progress emission, with
     * the final one last.
     */
    private fun calculate(board: Board, players: List<RangeSource>, samples: Int) =
        runBlocking { StatsRepository(PokerStatsRepository()).calculate(board, players, samples).toList() }

    @Test
    fun pocketAcesAgainstKingsPreflop() {
        val emissions = calculate(Board(), listOf(hand("a", "As Ah"), hand("k", "Ks Kh")), 5000)
        val iterations = emissions.map { it.second.value }
        // Emitted iteration counts must never go down; comparing them with a sorted copy checks
        // this in one step.
        assertEquals(iterations.sorted(), iterations)
        assertEquals(5000, iterations.last())
        val stats = emissions.last().first
        // About 0.82 / 0.18; 0.03 is over five standard deviations at 5000 samples.
        assertEquals(0.82f, stats.getValue(PlayerId("a")).winning, 0.03f)
        assertEquals(0.18f, stats.getValue(PlayerId("k")).winning, 0.03f)
    }

    @Test
    fun fullBoardDecidesExactly() {
        // With all five board cards dealt, the aces make a full house and the kings only two pair,
        // so every sample gives the same result and 50 samples are enough.
        val win = calculate(board("Ac 7d 7c 2h 9s"), listOf(hand("a", "As Ah"), hand("k", "Ks Kh")), 50).last().first
        assertEquals(1f, win.getValue(PlayerId("a")).winning, 0f)
        assertEquals(1f, win.getValue(PlayerId("a")).detail.fullHouse, 0f)
        assertEquals(1f, win.getValue(PlayerId("k")).lose, 0f)
        // The board is itself a royal flush that both players play, so every sample is a tie and
        // both players record a royal flush.
        val tie = calculate(board("Ts Js Qs Ks As"), listOf(hand("a", "Ad Ah"), hand("k", "Kd Kh")), 50).last().first
        assertEquals(1f, tie.getValue(PlayerId("a")).tie, 0f)
        assertEquals(1f, tie.getValue(PlayerId("k")).detail.royalStraightFlush, 0f)
    }

    @Test
    fun rangeAgainstHandAddsUpPerPlayer() {
        val range = RangeSource.RangeItem(RangePresets.presets[2].range, "r")
        val (stats, iteration) = calculate(Board(), listOf(range, hand("q", "Qh Qd")), 2000).last()
        assertEquals(2000, iteration.value)
        for (id in listOf("r", "q")) {
            val s = stats.getValue(PlayerId(id))
            val d = s.detail
            // Win, tie and lose, and the ten hand categories, are each fractions of the same
            // sample count, so both sums must be one up to float rounding.
            assertEquals(1f, s.winning + s.tie + s.lose, 1e-4f)
            assertEquals(1f, d.highCard + d.onePair + d.twoPair + d.trips + d.straight + d.flush + d.fullHouse +
                d.quads + d.straightFlush + d.royalStraightFlush, 1e-4f)
        }
        // With two players, one side's wins are the other side's losses.
        assertEquals(stats.getValue(PlayerId("r")).winning, stats.getValue(PlayerId("q")).lose, 1e-4f)
    }
}
