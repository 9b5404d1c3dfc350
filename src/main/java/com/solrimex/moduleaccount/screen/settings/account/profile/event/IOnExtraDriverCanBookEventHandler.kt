/*
 * Contract for a receiver of the extra-driver-can-book flag event.
 */
package com.solrimex.moduleaccount.screen.settings.account.profile.event

interface IOnExtraDriverCanBookEventHandler {
    fun onEvent(event: OnExtraDriverCanBookEventHandler)
}
