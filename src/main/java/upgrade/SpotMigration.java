package upgrade;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Auto migration from schema 1 to 2: version 2 adds the spot table (saved spots); preset_range is
 * kept as it is.
 */
public final class SpotMigration extends Migration {
  public SpotMigration() {
    // Room runs this only when a database stored at version 1 is opened as version 2.
    super(1, 2);
  }

  @Override
  public void migrate(SupportSQLiteDatabase database) {
    // IF NOT EXISTS lets this pass on a file that already has the table; no existing rows change.
    database.execSQL("CREATE TABLE IF NOT EXISTS `spot` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `board` TEXT NOT NULL, `players` TEXT NOT NULL, PRIMARY KEY(`id`))");
  }
}
