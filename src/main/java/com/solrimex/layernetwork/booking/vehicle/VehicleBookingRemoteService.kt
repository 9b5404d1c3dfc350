/*
 * Exposes the booking API as an injected singleton that turns domain filter objects and plain
 * arguments into the interface's query values and request bodies. Each method is a suspend
 * pass-through that returns the Retrofit Response unchanged, so status and error handling stay
 * with the caller. A null filter becomes a null query value and is omitted, and present date
 * filters are formatted as ISO 8601 strings. Create and update bodies are assembled with
 * VehicleBookingRequestBody.Builder before they are sent.
 */
package com.solrimex.layernetwork.booking.vehicle

import com.solrimex.layerentity.data.VehicleBooking
import com.solrimex.layerentity.filter.DateTimeFilter
import com.solrimex.layerentity.filter.LocationFilter
import com.solrimex.layerentity.filter.OwnerFilter
import com.solrimex.layerentity.filter.Pagination
import com.solrimex.layerentity.filter.PodIdFilter
import com.solrimex.layerentity.filter.VehicleFeatureFilter
import com.solrimex.layerentity.filter.VehicleIdFilter
import com.solrimex.layerentity.filter.VehicleTypeFilter
import com.solrimex.layernetwork.booking.end.EndBookingResponse
import com.solrimex.layernetwork.booking.list.MyBookingFindNextMemberBookingResponse
import com.solrimex.layernetwork.booking.list.MyBookingObjectResponse
import com.solrimex.layernetwork.booking.list.MyBookingResponse
import com.solrimex.utildatetime.ISO8601DateTimeFormatter
import retrofit2.Response
import java.util.Date
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class VehicleBookingRemoteService @Inject constructor(private val apiService: VehicleBookingAPIService) {

    suspend fun getMyBookings(
        searchType: String?,
        paramInclude: String?,
        pageNumber: Int,
        driverPublicIds: List<String>?,
        fromDate: String?,
        toDate: String?,
        bookingId: String?,
        podName: String?,
        paymentStatus: String?
    ): Response<MyBookingResponse> {
        // driverPublicIds moves from fourth place to last to match the interface's order; because
        // the neighbouring arguments are all String?, getting this order wrong would still compile
        // but would send values under the wrong keys.
        return apiService.readMyBookings(
            searchType,
            paramInclude,
            pageNumber,
            fromDate,
            toDate,
            bookingId,
            podName,
            paymentStatus,
            driverPublicIds
        )
    }

    suspend fun getMyBookingsById(
        bookingId: Int
    ): Response<MyBookingObjectResponse> {
        return apiService.readMyBookingsById(bookingId)
    }

    suspend fun getMyNextMemberBooking(bookingId: Int): Response<MyBookingFindNextMemberBookingResponse> {
        return apiService.readMyNextMemberBooking(bookingId)
    }

    /**
     * Pod-based search; it maps onto the six-argument readList.
     */
    suspend fun getAll(
        ownerFilter: OwnerFilter?,
        startTimeFilter: DateTimeFilter?,
        podIdFilter: PodIdFilter?,
        vehicleFeatureFilter: VehicleFeatureFilter?,
        vehicleTypeFilter: VehicleTypeFilter?,
        podSpecialsOnly: Int?
    ): Response<VehicleBookingResponse> {
        return apiService.readList(
            ownerFilter?.owner?.id,
            startTimeFilter?.let {
                // A present filter whose date is null is sent as the current time rather than
                // dropped; only a null filter leaves startTime out of the request.
                ISO8601DateTimeFormatter.getInstance().format(it.date ?: Date())
            },
            podIdFilter?.podId,
            vehicleFeatureFilter?.toString(),
            vehicleTypeFilter?.toString(),
            podSpecialsOnly
        )
    }

    /**
     * Location-based search with paging; the location, feature and type filters are sent through
     * toString(), so their string form is what goes over the wire.
     */
    suspend fun getAll(
        ownerFilter: OwnerFilter?,
        startTimeFilter: DateTimeFilter?,
        locationFilter: LocationFilter?,
        vehicleFeatureFilter: VehicleFeatureFilter?,
        vehicleTypeFilter: VehicleTypeFilter?,
        vehicleIdFilter: VehicleIdFilter?,
        pagination: Pagination?,
        podSpecialsOnly: Int?
    ): Response<VehicleBookingResponse> {
        return apiService.readList(
            ownerFilter?.owner?.id,
            startTimeFilter?.let {
                ISO8601DateTimeFormatter.getInstance().format(it.date ?: Date())
            },
            locationFilter?.toString(),
            vehicleFeatureFilter?.toString(),
            vehicleTypeFilter?.toString(),
            vehicleIdFilter?.vehicleId,
            pagination?.offset,
            pagination?.pageSize,
            podSpecialsOnly
        )
    }

    /**
     * Adds an end time and routes to readListWithEndTime.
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
    ): Response<VehicleBookingResponse> {
        return apiService.readListWithEndTime(
            ownerFilter?.owner?.id,
            startTimeFilter?.let {
                ISO8601DateTimeFormatter.getInstance().format(it.date ?: Date())
            },
            endTimeFilter?.let {
                // The end filter falls back to now independently of the start filter, so if both
                // filters have null dates, two separately taken current timestamps are sent.
                ISO8601DateTimeFormatter.getInstance().format(it.date ?: Date())
            },
            locationFilter?.toString(),
            vehicleFeatureFilter?.toString(),
            vehicleTypeFilter?.toString(),
            vehicleIdFilter?.vehicleId,
            pagination?.offset,
            pagination?.pageSize,
            podSpecialsOnly
        )
    }

    suspend fun create(
        vehicleId: Int,
        startTime: String?,
        endTime: String?,
        comment: String?,
        forcePaymentType: Int?,
        promoCode: String?,
        emailConfirmation: Boolean
    ): Response<VehicleBookingResponse> {
        // A new booking always sets emailConfirmation explicitly, which overrides the body's
        // default; the location setter is not used here.
        val requestBody = VehicleBookingRequestBody.Builder(
            vehicleId
        )
            .startTime(startTime)
            .endTime(endTime)
            .description(
                comment
            )
            .forcePaymentType(forcePaymentType)
            .promocodeIdentifier(promoCode)
            .emailConfirmation(emailConfirmation)
            .build() as VehicleBookingRequestBody

        return apiService.create(requestBody)
    }

    suspend fun update(
        booking: VehicleBooking,
        forcePaymentType: Int?,
        emailConfirmation: Boolean,
        startTime: String?,
        endTime: String?
    ): Response<VehicleBookingResponse> {

        // The update body takes its description and promo code from the existing booking, while
        // the times come from the arguments.
        val requestBody = VehicleBookingRequestBody.Builder(
            booking,
            startTime,
            endTime
        )
            .emailConfirmation(emailConfirmation)
            .forcePaymentType(forcePaymentType)
            .build() as VehicleBookingRequestBody

        // The booking's own id selects the resource in the PUT path.
        return apiService.update(booking.id, requestBody)
    }

    suspend fun getById(bookingId: Int): Response<VehicleBookingResponse> {
        return apiService.read(bookingId)
    }

    suspend fun delete(bookingId: Int): Response<VehicleBookingResponse> {
        return apiService.delete(bookingId)
    }

    /**
     * Cancel and delete call different endpoints; see the interface for the HTTP method each uses.
     */
    suspend fun cancel(bookingId: Int): Response<VehicleBookingResponse> {
        return apiService.cancel(bookingId)
    }

    suspend fun endBooking(bookingId: Int): Response<EndBookingResponse> {
        return apiService.endBooking(bookingId)
    }

}
