/*
 * Declares the Room operations on the sales_product table. It holds a replacing batch insert that
 * returns row IDs, a full delete and a full read. It also reads the products of one line through
 * sales_product_line_id, and one product by id, or null when absent.
 */
package ee.pelrirex.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import ee.pelrirex.data.model.SalesProductEntity

@Dao
interface SalesProductDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSalesProducts(salesProducts: List<SalesProductEntity>): Array<Long>

    @Query("DELETE FROM sales_product")
    fun delete()

    @Query("SELECT * FROM sales_product")
    fun getSalesProducts(): List<SalesProductEntity>

    @Query("SELECT * FROM sales_product WHERE sales_product_line_id = :lineId")
    fun getSalesProductsByLineId(lineId: Int): List<SalesProductEntity>

    @Query("SELECT * FROM sales_product WHERE id = :salesProductId")
    fun getSalesProductById(salesProductId: Int): SalesProductEntity?
}
