/*
 * Lists the deep link targets that openLink can be asked to open.
 */
package com.solrimex.modulebase

enum class DeepLinkId {
    BOOKINGS
}
