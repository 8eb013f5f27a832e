/*
 * Room data access for the stock table: a bulk insert that replaces rows with a clashing key, a
 * delete of all rows, a read of all rows, and a lookup of one stock by id.
 */
package ee.pelrirex.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import ee.pelrirex.data.model.StockEntity

@Dao
interface StockDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertStocks(stocks: List<StockEntity>): Array<Long>

    @Query("DELETE FROM stock")
    fun delete()

    @Query("SELECT * FROM stock")
    fun getStocks(): List<StockEntity>

    @Query("SELECT * FROM stock WHERE id = :id")
    fun getStockById(id: Int): StockEntity
}
