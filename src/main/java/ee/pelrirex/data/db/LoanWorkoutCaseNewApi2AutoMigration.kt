/*
 * Tells Room's auto-migration that form_data was renamed survey_answer, keeping its rows.
 */
package ee.pelrirex.data.db

import androidx.room.RenameTable
import androidx.room.migration.AutoMigrationSpec

@RenameTable(fromTableName = "form_data", toTableName = "survey_answer")
class LoanWorkoutCaseNewApi2AutoMigration : AutoMigrationSpec {
}
