/*
 * Declares an empty class with no members, state or behaviour.
 */
package com.solrimex.layerentity.data

class BookingPodExternalSyntheticBackport0
