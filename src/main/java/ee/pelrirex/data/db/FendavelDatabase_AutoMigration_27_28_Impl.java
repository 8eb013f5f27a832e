/*
 * Moves the schema from version 27 to 28 by adding three nullable columns to contractor, with the
 * portfolio_health prefix that ContractorDao_Impl reads. Rows already present hold NULL in each
 * new column.
 */
package ee.pelrirex.data.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class FendavelDatabase_AutoMigration_27_28_Impl extends Migration {
  public FendavelDatabase_AutoMigration_27_28_Impl() {
    super(27, 28);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase database) {
    database.execSQL("ALTER TABLE `contractor` ADD COLUMN `portfolio_healthlevel` TEXT DEFAULT NULL");
    database.execSQL("ALTER TABLE `contractor` ADD COLUMN `portfolio_healthcustomersToNextLevel` INTEGER DEFAULT NULL");
    database.execSQL("ALTER TABLE `contractor` ADD COLUMN `portfolio_healthupdatedAt` TEXT DEFAULT NULL");
  }
}
