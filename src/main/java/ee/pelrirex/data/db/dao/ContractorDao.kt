/*
 * Room DAO for ContractorEntity rows: replace-on-conflict list insert, full wipe, reads of one row
 * by id or of all rows, and pruning down to a kept id set.
 */
package ee.pelrirex.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import ee.pelrirex.data.model.ContractorEntity

@Dao
interface ContractorDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertContractors(contractors: List<ContractorEntity>): List<Long>

    @Query("DELETE FROM ContractorEntity")
    fun delete()

    @Query("SELECT * From ContractorEntity WHERE id = :contractorId")
    fun getContractorById(contractorId: Int): ContractorEntity?

    @Query("SELECT * From ContractorEntity")
    fun getContractors(): List<ContractorEntity>

    /**
     * Deletes every row whose id is not in ids, so an empty list clears the table.
     */
    @Query("DELETE FROM ContractorEntity WHERE id NOT IN (:ids)")
    fun deleteContractorsByIds(ids: List<Long>)
}
