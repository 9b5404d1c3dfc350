/*
 * Maps the property names attached to events to their snake_case key strings, which become the
 * keys inside a Segment Properties map. The grouping comments are only for reading: at runtime
 * each value depends on its key string alone, and the ordinal depends only on declaration order.
 */
package com.solrimex.modulebase.segment

/** Property names sent with Segment events. */
enum class SegmentAnalyticsParamKeys(val key: String) {
    // Application Lifecycle
    PARAM_BUILD("build"),
    PARAM_VERSION("version"),

    // Booking and Checkout
    PARAM_BOOKING_END_AT("booking_end_at"),
    PARAM_BOOKING_START_AT("booking_start_at"),
    PARAM_BOOKING_START_DAY("booking_start_day"),
    PARAM_COUPON("coupon"),
    PARAM_CURRENCY("currency"),
    PARAM_DISCOUNT("discount"),
    PARAM_POD_ID("pod_id"),
    PARAM_POD_POSTCODE("pod_postcode"),

    // Products
    PARAM_PRODUCTS("products"),
    PARAM_BRAND("brand"),
    PARAM_CATEGORY("category"),
    PARAM_NAME("name"),
    PARAM_PRICE("price"),
    PARAM_PRODUCT_ID("product_id"),
    PARAM_QUANTITY("quantity"),
    PARAM_URL("url"),
    PARAM_VARIANT("variant"),

    // Revenue
    PARAM_REVENUE("revenue"),
    PARAM_TAX("tax"),
    PARAM_TOTAL("total"),

    // Provider
    PARAM_PROVIDER("provider"),

    // Vehicle
    PARAM_VEHICLE_TYPE("vehicle_type"),
    PARAM_VEHICLE_FEATURES("vehicle_features"),

    // Search & Book
    PARAM_FILTERS("filters"),
    PARAM_LOCATION("location"),
    PARAM_LATITUDE("latitude"),
    PARAM_LONGITUDE("longitude"),

    // Others
    PARAM_ACTION("action"),

    // Damage Cover
    PARAM_NEW_PLAN("new_plan")
}
