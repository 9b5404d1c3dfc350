/*
 * Contract for showing a message, optionally centred with a close listener.
 */
package com.solrimex.modulebase

interface MessagePopable {
    fun popMessage(message: String)
    fun popCenterMessage(message: String, listener: ErrorDialogListener?)
}
