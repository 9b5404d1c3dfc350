/*
 * Forwards fuel reimbursement calls to the remote service: listing bookings and open requests,
 * loading a request image by reference, and submitting or updating a claim. Every method is a
 * suspend pass-through that returns the service's result untouched, and the class holds no state
 * of its own.
 */
package com.solrimex.layerrepository.user.account

import android.content.Context

import com.solrimex.layernetwork.user.account.fuel.FuelReimbursementRemoteService

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FuelReimbursementRepository @Inject constructor(
    private val fuelReimbursementRemoteService: FuelReimbursementRemoteService
) {

    suspend fun getReimbursementBookingList() = fuelReimbursementRemoteService.getBookingList()

    suspend fun getReimbursementOpenBookingList() = fuelReimbursementRemoteService.getOpenRequestBookingList()

    suspend fun getReimbursementRequestImage(reference: String) = fuelReimbursementRemoteService.getFuelReimburseImage(reference)

    /**
     * Every argument is passed by name, so the service receives each value in its matching
     * parameter even if the two parameter orders differ. The three bank fields may be null, while
     * the Context and image paths are handed over as given.
     */
    suspend fun submitFuelReimbursement(
        context: Context,
        bookingId: String,
        vehicleId: String,
        refundAmount: String,
        accountName: String?,
        bsbNumber: String?,
        accountNumber: String?,
        imagePaths: List<String>,
        deliveryMethod: String,
    ) = fuelReimbursementRemoteService.submitFuelReimbursement(
        context = context,
        bookingId = bookingId,
        vehicleId = vehicleId,
        refundAmount = refundAmount,
        accountName = accountName,
        bsbNumber = bsbNumber,
        accountNumber = accountNumber,
        imagePaths = imagePaths,
        deliveryMethod = deliveryMethod
    )

    /**
     * Takes the same arguments as submitFuelReimbursement plus a reference string, and forwards
     * all of them by name to the service's update call.
     */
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
    ) = fuelReimbursementRemoteService.updateFuelReimbursement(
        context = context,
        bookingId = bookingId,
        vehicleId = vehicleId,
        refundAmount = refundAmount,
        accountName = accountName,
        bsbNumber = bsbNumber,
        accountNumber = accountNumber,
        imagePaths = imagePaths,
        deliveryMethod = deliveryMethod,
        reference = reference
    )
}
