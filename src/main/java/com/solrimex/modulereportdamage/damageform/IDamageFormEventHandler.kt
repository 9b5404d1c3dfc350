/*
 * Callback pair that reports whether submitting a damage report succeeded, with failure described
 * as a String.
 */
package com.solrimex.modulereportdamage.damageform

interface IDamageFormEventHandler {
    fun onDamageReportSuccess()
    fun onDamageReportFailure(exception: String)
}
