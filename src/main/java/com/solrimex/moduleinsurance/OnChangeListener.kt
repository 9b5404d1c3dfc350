/*
 * Receives the outcome of LockDamageCoverDialog: onChangeEvent for the change button or back key,
 * onCloseEvent for either close control.
 */
package com.solrimex.moduleinsurance

interface OnChangeListener {
    fun onChangeEvent()
    fun onCloseEvent()
}
