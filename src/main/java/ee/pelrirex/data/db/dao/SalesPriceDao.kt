/*
 * Declares the Room operations on the sales_price table. It holds a batch insert that replaces
 * conflicting rows and returns row IDs, and a delete of all rows. Reads return the whole table,
 * one price by id (null when absent), or the prices of one sales product.
 */
package ee.pelrirex.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import ee.pelrirex.data.model.SalesPriceEntity

@Dao
interface SalesPriceDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSalesPrices(salesPrices: List<SalesPriceEntity>): Array<Long>

    @Query("DELETE FROM sales_price")
    fun delete()

    @Query("SELECT * FROM sales_price")
    fun getSalesPrices(): List<SalesPriceEntity>

    @Query("SELECT * FROM sales_price WHERE id = :salesPriceId")
    fun getSalesPriceById(salesPriceId: Int): SalesPriceEntity?

    @Query("SELECT * FROM sales_price WHERE sales_product_id = :salesProductId")
    fun getSalesPricesBySalesProductId(salesProductId: Int): List<SalesPriceEntity>
}
