/*
 * Event object carrying one Boolean: whether a trip comment is mandatory.
 */
package com.solrimex.moduleaccount.screen.settings.account.profile.event

class OnTripCommentMandatoryEventHandler constructor(
        val isTripCommentMandatory: Boolean
)
