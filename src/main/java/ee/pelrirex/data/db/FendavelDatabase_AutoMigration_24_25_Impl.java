/*
 * Moves the schema from version 24 to 25 by adding one NOT NULL integer column to sales_case,
 * whose DEFAULT 0 fills it in every existing row.
 */
package ee.pelrirex.data.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class FendavelDatabase_AutoMigration_24_25_Impl extends Migration {
  public FendavelDatabase_AutoMigration_24_25_Impl() {
    super(24, 25);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase database) {
    database.execSQL("ALTER TABLE `sales_case` ADD COLUMN `isSecondCustomerPhotoComplete` INTEGER NOT NULL DEFAULT 0");
  }
}
