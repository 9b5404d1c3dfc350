/*
 * Declares an empty, deprecated class with no members.
 */
package com.solrimex.layernetwork.booking.vehicle

@Deprecated("This class will be deleted at the end of mvvm refactoring")
class VehicleBookingDeSerializer
