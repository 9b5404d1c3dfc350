/*
 * Wraps two sources of booking data behind one injected singleton: a DAO holding upcoming bookings
 * on the device, and a remote booking service. Local methods read and write the stored bookings.
 * Remote methods return Retrofit's Response unchanged, so callers check the status and body
 * themselves. Nothing here keeps the two sources in step; a caller fetches remotely and then
 * inserts, updates or deletes locally.
 */
package com.solrimex.layerrepository

import com.solrimex.layerentity.dao.UpcomingBookingDao
import com.solrimex.layerentity.data.UpcomingBooking
import com.solrimex.layernetwork.booking.list.MyBookingFindNextMemberBookingResponse
import com.solrimex.layernetwork.booking.list.MyBookingObjectResponse
import com.solrimex.layernetwork.booking.list.MyBookingResponse
import com.solrimex.layernetwork.booking.vehicle.VehicleBookingRemoteService
import retrofit2.Response
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MyBookingListRepository @Inject constructor(private val upcomingBookingDao: UpcomingBookingDao, private val upcomingBookingRemoteService: VehicleBookingRemoteService) {

    suspend fun getMyLocalBookings(): List<UpcomingBooking>{
        return upcomingBookingDao.getAllUpcomingBookings()
    }

    /**
     * The return type is non-null, so this depends on the DAO to supply a booking for the id;
     * behaviour for an id that is not stored comes from the DAO.
     */
    suspend  fun getMyLocalBookingById(bookingId: Int): UpcomingBooking {
        return upcomingBookingDao.getLocalUpcomingBookingById(bookingId)
    }

    suspend fun insertAllUpcomingBooking(upcomingBookings: List<UpcomingBooking>) {
        upcomingBookingDao.insertAllBooking(upcomingBookings)
    }

    suspend fun insertUpcomingBooking(upcomingBooking: UpcomingBooking) {
        upcomingBookingDao.insert(upcomingBooking)
    }

    suspend fun updateUpcomingBooking(upcomingBooking: UpcomingBooking) {
        upcomingBookingDao.updateUpcomingBooking(upcomingBooking)
    }

    suspend fun deleteUpcomingBookingById(bookingId: Int) {
        upcomingBookingDao.deleteUpcomingBooking(bookingId)
    }

    suspend fun deleteAllUpcomingBooking() {
        upcomingBookingDao.deleteAll()
    }

    /**
     * The nine arguments go to the service in the same order, so a change of order on either side
     * would swap filters of the same type, such as fromDate and toDate, without a compile error.
     * Null filters are forwarded unchanged.
     */
    suspend fun getMyBookings(
        searchType: String,
        paramInclude: String,
        pageNumber: Int,
        driverPublicIds: List<String>,
        fromDate: String?,
        toDate: String?,
        bookingId: String?,
        podName: String?,
        paymentStatus: String?
    ): Response<MyBookingResponse> {
        return upcomingBookingRemoteService.getMyBookings(
            searchType,
            paramInclude,
            pageNumber,
            driverPublicIds,
            fromDate,
            toDate,
            bookingId,
            podName,
            paymentStatus
        )
    }

    /**
     * Takes an Int id, whereas getMyBookings filters by a String bookingId.
     */
    suspend fun getMyBookingsId(bookingId: Int): Response<MyBookingObjectResponse> {
        return upcomingBookingRemoteService.getMyBookingsById(bookingId)
    }

    suspend fun getMyNextMemberBooking(bookingId: Int): Response<MyBookingFindNextMemberBookingResponse> {
        return upcomingBookingRemoteService.getMyNextMemberBooking(bookingId)
    }
}
