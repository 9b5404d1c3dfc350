package com.solrimex.moduleaccount.screen.settings.account.fuel

/**
 * Each method carries the string form used for it, e.g. BANK_REFUND maps to "bank_refund".
 */
enum class DeliveryMethod(val method: String) {
    CREDIT_TO_ACCOUNT("credit_to_account"),
    BANK_REFUND("bank_refund")
}
