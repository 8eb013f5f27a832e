/*
 * Room DAO for ProductEntity rows: replace-on-conflict bulk insert that returns row ids, reads of
 * all rows or of one row by id, and a full delete.
 */
package ee.pelrirex.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import ee.pelrirex.data.model.ProductEntity

@Dao
interface ProductDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertProducts(products: List<ProductEntity>): Array<Long>

    @Query("SELECT * From ProductEntity")
    fun getProducts(): List<ProductEntity>

    @Query("Delete FROM ProductEntity")
    fun delete()

    /**
     * Returns null when no product has that id.
     */
    @Query("SELECT * From ProductEntity WHERE id = :productId")
    fun getProductById(productId: Int): ProductEntity?
}
