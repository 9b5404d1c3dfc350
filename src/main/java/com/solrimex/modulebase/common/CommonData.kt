/*
 * Immutable value pairing two URL strings, with generated equality and copy.
 */
package com.solrimex.modulebase.common

data class CommonData(
    val rootURL: String,
    val webURL: String
)
