/*
 * Forwards cleanliness rating, image, issue and comment calls unchanged to the remote service, so
 * return types and error behaviour are exactly those of that service.
 */
package com.solrimex.layerrepository

import android.content.Context

import com.solrimex.layernetwork.cleanliness.CleanlinessRatingRequestBody
import com.solrimex.layernetwork.cleanliness.CleanlinessRemoteService

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CleanlinessRepository @Inject constructor(
        private val cleanlinessRemoteService: CleanlinessRemoteService
) {
    suspend fun submitRating(requestBody: CleanlinessRatingRequestBody) =
            cleanlinessRemoteService.submitRating(requestBody)

    /**
     * The Context and the image paths are passed on unchecked, with any null paths left in place.
     */
    suspend fun uploadImages(context: Context, id: String, imagePaths: List<String?>) =
            cleanlinessRemoteService.uploadImages(context, id, imagePaths)

    suspend fun getRating(bookingId: String) =
            cleanlinessRemoteService.getRating(bookingId)

    suspend fun getIssues() =
            cleanlinessRemoteService.getIssues()

    suspend fun getComment(ratingId: String, commentId: String) =
            cleanlinessRemoteService.getComment(ratingId, commentId)

    suspend fun postComment(ratingId: String, comment: String) =
            cleanlinessRemoteService.postComment(ratingId, comment)
}
