/*
 * Upgrades the schema from 33 to 34: adds loanWorkoutCaseId to survey_answer, rebuilds
 * loan_workout_case through a temporary copy that replaces the old table, then runs the spec's
 * post-migrate hook on the result.
 */
package ee.pelrirex.data.db;

import androidx.annotation.NonNull;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class FendavelDatabase_AutoMigration_33_34_Impl extends Migration {
  @NonNull
  private final AutoMigrationSpec callback;

  public FendavelDatabase_AutoMigration_33_34_Impl() {
    super(33, 34);
    this.callback = new LoanWorkoutCaseNewApiAutoMigration();
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase database) {
    // SQLite needs a non-null default to add a NOT NULL column, so every existing answer row gets
    // -1.
    database.execSQL("ALTER TABLE `survey_answer` ADD COLUMN `loanWorkoutCaseId` INTEGER NOT NULL DEFAULT -1");
    database.execSQL("CREATE TABLE IF NOT EXISTS `_new_loan_workout_case` (`id` INTEGER NOT NULL, `updatedAt` TEXT, `closedAt` TEXT, `customerId` INTEGER, `outstandingAmountSubunit` INTEGER, `installmentAmountSubunit` INTEGER, `salesCaseId` INTEGER, `surveyTemplateId` INTEGER, `surveyAnswerUpdatedAt` TEXT, `calledAt` TEXT, `qualityLevel` TEXT, `hasMissedFirstPayment` TEXT, `goGreenAmountSubunit` INTEGER, `catchUpAmountSubunit` INTEGER, `isLocked` TEXT, PRIMARY KEY(`id`))");
    // surveyUploadedAt is carried into surveyAnswerUpdatedAt; new columns not in the list, such as
    // isLocked, start NULL for existing rows.
    database.execSQL("INSERT INTO `_new_loan_workout_case` (`salesCaseId`,`calledAt`,`surveyAnswerUpdatedAt`,`customerId`,`id`,`closedAt`,`surveyTemplateId`,`updatedAt`) SELECT `salesCaseId`,`calledAt`,`surveyUploadedAt`,`customerId`,`id`,`closedAt`,`surveyTemplateId`,`updatedAt` FROM `loan_workout_case`");
    database.execSQL("DROP TABLE `loan_workout_case`");
    database.execSQL("ALTER TABLE `_new_loan_workout_case` RENAME TO `loan_workout_case`");
    // Runs after the rename, so the hook sees the final loan_workout_case table.
    callback.onPostMigrate(database);
  }
}
