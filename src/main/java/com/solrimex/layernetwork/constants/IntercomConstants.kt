/*
 * Holds string keys for member properties. Most are capitalised labels with spaces, such as "Num
 * bookings", so spacing and case are part of each key.
 */
package com.solrimex.layernetwork.constants

object IntercomConstants {
    /**
     * The only key in lower-case snake_case. It differs in style from every label below it.
     */
    const val CREATED_AT = "created_at"
    const val NUM_BOOKINGS = "Num bookings"
    const val ACCOUNT_STATUS = "Account status"
    const val DRIVER_STATUS = "Driver status"
    const val YEAR_OF_BIRTH = "Year of birth"
    const val SUBURB = "Suburb"
    const val REGION_AT_SIGNUP = "Region at signup"
    const val DAMAGE_COVER = "Damage cover"
    const val PAYMENT_TYPE = "Payment type"
    const val MEMBER_PACK_OPTION = "Member pack option"
    const val ACTIVATED_ON = "Activated on"
    const val PLAN_NAME = "Plan name"
    const val PLAN_TYPE = "Plan type"
    const val DRIVER_COUNT = "Driver count"
    const val NEXT_BOOKING = "Next booking"
    const val PAYMENT_PENDING = "Payment pending"
    const val NEXT_BOOKING_VEHICLE = "Next booking vehicle"
    /**
     * The value spells License, while RESTParameters spells Licence, so the two do not match as
     * text.
     */
    const val LICENSE_TYPE = "License type"
}
