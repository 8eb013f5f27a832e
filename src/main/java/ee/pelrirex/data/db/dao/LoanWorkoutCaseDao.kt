/*
 * Room DAO for LoanWorkoutCaseEntity rows: read all, replace-on-conflict bulk insert, full delete,
 * lookup by id that returns null when absent, and primary-key update.
 */
package ee.pelrirex.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import ee.pelrirex.data.model.LoanWorkoutCaseEntity

@Dao
interface LoanWorkoutCaseDao {

    @Query("SELECT * From LoanWorkoutCaseEntity")
    fun getLoanWorkoutCases(): List<LoanWorkoutCaseEntity>

    /**
     * Returns the row ids in input order, and a case with an existing key replaces the stored row
     * instead of being rejected.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertLoanWorkoutCases(loanWorkoutCases: List<LoanWorkoutCaseEntity>): Array<Long>

    @Query("Delete From LoanWorkoutCaseEntity")
    fun delete()

    @Query("Select * From LoanWorkoutCaseEntity where id = :loanWorkoutCaseId")
    fun getLoanWorkoutCaseById(loanWorkoutCaseId: Int): LoanWorkoutCaseEntity?

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateLoanWorkoutCase(loanWorkoutCase: LoanWorkoutCaseEntity)
}
