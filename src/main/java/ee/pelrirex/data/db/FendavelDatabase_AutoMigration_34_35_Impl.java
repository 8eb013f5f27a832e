/*
 * Upgrades loan_workout_case from schema 34 to 35 in two stages: nine nullable columns are first
 * appended with ALTER TABLE, then the table is rebuilt through a temporary _new_loan_workout_case
 * copy that is renamed into place once the old table is dropped, and the spec's post-migrate hook
 * runs last. CREATE TABLE IF NOT EXISTS would keep any table already holding the temporary name,
 * so that name must be free when this runs.
 */
package ee.pelrirex.data.db;

import androidx.annotation.NonNull;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class FendavelDatabase_AutoMigration_34_35_Impl extends Migration {
  @NonNull
  private final AutoMigrationSpec callback;

  public FendavelDatabase_AutoMigration_34_35_Impl() {
    super(34, 35);
    this.callback = new LoanWorkoutCaseNewApi2AutoMigration();
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase database) {
    // Each added column defaults to NULL, so existing rows read NULL in all nine until new data is
    // written.
    database.execSQL("ALTER TABLE `loan_workout_case` ADD COLUMN `lastPaymentAt` TEXT DEFAULT NULL");
    database.execSQL("ALTER TABLE `loan_workout_case` ADD COLUMN `paymentPlan` TEXT DEFAULT NULL");
    database.execSQL("ALTER TABLE `loan_workout_case` ADD COLUMN `loanEndAt` TEXT DEFAULT NULL");
    database.execSQL("ALTER TABLE `loan_workout_case` ADD COLUMN `dailyRateAmountSubunit` INTEGER DEFAULT NULL");
    database.execSQL("ALTER TABLE `loan_workout_case` ADD COLUMN `percentageLocked` REAL DEFAULT NULL");
    database.execSQL("ALTER TABLE `loan_workout_case` ADD COLUMN `lastPaymentAmountSubunit` INTEGER DEFAULT NULL");
    database.execSQL("ALTER TABLE `loan_workout_case` ADD COLUMN `loanStartedAt` TEXT DEFAULT NULL");
    database.execSQL("ALTER TABLE `loan_workout_case` ADD COLUMN `daysTillLockout` INTEGER DEFAULT NULL");
    database.execSQL("ALTER TABLE `loan_workout_case` ADD COLUMN `daysOverdue` INTEGER DEFAULT NULL");
    // The rebuilt table has exactly these columns; isLocked from schema 34 is not declared, so its
    // data goes away when the old table is dropped.
    database.execSQL("CREATE TABLE IF NOT EXISTS `_new_loan_workout_case` (`id` INTEGER NOT NULL, `updatedAt` TEXT, `closedAt` TEXT, `customerId` INTEGER, `outstandingAmountSubunit` INTEGER, `installmentAmountSubunit` INTEGER, `salesCaseId` INTEGER, `surveyTemplateId` INTEGER, `surveyAnswerUpdatedAt` TEXT, `calledAt` TEXT, `qualityLevel` TEXT, `hasMissedFirstPayment` TEXT, `goGreenAmountSubunit` INTEGER, `catchUpAmountSubunit` INTEGER, `dailyRateAmountSubunit` INTEGER, `paymentPlan` TEXT, `daysOverdue` INTEGER, `daysTillLockout` INTEGER, `percentageLocked` REAL, `lastPaymentAt` TEXT, `loanStartedAt` TEXT, `loanEndAt` TEXT, `lastPaymentAmountSubunit` INTEGER, PRIMARY KEY(`id`))");
    // Fourteen columns are copied by name; the nine columns added above are left out, so they are
    // NULL for every existing row in the rebuilt table, the same as their ALTER defaults.
    database.execSQL("INSERT INTO `_new_loan_workout_case` (`salesCaseId`,`installmentAmountSubunit`,`hasMissedFirstPayment`,`qualityLevel`,`calledAt`,`goGreenAmountSubunit`,`surveyAnswerUpdatedAt`,`outstandingAmountSubunit`,`customerId`,`catchUpAmountSubunit`,`id`,`closedAt`,`surveyTemplateId`,`updatedAt`) SELECT `salesCaseId`,`installmentAmountSubunit`,`hasMissedFirstPayment`,`qualityLevel`,`calledAt`,`goGreenAmountSubunit`,`surveyAnswerUpdatedAt`,`outstandingAmountSubunit`,`customerId`,`catchUpAmountSubunit`,`id`,`closedAt`,`surveyTemplateId`,`updatedAt` FROM `loan_workout_case`");
    // Dropping before renaming frees the loan_workout_case name; in the other order the rename
    // would hit an existing table and fail.
    database.execSQL("DROP TABLE `loan_workout_case`");
    database.execSQL("ALTER TABLE `_new_loan_workout_case` RENAME TO `loan_workout_case`");
    callback.onPostMigrate(database);
  }
}
