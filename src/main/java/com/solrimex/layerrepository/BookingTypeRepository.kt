/*
 * Inserts, updates, reads and deletes booking types in local storage through the DAO, and
 * separately fetches them from the remote service. Each method only forwards to one collaborator,
 * and nothing here copies remote results into the DAO, so fetched items reach local storage only
 * if a caller inserts them.
 */
package com.solrimex.layerrepository

import com.solrimex.layerentity.dao.BookingTypeDao
import com.solrimex.layerentity.data.BookingType
import com.solrimex.layernetwork.type.booking.BookingTypeRemoteService

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class BookingTypeRepository @Inject constructor(
    private val bookingTypeDao: BookingTypeDao,
    private val bookingTypeRemoteService: BookingTypeRemoteService
) {

    /**
     * Insert [BookingType]
     */
    suspend fun insertBookingType(bookingType: BookingType) {
        bookingTypeDao.insert(bookingType)
    }

    /**
     * Insert all [BookingType] items
     */
    suspend fun insertAllBookingType(bookingType: MutableList<BookingType>) {
        bookingTypeDao.insertAll(bookingType)
    }

    /**
     * Update all [BookingType] items
     */
    suspend fun updateAllBookingType(bookingType: List<BookingType>) {
        bookingTypeDao.updateBookingTypes(bookingType)
    }

    /**
     * Get [BookingType] by id
     */
    suspend fun bookingTypeById(bookingTypeId: Int) = bookingTypeDao.bookingTypeById(bookingTypeId)

    /**
     * Delete [BookingType]
     */
    suspend fun deleteBookingType(bookingType: BookingType) {
        bookingTypeDao.delete(bookingType)
    }

    /**
     * Delete [BookingType] by id
     */
    suspend fun deleteBookingTypeById(bookingTypeId: Int) {
        bookingTypeDao.deleteBookingTypeById(bookingTypeId)
    }

    /**
     * Returns whatever the remote service yields; insertAllBookingType or updateAllBookingType
     * must be called separately to bring local storage in line.
     */
    suspend fun getAll() = bookingTypeRemoteService.getAll()
}
