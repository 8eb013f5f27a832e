/*
 * Room DAO for SurveyTemplateEntity rows: replace-on-conflict bulk insert, lookup by id, and a
 * full delete.
 */
package ee.pelrirex.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import ee.pelrirex.data.model.SurveyTemplateEntity

@Dao
interface SurveyTemplateDao {

    /**
     * Returns one row id per template, in input order.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSurveyTemplates(surveyTemplates: List<SurveyTemplateEntity>): List<Long>

    @Query("SELECT * From SurveyTemplateEntity Where id = :id")
    fun getSurveyTemplateById(id: Int): SurveyTemplateEntity?

    @Query("Delete From SurveyTemplateEntity")
    fun delete()
}
