/*
 * Abstract data-access contract for preset ranges: getAll exposes a flow of all entities, and
 * insert and delete take a coroutine continuation and return the suspend result. The int
 * constructor argument is ignored.
 */
package app.dao;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

import com.takusemba.pokeroddscalculator.data.db.entity.PresetRangeEntity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public abstract class PresetRangeDao {
    public PresetRangeDao(int i) {}

    public abstract Flow<List<PresetRangeEntity>> getAll();

    /**
     * PresetRangeDaoImpl does not override these three, so they return null for it too.
     */
    public String getTableName() {
        return null;
    }

    public String getCreateSql() {
        return null;
    }

    public String getDropSql() {
        return null;
    }

    public abstract Object insert(PresetRangeEntity presetRange, Continuation<? super Unit> async);

    public abstract Object delete(PresetRangeEntity presetRange, Continuation<? super Unit> async);
}
