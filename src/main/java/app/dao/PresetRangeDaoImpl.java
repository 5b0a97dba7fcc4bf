/*
 * Implements preset-range storage on Room. insertAdapter and deleteAdapter hold the SQL and the
 * parameter binding for writes, and getAll builds a flow that re-queries the preset_range table.
 * Writes go through CoroutinesRoom.execute, which runs a transaction away from the calling
 * coroutine and resumes it with Unit. The range field is kept as JSON text, encoded with
 * Json.Default on insert and decoded the same way on read, so both directions must use the same
 * HandRangeEntity serializer.
 */
package app.dao;

import android.database.Cursor;

import com.takusemba.pokeroddscalculator.data.db.entity.HandRangeEntity;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.flow.Flow;
import kotlinx.serialization.SerializersKt;
import kotlinx.serialization.json.Json;

import com.takusemba.pokeroddscalculator.data.db.entity.PresetRangeEntity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class PresetRangeDaoImpl extends PresetRangeDao {
    /**
     * Both adapters compile their statements against this database, and every write transaction
     * and the flow query run on it.
     */
    public final RoomDatabase database;

    public final EntityInsertionAdapter<PresetRangeEntity> insertAdapter;

    public final EntityDeletionOrUpdateAdapter<PresetRangeEntity> deleteAdapter;

    public PresetRangeDaoImpl(final RoomDatabase database) {
        // PresetRangeDao ignores the int it receives.
        super(0);
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<PresetRangeEntity>(database) {
            @Override
            public String createQuery() {
                // OR REPLACE turns a constraint conflict into replacing the old row, so insert
                // also acts as an update when the conflict is on a unique column.
                return "INSERT OR REPLACE INTO `preset_range` (`id`,`title`,`range`) VALUES (?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final PresetRangeEntity entity) {
                if (entity.id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.id);
                }
                if (entity.title == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.title);
                }
                // The serializer is looked up for the HandRangeEntity type in the default module,
                // and getAll must decode the text with the same lookup.
                final Json json = Json.Default;
                final String _tmp = json.encodeToString(
                        SerializersKt.serializer(json.getSerializersModule(), Reflection.typeOf(HandRangeEntity.class)),
                        entity.range);
                if (_tmp == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, _tmp);
                }
            }
        };
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<PresetRangeEntity>(database) {
            @Override
            public String createQuery() {
                // Only the id is bound, so this removes rows whose id equals the entity's whatever
                // its other fields hold. A null id binds NULL, and in SQL '=' against NULL matches
                // no row.
                return "DELETE FROM `preset_range` WHERE `id` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final PresetRangeEntity entity) {
                if (entity.id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.id);
                }
            }
        };
        new AtomicBoolean(false);
    }

    @Override
    public Object insert(final PresetRangeEntity presetRange, final Continuation<? super Unit> cont) {
        // The true flag has Room run the callable in a transaction context on its own executor.
        // The returned Object is the suspend result handed back through the continuation.
        return CoroutinesRoom.execute(database, true,
                new Callable<Unit>() {
                    @Override
                    public Unit call() {
                        // Room throws here when called on the main thread, since this write
                        // blocks.
                        database.assertNotMainThread();
                        database.beginTransaction();
                        try {
                            insertAdapter.insert(presetRange);
                            // Success is marked only after insert returns, so an exception skips
                            // it and endTransaction in finally rolls the write back.
                            database.setTransactionSuccessful();
                            return Unit.INSTANCE;
                        } finally {
                            database.endTransaction();
                        }
                    }
                }, cont);
    }

    @Override
    public Object delete(final PresetRangeEntity presetRange, final Continuation<? super Unit> cont) {
        return CoroutinesRoom.execute(database, true,
                new Callable<Unit>() {

                    @Override
                    public Unit call() {
                        database.assertNotMainThread();
                        database.beginTransaction();
                        try {
                            // handle binds the id and runs the DELETE; its count of affected rows
                            // is dropped.
                            deleteAdapter.handle(presetRange);
                            database.setTransactionSuccessful();
                            return Unit.INSTANCE;
                        } finally {
                            database.endTransaction();

                        }
                    }
                }, cont);
    }

    @Override
    public Flow<List<PresetRangeEntity>> getAll() {
        // The query is acquired once from Room's pool with zero arguments and reused on every
        // re-run of the flow. It is released only in finalize below.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM preset_range", 0);
        // Watching preset_range makes Room re-run the callable and emit a fresh list after each
        // write that invalidates the table, such as insert or delete above.
        return CoroutinesRoom.createFlow(database, false, new String[]{"preset_range"},
                new Callable<List<PresetRangeEntity>>() {

                    @Override
                    public List<PresetRangeEntity> call() {
                        final Cursor _cursor = DBUtil.query(database, query, false, null);
                        try {
                            // Columns are found by name, so their order in the table does not
                            // matter; a missing column throws.
                            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                            final int _cursorIndexOfRange = CursorUtil.getColumnIndexOrThrow(_cursor, "range");
                            final List<PresetRangeEntity> _result = new ArrayList<PresetRangeEntity>(_cursor.getCount());
                            while (_cursor.moveToNext()) {
                                final String _tmpId;
                                if (_cursor.isNull(_cursorIndexOfId)) {
                                    _tmpId = null;
                                } else {
                                    _tmpId = _cursor.getString(_cursorIndexOfId);
                                }
                                final String _tmpTitle;
                                if (_cursor.isNull(_cursorIndexOfTitle)) {
                                    _tmpTitle = null;
                                } else {
                                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                                }
                                final HandRangeEntity _tmpHandRange;
                                final String _tmp;
                                if (_cursor.isNull(_cursorIndexOfRange)) {
                                    _tmp = null;
                                } else {
                                    _tmp = _cursor.getString(_cursorIndexOfRange);
                                }
                                final Json json = Json.Default;
                                // This is the reverse of the encoding in insertAdapter: the stored
                                // JSON becomes a HandRangeEntity.
                                _tmpHandRange = (HandRangeEntity) json.decodeFromString(
                                        SerializersKt.serializer(json.getSerializersModule(),
                                                Reflection.typeOf(HandRangeEntity.class)),
                                        _tmp);
                                _result.add(new PresetRangeEntity(_tmpId, _tmpTitle, _tmpHandRange));
                            }
                            return _result;
                        } finally {
                            // The cursor is closed in finally, so it is freed even when decoding
                            // throws.
                            _cursor.close();
                        }
                    }

                    @Override
                    public void finalize() {
                        // The pooled query goes back to the pool only when this callable is
                        // garbage collected, because each re-run needs it until then.
                        query.release();
                    }
                });
    }
}
