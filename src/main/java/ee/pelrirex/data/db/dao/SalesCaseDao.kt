/*
 * Room DAO over two tables. SalesCaseEntity rows are inserted, updated, read by local id or
 * remote_id, and deleted singly, all at once or down to a kept id set. FlowDataEntity rows are
 * only read: by remote customer, payment number, id, or all together. The query for sales cases
 * not owned by a contractor skips rows with a null remote_id, and it also drops rows with a null
 * contractor_id, because a comparison with NULL is never true.
 */
package ee.pelrirex.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import ee.pelrirex.data.model.FlowDataEntity
import ee.pelrirex.data.model.SalesCaseEntity

@Dao
interface SalesCaseDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSalesCase(salesCase: SalesCaseEntity): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSalesCases(salesCases: List<SalesCaseEntity>): List<Long>

    @Query("SELECT * From SalesCaseEntity")
    fun getSalesCases(): List<SalesCaseEntity>

    @Query("Delete FROM SalesCaseEntity")
    fun delete()

    @Query("Select * From SalesCaseEntity where id = :salesCaseId")
    fun getSalesCaseById(salesCaseId: Int): SalesCaseEntity?

    @Query("Select * From SalesCaseEntity where remote_id = :salesCaseId")
    fun getSalesCaseByRemoteId(salesCaseId: Int): SalesCaseEntity?

    @Query("SELECT * FROM SalesCaseEntity WHERE remote_id IS NOT NULL AND contractor_id != :contractorId")
    fun getRemoteSalesCasesNotOwnedByContractor(contractorId: Int): List<SalesCaseEntity>

    @Query("SELECT * From FlowDataEntity WHERE remote_customer_id = :remoteCustomerId")
    fun getFlowDataByRemoteCustomerId(remoteCustomerId: Int): List<FlowDataEntity>

    @Query("SELECT * From FlowDataEntity WHERE payment_number = :paymentNumber")
    fun getFlowDataByPaymentNumber(paymentNumber: String): FlowDataEntity?

    @Query("SELECT * From FlowDataEntity")
    fun getFlowData(): List<FlowDataEntity>

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateSalesCase(salesCase: SalesCaseEntity)

    /**
     * An empty ids list deletes every sales case.
     */
    @Query("DELETE FROM SalesCaseEntity WHERE id NOT IN (:ids)")
    fun deleteSalesCasesByIds(ids: List<Int>)

    @Query("DELETE FROM SalesCaseEntity WHERE id = :salesCaseId")
    fun deleteSalesCaseById(salesCaseId: Int)

    /**
     * Compares the argument with FlowDataEntity.id, the flow-data row's own key.
     */
    @Query("Select * From FlowDataEntity where id = :salesCaseId")
    fun getFlowDataBySalesCaseId(salesCaseId: Int): FlowDataEntity?
}
