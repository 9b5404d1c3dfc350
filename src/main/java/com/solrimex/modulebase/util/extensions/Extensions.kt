/*
 * Small extensions that call a WebView cookie method only on API levels that have it, and restyle
 * Snackbar text.
 */
package com.solrimex.modulebase.util.extensions

import android.content.Context
import android.os.Build
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.R
import com.google.android.material.snackbar.Snackbar

fun CookieManager.compatAcceptThirdPartyCookies(
    webView: WebView
) {
    // Below Lollipop nothing is called.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        acceptThirdPartyCookies(
            webView
        )
    }
}

@JvmName("compatAcceptThirdPartyCookiesOf")
fun compatAcceptThirdPartyCookies(cookieManager: CookieManager, webView: WebView) =
    cookieManager.compatAcceptThirdPartyCookies(webView)

/**
 * Finds the Material snackbar_text view and sets its typeface to nunito_sans_regular; the cast
 * throws if that view is missing.
 */
fun Snackbar.changeFont(mContext: Context) {
    (view.findViewById<View>(R.id.snackbar_text) as TextView).typeface =
        ResourcesCompat.getFont(mContext, com.solrimex.modulebase.R.font.nunito_sans_regular)
}
