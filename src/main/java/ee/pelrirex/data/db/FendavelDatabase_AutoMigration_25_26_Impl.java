/*
 * Moves the schema from version 25 to 26 by rebuilding the customer table in four steps: create
 * _new_customer with the new column rules, copy the rows across, drop the old table, and rename
 * the new one into its place.
 */
package ee.pelrirex.data.db;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class FendavelDatabase_AutoMigration_25_26_Impl extends Migration {
  public FendavelDatabase_AutoMigration_25_26_Impl() {
    super(25, 26);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase database) {
    // remoteCustomerId and customerAttachments lose NOT NULL, which needs a rebuild.
    database.execSQL("CREATE TABLE IF NOT EXISTS `_new_customer` (`localCustomerId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `remoteCustomerId` INTEGER, `name` TEXT, `phoneNumbers` TEXT, `gender` INTEGER, `state` TEXT, `customerLocationAreaId` INTEGER, `address` TEXT, `directions` TEXT, `followUpAt` TEXT, `customerUpdatedAt` TEXT, `systems` TEXT, `leadSourceId` INTEGER, `creditScoreLimit` REAL, `customerAttachments` TEXT, `assignedToContractor` INTEGER, `customerCreatedAt` TEXT, `isLeadUploadSkipped` INTEGER NOT NULL, `isAdditionalPhoneNumbersCompleted` INTEGER NOT NULL)");
    // Copies the shared columns by name and keeps each localCustomerId. assignedToContractor and
    // customerCreatedAt are in neither list, so every copied row holds NULL in them.
    database.execSQL("INSERT INTO `_new_customer` (`localCustomerId`,`remoteCustomerId`,`name`,`phoneNumbers`,`gender`,`state`,`customerLocationAreaId`,`address`,`directions`,`followUpAt`,`customerUpdatedAt`,`systems`,`leadSourceId`,`creditScoreLimit`,`customerAttachments`,`isLeadUploadSkipped`,`isAdditionalPhoneNumbersCompleted`) SELECT `localCustomerId`,`remoteCustomerId`,`name`,`phoneNumbers`,`gender`,`state`,`customerLocationAreaId`,`address`,`directions`,`followUpAt`,`customerUpdatedAt`,`systems`,`leadSourceId`,`creditScoreLimit`,`customerAttachments`,`isLeadUploadSkipped`,`isAdditionalPhoneNumbersCompleted` FROM `customer`");
    database.execSQL("DROP TABLE `customer`");
    // The rename has to come after the drop, because the name customer stays taken until the old
    // table is gone.
    database.execSQL("ALTER TABLE `_new_customer` RENAME TO `customer`");
  }
}
