/*
 * Login kinds for logLoginEvent, each carrying a fixed string type value.
 */
package com.solrimex.utilanalytics

enum class LoginType(val type: String) {
    AUTO("auto_login"),
    MANUAL("manual_login"),
    PARTIAL_SIGNUP("sign_up_partial")
}
