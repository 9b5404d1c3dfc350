/*
 * Declares a one-method callback that receives an OnOauth2ResultEventHandler instance as its
 * event.
 */
package com.solrimex.modulebase.base.oauth2

interface IOnOauth2ResultEventHandler {
    fun onEvent(event: OnOauth2ResultEventHandler)
}
