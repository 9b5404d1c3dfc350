/*
 * Caches upcoming bookings keyed by booking id, wrapping the BaseDao insert, insertAll and update
 * calls in transactions and offering single-row and full-table deletes.
 */
package com.solrimex.layerentity.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.solrimex.layerentity.data.UpcomingBooking

@Dao
interface UpcomingBookingDao : BaseDao<UpcomingBooking> {
    @Query("SELECT * FROM " + LocalConstant.UPCOMING_BOOKING_ENTITY_NAME + " WHERE " + LocalConstant.UPCOMING_BOOKING_BOOKING_ID + " = :bookingId LIMIT 1")
    suspend fun getLocalUpcomingBookingById(bookingId: Int): UpcomingBooking

    /**
     * Not suspend, so it blocks the calling thread; Room rejects such queries on the main thread
     * unless configured otherwise.
     */
    @Query("SELECT * FROM " + LocalConstant.UPCOMING_BOOKING_ENTITY_NAME)
    fun getAllUpcomingBookings(): List<UpcomingBooking>

    @Transaction
    suspend fun insertBooking(upcomingBooking: UpcomingBooking){
        insert(upcomingBooking)
    }

    /**
     * The whole list is written in one transaction, so a failure partway leaves none of it stored.
     */
    @Transaction
    suspend fun insertAllBooking(upcomingBookingList: List<UpcomingBooking>){
        insertAll(upcomingBookingList)
    }

    @Transaction
    suspend fun updateUpcomingBooking(upcomingBooking: UpcomingBooking) {
        update(upcomingBooking)
    }

    @Query("DELETE FROM " + LocalConstant.UPCOMING_BOOKING_ENTITY_NAME + " WHERE " + LocalConstant.UPCOMING_BOOKING_BOOKING_ID + " =:bookingId")
    suspend fun deleteUpcomingBooking(bookingId: Int)

    @Query("DELETE FROM " + LocalConstant.UPCOMING_BOOKING_ENTITY_NAME)
    suspend fun deleteAll()
}
