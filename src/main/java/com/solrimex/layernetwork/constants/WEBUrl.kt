/*
 * Holds one absolute https URL, unlike the relative paths in RESTResource.
 */
package com.solrimex.layernetwork.constants

object WEBUrl {
    const val CANCEL_MEMBERSHIP_OR_CLOSE_DRIVER_URL: String = "https://app.carshare.example/bookings/my-account/cancel-membership-mobile"
}
