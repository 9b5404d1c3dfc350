/*
 * Callback for the request to change the main activity's title; the event may be null.
 */
package com.solrimex.layereventbus.handler.event.activity.main.fragment.content.replace

interface IMainActivityReplaceTitleEventHandler {

    fun onEvent(event: MainActivityReplaceTitleEvent?)
}
