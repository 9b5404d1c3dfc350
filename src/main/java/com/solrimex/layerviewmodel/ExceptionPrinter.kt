/*
 * Exposes print as a static method to Java callers through JvmStatic.
 */
package com.solrimex.layerviewmodel

object ExceptionPrinter {
    @JvmStatic
    fun print(e: Exception) {
    }
}
