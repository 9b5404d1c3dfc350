/*
 * Base for services that post events to an EventBus and hand results back through optional
 * callbacks. The no-argument constructor takes the shared bus from EventBusProvider, while the
 * other lets a subclass supply its own. The timed onCallBack logs elapsed time before passing the
 * item on.
 */
package com.solrimex.layerviewmodel

import com.solrimex.layereventbus.EventBusProvider
import com.solrimex.layereventbus.handler.event.IEventPoster
import org.greenrobot.eventbus.EventBus
import org.slf4j.LoggerFactory

/**
 * Abstract class for service.
 */
abstract class AbstractService protected constructor(private val eventBus: EventBus) :
    IEventPoster {
    /**
     * One logger shared by all subclasses.
     */
    companion object {
        val logger = LoggerFactory.getLogger(AbstractService::class.java)
    }

    constructor() : this(EventBusProvider.getEventBus())

    /**
     * Delivery to subscribers follows EventBus rules for each subscriber's thread mode.
     */
    override fun postEvent(event: Any) {
        eventBus.post(event)
    }

    /**
     * A null callback is skipped silently.
     */
    protected fun <T> onCallBack(item: T?, callback: Callback<T>?) {
        callback?.onCallBack(item)
    }

    protected fun <T> onCallBack(item: T?, callback: Callback<T>?, methodStartNanoTime: Long) {
        val performanceMsg = with(StringBuilder(this.javaClass.simpleName)) {
            append("\t\t")
            // Converts nanoseconds to milliseconds, e.g. 2,500,000 ns gives 2.5ms.
            append((System.nanoTime() - methodStartNanoTime).toFloat() / 1000000)
            append("ms")
        }
        logger.debug("Performance onCallBack: $performanceMsg")

        onCallBack(item = item, callback = callback)
    }
}
