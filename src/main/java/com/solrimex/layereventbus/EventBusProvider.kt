/*
 * Hands every caller the same process-wide default greenrobot EventBus; @JvmStatic lets Java call
 * it without INSTANCE.
 */
package com.solrimex.layereventbus

import org.greenrobot.eventbus.EventBus

object EventBusProvider {

    @JvmStatic
    fun getEventBus(): EventBus = EventBus.getDefault()
}
