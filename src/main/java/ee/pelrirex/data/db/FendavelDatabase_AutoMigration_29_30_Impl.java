package ee.pelrirex.data.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class FendavelDatabase_AutoMigration_29_30_Impl extends Migration {
  public FendavelDatabase_AutoMigration_29_30_Impl() {
    super(29, 30);
  }

  /**
   * Runs no SQL: the schema did not change in this step.
   */
  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase database) {
  }
}
