/*
 * Payment states, each with its string value; UNPAID, as unpaid, is the only one.
 */
package com.solrimex.layerentity.data

enum class PaymentStatus(val value:String) {
    UNPAID("unpaid"),

}
