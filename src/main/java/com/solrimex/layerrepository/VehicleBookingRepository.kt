/*
 * Wraps VehicleBookingRemoteService for listing, creating, updating, ending, fetching, deleting
 * and cancelling bookings, each a direct pass-through. It also reads a pod from PodDao to set the
 * time zone on the shared DateTimeFormatter formats. After getPodTimeZone runs, booking times are
 * formatted in that zone until the next call changes it.
 */
package com.solrimex.layerrepository

import com.solrimex.layerentity.dao.PodDao
import com.solrimex.layerentity.data.VehicleBooking
import com.solrimex.layerentity.filter.DateTimeFilter
import com.solrimex.layerentity.filter.LocationFilter
import com.solrimex.layerentity.filter.OwnerFilter
import com.solrimex.layerentity.filter.Pagination
import com.solrimex.layerentity.filter.PodIdFilter
import com.solrimex.layerentity.filter.VehicleFeatureFilter
import com.solrimex.layerentity.filter.VehicleIdFilter
import com.solrimex.layerentity.filter.VehicleTypeFilter
import com.solrimex.layernetwork.booking.vehicle.VehicleBookingRemoteService
import com.solrimex.utildatetime.DateTimeFormatter
import java.util.TimeZone
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class VehicleBookingRepository @Inject constructor(
    private val vehicleBookingRemoteService: VehicleBookingRemoteService,
    private val podDao: PodDao
) {
    /**
     * This overload filters by pod id. The other two replace that with a location filter and add
     * vehicle id and pagination filters.
     */
    suspend fun getAll(
        ownerFilter: OwnerFilter?,
        startTimeFilter: DateTimeFilter?,
        podIdFilter: PodIdFilter?,
        vehicleFeatureFilter: VehicleFeatureFilter?,
        vehicleTypeFilter: VehicleTypeFilter?,
        podSpecialsOnly: Int?
    ) = vehicleBookingRemoteService.getAll(ownerFilter, startTimeFilter, podIdFilter, vehicleFeatureFilter, vehicleTypeFilter, podSpecialsOnly)

    suspend fun getAll(
        ownerFilter: OwnerFilter?,
        startTimeFilter: DateTimeFilter?,
        locationFilter: LocationFilter?,
        vehicleFeatureFilter: VehicleFeatureFilter?,
        vehicleTypeFilter: VehicleTypeFilter?,
        vehicleIdFilter: VehicleIdFilter?,
        pagination: Pagination?,
        podSpecialsOnly: Int?
    ) = vehicleBookingRemoteService.getAll(ownerFilter, startTimeFilter, locationFilter, vehicleFeatureFilter, vehicleTypeFilter, vehicleIdFilter, pagination, podSpecialsOnly)

    /**
     * Adds an end time filter to the previous overload's arguments, passed in the order the
     * service expects.
     */
    suspend fun getAll(
        ownerFilter: OwnerFilter?,
        startTimeFilter: DateTimeFilter?,
        endTimeFilter: DateTimeFilter?,
        locationFilter: LocationFilter?,
        vehicleFeatureFilter: VehicleFeatureFilter?,
        vehicleTypeFilter: VehicleTypeFilter?,
        vehicleIdFilter: VehicleIdFilter?,
        pagination: Pagination?,
        podSpecialsOnly: Int?
    ) = vehicleBookingRemoteService.getAll(ownerFilter, startTimeFilter, endTimeFilter, locationFilter, vehicleFeatureFilter, vehicleTypeFilter, vehicleIdFilter, pagination, podSpecialsOnly)

    /**
     * podId is not forwarded; the booking is created against vehicleId.
     */
    suspend fun create(podId: Int, vehicleId: Int, startTime: String?, endTime: String?, comment: String?, forcePaymentType: Int?, promoCode: String?, emailConfirmation: Boolean)
            = vehicleBookingRemoteService.create(vehicleId, startTime, endTime, comment, forcePaymentType, promoCode, emailConfirmation)

    /**
     * Takes the whole existing VehicleBooking rather than an id, together with the new start and
     * end times.
     */
    suspend fun update(booking: VehicleBooking, forcePaymentType: Int?, emailConfirmation: Boolean, startTime: String?, endTime: String?)
            = vehicleBookingRemoteService.update(booking, forcePaymentType, emailConfirmation, startTime, endTime)

    suspend fun endBooking(bookingId: Int) = vehicleBookingRemoteService.endBooking(bookingId)

    suspend fun getById(bookingId: Int) = vehicleBookingRemoteService.getById(bookingId)

    suspend fun delete(bookingId: Int) = vehicleBookingRemoteService.delete(bookingId)

    suspend fun cancel(bookingId: Int) = vehicleBookingRemoteService.cancel(bookingId)

    /**
     * Returns true when the pod is found in the local database and its zone is applied, and false
     * when the device default zone is applied instead. Either way it changes formatter state
     * shared across the app, so call it before formatting a pod's booking times.
     */
    suspend fun getPodTimeZone(podId: Int): Boolean {
        val bookingByPodId = podDao.podById(podId)
        if (bookingByPodId != null) {
            // A pod with no zone falls back to "GMT", and TimeZone.getTimeZone also returns GMT
            // for an id it does not recognise.
            val timeZone = TimeZone.getTimeZone(bookingByPodId.timeZone?.timeZone ?: "GMT")
            // All three formatters get the same zone, so dates and times shown together stay
            // consistent.
            DateTimeFormatter.getInstance().timeZone = timeZone
            DateTimeFormatter.getStartEndDateFormat().timeZone = timeZone
            DateTimeFormatter.getFullDateFormat().timeZone = timeZone
            return true
        }
        // Looks up the device default zone again by its id.
        val timeZone = TimeZone.getTimeZone(TimeZone.getDefault().id)
        DateTimeFormatter.getInstance().timeZone = timeZone
        DateTimeFormatter.getStartEndDateFormat().timeZone = timeZone
        DateTimeFormatter.getFullDateFormat().timeZone = timeZone
        return false
    }
}
