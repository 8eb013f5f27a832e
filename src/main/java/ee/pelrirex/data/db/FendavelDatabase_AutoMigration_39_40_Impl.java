/*
 * Moves the schema from 39 to 40 without running any SQL.
 */
package ee.pelrirex.data.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class FendavelDatabase_AutoMigration_39_40_Impl extends Migration {
  public FendavelDatabase_AutoMigration_39_40_Impl() {
    super(39, 40);
  }

  /**
   * With an empty body, Room can still step from 39 to 40, but every table stays as it was at 39.
   */
  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase database) {
  }
}
