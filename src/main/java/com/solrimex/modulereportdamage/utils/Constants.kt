/*
 * Holds string keys, integer codes and a date pattern shared by the damage-report module's
 * screens.
 */
package com.solrimex.modulereportdamage.utils

object Constants {
    const val BUNDLE_VEHICLE_BOOKING = "bundle_booking"
    const val BUNDLE_ROOT_URL = "bundle_root_url"
    const val BUNDLE_IS_AT_FAULT = "bundle_is_at_fault"

    const val START_DAMAGE_FORM_PAGE = 501
    const val CALL_PHONE_REQUEST_CODE = 103

    const val DAMAGE_REPORT_BOOKING_DATE_FORMAT = "yyyy-MM-dd"
}
