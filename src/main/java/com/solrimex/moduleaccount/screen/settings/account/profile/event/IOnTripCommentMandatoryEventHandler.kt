/*
 * Contract for a receiver of the trip-comment-mandatory flag event.
 */
package com.solrimex.moduleaccount.screen.settings.account.profile.event

interface IOnTripCommentMandatoryEventHandler {
    fun onEvent(event: OnTripCommentMandatoryEventHandler)
}
