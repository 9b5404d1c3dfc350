/*
 * Declares the Retrofit endpoints for pod data: uploading images as multipart parts, reporting a
 * vehicle's pod location, fetching parking instructions, and reading pods as a paged list or by
 * id. Each call suspends and returns the raw Response so callers can check status codes.
 */
package com.solrimex.layernetwork.pod

import com.solrimex.layerentity.data.ParkingInstructionResponse
import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface PodAPIService {
    @Multipart
    @POST("/out-of-pod/upload-image")
    suspend fun uploadImages(
        @Part images: List<MultipartBody.Part>
    ): Response<OutOfPodResponse>

    @POST("/out-of-pod/report/location/{vehicleId}")
    suspend fun reportOccupiedPod(@Body podOccupiedRequestBody: PodOccupiedRequestBody, @Path("vehicleId") vehicleId: Int?): Response<ReportOutOfPodResponse>

    @GET("/out-of-pod/report")
    suspend fun getParkingInstruction(@Query("vehicleId") vehicleId: Int?, @Query("bookingId") bookingId: Int?): Response<ParkingInstructionResponse>

    /**
     * A null date leaves out the If-Modified-Since header, and a null offset or limit leaves out
     * that query parameter, since Retrofit skips null values for these.
     */
    @GET("/pods")
    suspend fun readList(@Header("If-Modified-Since") lastModifiedSinceHttpDate: String?, @Query("offset") offset: Int?, @Query("limit") pageSize: Int?): Response<PodResponse>

    @GET("/pods/{id}")
    suspend fun read(@Path("id") id: Int?): Response<PodResponse>

}
