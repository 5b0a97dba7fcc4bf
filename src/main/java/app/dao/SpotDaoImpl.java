/*
 * Stores spots in Room's spot table. insert and delete each run one statement inside a transaction
 * through CoroutinesRoom.execute, and getAll returns a flow that re-reads the table whenever it
 * changes. Board and players are encoded to JSON strings with Json.Default when bound and decoded
 * with the serializer for the same type when read back. Of SpotDao's abstract members, only
 * getAll, insert and delete do any work here; the others throw AbstractMethodError.
 */
package app.dao;

import android.database.Cursor;
import android.graphics.Path;
import android.graphics.Typeface;

import com.takusemba.pokeroddscalculator.data.db.entity.BoardEntity;
import com.takusemba.pokeroddscalculator.data.db.entity.PlayerEntity;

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
import kotlin.reflect.KTypeProjection;

import kotlinx.coroutines.flow.Flow;
import kotlinx.serialization.SerializersKt;
import kotlinx.serialization.json.Json;

import com.takusemba.pokeroddscalculator.data.db.entity.SpotEntity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class SpotDaoImpl extends SpotDao {
    /**
     * Both adapters compile their statements against this database, and each write transaction and
     * the getAll flow run on it.
     */
    public final RoomDatabase database;

    public final EntityInsertionAdapter<SpotEntity> insertAdapter;

    public final EntityDeletionOrUpdateAdapter<SpotEntity> deleteAdapter;

    public SpotDaoImpl(final RoomDatabase database) {
        // SpotDao ignores the int it receives.
        super(0);
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<SpotEntity>(database) {
            @Override
            public String createQuery() {
                // OR REPLACE replaces the old row on a constraint conflict, so inserting a spot
                // that collides on a unique column overwrites it instead of failing.
                return "INSERT OR REPLACE INTO `spot` (`id`,`title`,`description`,`board`,`players`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final SpotEntity entity) {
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
                if (entity.description == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.description);
                }
                // One Json.Default instance serves both the board and players encodings below.
                // Each uses a serializer looked up by type in its serializers module, and getAll
                // decodes the same way.
                final Json json = Json.Default;
                final String _tmp = json.encodeToString(
                        SerializersKt.serializer(json.getSerializersModule(), Reflection.typeOf(BoardEntity.class)),
                        entity.board);
                if (_tmp == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, _tmp);
                }
                final List _tmp_1 = entity.players;
                // KTypeProjection.invariant builds the full type List<PlayerEntity>, so the
                // serializer writes the players as a JSON array of player objects instead of
                // failing on a raw List.
                final String _tmp_2 = json.encodeToString(
                        SerializersKt.serializer(json.getSerializersModule(),
                                Reflection.typeOf(List.class,
                                        KTypeProjection.Companion.invariant(Reflection.typeOf(PlayerEntity.class)))),
                        _tmp_1);
                if (_tmp_2 == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, _tmp_2);
                }
            }
        };
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<SpotEntity>(database) {
            @Override
            public String createQuery() {
                // Only the id is matched, so the other fields of the spot passed in are ignored.
                return "DELETE FROM `spot` WHERE `id` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final SpotEntity entity) {
                // A null id binds NULL, and in SQL '=' against NULL matches no row, so nothing is
                // deleted.
                if (entity.id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.id);
                }
            }
        };
        new AtomicBoolean(false);
    }

    // The following members of SpotDao are not implemented by this DAO.
    @Override
    public void refresh() {
        // These methods throw only when called, so code holding a SpotDao must use nothing but
        // getAll, insert and delete on this implementation.
        throw new AbstractMethodError();
    }

    @Override
    public void postUpdate(Runnable runnable) {
        throw new AbstractMethodError();
    }

    @Override
    public Path buildPath(float x1, float y1, float x2, float y2) {
        throw new AbstractMethodError();
    }

    @Override
    public boolean isEditable() {
        throw new AbstractMethodError();
    }

    @Override
    public void applyFont(Typeface typeface, boolean flag) {
        throw new AbstractMethodError();
    }

    @Override
    public void setMode(int mode) {
        throw new AbstractMethodError();
    }

    @Override
    public Object insert(final SpotEntity spot, final Continuation<? super Unit> cont) {
        // The true flag has Room run the callable in a transaction context on its executor, and
        // the returned Object is the suspend result for the continuation.
        return CoroutinesRoom.execute(database, true,
                new Callable<Unit>() {

                    @Override
                    public Unit call() {
                        // Room throws here on the main thread, since the write below blocks.
                        database.assertNotMainThread();
                        database.beginTransaction();
                        try {
                            insertAdapter.insert(spot);
                            // Success is set only after insert returns, so an exception skips it
                            // and endTransaction in finally rolls the write back.
                            database.setTransactionSuccessful();
                            return Unit.INSTANCE;
                        } finally {
                            database.endTransaction();
                        }
                    }
                }, cont);
    }

    @Override
    public Object delete(final SpotEntity spot, final Continuation<? super Unit> cont) {
        return CoroutinesRoom.execute(database, true,
                new Callable<Unit>() {

                    @Override
                    public Unit call() {
                        database.assertNotMainThread();
                        database.beginTransaction();
                        try {
                            // handle binds the spot's id and executes the DELETE; its count of
                            // affected rows is ignored, and Unit is returned.
                            deleteAdapter.handle(spot);
                            database.setTransactionSuccessful();
                            return Unit.INSTANCE;
                        } finally {
                            database.endTransaction();
                        }
                    }
                }, cont);
    }

    @Override
    public Flow<List<SpotEntity>> getAll() {
        // The query is acquired once from Room's pool with no bind arguments and reused on every
        // re-run of the flow. It is released in finalize below.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM spot", 0);
        // Watching the spot table makes Room re-run the callable and emit a new list after any
        // write that invalidates it, including insert and delete here.
        return CoroutinesRoom.createFlow(database, false, new String[]{"spot"},
                new Callable<List<SpotEntity>>() {

                    @Override
                    public List<SpotEntity> call() {
                        final Cursor _cursor = DBUtil.query(database, query, false, null);
                        try {
                            // Columns are looked up by name, so table column order does not
                            // matter; a missing column throws.
                            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                            final int _cursorIndexOfBoard = CursorUtil.getColumnIndexOrThrow(_cursor, "board");
                            final int _cursorIndexOfPlayers = CursorUtil.getColumnIndexOrThrow(_cursor, "players");
                            // The list is presized to the cursor's row count, and rows are added
                            // in cursor order.
                            final List<SpotEntity> _result = new ArrayList<SpotEntity>(_cursor.getCount());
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
                                final String _tmpDescription;
                                if (_cursor.isNull(_cursorIndexOfDescription)) {
                                    _tmpDescription = null;
                                } else {
                                    _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                                }
                                final BoardEntity _tmpBoard;
                                final String _tmp;
                                if (_cursor.isNull(_cursorIndexOfBoard)) {
                                    _tmp = null;
                                } else {
                                    _tmp = _cursor.getString(_cursorIndexOfBoard);
                                }
                                final Json json = Json.Default;
                                // This decodes the board JSON written by insertAdapter back into a
                                // BoardEntity with the same type-based serializer.
                                _tmpBoard = (BoardEntity) json.decodeFromString(
                                        SerializersKt.serializer(json.getSerializersModule(),
                                                Reflection.typeOf(BoardEntity.class)),
                                        _tmp);
                                final List<PlayerEntity> _tmpPlayers;
                                final String _tmp_1;
                                if (_cursor.isNull(_cursorIndexOfPlayers)) {
                                    _tmp_1 = null;
                                } else {
                                    _tmp_1 = _cursor.getString(_cursorIndexOfPlayers);
                                }
                                // The type must be the same List<PlayerEntity> projection used
                                // when binding, or the serializer would not match the JSON array.
                                _tmpPlayers = (List<PlayerEntity>) json.decodeFromString(
                                        SerializersKt.serializer(json.getSerializersModule(),
                                                Reflection.typeOf(List.class,
                                                        KTypeProjection.Companion.invariant(
                                                                Reflection.typeOf(PlayerEntity.class)))),
                                        _tmp_1);
                                _result.add(new SpotEntity(_tmpId, _tmpTitle, _tmpDescription, _tmpBoard, _tmpPlayers));
                            }
                            return _result;
                        } finally {
                            // The cursor is closed in finally, so a decoding error still releases
                            // it.
                            _cursor.close();
                        }
                    }

                    @Override
                    public void finalize() {
                        // The pooled query is returned to the pool only when the callable is
                        // garbage collected, because each flow re-run reuses it until then.
                        query.release();
                    }
                });
    }
}
