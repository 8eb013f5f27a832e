package ee.pelrirex.data.db;

import androidx.annotation.NonNull;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class FendavelDatabase_AutoMigration_26_27_Impl extends Migration {
  @NonNull
  private final AutoMigrationSpec callback;

  public FendavelDatabase_AutoMigration_26_27_Impl() {
    super(26, 27);
    this.callback = new LocationAreaNewApiAutoMigration();
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase database) {
    // The areas of the new API share no column with the old levelled ones, so none are copied; an
    // empty table makes NoLevelsInLocationAreasAnymoreChecker queue a new sync.
    database.execSQL("CREATE TABLE IF NOT EXISTS `_new_location_area` (`locationAreaId` INTEGER NOT NULL, `immediateLocation` TEXT, `parentArea` TEXT, PRIMARY KEY(`locationAreaId`))");
    database.execSQL("DROP TABLE `location_area`");
    database.execSQL("ALTER TABLE `_new_location_area` RENAME TO `location_area`");
    callback.onPostMigrate(database);
  }
}
