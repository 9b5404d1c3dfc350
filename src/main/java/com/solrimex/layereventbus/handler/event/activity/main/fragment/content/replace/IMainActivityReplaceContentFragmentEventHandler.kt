/*
 * Callback for the request to swap the main activity's content fragment; the event may be null.
 */
package com.solrimex.layereventbus.handler.event.activity.main.fragment.content.replace

interface IMainActivityReplaceContentFragmentEventHandler {

    fun onEvent(event: MainActivityReplaceContentFragmentEvent?)
}
