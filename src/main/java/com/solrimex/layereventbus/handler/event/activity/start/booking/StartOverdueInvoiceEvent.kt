/*
 * Event carrying a vehicle id and name plus a FragmentManager; unlike the start events, it holds
 * no activity.
 */
package com.solrimex.layereventbus.handler.event.activity.start.booking

import androidx.fragment.app.FragmentManager

class StartOverdueInvoiceEvent(
        val vehicleId: Int,
        val vehicleName: String,
        val fragmentManager: FragmentManager
)
