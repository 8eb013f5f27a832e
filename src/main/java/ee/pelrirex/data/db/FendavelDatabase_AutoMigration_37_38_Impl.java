/*
 * Upgrades the schema from 37 to 38 by rebuilding loan_workout_case alone: a table with the new
 * layout is created, selected old columns are copied into it, the old table is dropped and the new
 * one renamed into its place, and the spec's post-migrate hook then runs on the result.
 */
package ee.pelrirex.data.db;

import androidx.annotation.NonNull;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class FendavelDatabase_AutoMigration_37_38_Impl extends Migration {
  @NonNull
  private final AutoMigrationSpec callback;

  public FendavelDatabase_AutoMigration_37_38_Impl() {
    super(37, 38);
    this.callback = new LoanWorkoutCaseNewApi3AutoMigration();
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase database) {
    // Unlike the schema 35 layout, installmentAmountSubunit, goGreenAmountSubunit and
    // catchUpAmountSubunit are not declared, so their data is lost on the drop, while columns such
    // as monthlyInstallmentAmountSubunit and the salesOrigin fields are new.
    database.execSQL("CREATE TABLE IF NOT EXISTS `_new_loan_workout_case` (`id` INTEGER NOT NULL, `updatedAt` TEXT, `closedAt` TEXT, `customerId` INTEGER, `outstandingAmountSubunit` INTEGER, `monthlyInstallmentAmountSubunit` INTEGER, `salesCaseId` INTEGER, `surveyTemplateId` INTEGER, `surveyAnswerUpdatedAt` TEXT, `calledAt` TEXT, `qualityLevel` TEXT, `hasMissedFirstPayment` TEXT, `catchUpAmountToBecomeQualitySubunit` INTEGER, `unpaidDaysCatchUpAmountSubunit` INTEGER, `dailyRateAmountSubunit` INTEGER, `paymentPlan` TEXT, `daysOverdue` INTEGER, `lockoutDays` INTEGER, `percentageLocked` REAL, `lastPaymentAt` TEXT, `loanStartedAt` TEXT, `loanEndAt` TEXT, `lastPaymentAmountSubunit` INTEGER, `lastPaymentLightingDaysIssued` INTEGER, `lastPaymentExpirationDate` TEXT, `daysSinceLastPaymentExpired` INTEGER, `salesOriginContractorId` INTEGER, `salesOriginContractorFullName` TEXT, `salesOriginContractorNumber` TEXT, `salesOriginCoordinatorFullName` TEXT, `salesOriginHubName` TEXT, `catchupDaysToQuality` INTEGER, `unpaidDaysToCatchUpOn` INTEGER, PRIMARY KEY(`id`))");
    // Twenty columns are copied; the one rename is daysTillLockout into lockoutDays, matched by
    // position in the two lists. Each new column not named, for example unpaidDaysToCatchUpOn,
    // starts NULL.
    database.execSQL("INSERT INTO `_new_loan_workout_case` (`lastPaymentAt`,`salesCaseId`,`dailyRateAmountSubunit`,`percentageLocked`,`surveyAnswerUpdatedAt`,`lastPaymentAmountSubunit`,`loanStartedAt`,`customerId`,`id`,`closedAt`,`surveyTemplateId`,`updatedAt`,`daysOverdue`,`lockoutDays`,`paymentPlan`,`hasMissedFirstPayment`,`qualityLevel`,`loanEndAt`,`calledAt`,`outstandingAmountSubunit`) SELECT `lastPaymentAt`,`salesCaseId`,`dailyRateAmountSubunit`,`percentageLocked`,`surveyAnswerUpdatedAt`,`lastPaymentAmountSubunit`,`loanStartedAt`,`customerId`,`id`,`closedAt`,`surveyTemplateId`,`updatedAt`,`daysOverdue`,`daysTillLockout`,`paymentPlan`,`hasMissedFirstPayment`,`qualityLevel`,`loanEndAt`,`calledAt`,`outstandingAmountSubunit` FROM `loan_workout_case`");
    database.execSQL("DROP TABLE `loan_workout_case`");
    database.execSQL("ALTER TABLE `_new_loan_workout_case` RENAME TO `loan_workout_case`");
    // Called after the rename so the hook works on the final table.
    callback.onPostMigrate(database);
  }
}
