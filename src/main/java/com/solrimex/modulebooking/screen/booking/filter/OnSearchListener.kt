/*
 * Callback with no arguments that the driver popup calls when its search button is pressed.
 */
package com.solrimex.modulebooking.screen.booking.filter

interface OnSearchListener {
    fun onSearchEvent()
}
