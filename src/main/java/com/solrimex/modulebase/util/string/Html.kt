package com.solrimex.modulebase.util.string

import android.text.Spanned
import androidx.core.text.HtmlCompat

/**
 * The HTML markup in the string as styled text; null gives empty text.
 */
fun String?.toHtml(): Spanned = HtmlCompat.fromHtml(this ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)

@JvmName("toHtmlOf")
fun toHtml(s: String): Spanned = s.toHtml()
