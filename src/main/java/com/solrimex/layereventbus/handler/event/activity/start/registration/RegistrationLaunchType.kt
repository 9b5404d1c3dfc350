/*
 * Closed, Serializable set of three launch modes: a membership id, a URL, or a calendar case that
 * carries no data.
 */
package com.solrimex.layereventbus.handler.event.activity.start.registration

import java.io.Serializable

sealed class RegistrationLaunchType : Serializable {
    class NewRegistration(val membershipId: String) : RegistrationLaunchType()
    class LaunchCalendar : RegistrationLaunchType() {
        /**
         * Equality is identity-based, so two separate LaunchCalendar instances are never equal.
         */
        override fun equals(other: Any?) = this === other
        override fun hashCode() = System.identityHashCode(this)
    }

    class RegistrationWithURL(val url: String) : RegistrationLaunchType()
}
