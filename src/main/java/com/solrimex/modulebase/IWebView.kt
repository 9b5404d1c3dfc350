/*
 * Contract for web view screens: progress and SSL alert dialogs, token-based request headers,
 * opening a URL with a token that reports an error message through a callback, and clearing
 * cookies.
 */
package com.solrimex.modulebase

import android.app.Activity
import android.app.Dialog
import android.webkit.SslErrorHandler
import android.webkit.WebView
import androidx.lifecycle.LifecycleOwner

interface IWebView {
    fun hideProgressDialog(activity: Activity, progressDialog: Dialog)

    fun getCustomHeaders(accessToken: String?): Map<String, String>

    fun goToWebsiteWithToken(
        url: String,
        lifeCycleOwner: LifecycleOwner,
        webViewActivity: Activity,
        onCompletion: ((errorMessage: String?) -> Unit)
    )

    fun showProgressDialog(activity: Activity, progressDialog: Dialog)

    fun showAlertDialog(activity: Activity, handler: SslErrorHandler)

    fun clearCookies(webView: WebView)
}
