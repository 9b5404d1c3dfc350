/*
 * Lists three booking purchase kinds, with no data or behavior attached.
 */
package com.solrimex.utilanalytics

enum class BookingPurchaseType {
    EXTEND,EDIT,CREATE
}
