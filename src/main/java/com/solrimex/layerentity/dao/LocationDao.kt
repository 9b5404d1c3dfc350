/*
 * Room access to the location table: read all rows or replace the whole set atomically.
 */
package com.solrimex.layerentity.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.solrimex.layerentity.data.Location

@Dao
interface LocationDao : BaseDao<Location>{
    @Query("SELECT * FROM location")
    suspend fun getAllLocationList() :List<Location>

    @Query("DELETE FROM location")
    suspend fun deleteAll()

    /**
     * The table ends up holding exactly the given list. An empty list leaves it empty.
     */
    @Transaction
    suspend fun updateLocations(location: List<Location>){
        deleteAll()
        insertAll(location)
    }
}
