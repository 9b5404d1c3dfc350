/*
 * Turns reimbursement form values and receipt image paths into multipart requests for
 * FuelReimbursementAPIService, and passes the three read calls straight through. Submit and update
 * build the same map of text parts, drop null account fields, and attach one fuelReceipts[] part
 * per non-blank path. Update also adds a _method part set to PUT and sends the reference in the
 * path. Every call returns the Retrofit Response unchanged, so handling the status is left to the
 * caller.
 */
package com.solrimex.layernetwork.user.account.fuel

import android.content.Context
import com.solrimex.layerentity.data.account.user.ListFuelReimbursement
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
class FuelReimbursementRemoteService @Inject constructor(
    private val APIService: FuelReimbursementAPIService
) {

    suspend fun getBookingList() : Response<ReimbursementBookingListResponse> {
        return APIService.fuelReimbursementBookingList()
    }

    suspend fun getOpenRequestBookingList(): Response<ReimburseOpenRequestList> {
        return APIService.fuelReimbursementOpenRequestBookingList()
    }

    suspend fun getFuelReimburseImage(
        reference: String
    ): Response<FuelReimburseRequestImages> {
        return APIService.getFuelReimburseRequestImages(reference)
    }

    suspend fun updateFuelReimbursement(
        context: Context,
        bookingId: String,
        vehicleId: String,
        refundAmount: String,
        accountName: String?,
        bsbNumber: String?,
        accountNumber: String?,
        imagePaths: List<String>,
        deliveryMethod: String,
        reference: String
    ): Response<ListFuelReimbursement> {

        // Retrofit iterates this HashMap when writing parts, so their order in the request body is
        // not the order of these assignments.
        val dataMap: MutableMap<String, RequestBody> = HashMap()
        // The request still goes out as POST; this part carries PUT as a separate form field and
        // is the only field that update sends and submit does not.
        dataMap["_method"] = "PUT".toRequestBody()
        dataMap["bookingId"] = bookingId.toRequestBody()
        dataMap["vehicleId"] = vehicleId.toRequestBody()
        dataMap["refundAmount"] = refundAmount.toRequestBody()
        // A null account detail produces no part at all, while an empty but non-null string is
        // still sent.
        if (accountName != null) dataMap["accountName"] = accountName.toRequestBody()
        dataMap["deliveryMethod"] = deliveryMethod.toRequestBody()
        if (bsbNumber != null) dataMap["bsbNumber"] = bsbNumber.toRequestBody()
        if (accountNumber != null) dataMap["accountNumber"] =accountNumber.toRequestBody()
        val filesToUpload = prepareFilePart(context, imagePaths)
        return APIService.updateFuelReimbursement(dataMap, filesToUpload, reference)

    }

    suspend fun submitFuelReimbursement(
        context: Context,
        bookingId: String,
        vehicleId: String,
        refundAmount: String,
        accountName: String?,
        bsbNumber: String?,
        accountNumber: String?,
        imagePaths: List<String>,
        deliveryMethod: String
    ): Response<ListFuelReimbursement> {

        val dataMap: MutableMap<String, RequestBody> = HashMap()
        dataMap["bookingId"] = bookingId.toRequestBody()
        dataMap["vehicleId"] = vehicleId.toRequestBody()
        dataMap["refundAmount"] = refundAmount.toRequestBody()
        if (accountName != null) dataMap["accountName"] = accountName.toRequestBody()
        dataMap["deliveryMethod"] = deliveryMethod.toRequestBody()
        if (bsbNumber != null) dataMap["bsbNumber"] = bsbNumber.toRequestBody()
        if (accountNumber != null) dataMap["accountNumber"] =accountNumber.toRequestBody()
        val filesToUpload = prepareFilePart(context, imagePaths)

        return APIService.postFuelReimbursement(dataMap, filesToUpload)

    }

    /**
     * Blank paths are skipped, so an empty or all-blank list yields no file parts, and the
     * returned list never holds nulls despite its element type.
     */
    private fun prepareFilePart(context: Context, imagePaths: List<String>): List<MultipartBody.Part?> {
        val imageParts = mutableListOf<MultipartBody.Part>()
        imagePaths.forEach {
            if (!it.isNullOrBlank()) {
                val file = File(it)
                // The file is not read here; asRequestBody streams it when the request is written,
                // so a missing or unreadable path fails during the network call, not in this
                // method.
                val requestBody = file.asRequestBody(
                    "multipart/form-data".toMediaTypeOrNull()
                )
                // Every receipt shares the part name fuelReceipts[] and keeps its own file name,
                // so several files go under one repeated field name.
                val multipartBody = MultipartBody.Part.createFormData(
                    "fuelReceipts[]",
                    file.name, requestBody
                )
                imageParts.add(multipartBody)
            }
        }
        return imageParts
    }

}
