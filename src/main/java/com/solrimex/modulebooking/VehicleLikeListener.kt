/*
 * Forwards like and unlike taps to the activity's favorite view model, passing the vehicle, true
 * or false, and the activity's event bus.
 */
package com.solrimex.modulebooking

import com.solrimex.layerentity.data.Vehicle
import com.like.LikeButton
import com.like.OnLikeListener

class VehicleLikeListener(private val activity: SingleBookingActivity,
                          private val vehicle: Vehicle): OnLikeListener {
    override fun liked(likeButton: LikeButton) {
        this.activity.favoriteVehicleViewModel.change(vehicle,true,activity.eventBus)
    }

    override fun unLiked(likeButton: LikeButton) {
        this.activity.favoriteVehicleViewModel.change(vehicle,false,activity.eventBus)
    }
}
