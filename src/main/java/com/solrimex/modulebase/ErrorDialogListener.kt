/*
 * Callback passed to popCenterMessage for an error dialog closing.
 */
package com.solrimex.modulebase

interface ErrorDialogListener {
    fun onErrorDialogCloseEvent()
}
