/*
 * Callback that hands over the FuelReimbursementBooking of a tapped row.
 */
package com.solrimex.moduleaccount.screen.settings.account.fuel

import com.solrimex.layerentity.data.account.user.FuelReimbursementBooking

interface VehicleClickListener {
    fun onVehicleClick(item: FuelReimbursementBooking)
}
