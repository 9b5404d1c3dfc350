/*
 * Request parameter names as plain strings. The constant names do not always match the text they
 * hold, so match by value when reading requests. Several values are spelled exactly like the
 * braced placeholders in RESTResource paths; for example, ID holds "id" and COUNTRY_CODE holds
 * "countryCode".
 */
package com.solrimex.layernetwork.constants

object RESTParameters {
    const val CONSUMER_KEY: String = "consumerKey"
    const val CONSUMER_SECRET: String = "consumerSecret"
    const val BOOKING_ID = "bookingId"
    const val POD_ID = "podId"
    const val POD_NAME = "podName"
    const val START_TIME = "startTime"
    const val END_TIME = "endTime"
    const val DELIVERY_METHOD = "deliveryMethod"
    const val LOCATION = "location"
    const val USERNAME = "username"
    const val PASSWORD = "password"
    const val DRIVER_LICENCE_NUMBER = "driverLicenceNumber"
    const val COUNTRY_OF_ISSUE: String = "countryOfIssue"
    const val STATE_OF_ISSUE: String = "stateOfIssue"
    const val DRIVER_LICENCE_CARD_NUMBER = "driverLicenceCardNumber"

    // Field carrying the overridden HTTP method
    const val method = "_method"
    const val ID = "id"
    const val POD_SPECIALS_ONLY: String = "podSpecialsOnly"
    /**
     * The value ends in a capital ID, spelled like the {linkedLoginID} placeholder in
     * RESTResource, unlike the lower-case id elsewhere.
     */
    const val LINKED_LOGIN_ID = "linkedLoginID"

    const val ACCOUNT_NUMBER = "accountNumber"
    const val ACCOUNT_NAME = "accountName"
    const val BSB_NUMBER = "bsbNumber"
    /**
     * The value is just token, the same text as the placeholder in the linked-login confirm path.
     */
    const val LINKED_LOGIN_CONFIRMATION_TOKEN = "token"
    const val PAGE_NUMBER = "pageNumber"
    const val ADDRESS = "address"
    const val INCLUDE = "include"
    const val DESCRIPTION = "description"
    const val SHOW_OPTION = "showOption"
    const val OWNER = "owner"
    /**
     * Hyphenated values, unlike the camelCase ones around them.
     */
    const val FRONT_IMAGE = "front-image"
    const val BACK_IMAGE = "back-image"
    const val ACTIVATION_CODE = "activationCode"
    const val OFFSET = "offset"
    const val DAMAGE_COVER_ID: String = "damageCoverId"
    const val DAMAGE_COVER_SETTING: String = "damageCoverSetting"
    const val PROMOCODE_IDENTIFIER: String = "promocodeIdentifier"
    const val COMMENT: String = "comment"
    const val COUNTRY_CODE: String = "countryCode"
    const val VEHICLE_FEATURES = "vehicleFeatures"
    const val VEHICLE_TYPES = "vehicleTypes"
    const val HAS_MORE_THAN_ONE_YEAR_DRIVING_EXPERIENCE: String = "hasMoreThanOneYearDrivingExperience"
    const val IS_LEARNER: String = "isLearner"
    const val SEARCH_TYPE = "searchType"
    const val FROM_DATE = "fromDate"
    const val TO_DATE = "toDate"
    const val VEHICLE_BOOKING_TYPE = "vehicleBookingType"
    const val PAYMENT_STATUS: String = "paymentStatus"
    /**
     * Holds stamp, spelled like the {stamp} placeholder in the invoice path.
     */
    const val INVOICE_YEAR_MONTH_STAMP = "stamp"
    const val IS_PAID = "isPaid"
    const val REFID: String = "refId"
    const val VEHICLE_ID: String = "vehicleId"
    /**
     * ANDROID, PUSH_NOTIFICATION and SMS hold upper-case words rather than camelCase keys, and
     * each value equals its name.
     */
    const val ANDROID: String = "ANDROID"
    const val PUSH_NOTIFICATION: String = "PUSH_NOTIFICATION"
    /**
     * The trailing square brackets are part of the literal key, as in emails[] below.
     */
    const val DRIVER_PUBLIC_IDS: String = "driverPublicIds[]"
    const val SMS: String = "SMS"
    const val EMAILS: String = "emails[]"
    const val COMMENT_ID: String = "commentId"
    const val RATING_ID: String = "ratingId"
    const val REFERENCE: String = "reference"
    const val PLAN_ID: String = "planId"
    const val REQUEST_TOKEN: String = "requestToken"
    const val REFUND_AMOUNT: String = "refundAmount"
    const val TYPE: String = "type"
    const val END_POD_ID: String = "endPodId"
    const val PAGE: String = "page"
    /**
     * The name says page size, but the value is limit.
     */
    const val PAGE_SIZE = "limit"
}
