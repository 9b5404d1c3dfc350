/*
 * Event object carrying one Boolean: whether an extra driver can book.
 */
package com.solrimex.moduleaccount.screen.settings.account.profile.event

class OnExtraDriverCanBookEventHandler constructor(
        val isExtraDriverCanBook: Boolean
)
