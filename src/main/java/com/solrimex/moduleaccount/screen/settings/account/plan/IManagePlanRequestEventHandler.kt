/*
 * Declares a single callback that receives a nullable OnManagePlanRequestEvent.
 */
package com.solrimex.moduleaccount.screen.settings.account.plan

interface IManagePlanRequestEventHandler {
    fun onEvent(event: OnManagePlanRequestEvent?)
}
