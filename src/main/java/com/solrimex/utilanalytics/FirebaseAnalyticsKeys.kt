/*
 * Maps analytics event and parameter names to the string keys sent with them. The vehicle and
 * damage cover constants reuse the same item_id, item_name, item_category, price and quantity
 * strings, so the sent key alone does not show which of the two it describes.
 */
package com.solrimex.utilanalytics

enum class FirebaseAnalyticsKeys(val key: String) {
    PURCHASE("purchase"),
    REFUND("refund"),
    CURRENCY("currency"),
    TRANSACTION_ID("transaction_id"),
    ESTIMATED_COST("value"),
    PROMO_CODE("coupon"),
    BOOKING_TYPE("booking_type"),
    PLAN_NAME("plan_name"),
    PLAN_TYPE("plan_type"),
    POD_NAME("pod_name"),
    POD_ID("pod_id"),
    VEHICLE_ID("item_id"),
    VEHICLE_NAME("item_name"),
    VEHICLE_TYPE("item_category"),
    VEHICLE_COLOR("item_variant"),
    VEHICLE_BRAND("item_brand"),
    PRICE_RATE("price"),
    QUANTITY_DURATION("quantity"),
    DAMAGE_COVER_ID("item_id"),
    DAMAGE_COVER_NAME("item_name"),
    DAMAGE_COVER_TYPE("item_category"),
    DAMAGE_COVER_PRICE("price"),
    DAMAGE_COVER_QUANTITY("quantity")
}
