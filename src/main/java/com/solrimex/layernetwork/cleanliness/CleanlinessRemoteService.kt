/*
 * Wraps CleanlinessAPIService for the cleanliness feature, and most methods forward straight to
 * it, returning its result unchanged. Only the image upload does work of its own. Each usable path
 * is compressed with Compressor into a JPEG and wrapped as a multipart part. All parts are then
 * sent with the rating id in a single call. Compression is a suspend call, so uploads must run
 * inside a coroutine.
 */
package com.solrimex.layernetwork.cleanliness

import android.content.Context
import android.graphics.Bitmap
import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.format
import id.zelory.compressor.constraint.quality
import id.zelory.compressor.constraint.resolution
import id.zelory.compressor.constraint.size
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import retrofit2.Response
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CleanlinessRemoteService @Inject constructor(
    private val apiService: CleanlinessAPIService
) {

    suspend fun submitRating(requestBody: CleanlinessRatingRequestBody) =
        apiService.submitRating(requestBody)

    suspend fun uploadImages(
        context: Context,
        cleanlinessRatingId: String,
        imagePaths: List<String?>
    ): Response<CleanlinessImageResponse> {
        val parts = prepareFilePart(context, imagePaths)
        return apiService.uploadImages(cleanlinessRatingId, parts)
    }

    suspend fun getRating(bookingId: String) =
        apiService.getRating(bookingId)

    suspend fun getComment(ratingId: String, commentId: String) =
        apiService.getComment(ratingId, commentId)

    suspend fun postComment(ratingId: String, comment: String) =
        apiService.postComment(ratingId, comment)

    suspend fun getIssues() =
        apiService.getIssues()

    /**
     * Keeps the input order and skips null or blank paths, so [null, "a.jpg", ""] yields one part.
     * If nothing is left, an empty list is still passed on to the upload call.
     */
    private suspend fun prepareFilePart(
        context: Context,
        filePaths: List<String?>
    ): List<MultipartBody.Part> {
        val parts = mutableListOf<MultipartBody.Part>()
        // The same field name is used for every part, so all images go under one repeated key.
        val fieldName = "images[]"
        for (path in filePaths) {
            if (!path.isNullOrBlank()) {
                // Constraints: scale toward 1280x720, JPEG at quality 80, with a target size of 2
                // MB.
                val compressedFile = Compressor.compress(
                    context,
                    File(path)
                ) {
                    resolution(1280, 720)
                    quality(80)
                    format(Bitmap.CompressFormat.JPEG)
                    size(2_097_152) // 2 MB
                }
                // Each part is labelled multipart/form-data rather than an image type and is named
                // after the compressed file.
                val requestFile = compressedFile.asRequestBody("multipart/form-data".toMediaTypeOrNull())
                val part = MultipartBody.Part.createFormData(fieldName, compressedFile.name, requestFile)
                parts.add(part)
            }
        }
        return parts
    }

}
