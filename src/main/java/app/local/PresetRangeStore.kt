package app.local

import app.dao.PresetRangeDao
import app.poker.PresetRange
import com.takusemba.pokeroddscalculator.data.db.entity.PresetRangeEntity
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The preset ranges the user saved from the table (the built-in ones are not stored).
 */
interface PresetRangeStore {
    fun loadPresetRanges(): Flow<List<PresetRange>>

    /** Saves the range, replacing a saved range with the same id. */
    suspend fun savePresetRange(presetRange: PresetRange)

    suspend fun deletePresetRange(presetRange: PresetRange)
}

class PresetRangeStoreImpl(private val presetRangeDao: PresetRangeDao) : PresetRangeStore {
    override fun loadPresetRanges(): Flow<List<PresetRange>> =
        presetRangeDao.getAll().map { ranges -> ranges.map(PresetRangeEntity::toPresetRange) }

    override suspend fun savePresetRange(presetRange: PresetRange) {
        // Hands this coroutine's continuation to the DAO's suspend insert and returns its result
        // as is, so the caller resumes once the write is done.
        suspendCoroutineUninterceptedOrReturn<Unit> { presetRangeDao.insert(PresetRangeEntity.from(presetRange), it) }
    }

    override suspend fun deletePresetRange(presetRange: PresetRange) {
        suspendCoroutineUninterceptedOrReturn<Unit> { presetRangeDao.delete(PresetRangeEntity.from(presetRange), it) }
    }
}
