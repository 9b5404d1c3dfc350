/*
 * Holds fixed web addresses for account, booking, billing, support, fuel and help pages used by
 * the app.
 */
package com.solrimex.modulebase

object WEBUrl {
    const val USER_TRANSACTIONS_URL =
        "https://app.carshare.example/bookings/my-account/transactions/mobile"
    const val CANCEL_MEMBERSHIP_OR_CLOSE_DRIVER_URL =
        "https://app.carshare.example/bookings/my-account/cancel-membership-mobile"
    const val DAMAGE_COVER_ARTICLE_LINK =
        "https://help.carshare.example/en/articles/4806662-damage-cover"
    /**
     * Ends with an open booking_id query parameter; a booking ID must be appended for it to name a
     * booking.
     */
    const val WEB_TRIP_COST_VIEW =
        "https://app.carshare.example/bookings/my-bookings/past-bookings?booking_id="
    /**
     * Ends with a slash, so an invoice path segment is appended after it.
     */
    const val WEB_TAX_INVOICE_URL =
        "https://app.carshare.example/bookings/billing/tax-invoice/"
    const val SUPPORT_CHAT_URL =
        "https://app.carshare.example/bookings/support-chat"
    const val WEB_PAY_PENDING_INVOICES =
        "https://app.carshare.example/bookings/my-account/pay-pending-invoices-mobile"
    const val FUEL_REIMBURSEMENT_URL = "https://app.carshare.example/bookings/fuel-reimbursement/mobile"
    const val FUEL_REIMBURSEMENT_INFO_ARTICLE_LINK =
        "https://help.carshare.example/en/articles/6787300-i-ve-paid-for-fuel-during-a-booking"
}
