package com.solrimex.moduleaccount.screen.settings.account.fuel

/**
 * Called when the fuel claim confirmation dialog is closed through its close icon.
 */
interface FuelClaimClickListener {
    fun onFuelClaimClick()
}
