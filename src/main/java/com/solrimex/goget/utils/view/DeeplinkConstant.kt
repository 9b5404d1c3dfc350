/*
 * Declares string keys for deep-link destinations. Some destinations get two keys numbered 1 and
 * 2, such as the tax-invoice pair.
 */
package com.solrimex.goget.utils.view

const val TAX_INVOICE1 = "tax-invoice"
const val TAX_INVOICE2 = "tax-invoice-mobile"

const val PAST_BOOKING_COST_BREAKDOWN = "past-bookings"
const val PAY_PENDING_INVOICES = "pay-pending-invoices"

const val MY_ACCOUNT = "my-account"
const val LOGIN_APP = "login-app"
const val CALENDAR = "calendar"
const val MY_BOOKINGS = "my-bookings"
const val MY_CURRENT_BOOKING = "my-current-booking"
const val HELP_CHAT = "chat"
const val MY_SMART_CARD = "my-smart-card"
const val FUEL_REIMBURSEMENT = "fuel-reimbursement"

const val FILTER_VAN = "calendar-vans"

/**
 * TEST_MULTI_LINKED_ACCOUNTS2 holds two path segments joined by a slash, unlike the other keys.
 */
const val TEST_MULTI_LINKED_ACCOUNTS1 = "test-multi-linked-accounts"
const val TEST_MULTI_LINKED_ACCOUNTS2 = "linked-login/confirm"
