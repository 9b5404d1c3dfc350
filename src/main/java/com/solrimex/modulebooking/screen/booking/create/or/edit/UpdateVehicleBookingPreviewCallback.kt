/*
 * Applies a fetched plan to the booking fragment. It stores the plan, updates the estimated cost
 * view's free-km text when a booking exists, and then shows the free km.
 */
package com.solrimex.modulebooking.screen.booking.create.or.edit

import com.solrimex.layerentity.data.Plan
import com.solrimex.modulebooking.util.updateFreeKMText

internal class UpdateVehicleBookingPreviewCallback(
    private val fragment: CreateOrEditBookingClassicFragment
) : Function1<Plan?, Unit> {
    override fun invoke(plan: Plan?) {
        fragment.currentPlan = plan
        fragment.binding?.viewEstimatedCost?.let {
            fragment.booking?.let { booking -> it.updateFreeKMText(booking) }
        }
        fragment.showFreeKM(fragment.booking)
    }
}
