/*
 * Contract for objects that receive an ErrorMessage through the onError callback.
 */
package com.solrimex.layereventbus.handler.event.error

import com.solrimex.layerentity.data.ErrorMessage

interface IErrorMessageEventHandler {
    fun onError(error: ErrorMessage)
}
