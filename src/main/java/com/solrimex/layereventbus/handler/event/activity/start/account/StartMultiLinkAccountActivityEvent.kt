/*
 * Event carrying an activity and an optional token for multi-link accounts; it stores the activity
 * itself.
 */
package com.solrimex.layereventbus.handler.event.activity.start.account

import android.app.Activity

class StartMultiLinkAccountActivityEvent(
        val activity: Activity,
        val token: String?
)
