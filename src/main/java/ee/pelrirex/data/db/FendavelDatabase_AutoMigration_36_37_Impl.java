/*
 * Upgrades the schema from 36 to 37 by appending three nullable spoken_language columns to
 * customer, two TEXT and one INTEGER.
 */
package ee.pelrirex.data.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class FendavelDatabase_AutoMigration_36_37_Impl extends Migration {
  public FendavelDatabase_AutoMigration_36_37_Impl() {
    super(36, 37);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase database) {
    // No other default is given, so existing customer rows get NULL in all three.
    database.execSQL("ALTER TABLE `customer` ADD COLUMN `spoken_languagelocale` TEXT DEFAULT NULL");
    database.execSQL("ALTER TABLE `customer` ADD COLUMN `spoken_languagename` TEXT DEFAULT NULL");
    database.execSQL("ALTER TABLE `customer` ADD COLUMN `spoken_languagelanguageId` INTEGER DEFAULT NULL");
  }
}
