/*
 * Callback that hands a FuelReimbursement to whatever handles its edit action.
 */
package com.solrimex.moduleaccount.screen.settings.account.fuel

import com.solrimex.layernetwork.user.account.fuel.FuelReimbursement

interface OpenRequestClickListener {
    fun onEditClick(item: FuelReimbursement)
}
