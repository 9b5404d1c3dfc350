/*
 * Formats a positive numeric string as a dollar amount.
 */
package com.solrimex.modulebase.util.extensions

fun verifyNumberString(mString: String?): String {
    return if (mString.isNullOrEmpty()) {
        ""
    } else if (mString.toDouble() > 0) {
        "$$mString"
    } else {
        ""
    }
}
