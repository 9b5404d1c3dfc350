/*
 * Pairs two member detail constants with fixed string key values.
 */
package com.solrimex.utilanalytics

enum class MemberDetails(val key: String) {
    MEMBER_ID("member_id"),
    PHONE("android")
}
