/*
 * Gives the app's event handlers a common base on top of the event bus's base handler, with one
 * logger shared by every subclass.
 */
package com.solrimex.goget.handler.event

import com.solrimex.layereventbus.handler.event.BaseEventHandler

import org.slf4j.Logger
import org.slf4j.LoggerFactory

abstract class AppBaseEventHandler : BaseEventHandler() {
    companion object {
        @JvmStatic
        protected val logger: Logger = LoggerFactory.getLogger(AppBaseEventHandler::class.java)
    }
}
