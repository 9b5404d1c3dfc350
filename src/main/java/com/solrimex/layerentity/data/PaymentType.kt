/*
 * Payment types keyed by integer id, with Null as the catch-all.
 */
package com.solrimex.layerentity.data

enum class PaymentType(val id:Int) {
    /**
     * 2
     *
     * RealTimeBooking
     */

    RealTimeBooking (2),
    /**
     * 1
     *
     * PayAsYouGo
     */

    PayAsYouGo (1),
    /**
     * 0
     * PostPay
     */
    PostPay (0),

    /**
     * -1
     */
    Null (-1);

    companion object {
        /**
         * Scans constants in declared order; fromId(1) gives PayAsYouGo, an unknown id such as 5
         * gives Null.
         */
        fun fromId(id: Int): PaymentType {
            return enumValues<PaymentType>().firstOrNull { it.id == id } ?: Null
        }
    }


}
