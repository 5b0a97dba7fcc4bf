/*
 * Room database declaration offering one DAO for preset ranges and one for spots; AppDatabase_Impl
 * supplies the tables and DAO objects.
 */
package com.takusemba.pokeroddscalculator.data.db;

import app.dao.PresetRangeDao;
import app.dao.SpotDao;

import androidx.room.RoomDatabase;

public abstract class AppDatabase extends RoomDatabase {
  public abstract PresetRangeDao presetRangeDao();
  public abstract SpotDao spotDao();
}
