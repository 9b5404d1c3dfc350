/*
 * Maps permission strings to enum constants, each constant carrying the exact string it stands
 * for, and fromString turns an incoming string back into a constant. A string with no match is not
 * an error: it falls back to ACL_EMPTY, so callers compare against constants instead of handling
 * nulls or exceptions.
 */
package com.solrimex.layerentity.data

enum class ACL(val value: String) {
    ACL_EMPTY(""),
    ACL_CANCEL_PLAN("cancel_plan"),
    ACL_CHANGE_PLAN("change_plan"),
    ACL_EDIT_PERSONAL_DETAILS("edit_personal_details"),
    ACL_LOGIN("login"),
    ACL_USE_REGISTRATION("use_registration"),
    ACL_MAKE_BOOKINGS("make_bookings"),
    ACL_MANAGE_ACCOUNT_PREFERENCES("manage_account_preferences"),
    ACL_MANAGE_BOOKINGS("manage_bookings"),
    ACL_MANAGE_DAMAGE_COVER("manage_damage_cover"),
    ACL_MANAGE_EXTRA_DRIVERS("manage_extra_drivers"),
    ACL_MANAGE_EXTRA_DRIVER_BOOKINGS("manage_extra_driver_bookings"),
    ACL_MANAGE_PAYMENT_METHODS("manage_payment_methods"),
    ACL_MANAGE_SMARTCARD("manage_smartcard"),
    ACL_MANAGE_TRIAL_BOOKINGS("manage_trial_bookings"),
    ACL_PAY_INVOICES("pay_invoices"),
    ACL_REQUEST_FUEL_REIMBURSEMENT("request_fuel_reimbursement"),
    ACL_SEARCH_CARS("search_cars"),
    ACL_USE_CHAT("use_chat"),
    ACL_VIEW_BOOKINGS("view_bookings"),
    ACL_VIEW_DAMAGE_COVER_DETAILS("view_damage_cover_details"),
    ACL_VIEW_EXTRA_DRIVERS("view_extra_drivers"),
    ACL_VIEW_INVOICES_AND_TRANSACTIONS("view_invoices_and_transactions"),
    ACL_VIEW_PERSONAL_DETAILS("view_personal_details"),
    ACL_VIEW_PLAN_DETAILS("view_plan_details"),
    ACL_REQUEST_DRIVER_LICENCE_UPDATE("request_driver_licence_update");
    companion object {
        @JvmStatic
        fun fromString(value: String): ACL {
            for (type in values()) {
                if (type.value == value) {
                    return type
                }
            }
            // Reached by any string no constant carries, such as "search_car" without the trailing
            // s.
            return ACL_EMPTY
        }
    }
}
