package com.solrimex.modulebase.util

import android.content.Context
import android.util.Base64
import android.webkit.WebView

/**
 * Adds the CSS of the given asset file to the page loaded in the web view as a style element.
 */
fun injectCSS(context: Context, webView: WebView, assetFile: String) {
    try {
        val css = context.assets.open(assetFile).use { it.readBytes() }
        val encoded = Base64.encodeToString(css, Base64.NO_WRAP)
        webView.loadUrl(
            "javascript:(function() {" +
                "var style = document.createElement('style');" +
                "style.innerHTML = window.atob('$encoded');" +
                "document.head.appendChild(style);" +
                "})()"
        )
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
