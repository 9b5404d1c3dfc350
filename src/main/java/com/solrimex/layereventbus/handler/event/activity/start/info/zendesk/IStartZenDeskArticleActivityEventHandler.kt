/*
 * Declares one callback that receives a possibly null StartZenDeskArticleActivityEvent.
 */
package com.solrimex.layereventbus.handler.event.activity.start.info.zendesk

interface IStartZenDeskArticleActivityEventHandler {
    fun onEvent(event: StartZenDeskArticleActivityEvent?)
}
