/*
 * Callback that receives the whole driver list, with its current selection flags, after each
 * change.
 */
package com.solrimex.modulebooking.screen.booking.filter

import com.solrimex.layerentity.data.account.user.ADriver

interface OnSelectionListener {
    fun onSelectionEvent(driverList: List<ADriver>)
}
