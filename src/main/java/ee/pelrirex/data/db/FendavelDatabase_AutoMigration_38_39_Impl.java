/*
 * Upgrades the schema from 38 to 39 by appending two nullable TEXT columns to contractor and one,
 * systemNumber, to sales_case.
 */
package ee.pelrirex.data.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class FendavelDatabase_AutoMigration_38_39_Impl extends Migration {
  public FendavelDatabase_AutoMigration_38_39_Impl() {
    super(38, 39);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase database) {
    database.execSQL("ALTER TABLE `contractor` ADD COLUMN `portfolio_healthteamUpdatedAt` TEXT DEFAULT NULL");
    database.execSQL("ALTER TABLE `contractor` ADD COLUMN `portfolio_healthteamLevel` TEXT DEFAULT NULL");
    // Existing sales_case rows get NULL for systemNumber.
    database.execSQL("ALTER TABLE `sales_case` ADD COLUMN `systemNumber` TEXT DEFAULT NULL");
  }
}
