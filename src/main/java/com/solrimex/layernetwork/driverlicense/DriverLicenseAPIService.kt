/*
 * Declares suspend Retrofit calls for the driver licence endpoints: reading the current holder's
 * data, listing countries and one country's states, and submitting an update as a multipart form.
 * Each returns a Response, so callers check the HTTP status and body themselves.
 */
package com.solrimex.layernetwork.driverlicense

import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Path

interface DriverLicenseAPIService {

    @GET("/driverLicenceUpdateRequest/driverLicenceHolders/me")
    suspend fun dlInfo():  Response<DriverLicenseInfoResponse>

    @GET("/driverLicenceUpdateRequest/countries/{countryCode}/states")
    suspend fun dlStateList(@Path("countryCode") countryCode:String):  Response<DriverLicenseStatesResponse>

    @GET("/driverLicenceUpdateRequest/countries")
    suspend fun dlCountryList():  Response<DriverLicenseCountryResponse>


    @Multipart
    @POST("/driverLicenceUpdateRequest/requests")
    suspend fun updateDriverInfo(
        @PartMap fields: Map<String, @JvmSuppressWildcards RequestBody>,
        @Part images:List<MultipartBody.Part>,
    ):  Response<DriverLicenseUploadResponse>

}
