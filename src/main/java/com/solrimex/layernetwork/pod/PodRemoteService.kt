/*
 * Wraps PodAPIService for callers, turning a last-update date into an HTTP date header for pod
 * list reads and turning local image paths into compressed multipart parts before upload. The
 * other methods pass their arguments to the matching endpoint unchanged and return the raw
 * Response. It is injected as a singleton, and the date formatter is shared through the companion
 * object.
 */
package com.solrimex.layernetwork.pod

import android.content.Context
import android.graphics.Bitmap
import com.solrimex.layerentity.data.ParkingInstructionResponse
import com.solrimex.utildatetime.RFC1123DateTimeFormatter
import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.format
import id.zelory.compressor.constraint.quality
import id.zelory.compressor.constraint.resolution
import id.zelory.compressor.constraint.size
import java.io.File
import java.text.DateFormat
import java.util.Date
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import retrofit2.Response

@Singleton
class PodRemoteService @Inject constructor(
    private val apiService: PodAPIService
) {

    companion object {
        val dateFormatter: DateFormat = RFC1123DateTimeFormatter.getInstance()
    }

    suspend fun getAll(lastSuccessUpdate: Date?, offset: Int?, pageSize: Int?): Response<PodResponse> {
        return if (lastSuccessUpdate != null) {
            // The date is formatted in RFC 1123 form, which is what If-Modified-Since expects;
            // with no date the header is left off.
            apiService.readList(dateFormatter.format(lastSuccessUpdate) , offset, pageSize)
        } else {
            apiService.readList(null, offset, pageSize)
        }
    }

    suspend fun getById(id: Int): Response<PodResponse> {
        return apiService.read(id)
    }

    suspend fun uploadImages(context: Context, imagePaths: List<String>): Response<OutOfPodResponse> {
        val imagesRequestBody = prepareFilePart(context, imagePaths)
        return apiService.uploadImages(imagesRequestBody)
    }

    suspend fun getParkingInstruction(vehicleId: Int, bookingId: Int) : Response<ParkingInstructionResponse>{
        return apiService.getParkingInstruction(vehicleId,bookingId)
    }

    suspend fun reportOccupiedPOD(podOccupiedRequest: PodOccupiedRequestBody, vehicleId: Int) : Response<ReportOutOfPodResponse>{
        return apiService.reportOccupiedPod(podOccupiedRequest,vehicleId)
    }
    /**
     * Blank paths are skipped, so an empty or all-blank list yields no parts; each other file is
     * compressed and wrapped as one part under the shared form name images[].
     */
    private suspend fun prepareFilePart(context: Context, imagePaths: List<String>): List<MultipartBody.Part> {
        val imagesParts = mutableListOf<MultipartBody.Part>()
        val formName = "images[]"
        for (path in imagePaths) {
            if (!path.isBlank()) {
                val file = File(path)
                // Each file is compressed before upload to at most 1280 by 720, JPEG quality 80
                // and a 2 MB size target; any exception thrown here propagates out of
                // uploadImages.
                val compressedImageFile = Compressor.compress(context, file) {
                    resolution(1280, 720)
                    quality(80)
                    format(Bitmap.CompressFormat.JPEG)
                    size(2_097_152) // 2 MB
                }

                val requestFile = compressedImageFile.asRequestBody("multipart/form-data".toMediaTypeOrNull())
                val filePart = MultipartBody.Part.createFormData(formName, compressedImageFile.name, requestFile)
                imagesParts.add(filePart)
            }
        }
        return imagesParts
    }
}
