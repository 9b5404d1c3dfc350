/*
 * Declares the Retrofit endpoints for fuel reimbursements: two booking lists, the receipt images
 * for a reference, and multipart create and update calls. Each is a suspend function that returns
 * the raw Response, so a non-2xx status comes back as a value for the caller to inspect instead of
 * as an exception.
 */
package com.solrimex.layernetwork.user.account.fuel

import com.solrimex.layerentity.data.account.user.ListFuelReimbursement
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Path

interface FuelReimbursementAPIService {

    @GET("/fuel-reimbursement/bookings")
    suspend fun fuelReimbursementBookingList(): Response<ReimbursementBookingListResponse>

    @GET("/fuel-reimbursement/open-requests")
    suspend fun fuelReimbursementOpenRequestBookingList(): Response<ReimburseOpenRequestList>

    @GET("/fuel-reimbursement/{reference}/receipts")
    suspend fun getFuelReimburseRequestImages(
        @Path("reference") reference: String
    ): Response<FuelReimburseRequestImages>

    @Multipart
    @POST("/fuel-reimbursement")
    suspend fun postFuelReimbursement(
        @PartMap params: Map<String, @JvmSuppressWildcards RequestBody> ,
        @Part file: List<MultipartBody.Part?>
    ): Response<ListFuelReimbursement>

    @Multipart
    @POST("/fuel-reimbursement/{reference}")
    suspend fun updateFuelReimbursement(
        @PartMap params: Map<String, @JvmSuppressWildcards RequestBody> ,
        @Part file: List<MultipartBody.Part?>, @Path("reference") reference: String
    ): Response<ListFuelReimbursement>
}
