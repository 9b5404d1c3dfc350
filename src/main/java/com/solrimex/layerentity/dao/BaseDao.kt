/*
 * Generic write operations that each entity DAO inherits, so Room generates the insert, update and
 * delete code for every entity type.
 */
package com.solrimex.layerentity.dao

import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Update

interface BaseDao<in T>{
    /**
     * REPLACE removes any row whose key conflicts and then writes the new one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(vararg entities: T)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun update(vararg entities: T)

    @Delete
    suspend fun delete(entity: T): Int

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(entity: List<T>)
}
