/*
 * Shared placeholder values for entity fields that have no real data yet. Most ids use -1, counts,
 * longs and coordinates use zero, and strings are empty. INSURANCE_ID, DATE and the two data
 * objects are plain vals rather than consts because they are built when the object is first
 * loaded.
 */
package com.solrimex.layerentity

import com.solrimex.layerentity.data.BookingCostBreakdown
import com.solrimex.layerentity.data.BookingModifiableTimes
import com.solrimex.layerentity.data.Insurance
import java.util.Date

object DefaultValues {
    const val FREE_KMS:Int = 0
    const val PAYMENT_TYPE_ID:Int = -1
    /**
     * Read from Insurance.NULL at runtime, so it matches whatever id that object carries.
     */
    val INSURANCE_ID:Int = Insurance.NULL.id
    const val VEHICLE_TYPE_ID:Int = -1
    const val ID:Int = -1
    const val MEMBER_ID:Int =-1
    const val DOUBLE = -1.0
    /**
     * Truncates -1.0 to -1, so it matches the other integer ids.
     */
    const val INTEGER = DOUBLE.toInt()
    const val LONG:Long = 0L
    const val BOOLEAN:Boolean = false
    const val POD_ID:Int = -1
    const val PLAN_ID:Int = -1
    const val VEHICLE_ID:Int = -1
    const val BOOKING_TYPE_ID:Int = -1
    const val STRING = ""
    const val LAT:Double = 0.0
    const val LNG:Double = 0.0
    /**
     * Created once when the object initializes, so every use shares that same instant rather than
     * the current time.
     */
    val DATE: Date = Date()
    val BOOKING_MODIFIABLE_TIMES:BookingModifiableTimes = BookingModifiableTimes()
    val COST_BREAKDOWN:BookingCostBreakdown = BookingCostBreakdown()

    /**
     * A JSON object whose "acl" array lists permission names, held as a single string.
     */
    const val DEFAULT_ACL_LIST:String =
        "{\"acl\":[\"manage_trial_bookings\",\"use_registration\",\"search_cars\",\"login\",\"use_chat\",\"view_plan_details\",\"calculate_booking_cost\",\"manage_privacy\"]}"
}
