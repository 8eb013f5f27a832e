/*
 * Upgrades the schema from 35 to 36 by appending five nullable REAL columns, each named with a
 * portfolio_health prefix, to contractor, with no rebuild and no callback.
 */
package ee.pelrirex.data.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class FendavelDatabase_AutoMigration_35_36_Impl extends Migration {
  public FendavelDatabase_AutoMigration_35_36_Impl() {
    super(35, 36);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase database) {
    // With DEFAULT NULL, every existing contractor row reads NULL in these five columns until it
    // is rewritten.
    database.execSQL("ALTER TABLE `contractor` ADD COLUMN `portfolio_healthtotalQualityCustomers` REAL DEFAULT NULL");
    database.execSQL("ALTER TABLE `contractor` ADD COLUMN `portfolio_healthtotalNonQualityCustomers` REAL DEFAULT NULL");
    database.execSQL("ALTER TABLE `contractor` ADD COLUMN `portfolio_healthpercentageQualityCustomers` REAL DEFAULT NULL");
    database.execSQL("ALTER TABLE `contractor` ADD COLUMN `portfolio_healthtotalCustomers` REAL DEFAULT NULL");
    database.execSQL("ALTER TABLE `contractor` ADD COLUMN `portfolio_healthpercentageInactivityRate` REAL DEFAULT NULL");
  }
}
