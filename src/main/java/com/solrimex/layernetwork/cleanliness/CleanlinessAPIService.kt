/*
 * Retrofit endpoints for cleanliness ratings: fetch the issue list and a booking's rating, submit
 * a rating, attach images and comments to a rating by its id, and read a comment back.
 */
package com.solrimex.layernetwork.cleanliness

import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface CleanlinessAPIService {

    @GET("/cleanliness-rating/issues")
    suspend fun getIssues(): Response<CleanlinessIssuesResponse>

    @GET("/cleanliness-rating/ratings")
    suspend fun getRating(@Query("bookingId") bookingId: String): Response<CurrentCleanlinessRatingResponse>

    @POST("/cleanliness-rating/ratings")
    suspend fun submitRating(@Body requestBody: CleanlinessRatingRequestBody): Response<CleanlinessRatingResponse>

    /**
     * Multipart request; each element of images becomes its own part of the body.
     */
    @Multipart
    @POST("/cleanliness-rating/ratings/{id}/images")
    suspend fun uploadImages(@Path("id") id: String,
                             @Part images: List<MultipartBody.Part>)
            : Response<CleanlinessImageResponse>

    /**
     * Form-encoded, so the comment text is sent as the single comment field rather than as JSON.
     */
    @POST("/cleanliness-rating/ratings/{ratingId}/comments")
    @FormUrlEncoded
    suspend fun postComment(
        @Path("ratingId") rating_id: String,
        @Field("comment") comment: String): Response<CleanlinessCommentResponse>

    /**
     * Both ids fill path segments; the reply is parsed as a comment list.
     */
    @GET("/cleanliness-rating/ratings/{ratingId}/comments/{commentId}")
    suspend fun getComment(
        @Path("ratingId") rating_id: String,
        @Path("commentId") comment_id: String): Response<CleanlinessCommentListResponse>
}
