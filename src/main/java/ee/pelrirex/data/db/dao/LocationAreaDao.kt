/*
 * Room DAO for LocationAreaEntity rows: full delete, replace-on-conflict bulk insert, and reads of
 * all rows, one row or several rows, with both lookups keyed on the id column.
 */
package ee.pelrirex.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import ee.pelrirex.data.model.LocationAreaEntity

@Dao
interface LocationAreaDao {

    @Query("DELETE FROM LocationAreaEntity")
    fun delete()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertLocationAreas(locationAreas: List<LocationAreaEntity>): Array<Long>

    /**
     * Returns null when no row has that id.
     */
    @Query("Select * From LocationAreaEntity where id = :locationAreaId")
    fun getLocationAreaByRemoteId(locationAreaId: Int): LocationAreaEntity?

    @Query("Select * From LocationAreaEntity where id IN (:locationAreaIds)")
    fun getLocationAreasByRemoteIds(locationAreaIds: List<Int>): List<LocationAreaEntity>

    @Query("SELECT * From LocationAreaEntity")
    fun getLocationAreas(): List<LocationAreaEntity>
}
