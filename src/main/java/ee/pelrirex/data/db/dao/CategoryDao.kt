/*
 * Room DAO for CategoryEntity rows: replace-on-conflict inserts that return row ids, a full-table
 * delete, lookup by id, and a join that returns each category used by at least one product whose
 * context equals the argument, with DISTINCT removing duplicates.
 */
package ee.pelrirex.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import ee.pelrirex.data.model.CategoryEntity

@Dao
interface CategoryDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCategory(category: CategoryEntity): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCategories(categories: List<CategoryEntity>): Array<Long>

    @Query("Delete FROM CategoryEntity")
    fun delete()

    @Query("SELECT * From CategoryEntity WHERE id = :id")
    fun getCategoryById(id: Int): CategoryEntity?

    @Query("Select DISTINCT c.* From CategoryEntity c INNER JOIN ProductEntity p ON p.category_id = c.id WHERE p.context in (:context)")
    fun getCategories(context: String): List<CategoryEntity>
}
