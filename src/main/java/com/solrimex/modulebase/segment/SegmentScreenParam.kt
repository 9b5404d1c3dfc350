/*
 * Holds the display names of app screens, of the kind ISegmentHandler.sendScreenEvent takes as
 * screenName through key. Most names follow an "Area - Subpage" form, so related screens share a
 * prefix; for example, all the account pages begin with "Account - ".
 */
package com.solrimex.modulebase.segment

enum class SegmentScreenParam (val key: String) {
    PARAM_SEARCH_BOOK_LIST("Search & Book - List"),
    PARAM_SEARCH_BOOK_MAP("Search & Book - Map"),
    PARAM_SEARCH_BOOK_FILTERS("Search & Book - Filters"),
    PARAM_LOCATIONS("Locations"),
    PARAM_MY_FAVOURITES("My Favourites"),
    PARAM_NOTIFICATIONS("Notifications"),

    PARAM_BOOKINGS_UPCOMING("Bookings - Upcoming"),
    PARAM_BOOKINGS_PAST("Bookings - Past"),
    PARAM_BOOKINGS_CANCELLED("Bookings - Cancelled"),
    PARAM_HELP("Help"),

    PARAM_ACCOUNT_CONTACT_DETAILS ("Account - Contact Details"),
    PARAM_ACCOUNT_PLAN ("Account - Plan"),
    PARAM_ACCOUNT_DAMAGE_COVER ("Account - Damage Cover"),
    PARAM_ACCOUNT_EXTRA_DRIVERS ("Account - Extra Drivers"),
    PARAM_ACCOUNT_INVOICES ("Account - Invoices"),
    PARAM_ACCOUNT_TRANSACTIONS_LIST("Account - Transactions List"),
    PARAM_ACCOUNT_PAYMENT_METHOD ("Account - Payment Method"),
    PARAM_ACCOUNT_FUEL_REIMBURSEMENT ("Account - Fuel Reimbursement"),
    PARAM_ACCOUNT_SMARTCARD ("Account - Smartcard"),
    PARAM_ACCOUNT_RESET_PASSWORD ("Account - Reset Password"),

    /**
     * Booking detail screens begin with "Booking - " in the singular, unlike the plural "Bookings
     * - " list tabs above, so the two groups keep separate prefixes.
     */
    PARAM_BOOKING_DETAILS("Booking Details"),
    PARAM_POD_INFO("Pod - Info"),
    PARAM_POD_VEHICLES("Pod - Vehicles"),
    PARAM_BOOKING_HELP("Booking - Help"),
    PARAM_BOOKING_EXTEND("Booking - Extend"),
    PARAM_BOOKING_EDIT("Booking - Edit"),
    /**
     * This semicolon ends the entry list and is needed only if members are later declared after
     * the entries.
     */
    PARAM_BOOKING_CANCEL("Booking - Cancel");
}
