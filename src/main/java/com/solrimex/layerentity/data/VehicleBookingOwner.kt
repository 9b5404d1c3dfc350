/*
 * Maps integer ids to booking owner kinds; any unknown id falls back to Null.
 */
package com.solrimex.layerentity.data

enum class VehicleBookingOwner(val id: Int) {
    Null(-1),
    Mine(4),
    Account(3),
    Group(2),
    All(1),
    ;

    companion object {
        fun fromId(id: Int) = values().find { it.id == id } ?: Null
    }
}
