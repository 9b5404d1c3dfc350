/*
 * A username and password pair with empty defaults. NULL is one shared empty pair, equal by value
 * to any LoginInfo().
 */
package com.solrimex.layerentity.data

/**
 * Credentials kept for auto-login and account switching, stored as a JSON list. Equal by value, so
 * an entry can be removed from the list by an equal copy.
 */
data class LoginInfo(
    var username: String? = "",
    var password: String? = ""
) {
    companion object {
        val NULL: LoginInfo = LoginInfo()
    }
}
