/*
 * Shows a support chat page inside a WebView, with a non-cancelable progress dialog shown while
 * each page loads. Cookies are cleared before the first load and again on every stop and destroy.
 * All link navigation is kept in this WebView. SSL errors go to an alert that receives the error
 * handler while the activity is alive, and are cancelled once it is finishing. Back presses step
 * back through the WebView history before closing the screen.
 */
package com.solrimex.goget.screen.chat

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Bundle
import android.util.Log
import android.webkit.CookieManager
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import com.solrimex.goget.R
import com.solrimex.modulebase.base.WebViewActivity
import com.solrimex.modulebase.util.extensions.compatAcceptThirdPartyCookies

class ChatWithUsUsActivity : WebViewActivity() {

    companion object {
        private const val SCREEN_HEIGHT = "Screen Height"
        private const val SCREEN_WIDTH = "Screen Width"

        fun startActivity(activity: Activity) {
            activity.startActivity(Intent(activity, ChatWithUsUsActivity::class.java))
        }
    }

    /**
     * Assigned in onCreate; onStop and onDestroy read it too.
     */
    private lateinit var webView: WebView

    /**
     * Lazy, so the dialog is built with this activity as context on first access in onCreate.
     */
    private val progressDialog : Dialog by lazy { Dialog(this) }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chat_with_us)

        // Safe call: if the layout has no close icon, nothing is wired.
        findViewById<ImageView>(R.id.cross_icon)?.setOnClickListener {
            finish()
        }

        webView = findViewById(R.id.webView)

        progressDialog.setContentView(R.layout.layout_progress)
        progressDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        progressDialog.setCancelable(false)

        // Clearing happens before the first load, so the chat starts without cookies from an
        // earlier session.
        Log.d("onCreate", "clearCookies")
        // Clear cookies
        clearCookies(webView)

        // Cookies, including third-party ones for this WebView, must be accepted before loading,
        // or the chat page cannot keep its own session.
        val cm = CookieManager.getInstance()
        cm.setAcceptCookie(true)
        cm.compatAcceptThirdPartyCookies(webView)

        webView.settings.javaScriptEnabled = true

        webView.webViewClient = object : WebViewClient() {
            // Paired with onPageStarted, this keeps the dialog up only while a page is loading.
            override fun onPageFinished(view: WebView, url: String) {
                hideProgressDialog(this@ChatWithUsUsActivity, progressDialog)
            }
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                showProgressDialog(this@ChatWithUsUsActivity, progressDialog)
            }

            // Returning true after loading the URL into the same view keeps navigation inside this
            // WebView rather than handing it to another app. The String overload below does the
            // same for callers that pass a plain URL.
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                hideProgressDialog(this@ChatWithUsUsActivity, progressDialog)
                view?.loadUrl(request?.url.toString())
                return true
            }

            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                hideProgressDialog(this@ChatWithUsUsActivity, progressDialog)
                if (url != null && view != null)
                    view.loadUrl(url)
                return true
            }

            // The handler is neither proceeded nor cancelled here while the activity is alive; it
            // is passed to showAlertDialog. Once finishing, it is cancelled so the load does not
            // hang.
            override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
                if (!isFinishing)
                {
                    hideProgressDialog(this@ChatWithUsUsActivity, progressDialog)
                    showAlertDialog(this@ChatWithUsUsActivity, handler)
                }
                else
                    handler.cancel()
            }
        }
        webView.loadUrl("https://app.carshare.example/bookings/support-chat")
    }

    /**
     * With no history left, the default back action closes the activity.
     */
    override fun onBackPressed() {
        // Pass back-press action to WebView
        if(webView.canGoBack()) {
            webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.d("onDestroy", "clearCookies")
        clearCookies(webView)
    }

    /**
     * Stop runs each time the screen leaves the foreground, so cookies are cleared even if the
     * activity is later resumed rather than destroyed.
     */
    override fun onStop() {
        super.onStop()
        Log.d("onStop", "clearCookies")
        clearCookies(this.webView)
    }

    /**
     * Returns pixel sizes from the system display metrics, not this window's. For example,
     * SCREEN_WIDTH gives widthPixels, and any other string, such as an empty one, gives 0.
     */
    private fun getScreenSizes(screenSize: String): Int {
        return when (screenSize) {
            SCREEN_WIDTH -> Resources.getSystem().displayMetrics.widthPixels
            SCREEN_HEIGHT -> Resources.getSystem().displayMetrics.heightPixels
            else -> 0
        }
    }
}
