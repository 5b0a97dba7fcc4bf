package app.repository

import app.calculation.calculate
import app.poker.Board
import app.poker.Iteration
import app.poker.PlayerId
import app.poker.PokerStatsRepository
import app.poker.RangeSource
import app.poker.Stats
import kotlinx.coroutines.flow.Flow

/** The table's equity figures: each player's Stats and the samples done so far, as they grow. */
class StatsRepository(private val pokerStatsRepository: PokerStatsRepository) {

    /**
     * This resolves to the imported app.calculation.calculate extension, not to a member of the
     * calculator.
     */
    suspend fun calculate(board: Board, players: List<RangeSource>, iterations: Int): Flow<Pair<Map<PlayerId, Stats>, Iteration>> =
        pokerStatsRepository.calculate(board, players, iterations)
}
