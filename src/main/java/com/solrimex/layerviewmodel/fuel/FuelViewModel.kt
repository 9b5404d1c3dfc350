/*
 * Exposes fuel reimbursement operations to the UI as LiveData: submitting and updating a request,
 * listing bookings and open requests, and fetching a request's images. Each method builds a fresh
 * liveData block that, once observed, passes its arguments unchanged to
 * FuelReimbursementRepository inside the base class's execute call and emits only a non-null
 * result.
 */
package com.solrimex.layerviewmodel.fuel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.solrimex.layerentity.data.account.user.ListFuelReimbursement
import com.solrimex.layernetwork.user.account.fuel.FuelReimburseRequestImages
import com.solrimex.layernetwork.user.account.fuel.ReimburseOpenRequestList
import com.solrimex.layernetwork.user.account.fuel.ReimbursementBookingListResponse
import com.solrimex.layerrepository.user.account.FuelReimbursementRepository
import com.solrimex.layerviewmodel.base.BaseViewModel
import javax.inject.Inject

/**
 * The injected repository is the only field declared here, so each result lives only in the
 * LiveData returned by that call.
 */
class FuelViewModel @Inject constructor(
    private val fuelReimbursementRepository: FuelReimbursementRepository) : BaseViewModel() {

    /**
     * Submitting fuel reimbursement request
     * **/
    fun submitFuelReimbursement(
        context: Context,
        bookingId: String,
        vehicleId: String,
        refundAmount: String,
        accountName: String?,
        bsbNumber: String?,
        accountNumber: String?,
        imagePaths: List<String>,
        deliveryMethod: String
    ): LiveData<ListFuelReimbursement?> = liveData {

        // The block runs when the returned LiveData gets an active observer, and calling the
        // method again creates a new LiveData, so it makes a new submission.
        val result = execute {
            fuelReimbursementRepository.submitFuelReimbursement(
                context,
                bookingId,
                vehicleId,
                refundAmount,
                accountName,
                bsbNumber,
                accountNumber,
                imagePaths,
                deliveryMethod)
        }

        // A null result emits nothing, so observers never receive null despite the nullable type
        // and get no callback for that attempt.
        result?.let { emit(it) }
    }


    /**
     * Updating fuel reimbursement request
     * **/
    fun updateFuelReimbursement(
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
    ): LiveData<ListFuelReimbursement?> = liveData {

        // Same flow as submission, with reference forwarded as the last argument.
        val result = execute {
            fuelReimbursementRepository.updateFuelReimbursement(
                context,
                bookingId,
                vehicleId,
                refundAmount,
                accountName,
                bsbNumber,
                accountNumber,
                imagePaths,
                deliveryMethod,
                reference)
        }

        // As above, only a non-null result reaches observers.
        result?.let { emit(it) }
    }


    /**
     * Getting reimbursement booking list
     * **/
    fun getReimbursementBookingList(): LiveData<ReimbursementBookingListResponse?> = liveData {

        // Takes no arguments, and each observed LiveData from this method fetches the list anew
        // rather than reusing an earlier result.
        val result = execute {
            fuelReimbursementRepository.getReimbursementBookingList()
        }

        result?.let { emit(it) }
    }


    /**
     * Getting open reimbursement request list
     * **/
    fun getReimbursementOpenBookingList(): LiveData<ReimburseOpenRequestList?> = liveData {

        val result = execute {
            fuelReimbursementRepository.getReimbursementOpenBookingList()
        }

        result?.let { emit(it) }
    }


    /**
     * Getting images of a reimbursement request
     * **/
    fun getReimbursementImage(reference: String): LiveData<FuelReimburseRequestImages?> = liveData {

        val result = execute {
            // The reference is forwarded unchanged to getReimbursementRequestImage.
            fuelReimbursementRepository.getReimbursementRequestImage(reference)
        }

        result?.let { emit(it) }
    }

}
