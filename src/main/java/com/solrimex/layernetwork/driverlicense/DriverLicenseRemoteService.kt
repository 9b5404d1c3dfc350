/*
 * Builds and sends driver licence requests through the injected DriverLicenseAPIService. The
 * country, state and info lookups pass straight through. updateDriverInfo turns a Bundle of saved
 * form values into two things: a map of text parts keyed by field name and a list of image file
 * parts. It then hands both to the API in one call. The only state held is the API reference, so
 * calls need no set order.
 */
package com.solrimex.layernetwork.driverlicense

import android.os.Bundle
import com.solrimex.layernetwork.toRequestBody
import java.io.File
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import retrofit2.Response

@Singleton
class DriverLicenseRemoteService @Inject constructor(
    private val APIService: DriverLicenseAPIService,
) {

    suspend fun getCountryList() = APIService.dlCountryList()

    suspend fun getStateList(countryCode: String) = APIService.dlStateList(countryCode)

    suspend fun getDLInfo() = APIService.dlInfo()

    /**
     * Keys missing from the Bundle become empty strings or false before conversion, so every text
     * field key is always put in the map.
     */
    suspend fun updateDriverInfo(savedBundle: Bundle): Response<DriverLicenseUploadResponse> {

        val request: MutableMap<String, RequestBody> = mutableMapOf()

        request["countryOfIssue"] =
            (savedBundle.getString("countryOfIssue", "")).toRequestBody()
        request["stateOfIssue"] =
            (savedBundle.getString("stateOfIssue", "")).toRequestBody()
        request["driverLicenceCardNumber"] =
            (savedBundle.getString("driverLicenceCardNumber", "")).toRequestBody()
        request["driverLicenceNumber"] =
            (savedBundle.getString("driverLicenceNumber", "")).toRequestBody()
        request["damageCoverId"] =
            (savedBundle.getString("damageCoverId", "")).toRequestBody()
        // Booleans travel as the text "true" or "false".
        request["isLearner"] =
            (savedBundle.getBoolean("isLearner", false).toString()).toRequestBody()
        request["hasMoreThanOneYearDrivingExperience"] =
            (savedBundle.getBoolean(
                "hasMoreThanOneYearDrivingExperience",
                false
            ).toString()).toRequestBody()
        // The order here decides the part names: the front path must be added first and the back
        // path second.
        val lst: MutableList<String?> = ArrayList<String?>()
        lst.add(
            savedBundle.getString(
                "front-image",
                ""
            )
        )
        lst.add(
            savedBundle.getString(
                "back-image",
                ""
            )
        )
        val resultList: MutableList<MultipartBody.Part> = prepareFilePart(lst)

        return APIService.updateDriverInfo(request, resultList)
    }

    // The first path is sent as the front image, the second as the back image; blank paths are skipped.
    private fun prepareFilePart(paths: MutableList<String?>): MutableList<MultipartBody.Part> {

        val multipartBodyList: MutableList<MultipartBody.Part> = ArrayList<MultipartBody.Part>()

        // The index comes from the input list, not the output. So for a blank front path and back
        // path "/x/b.jpg", only one part is built and it is still named back-image.
        for ((index, path: String?) in paths.withIndex()) {
            if (!path.isNullOrBlank()) {
                val file = File(path)
                // The file is not checked here; OkHttp reads it only when the request body is
                // written.
                val requestFile =
                    file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
                val filePart = MultipartBody.Part.createFormData(
                    if (index == 0) "front-image" else "back-image",
                    file.name,
                    requestFile
                )
                multipartBodyList.add(filePart)
            }
        }

        return multipartBodyList
    }
}
