/*
 * Tells Room's auto-migration that a column of loan_workout_case was renamed, so its values are
 * kept.
 */
package ee.pelrirex.data.db

import androidx.room.RenameColumn
import androidx.room.migration.AutoMigrationSpec

@RenameColumn(tableName = "loan_workout_case", fromColumnName = "finance_status_category_id", toColumnName = "case_sub_status_category_id")
class LoanWorkoutCaseNewApiAutoMigration : AutoMigrationSpec
