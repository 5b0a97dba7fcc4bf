/*
 * Data-access contract for spot entities: a flow of all rows and suspending insert and delete that
 * take a continuation. It also declares abstract font, mode, path, posted-runnable and refresh
 * members, all of which SpotDaoImpl throws on. The int constructor argument is ignored.
 */
package app.dao;

import android.graphics.Path;
import android.graphics.Typeface;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

import com.takusemba.pokeroddscalculator.data.db.entity.SpotEntity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public abstract class SpotDao {
    public SpotDao(int i) {}

    public abstract boolean isEditable();

    public abstract void applyFont(Typeface typeface, boolean flag);

    public abstract void setMode(int mode);

    public abstract void postUpdate(Runnable runnable);

    public abstract Path buildPath(float x1, float y1, float x2, float y2);

    public abstract Flow<List<SpotEntity>> getAll();

    public abstract Object insert(SpotEntity spot, Continuation<? super Unit> async);

    public abstract Object delete(SpotEntity spot, Continuation<? super Unit> async);

    public abstract void refresh();

}
