/*
 * Declares the analytics contract: a configure step that takes an Android Context, booking loggers
 * for edit, cancel, extend and new bookings, checkout, purchase and refund events, login and
 * sign-up events, and setters for user id, plan type and plan name. Nearly every booking and info
 * argument is nullable, so an implementation must accept null inputs.
 */
package com.solrimex.utilanalytics

import android.content.Context
import com.solrimex.layerentity.data.VehicleBooking

interface IAnalyticsHandler {
    fun configure(context: Context)
    fun logEditBookingEvent(oldBooking: VehicleBooking?, newBooking: VehicleBooking?)
    fun logCancelBookingEvent(oldBooking: VehicleBooking?, cancelBooking: VehicleBooking?, vehicleId: Int, isCancel: Boolean)
    fun logExtendBookingEvent(oldBooking: VehicleBooking?, newBooking: VehicleBooking?)
    fun logNewBookingEvent(newBooking: VehicleBooking?, vehicleId: Int)

    //region Booking Flow
    fun logBeginCheckoutEvent(booking: VehicleBookingAnalyticsData?)
    //endregion
    fun logViewSearchResultsEvent()
    fun logLoginEvent(loginType: LoginType)

    fun logSignUpEvent()
    fun logSignupPartialEvent()
    //region Sub booking
    fun logPurchaseEvent(info: AnalyticsECommerceInfo?)
    fun logRefundEvent(info: AnalyticsECommerceInfo?)

    //endregion
    //region Set/Update steps
    fun setUser(id: String?)
    fun setUserPlanType(type: String?)
    fun setUserPlanName(name: String?)
    //endregion
    fun logAccessTokenFailed(
        failReason: String,
        errorDate: String,
        consumerKey: String,
        consumerSecret: String,
        userName: String
    )
}
