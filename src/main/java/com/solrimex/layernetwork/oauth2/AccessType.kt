/*
 * Maps each access type to the string sent as the access_type field.
 */
package com.solrimex.layernetwork.oauth2

enum class AccessType(val value: String) {
    ONLINE("Online")
}
