package com.solrimex.goget.screen.main.drawers.account

/**
 * Told when the user confirms a dialog; the dialog passes no data, so data defaults to empty.
 */
interface OnPositiveListener {
    fun onPositive(data: String = "")
}
