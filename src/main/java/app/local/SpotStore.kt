package app.local

import app.dao.SpotDao
import app.poker.Spot
import com.takusemba.pokeroddscalculator.data.db.entity.SpotEntity
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * The saved spots, in table order.
 */
interface SpotStore {
    fun observeSpots(): Flow<List<Spot>>

    /** Saves the spot, replacing a saved spot with the same id. */
    suspend fun saveSpot(spot: Spot)

    /** Deletes the spot at this position of the list observeSpots emits. */
    suspend fun removeSpotAt(index: Int)
}

class SpotStoreImpl(private val spotDao: SpotDao) : SpotStore {
    override fun observeSpots(): Flow<List<Spot>> = spotDao.getAll().map { spots -> spots.map(SpotEntity::toSpot) }

    override suspend fun saveSpot(spot: Spot) {
        suspendCoroutineUninterceptedOrReturn<Unit> { spotDao.insert(SpotEntity.from(spot), it) }
    }

    override suspend fun removeSpotAt(index: Int) {
        // Reads one snapshot, so index must match the list observeSpots last emitted. An index out
        // of range throws before anything is deleted.
        val spot = spotDao.getAll().first()[index]
        suspendCoroutineUninterceptedOrReturn<Unit> { spotDao.delete(spot, it) }
    }
}
