/*
 * Declares the Room operations on the payment_account table. Inserts replace conflicting rows.
 * Reads return all rows, the rows of one customer, or a single row by payment number. Deletes
 * remove every row or the rows of the listed customers.
 */
package ee.pelrirex.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import ee.pelrirex.data.model.PaymentAccountEntity

@Dao
interface PaymentAccountDao {

    /**
     * Returns one row ID per entity, in the same order as the input list.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertPaymentAccounts(paymentAccounts: List<PaymentAccountEntity>): Array<Long>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertPaymentAccount(paymentAccount: PaymentAccountEntity)

    /**
     * Room matches rows by primary key. An entity that has no stored row changes nothing.
     */
    @Update
    fun updatePaymentAccount(paymentAccount: PaymentAccountEntity)

    @Query("DELETE FROM payment_account")
    fun delete()

    @Query("SELECT * FROM payment_account")
    fun getPaymentAccounts(): List<PaymentAccountEntity>

    @Query("SELECT * FROM payment_account WHERE customer_id = :remoteCustomerId")
    fun getPaymentAccountsByRemoteCustomerId(remoteCustomerId: Int): List<PaymentAccountEntity>

    /**
     * There is no ORDER BY, so if several rows share the number, which one comes back is not
     * fixed. Returns null when no row matches.
     */
    @Query("SELECT * FROM payment_account WHERE paymentNumber = :paymentNumber LIMIT 1")
    fun getPaymentAccountByPaymentNumber(paymentNumber: String): PaymentAccountEntity?

    @Query("DELETE FROM payment_account WHERE customer_id IN (:ids)")
    fun deleteByRemoteCustomerIds(ids: List<Int>)
}
