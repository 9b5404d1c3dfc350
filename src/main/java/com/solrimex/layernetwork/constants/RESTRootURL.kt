/*
 * Wraps a root URL string that toString returns unchanged; UnitTestURL is a mutable instance
 * exposed to Java as a static field.
 */
package com.solrimex.layernetwork.constants

class RESTRootURL(private val stringValue: String) {
    companion object {
        @JvmField
        var UnitTestURL = RESTRootURL("https://api-beta.carshare.example")
    }

    override fun toString(): String {
        return stringValue
    }
}
