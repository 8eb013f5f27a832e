/*
 * Room DAO for SurveyAnswerEntity rows, read by loan workout case, local customer id or local
 * sales case id. It also has a replace-on-conflict insert, a primary-key update and a full delete.
 */
package ee.pelrirex.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import ee.pelrirex.data.model.SurveyAnswerEntity

@Dao
interface SurveyAnswersDao {

    @Query("SELECT * From SurveyAnswerEntity Where loan_workout_case_id = :loanWorkoutCaseId")
    fun getSurveyAnswerListByLoanWorkoutCaseId(loanWorkoutCaseId: Int): List<SurveyAnswerEntity>

    /**
     * Uses the same filter as the list query above, but when several answers share the case, only
     * the first row the query yields is returned, and null when there is none.
     */
    @Query("SELECT * From SurveyAnswerEntity Where loan_workout_case_id = :loanWorkoutCaseId")
    fun getSurveyAnswerByLoanWorkoutCaseId(loanWorkoutCaseId: Int): SurveyAnswerEntity?

    @Query("SELECT * From SurveyAnswerEntity Where customer_id = :localCustomerId")
    fun getSurveyAnswersByCustomerId(localCustomerId: Int): List<SurveyAnswerEntity>

    @Query("SELECT * From SurveyAnswerEntity Where sales_case_id = :localSalesCaseId")
    fun getSurveyAnswersBySalesCaseId(localSalesCaseId: Int): List<SurveyAnswerEntity>

    /**
     * Returns the new row id, and an answer with an existing key replaces the old row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSurveyAnswer(surveyAnswer: SurveyAnswerEntity): Long

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateSurveyAnswer(surveyAnswer: SurveyAnswerEntity)

    @Query("Delete From SurveyAnswerEntity")
    fun delete()
}
