package ee.pelrirex.data.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class FendavelDatabase_AutoMigration_31_32_Impl extends Migration {
  public FendavelDatabase_AutoMigration_31_32_Impl() {
    super(31, 32);
  }

  /**
   * Runs no SQL: the schema did not change in this step.
   */
  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase database) {
  }
}
