/*
 * Extension functions that copy pod, vehicle and booking fields into shared summary views and wire
 * their click and like handlers. The vehicle and cost updates replace missing numbers with 0.0 and
 * missing lists with an empty list instead of leaving fields unset.
 */
package com.solrimex.modulebooking.util

import com.like.OnLikeListener
import com.solrimex.layerentity.data.Pod
import com.solrimex.layerentity.data.Vehicle
import com.solrimex.layerentity.data.VehicleBooking
import com.solrimex.modulebooking.R
import com.solrimex.uiestimatedcostview.EstimatedCostView
import com.solrimex.uipodinfoview.PodInfoView
import com.solrimex.uivehicleinfoview.VehicleInfoView
import com.squareup.picasso.Picasso

/**
 * Fills the pod summary of a booking screen; a tap on it runs onClick.
 */
fun PodInfoView.update(pod: Pod, onClick: () -> Unit) {
    nameTextView?.text = pod.podName
    addressTextView?.text = pod.address
    // Whether the surcharge and time-zone rows show is decided from the pod itself.
    showHidePodSurcharge(pod)
    showHideTimeDifference(pod.isTimeZoneDifferent())
    setOnClickListener { onClick() }
}

/**
 * Fills the vehicle summary of a booking screen. Booking screens show no availability bar.
 */
fun VehicleInfoView.update(vehicle: Vehicle, isFavorite: Boolean, onClick: () -> Unit, likeListener: OnLikeListener) {
    nameTextView?.text = vehicle.name
    capabilityTextView?.text = vehicle.capacity
    plateNumberTextView?.text = vehicle.numberPlate
    setHourRate(vehicle.type?.hourRate)
    setDayRate(vehicle.type?.dayRate)
    // Missing feature ids are passed as an empty list.
    bookingTypeIcon?.setType("${vehicle.bookingType}", vehicle.featureIds ?: listOf())
    setShowMiniBar(false)
    // With no image, imageViewVehicle keeps whatever it already shows.
    if (!vehicle.image.isNullOrEmpty()) {
        Picasso.get().load(vehicle.image).into(imageViewVehicle)
    }
    // The liked state is set before the listener, so restoring it fires nothing.
    likeButton?.isLiked = isFavorite
    likeButton?.setOnLikeListener(likeListener)
    setOnClickListener { onClick() }
}

/**
 * Changes only the liked state and leaves the text and listeners alone.
 */
fun VehicleInfoView.update(isFavorite: Boolean) {
    likeButton?.isLiked = isFavorite
}

/**
 * Shows the booking's estimated cost.
 */
fun EstimatedCostView.update(booking: VehicleBooking) {
    // A missing cost shows as 0.0.
    setCostText(booking.estimatedCost ?: 0.0)
}

/**
 * Shows an edited booking's cost beside the cost it had before: the new figure is the difference,
 * negative for a refund.
 */
fun EstimatedCostView.updateDetailed(booking: VehicleBooking, initialEstimatedCost: Double, initialCostPerKM: Double) {
    // For example, 40.0 before and 32.5 now give a change of -7.5, and a missing new cost gives
    // -40.0.
    setDetailedCost(
        initialEstimatedCost,
        (booking.estimatedCost ?: 0.0) - initialEstimatedCost,
        initialCostPerKM,
        booking.kmCharge ?: 0.0
    )
}

/**
 * The subtitle telling how many free kilometres the booking includes.
 */
fun EstimatedCostView.updateFreeKMText(booking: VehicleBooking?) {
    // A null booking counts as 0 free km and gets the no-free-km text.
    val freeKms = booking?.freeKmsTotal ?: 0
    setSubTitleText(
        when {
            // prePay takes priority over the free km count, so a prepaid booking with 0 free km
            // still uses the minimum-cost text.
            booking?.prePay == true -> context.getString(R.string.title_min_cost_including, freeKms)
            freeKms > 0 -> context.getString(R.string.sub_title_estimated_cost_with_kms, freeKms)
            else -> context.getString(R.string.title_no_free_kms_included)
        }
    )
}
