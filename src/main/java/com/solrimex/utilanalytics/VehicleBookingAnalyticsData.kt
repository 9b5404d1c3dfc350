/*
 * Carries a booking's id, purchase type, dates, currency, cost and promo code, all nullable, as
 * logBeginCheckoutEvent's input.
 */
package com.solrimex.utilanalytics

import java.util.Currency
import java.util.Date

data class VehicleBookingAnalyticsData(
    val bookingId: String?,
    val type: BookingPurchaseType?,
    val startDate: Date?,
    val endDate: Date?,
    val currency: Currency?,
    val cost: Double?,
    val promoCode: String?
)
