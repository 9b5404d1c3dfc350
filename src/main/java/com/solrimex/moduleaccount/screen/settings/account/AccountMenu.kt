/*
 * Enumerates the entries an account settings menu can select, with DEFAULT as a fallback value.
 */
package com.solrimex.moduleaccount.screen.settings.account

enum class AccountMenu {
    CONTACT_DETAILS,
    MANAGE_YOUR_PLAN,
    DAMAGE_COVER,
    USER_MANAGE_EXTRA_DRIVER,
    USER_INVOICES,
    USER_PAYMENT_METHOD,
    FUEL_REIMBURSEMENTS,
    MANAGE_YOUR_SMARTCARD,
    CHANGE_PASSWORD,
    USER_TRANSACTIONS,
    DEFAULT
}
