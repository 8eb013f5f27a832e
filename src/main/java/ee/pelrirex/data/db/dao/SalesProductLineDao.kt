/*
 * Room data access for the sales_product_line table: a bulk insert that replaces rows with a
 * clashing key and returns their row ids, a delete of every row, and a read of every row.
 */
package ee.pelrirex.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import ee.pelrirex.data.model.SalesProductLineEntity

@Dao
interface SalesProductLineDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSalesProductLineDao(salesProductLines: List<SalesProductLineEntity>): Array<Long>

    @Query("DELETE FROM sales_product_line")
    fun delete()

    @Query("SELECT * FROM sales_product_line")
    fun getSalesProductLines(): List<SalesProductLineEntity>
}
