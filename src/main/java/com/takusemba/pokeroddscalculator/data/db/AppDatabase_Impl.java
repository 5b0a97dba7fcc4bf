/*
 * Concrete Room database at schema version 2 with two tables keyed by text ids, spot and
 * preset_range. createOpenHelper builds a RoomOpenHelper delegate that creates, drops, validates
 * and opens the schema, and passes it as the callback to the framework SQLite helper factory. Each
 * DAO getter lazily builds one implementation, caches it in a volatile field and uses
 * double-checked locking. clearAllTables and the invalidation tracker act on the same two tables,
 * and SpotMigration is the only migration offered.
 */
package com.takusemba.pokeroddscalculator.data.db;

import android.content.Context;

import app.dao.PresetRangeDao;
import app.dao.PresetRangeDaoImpl;
import app.dao.SpotDao;
import app.dao.SpotDaoImpl;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import upgrade.SpotMigration;

public final class AppDatabase_Impl extends AppDatabase {
  /**
   * volatile lets the unlocked first read in presetRangeDao() see a fully published instance that
   * another thread created under the lock.
   */
  public volatile PresetRangeDao presetRangeDao;

  public volatile SpotDao spotDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // 2 is the schema version this delegate describes. RoomOpenHelper compares it with the
    // database's stored version to decide between create, migrate or plain open.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every column is TEXT NOT NULL, and id alone is the primary key, so board and players are
        // stored as text.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `spot` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `board` TEXT NOT NULL, `players` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `preset_range` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `range` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The identity hash goes into a single fixed row with id 42, and INSERT OR REPLACE keeps
        // it to one row. The same string is passed to RoomOpenHelper below, so changing one means
        // changing the other.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(?, ?)", new Object[]{42, "4abbb18a5ab49aecad8d913b48dc771f"});
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the two entity tables are dropped here. Registered callbacks are then told that a
        // destructive migration took place.
        _db.execSQL("DROP TABLE IF EXISTS `spot`");
        _db.execSQL("DROP TABLE IF EXISTS `preset_range`");
        // mCallbacks is null when no callbacks were registered, so each loop checks for null
        // before iterating.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set and the invalidation tracker initialised before user callbacks run, so
        // those callbacks already see a usable database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Any FTS sync triggers are removed before migrations run; neither table here is declared
        // as FTS.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsSpot = new HashMap<String, TableInfo.Column>(5);
        // In each Column the fourth argument is the primary-key position: 1 for id, 0 for every
        // other column.
        _columnsSpot.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsSpot.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsSpot.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
        _columnsSpot.put("board", new TableInfo.Column("board", "TEXT", true, 0, null, 1));
        _columnsSpot.put("players", new TableInfo.Column("players", "TEXT", true, 0, null, 1));
        // No foreign keys or indices are expected; adding one to the CREATE statements would also
        // need it added here, or validation fails.
        final HashSet<TableInfo.ForeignKey> _foreignKeysSpot = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSpot = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSpot = new TableInfo("spot", _columnsSpot, _foreignKeysSpot, _indicesSpot);
        final TableInfo _existingSpot = TableInfo.read(db, "spot");
        // spot is checked first, so a spot mismatch returns before preset_range is read at all.
        if (!_infoSpot.equals(_existingSpot)) {
          return new RoomOpenHelper.ValidationResult(false, "spot(com.takusemba.pokeroddscalculator.data.db.entity.SpotEntity).\n"
                  + " Expected:\n" + _infoSpot + "\n"
                  + " Found:\n" + _existingSpot);
        }
        final HashMap<String, TableInfo.Column> _columnsPresetRange = new HashMap<String, TableInfo.Column>(3);
        _columnsPresetRange.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsPresetRange.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsPresetRange.put("range", new TableInfo.Column("range", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPresetRange = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPresetRange = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPresetRange = new TableInfo("preset_range", _columnsPresetRange, _foreignKeysPresetRange, _indicesPresetRange);
        final TableInfo _existingPresetRange = TableInfo.read(db, "preset_range");
        if (!_infoPresetRange.equals(_existingPresetRange)) {
          return new RoomOpenHelper.ValidationResult(false, "preset_range(com.takusemba.pokeroddscalculator.data.db.entity.PresetRangeEntity).\n"
                  + " Expected:\n" + _infoPresetRange + "\n"
                  + " Found:\n" + _existingPresetRange);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "4abbb18a5ab49aecad8d913b48dc771f", "6fcabd1bb50e28a891a5ee650f034a99");
    final Context _context = config.context;
    final String _name = config.name;
    // A null context is rejected before the factory is touched.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // The configured factory is expected to be the framework one.
    final FrameworkSQLiteOpenHelperFactory _factory = (FrameworkSQLiteOpenHelperFactory) config.sqliteOpenHelperFactory;
    // The RoomOpenHelper is installed as the SQLite callback, so create, upgrade and open events
    // route through the delegate above.
    return _factory.create(SupportSQLiteOpenHelper.Configuration.builder(_context)
        .name(_name)
        .callback(_openHelper)
        .build());
  }

  @Override
  public void clearAllTables() {
    // Calls from the main thread are rejected, because the deletes and VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so either both tables are emptied or neither is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `spot`");
      _db.execSQL("DELETE FROM `preset_range`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Running in finally, the checkpoint happens even if a delete failed. VACUUM is skipped
      // while an outer transaction is open, since SQLite cannot vacuum inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Neither DAO needs a type converter, so each maps to an empty list.
    _typeConvertersMap.put(SpotDao.class, Collections.emptyList());
    _typeConvertersMap.put(PresetRangeDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The tracker watches spot and preset_range, with no FTS shadow tables or views to map.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "spot","preset_range");
  }

  @Override
  public List<Migration> getAutoMigrations(final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // SpotMigration is returned whatever the spec map holds; the map is not read.
    return Arrays.asList(new Migration[]{new SpotMigration()});
  }

  @Override
  public PresetRangeDao presetRangeDao() {
    // Fast path: once the DAO exists it is returned without locking.
    if (presetRangeDao != null) {
      return presetRangeDao;
    } else {
      synchronized(this) {
        // Re-checking under the lock stops two racing threads from each building a DAO. For
        // example, both may see null at the first check, but only the first to enter creates it.
        if(presetRangeDao == null) {
          presetRangeDao = new PresetRangeDaoImpl(this);
        }
        return presetRangeDao;
      }
    }
  }

  @Override
  public SpotDao spotDao() {
    // Uses the same double-checked pattern as presetRangeDao(), with its own volatile field.
    if (spotDao != null) {
      return spotDao;
    } else {
      synchronized(this) {
        if(spotDao == null) {
          spotDao = new SpotDaoImpl(this);
        }
        return spotDao;
      }
    }
  }
}
