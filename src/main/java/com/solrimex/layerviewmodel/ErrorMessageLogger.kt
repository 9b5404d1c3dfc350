/*
 * Subscribes to error events on the bus and writes each error's string form to the debug log, with
 * no further handling.
 */
package com.solrimex.layerviewmodel

import com.solrimex.layerentity.data.ErrorMessage
import com.solrimex.layereventbus.handler.event.BaseEventHandler
import com.solrimex.layereventbus.handler.event.error.IErrorMessageEventHandler
import com.solrimex.layerviewmodel.init.InitManager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.slf4j.LoggerFactory

/**
 * An event subscriber that listens to error message event and logs the error message.
 */
class ErrorMessageLogger : BaseEventHandler(), IErrorMessageEventHandler {
    /**
     * The logger is named after InitManager, so these lines appear under that logger's name.
     */
    companion object {
        private val logger = LoggerFactory.getLogger(InitManager::class.java)
    }

    /**
     * EventBus delivers this on the main thread, whatever thread posted the error.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onError(error: ErrorMessage) {
        logger.debug(error.toString())


    }


}
