/*
 * Relative path templates; every one begins with a slash and none ends with one. Braced segments
 * such as {id} are placeholders, so filling {id} with 42 turns "/myBookings/{id}" into
 * "/myBookings/42". Some groups use camelCase segments, while others, such as fuel reimbursement
 * and cleanliness rating, use hyphens, so a neighbouring path's style is no guide to a new one.
 */
package com.solrimex.layernetwork.constants

object RESTResource {
    const val DRIVER_LICENSE_INFO = "/driverLicenceUpdateRequest/driverLicenceHolders/me"
    const val DRIVER_LICENSE_COUNTRY_LIST = "/driverLicenceUpdateRequest/countries"
    /**
     * {countryCode} is spelled like RESTParameters.COUNTRY_CODE, and a placeholder name must match
     * its parameter text exactly.
     */
    const val DRIVER_LICENSE_STATE_LIST = "/driverLicenceUpdateRequest/countries/{countryCode}/states"
    const val DRIVER_LICENSE_UPDATE = "/driverLicenceUpdateRequest/requests"

    const val ACCESS_TOKENS = "/accessTokens"
    const val VEHICLE_BOOKINGS = "/vehicleBookings"
    const val SESSIONS: String = "/sessions"
    const val MEMBERS: String = "/members"
    const val PLANS: String = "/plans"
    const val TIMEZONES = "/timeZones"
    const val BOOKING_TYPES = "/bookingTypes"
    const val ACCOUNT_HISTORY = "/myAccount/history"
    const val ACCOUNT_PROFILE = "/myAccount/profile"
    const val VEHICLE_FEATURES = "/vehicleFeatures"
    const val ACL = "/acl"
    const val ACCOUNT_LOCATION = "/myAccount/location"
    const val LINKED_LOGIN = "/linkedLogin"
    const val SURCHARGES = "/surcharges"
    const val VEHICLES = "/vehicles"
    const val INVITATION = "/invitation"
    const val PODS = "/pods"
    const val SMART_CARD = "/mySmartCard"
    /**
     * The same path as SMART_CARD plus an {id} segment; the name describes an action, while the
     * path names only the card.
     */
    const val DEACTIVATE_SMART_CARD = "/mySmartCard/{id}"
    const val ADDRESS_VERIFICATION_ACCESS = "/addressVerificationAccess"
    const val ADDRESS_VERIFICATION = "/addressVerification"
    const val ACCOUNT_PLANS = "/myAccount/plans"
    /**
     * The placeholder uses a capital ID, spelled like RESTParameters.LINKED_LOGIN_ID.
     */
    const val SWITCH_LINKED_LOGIN = "/linkedLogin/{linkedLoginID}"
    const val MY_BOOKINGS = "/myBookings"
    const val ACCOUNT_PROFILE_ID = "/myAccount/profile/{id}"
    const val ACCOUNT_PLANS_ID = "/myAccount/plans/{id}"
    const val MY_BOOKINGS_ID = "/myBookings/{id}"
    const val MY_BOOKINGS_NEXT_MEMBER_BOOKING = "/myBookings/{id}/nextMemberBooking"
    const val VEHICLE_BOOKING = "/vehicleBookings/{id}"
    /**
     * Here the id follows a cancelBooking segment under /vehicleBookings, so this is a different
     * template from VEHICLE_BOOKING.
     */
    const val VEHICLE_CANCEL_BOOKING: String = "/vehicleBookings/cancelBooking/{id}"
    const val VEHICLE_FEATURE = "/vehicleFeatures/{id}"
    const val BOOKING_TYPE = "/bookingTypes/{id}"
    const val ACCOUNT_LOCATION_ID = "/myAccount/location/{id}"
    const val VEHICLE_TYPE = "/vehicleTypes/{id}"
    const val VEHICLE_TYPES = "/vehicleTypes"
    const val MEMBER = "/members/{id}"
    const val LOCATION = "/locations/{id}"
    const val LOCATIONS = "/locations"
    const val VEHICLE = "/vehicles/{id}"
    const val POD = "/pods/{id}"
    const val VEHICLE_MODEL = "/vehicleModels/{id}"
    const val VEHICLE_MODELS = "/vehicleModels"
    const val PLAN = "/plans/{id}"
    const val DEFAULT_SEARCH_FILTER = "/defaultSearchFilter"
    const val PUSH_NOTIFICATION = "/pushNotification/{id}"
    /**
     * The path /landingPages/my does not echo the constant name.
     */
    const val MEMBERSHIP_TYPES = "/landingPages/my"

    const val CONTENTS = "/contents"
    const val CONTENT = "/contents/{id}"
    const val VEHICLE_BOOKINGS_PREVIEW = "/vehicleBookingsPreview"
    const val VEHICLE_BOOKINGS_PREVIEW_ID = "/vehicleBookingsPreview/{id}"
    /**
     * ACCOUNT_INVOICE_LAST puts the literal last where {stamp} sits, so a stamp with the text last
     * would give the same path.
     */
    const val ACCOUNT_INVOICE_BY_YEAR_DATE = "/myAccount/invoices/{stamp}"
    const val ACCOUNT_INVOICE_LAST = "/myAccount/invoices/last"
    const val GRAPH_QL = "/graphql"
    const val REPLACE_SMART_CARD = "/mySmartCard/requestReplacement"
    const val CONFIRM_LINKED_LOGIN = "/linkedLogin/confirm/{token}"
    /**
     * REPORT_OUT_OF_POD extends the FETCH_PARKING_INSTRUCTION path with /location/{vehicleId}, and
     * the image upload path sits beside them under /out-of-pod.
     */
    const val REPORT_OUT_OF_POD = "/out-of-pod/report/location/{vehicleId}"
    const val FETCH_PARKING_INSTRUCTION = "/out-of-pod/report"
    const val PODS_IMAGES = "/out-of-pod/upload-image"
    const val DAMAGE_COVER_MANAGEMENT = "/damage-cover-management"
    /**
     * The {id} path sits under the plural name, and the collection path under the singular
     * DAMAGE_COVER_MANAGEMENT.
     */
    const val DAMAGE_COVER_MANAGEMENTS = "/damage-cover-management/{id}"
    const val INSURANCES = "/insurances"
    const val INSURANCE = "/insurances/{id}"
    /**
     * The path holds no form of the constant name.
     */
    const val INTERCOM = "/chat/identification/{id}"
    const val END_BOOKING = "/end-booking"
    const val CLEANLINESS_ISSUES = "/cleanliness-rating/issues"
    const val CLEANLINESS_RATING = "/cleanliness-rating/ratings"
    const val CLEANLINESS_IMAGES = "/cleanliness-rating/ratings/{id}/images"
    const val CLEANLINESS_POST_COMMENT = "/cleanliness-rating/ratings/{ratingId}/comments"
    /**
     * Two placeholders: filling ratingId with 7 and commentId with 3 gives
     * /cleanliness-rating/ratings/7/comments/3.
     */
    const val CLEANLINESS_GET_COMMENT = "/cleanliness-rating/ratings/{ratingId}/comments/{commentId}"
    const val ACCOUNT_FUEL_REIMBURSEMENT = "/fuel-reimbursement"
    const val ACCOUNT_FUEL_REIMBURSEMENT_BOOKING = "/fuel-reimbursement/bookings"
    const val ACCOUNT_FUEL_REIMBURSEMENT_OPEN_REQUESTS = "/fuel-reimbursement/open-requests"
    /**
     * {reference} is spelled like RESTParameters.REFERENCE.
     */
    const val ACCOUNT_FUEL_REIMBURSEMENT_REQUEST_IMAGES = "/fuel-reimbursement/{reference}/receipts"
    const val ACCOUNT_FUEL_REIMBURSEMENT_UPDATE = "/fuel-reimbursement/{reference}"
    const val INTERCOM_MEMBER_PROPERTIES = "/memberProperties/intercom"
    const val ACCOUNT_DRIVERS = "/myAccount/drivers"
    const val ACCOUNT_TAX_INVOICES = "/accounts/{id}/tax-invoices"
    const val ACCOUNT_DELETION_REQUEST = "/myAccount/deletionRequest"
}
