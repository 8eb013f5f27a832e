/*
 * Room DAO for CustomerEntity rows, which are found either by local id or by remote_id. It offers
 * replace-on-conflict inserts and updates, and deletes of one row, all rows, or all but a kept
 * set. Reads go by id, remote id, name substring or exact phone number.
 */
package ee.pelrirex.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import ee.pelrirex.data.model.CustomerEntity

@Dao
interface CustomerDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCustomer(customer: CustomerEntity): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCustomers(customers: List<CustomerEntity>): List<Long>

    /**
     * Matches the row by primary key, and an entity with no matching row changes nothing.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateCustomer(customer: CustomerEntity)

    @Query("DELETE FROM CustomerEntity")
    fun delete()

    @Query("DELETE FROM CustomerEntity WHERE id = :customerId")
    fun deleteCustomerById(customerId: Int)

    /**
     * Keeps only the listed ids, so an empty list deletes every row.
     */
    @Query("DELETE FROM CustomerEntity WHERE id NOT IN (:ids)")
    fun deleteCustomersByIds(ids: List<Int>)

    @Query("SELECT * From CustomerEntity WHERE id = :customerId")
    fun getCustomer(customerId: Int): CustomerEntity?

    @Query("SELECT * From CustomerEntity")
    fun getCustomers(): List<CustomerEntity>

    @Query("SELECT * From CustomerEntity WHERE remote_id = :remoteId")
    fun getCustomerByRemoteId(remoteId: Int): CustomerEntity?

    @Query("SELECT * From CustomerEntity WHERE name LIKE '%' || :query || '%'")
    fun getCustomersByName(query: String): List<CustomerEntity>

    /**
     * This is exact equality, unlike the name search, which wraps the query in % wildcards.
     * Several customers sharing a number all come back.
     */
    @Query("SELECT * From CustomerEntity WHERE phone_number = :phoneNumber")
    fun getCustomersByPhoneNumber(phoneNumber: String): List<CustomerEntity>

    @Query("SELECT * From CustomerEntity WHERE remote_id IN (:ids)")
    fun getCustomersByRemoteIds(ids: List<Int>): List<CustomerEntity>
}
