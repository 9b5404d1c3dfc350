/*
 * Room access to the BookingType table: single-row lookup, per-id and full deletion, and a full
 * refresh that swaps the table's contents for a new list.
 */
package com.solrimex.layerentity.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.solrimex.layerentity.data.BookingType

@Dao
interface BookingTypeDao : BaseDao<BookingType>{

    @Query("DELETE FROM BookingType")
    suspend fun deleteAll()

    @Query("SELECT * FROM BookingType WHERE id = :bookingTypeId")
    suspend fun bookingTypeById(bookingTypeId: Int): BookingType

    @Query("DELETE FROM BookingType WHERE id IN (:bookingTypeId)")
    suspend fun deleteBookingTypeById(bookingTypeId: Int)

    /**
     * Both steps run in one transaction, so readers never see an empty table. If the insert fails,
     * the old rows come back.
     */
    @Transaction
    suspend fun updateBookingTypes(bookingType: List<BookingType>){
        deleteAll()
        insertAll(bookingType)
    }
}
