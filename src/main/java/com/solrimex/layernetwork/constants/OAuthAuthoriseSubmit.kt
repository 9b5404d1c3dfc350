/*
 * Enum whose single entry, SILENT, carries the text "1" as its value.
 */
package com.solrimex.layernetwork.constants

enum class OAuthAuthoriseSubmit(val value: String) {
    SILENT("1")
}
