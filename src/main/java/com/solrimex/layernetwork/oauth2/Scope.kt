/*
 * Maps scope names to the lowercase strings sent in requests.
 */
package com.solrimex.layernetwork.oauth2

enum class Scope(val value: String) {
    INVOICE("invoice"),
    EMAIL("email")
}
