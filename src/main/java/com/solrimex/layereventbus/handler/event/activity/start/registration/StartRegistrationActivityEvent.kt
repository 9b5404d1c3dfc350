/*
 * Event that carries its Activity, a RegistrationLaunchType choosing the registration mode, and a
 * read-only activation-readiness flag.
 */
package com.solrimex.layereventbus.handler.event.activity.start.registration

import android.app.Activity

import com.solrimex.layereventbus.handler.event.activity.start.BaseStartActivityEvent

class StartRegistrationActivityEvent(
    activity: Activity,
    val launchType: RegistrationLaunchType,
    val isReadyForActivation: Boolean
) : BaseStartActivityEvent(activity)
