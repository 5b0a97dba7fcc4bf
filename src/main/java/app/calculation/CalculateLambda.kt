/*
 * Turns each batch from calculateBlock into per-player frequencies. For every range source it
 * gives the share of samples won, tied or lost and the share in each hand category, plus an
 * iteration count. Players missing from the batch get Stats.empty.
 */
package app.calculation

import app.poker.Board
import app.poker.HandRank
import app.poker.Iteration
import app.poker.PlayerId
import app.poker.RangeSource
import app.poker.Stats
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

suspend fun Calculator.calculate(board: Board, hands: List<RangeSource>, sampleSize: Int): Flow<Pair<Map<PlayerId, Stats>, Iteration>> {
	return calculateBlock(hands, board, sampleSize).map { ps ->
		val result: MutableMap<PlayerId, Stats> = mutableMapOf()
		hands.forEach { hrs ->
			val id = PlayerId(hrs.label)
			if (ps.containsKey(id)) {
				val arr = ps.getValue(id)
				// Float division turns counts into fractions: 3 wins in 12 samples gives 0.25.
				val num = arr.size.toFloat()
				val highCard = arr.count { it.second is HandRank.HighCard }.div(num)
				val onePair = arr.count { it.second is HandRank.OnePair }.div(num)
				val twoPair = arr.count { it.second is HandRank.TwoPair }.div(num)
				val trips = arr.count { it.second is HandRank.ThreeOfAKind }.div(num)
				val straight = arr.count { it.second is HandRank.Straight }.div(num)
				val flush = arr.count { it.second is HandRank.Flush }.div(num)
				val fullHouse = arr.count { it.second is HandRank.FullHouse }.div(num)
				val fourKind = arr.count { it.second is HandRank.FourOfAKind }.div(num)
				val straightFlush = arr.count { it.second is HandRank.StraightFlush }.div(num)
				val royalFlush = arr.count { it.second is HandRank.RoyalFlush }.div(num)
				val win = arr.count { it.first == Outcome.WIN }.div(num)
				val tie = arr.count { it.first == Outcome.TIE }.div(num)
				val lose = arr.count { it.first == Outcome.LOSE }.div(num)
				val detail = Stats.Detail(highCard, onePair, twoPair, trips, straight, flush, fullHouse, fourKind, straightFlush, royalFlush)
				result[id] = Stats(win, tie, lose, detail)
			} else {
				result[id] = Stats.empty
			}
		}
		// Uses the size of the last list in the map's value order, or 0 for an empty batch.
		val iter = Iteration(ps.values.map { it.size }.lastOrNull() ?: 0)
		Pair(result, iter)
	}
}
