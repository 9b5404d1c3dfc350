/*
 * Path strings for an OAuth2 flow. Two sit under /bookings/oauth/ and the others at top level, and
 * each begins with a slash.
 */
package com.solrimex.layernetwork.constants

object OAuth2APIResource {
    const val OAUTH2_GET_ACCESS = "/getAccess"
    const val OAUTH2_SESSION = "/oauth2Sessions"
    const val OAUTH2_AUTHORIZE = "/bookings/oauth/authorise"
    const val OAUTH2_TOKEN = "/bookings/oauth/token"
    const val OAUTH2_GET_REGISTRATION_ACCESS = "/getRegistrationAccess"
}
