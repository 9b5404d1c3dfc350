/*
 * Declares the Retrofit interface for the booking endpoints: single vehicle bookings by id,
 * filtered booking lists, the signed-in user's booking lists, and ending a booking. Each call is a
 * suspend function that returns a Retrofit Response wrapping the parsed body, so callers must
 * check the status themselves rather than expect an exception on an HTTP error code. Retrofit
 * leaves null query and form values out of the request, so every nullable filter here is optional.
 */
package com.solrimex.layernetwork.booking.vehicle

import com.solrimex.layernetwork.booking.end.EndBookingResponse
import com.solrimex.layernetwork.booking.list.MyBookingFindNextMemberBookingResponse
import com.solrimex.layernetwork.booking.list.MyBookingObjectResponse
import com.solrimex.layernetwork.booking.list.MyBookingResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface VehicleBookingAPIService {

    @GET("/vehicleBookings/{id}")
    suspend fun read(
        @Path("id") id: Int?
    ): Response<VehicleBookingResponse>

    @POST("/vehicleBookings")
    suspend fun create(
        @Body vehicleBookingRequestBody: VehicleBookingRequestBody
    ): Response<VehicleBookingResponse>

    /**
     * Lists bookings around one pod; the pod id is sent as "podId" and there is no paging.
     */
    @GET("/vehicleBookings")
    suspend fun readList(
        @Query("owner") owner: Int?,
        @Query("startTime") startTime: String?,
        @Query("podId") podId: Int?,
        @Query("vehicleFeatures") vehicleFeatures: String?,
        @Query("vehicleTypes") vehicleTypes: String?,
        @Query("podSpecialsOnly") podSpecialsOnly: Int?
    ): Response<VehicleBookingResponse>

    /**
     * Overload that filters by a location string instead of a pod id and pages with offset; the
     * pageSize argument goes out under the query name "limit".
     */
    @GET("/vehicleBookings")
    suspend fun readList(
        @Query("owner") owner: Int?,
        @Query("startTime") startTime: String?,
        @Query("location") location: String?,
        @Query("vehicleFeatures") vehicleFeatures: String?,
        @Query("vehicleTypes") vehicleTypes: String?,
        @Query("vehicleId") vehicleId: Int?,
        @Query("offset") offset: Int?,
        @Query("limit") pageSize: Int?,
        @Query("podSpecialsOnly") podSpecialsOnly: Int?
    ): Response<VehicleBookingResponse>

    /**
     * Same query as the location overload plus "endTime"; it needs its own name because it hits
     * the same path and its argument types would otherwise clash.
     */
    @GET("/vehicleBookings")
    suspend fun readListWithEndTime(
        @Query("owner") owner: Int?,
        @Query("startTime") startTime: String?,
        @Query("endTime") endTime: String?,
        @Query("location") location: String?,
        @Query("vehicleFeatures") vehicleFeatures: String?,
        @Query("vehicleTypes") vehicleTypes: String?,
        @Query("vehicleId") vehicleId: Int?,
        @Query("offset") offset: Int?,
        @Query("limit") pageSize: Int?,
        @Query("podSpecialsOnly") podSpecialsOnly: Int?
    ): Response<VehicleBookingResponse>

    @PUT("/vehicleBookings/{id}")
    suspend fun update(
        @Path("id") id: Int?,
        @Body vehicleBookingRequestBody: VehicleBookingRequestBody
    ): Response<VehicleBookingResponse>

    @DELETE("/vehicleBookings/{id}")
    suspend fun delete(
        @Path("id") id: Int?
    ): Response<VehicleBookingResponse>

    /**
     * Cancelling is a POST to its own path, which is a separate server action from the DELETE
     * above.
     */
    @POST("/vehicleBookings/cancelBooking/{id}")
    suspend fun cancel(
        @Path("id") id: Int?
    ): Response<VehicleBookingResponse>

    /**
     * The "[]" key makes Retrofit repeat "driverPublicIds[]" once per list item; an empty or null
     * list adds nothing. Parameter order matters to callers because most of these are String? and
     * a swapped argument still compiles.
     */
    @GET("/myBookings")
    suspend fun readMyBookings(
        @Query("searchType") searchType: String?,
        @Query("include") include: String?,
        @Query("pageNumber") pageNumber: Int?,
        @Query("fromDate") fromDate: String?,
        @Query("toDate") toDate: String?,
        @Query("bookingId") bookingId: String?,
        @Query("podName") podName: String?,
        @Query("paymentStatus") paymentStatus: String?,
        @Query("driverPublicIds[]") driverPublicIds: List<String>?
    ): Response<MyBookingResponse>

    @GET("/myBookings/{id}")
    suspend fun readMyBookingsById(
        @Path("id") id: Int?
    ): Response<MyBookingObjectResponse>

    @GET("/myBookings/{id}/nextMemberBooking")
    suspend fun readMyNextMemberBooking(
        @Path("id") id: Int?
    ): Response<MyBookingFindNextMemberBookingResponse>

    /**
     * bookingId is sent as a form field in the request body, not in the URL.
     */
    @FormUrlEncoded
    @POST("/end-booking")
    suspend fun endBooking(@Field("bookingId") bookingId: Int?): Response<EndBookingResponse>
}
