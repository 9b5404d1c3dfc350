/*
 * Callback contract for code notified when a logout has finished.
 */
package com.solrimex.layerviewmodel.init

interface OnLogoutListener {

    fun onLogoutComplete()
}
