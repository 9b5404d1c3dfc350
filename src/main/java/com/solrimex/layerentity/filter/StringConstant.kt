/*
 * Holds the comma separator LocationFilter uses to join its coordinates.
 */
package com.solrimex.layerentity.filter

@Suppress("MemberVisibilityCanBePrivate")
object StringConstant {
    const val COMMA = ","
}
