/*
 * Hosts a token-authenticated web page in a WebView. Callers launch it for a result with a URL, a
 * flag that picks where leaving leads, and a toolbar title. onCreate reads those extras and waits
 * for goToWebsiteWithToken to hand back a token; only then does it set up cookies, JavaScript, a
 * print bridge, a chrome client for uploads and a view client that routes every link, and load the
 * URL. An upload parks one of two WebView callbacks in fields, may first ask for camera
 * permission, then opens a chooser whose result resultFileChooser delivers and clears. Leaving, by
 * back press or toolbar navigation, refreshes the current member and then either resets signed-in
 * state and opens login, or finishes with RESULT_OK.
 */
package com.solrimex.modulebase.base.oauth2

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintManager
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.solrimex.layerentity.data.Session
import com.solrimex.layerentity.filter.FilterSettings
import com.solrimex.layereventbus.handler.event.activity.start.account.StartLoginActivityEvent
import com.solrimex.layereventbus.handler.event.activity.start.booking.StartTripCostBreakdownActivityEvent
import com.solrimex.layernetwork.oauth2.WebUrlKey
import com.solrimex.layerviewmodel.booking.list.MyBookingViewModel
import com.solrimex.layerviewmodel.filter.FilterSettingsViewModel
import com.solrimex.layerviewmodel.init.InitManager
import com.solrimex.layerviewmodel.login.auto.AutoLoginViewModel
import com.solrimex.modulebase.R
import com.solrimex.modulebase.base.WebViewActivity
import com.solrimex.modulebase.camera.getAuthorizedUri
import com.solrimex.modulebase.databinding.ActivityOauth2WebviewBinding
import com.solrimex.modulebase.databinding.LayoutToolbarBackBinding
import com.solrimex.modulebase.util.extensions.compatAcceptThirdPartyCookies
import com.solrimex.modulebase.util.extensions.createImageFile
import com.solrimex.modulebase.util.injectCSS
import io.intercom.android.sdk.Intercom
import javax.inject.Inject
import siftscience.android.Sift

class WebViewOauth2Activity : WebViewActivity() {

    /**
     * Launch helpers and the intent-extra keys that onCreate reads back.
     */
    companion object {
        const val TOOLBAR_TITLE = "TOOLBAR_TITLE"
        private const val TO_LOGIN_PAGE = "TO_LOGIN_PAGE"

        /**
         * Both launchers start this activity for a result with this code, so the caller's result
         * handler gets it when toMainPage finishes with RESULT_OK.
         */
        const val OAUTH2_REQUEST_CODE = 105
        private const val EMPTY_TITLE = ""

        /**
         * Passed to requestPermissions and matched in onRequestPermissionsResult, so that callback
         * ignores results for other requests.
         */
        private const val PERMISSION_REQUEST_CODE = 111

        private val SDK = Build.VERSION.SDK_INT

        private val PERMISSIONS = arrayOf(Manifest.permission.CAMERA)

        @JvmStatic
        fun startActivity(activity: Activity, fragment: Fragment, url: String, toLogin: Boolean, title: String = "") {
            val intent = Intent(activity, WebViewOauth2Activity::class.java)
            intent.putExtra(WebUrlKey.WEB_URL_KEY.value, url)
            intent.putExtra(TO_LOGIN_PAGE, toLogin)
            intent.putExtra(TOOLBAR_TITLE, title)
            fragment.startActivityForResult(intent, OAUTH2_REQUEST_CODE)
        }

        /**
         * Activity variant: the result is delivered to mActivity's onActivityResult.
         */
        fun startActivity(mActivity: Activity, url: String, toLogin: Boolean, title: String = "") {
            val intent = Intent(mActivity, WebViewOauth2Activity::class.java)
            intent.putExtra(WebUrlKey.WEB_URL_KEY.value, url)
            intent.putExtra(TO_LOGIN_PAGE, toLogin)
            intent.putExtra(TOOLBAR_TITLE, title)
            mActivity.startActivityForResult(intent, OAUTH2_REQUEST_CODE)
        }
    }

    /**
     * Toolbar layout bound on the same root as binding, so both refer to views of one inflated
     * hierarchy.
     */
    private lateinit var mergeBinding: LayoutToolbarBackBinding
    internal lateinit var binding: ActivityOauth2WebviewBinding

    /**
     * Chooses the exit path taken by onBackPressed and toolbar navigation: toLoginPage when true,
     * toMainPage otherwise.
     */
    private var toLogin = false

    private var toolbarTitle = EMPTY_TITLE

    @Inject
    lateinit var initManager: InitManager

    /**
     * These view models are created through viewModelFactory on first access; autoLoginViewModel
     * and filterSettingsViewModel are only touched inside toLoginPage.
     */
    private val autoLoginViewModel: AutoLoginViewModel by lazy {
        viewModelFactory.create(AutoLoginViewModel::class.java)
    }

    private val filterSettingsViewModel: FilterSettingsViewModel by lazy {
        viewModelFactory.create(FilterSettingsViewModel::class.java)
    }


    internal val myBookingViewModel: MyBookingViewModel by lazy {
        viewModelFactory.create(MyBookingViewModel::class.java)
    }


    /**
     * Pending WebView upload callbacks: uploadMessage for the single-Uri openFileChooser path,
     * mFilePathCallback for onShowFileChooser. Each must be answered exactly once and then set to
     * null.
     */
    internal var uploadMessage: ValueCallback<Uri>? = null
    internal var mFilePathCallback: ValueCallback<Array<Uri>>? = null

    /**
     * A "file:" URI string for the image file made for camera capture. It becomes the picked file
     * when the chooser returns no data.
     */
    private var mCameraPhotoPath: String? = null
    /**
     * Registered as a field initializer so registration happens before the activity starts, which
     * the Activity Result API requires.
     */
    private val resultFileChooser =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (uploadMessage == null && mFilePathCallback == null || result.resultCode == 0) {
                    clearCallback()
                    return@registerForActivityResult
                }

                val intent = result.data


                var results: Uri? = null

                if (result.resultCode == Activity.RESULT_OK) {


                    // The single-Uri result prefers the returned data URI and falls back to the
                    // camera file path; it is used only by uploadMessage below.
                    if (SDK >= Build.VERSION_CODES.LOLLIPOP) {

                        if ((intent == null || intent.data == null)) {
                            if (mCameraPhotoPath != null) {
                                results = Uri.parse(mCameraPhotoPath)
                            }
                        } else {
                            results = intent.data
                        }
                    }


                    // The array callback wins when set, and onActivityResultAboveL builds its own
                    // result from the intent.
                    if (mFilePathCallback != null) {

                        onActivityResultAboveL(result.resultCode, intent)
                    } else if (uploadMessage != null) {
                        // The older callback gets one Uri, possibly null, and then both it and the
                        // camera path are reset.
                        uploadMessage?.onReceiveValue(results)
                        uploadMessage = null
                        mCameraPhotoPath = null
                    }
                }
            }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOauth2WebviewBinding.inflate(layoutInflater)

        // The toolbar binding attaches to the already inflated root instead of inflating a second
        // copy.
        mergeBinding = LayoutToolbarBackBinding.bind(binding.root)
        setContentView(binding.root)



        // The spinner is shown from the start and is hidden only by onPageFinished or an SSL
        // error.
        binding.progressBar.visibility = View.VISIBLE

        // With no extras the method returns here, leaving the spinner visible and no page loaded.
        val bundleExtra: Bundle = intent.extras ?: return


        val url = bundleExtra.getString(WebUrlKey.WEB_URL_KEY.value)
        toLogin = bundleExtra.getBoolean(TO_LOGIN_PAGE)
        // A missing title falls back to EMPTY_TITLE; configToolBar also blanks whitespace-only
        // titles.
        toolbarTitle = bundleExtra.getString(TOOLBAR_TITLE, EMPTY_TITLE)

        if (url != null) {

            // All WebView setup happens inside this callback and only for a non-null token; a null
            // token leaves the WebView unconfigured and unloaded.
            goToWebsiteWithToken(url, this, this) { token ->
                if (token != null) {

                    configToolBar(mergeBinding.toolbar)


                    Log.d("onCreate", "clearCookies")

                    // clearCookies runs before the cookie settings below, so whatever it removes
                    // is gone before the first load.
                    clearCookies(this.binding.webView)

                    val cookieManager = CookieManager.getInstance()
                    cookieManager.setAcceptCookie(true)


                    // Third-party cookie acceptance goes through a compat helper that takes both
                    // the manager and the WebView.
                    compatAcceptThirdPartyCookies(cookieManager, this.binding.webView)


                    // Enable Javascript
                    binding.webView.settings.javaScriptEnabled = true

                    // Add a JavaScriptInterface into the WebView.
                    // This allows JavaScript to call onto native Java code through the
                    // `PrintRecognizer` label.
                    binding.webView.addJavascriptInterface(
                            PrintJavaScriptInterface(this, binding.webView),
                            "PrintRecognizer"
                    )


                    binding.webView.settings.supportZoom()
                    // Developers should use the WebChromeClient and WebViewClient classes to
                    // enable responding to file upload attempts, print calls, and other browser
                    // dependent behaviors.
                    binding.webView.webChromeClient = object : WebChromeClient() {
                        // Single-Uri upload path: the callback is stored and the chooser opens at
                        // once, with no permission request; the camera option then appears only if
                        // permission was already granted.
                        override fun openFileChooser(
                                valueCallback: ValueCallback<Uri>,
                                acceptType: String?,
                                capture: String?
                        ) {
                            uploadMessage = valueCallback
                            openImageChooserActivity()
                        }


                        // A still-pending earlier callback is answered with null before being
                        // replaced, so WebView is not left waiting on it. Returning true tells
                        // WebView this activity will call filePathCallback.
                        override fun onShowFileChooser(
                                webView: WebView?,
                                filePathCallback: ValueCallback<Array<Uri>>,
                                fileChooserParams: FileChooserParams?
                        ): Boolean {
                            if (mFilePathCallback != null) {
                                mFilePathCallback?.onReceiveValue(null)
                            }
                            mFilePathCallback = filePathCallback
                            // Without camera permission, the chooser opens from
                            // onRequestPermissionsResult once the user answers.
                            return if (!hasCameraPermission()) {
                                //ask permission if not granted yet
                                requestPermissions()
                                true
                            } else {
                                openImageChooserActivity()

                                true
                            }
                        }
                    }
                    binding.webView.webViewClient = object : WebViewClient() {
                        // Captured at setup: the token for custom headers, and the start URL whose
                        // host and scheme mark token-bearing pages.
                        private val accessToken: String = token
                        private val tokenUri: Uri = Uri.parse(url)
                        override fun onPageStarted(
                                view: WebView?,
                                url: String?,
                                favicon: Bitmap?
                        ) {
                            super.onPageStarted(view, url, favicon)

                            binding.progressBar.visibility = View.VISIBLE
                        }

                        override fun onPageFinished(view: WebView?, url: String?) {
                            super.onPageFinished(view, url)
                            binding.progressBar.visibility = View.GONE

                            // Runs on every finished page. A null url turns into the text "null",
                            // which matches neither prefix.
                            parseUrl(url.toString())
                        }


                        fun parseUrl(mURL: String) {

                            // On tax-invoice pages the print hook script is injected. post queues
                            // the load on the WebView's message queue instead of loading from
                            // inside this callback.
                            if (mURL.startsWith("https://app.carshare.example/bookings/billing/tax-invoice/")) {
                                binding.webView.post {
                                    binding.webView.loadUrl(
                                            "javascript:${printScript()}"
                                    )
                                }
                            }

                            // Two specific help articles get remove_article_styles.css passed to
                            // injectCSS.
                            if (mURL.startsWith("https://help.carshare.example/en/articles/4806662-damage-cover") || mURL.startsWith(
                                            "https://help.carshare.example/en/articles/6787300-i-ve-paid-for-fuel-during-a-booking"
                                    )
                            ) {
                                injectCSS(this@WebViewOauth2Activity, binding.webView, "remove_article_styles.css")
                            }
                        }

                        // Both overloads send every navigation through redirectLink; the String
                        // overload maps a null URL to "".
                        override fun shouldOverrideUrlLoading(
                                view: WebView,
                                request: WebResourceRequest
                        ): Boolean {

                            val mURL: String = request.url.toString()

                            return redirectLink(mURL, view)
                        }

                        override fun shouldOverrideUrlLoading(
                                view: WebView,
                                mURL: String?
                        ): Boolean {
                            return redirectLink(mURL ?: "", view)
                        }


                        /***
                         * Opens trip cost links natively; intent:// links are unwrapped
                         * through their "link" query parameter.
                         */
                        private fun redirectLink(mURL: String, view: WebView): Boolean {


                            if (mURL.startsWith("intent://")) {

                                val query: String =
                                        Uri.parse(mURL).getQueryParameter("link") ?: ""


                                if (query.isNotEmpty()) {

                                    // A past-booking link opens the native trip cost screen. Any
                                    // other unwrapped link is loaded plainly, without the token
                                    // headers.
                                    if (query.startsWith("https://app.carshare.example/bookings/my-bookings/past-bookings?booking_id=")) {
                                        isTripCostView(query)
                                    } else {
                                        view.loadUrl(query)
                                    }
                                    return true
                                }

                            } else {

                                // A direct past-booking link is handled natively and the WebView
                                // does not load it.
                                if (mURL.startsWith("https://app.carshare.example/bookings/my-bookings/past-bookings?booking_id=")) {
                                    isTripCostView(mURL)
                                    return true
                                }

                            }


                            // Every remaining URL is loaded by this method, so the spinner is
                            // shown here before onPageStarted fires.
                            binding.progressBar.visibility = View.VISIBLE

                            // Token headers are attached only for URLs on the start URL's origin,
                            // as decided by isTokenOrigin.
                            if (isTokenOrigin(mURL)) {
                                getCustomHeaders(accessToken)?.let { headers ->
                                    view.loadUrl(mURL, headers)
                                }
                            } else {
                                view.loadUrl(mURL)
                            }



                            // The method always returns true, so WebView never navigates by itself
                            // and every link goes through the branches above.
                            return true
                        }

                        private fun isTokenOrigin(mURL: String): Boolean {
                            val target = Uri.parse(mURL)
                            val host = target.host ?: return false
                            return host.equals(tokenUri.host, ignoreCase = true) &&
                                    target.scheme.equals(tokenUri.scheme, ignoreCase = true)
                        }


                        // A missing booking_id becomes null and falls back to 0 for the lookup.
                        // The LiveData observer is tied to this activity's lifecycle, and each
                        // non-null booking it emits posts a StartTripCostBreakdownActivityEvent.
                        fun isTripCostView(mURL: String) {


                            val bookingIdInts: Int? =
                                    Uri.parse(mURL).getQueryParameter("booking_id")?.toInt()

                            myBookingViewModel.getMyBookingByID(
                                            bookingIdInts ?: 0
                                    )
                                    .observe(
                                            this@WebViewOauth2Activity,
                                            Observer { myBooking ->
                                                if (myBooking != null) {
                                                    eventPoster.postEvent(
                                                            StartTripCostBreakdownActivityEvent(
                                                                    this@WebViewOauth2Activity,
                                                                    null,
                                                                    myBooking.booking
                                                            )
                                                    )
                                                }
                                            }
                                    )
                        }

                        // While the activity is live, the spinner is hidden and the handler goes
                        // to showAlertDialog, which then controls how the load continues. When the
                        // activity is finishing, the load is cancelled directly.
                        override fun onReceivedSslError(
                                view: WebView,
                                handler: SslErrorHandler,
                                error: SslError
                        ) {


                            if (!isFinishing) {
                                binding.progressBar.visibility = View.GONE
                                showAlertDialog(this@WebViewOauth2Activity, handler)
                            } else {
                                handler.cancel()
                            }

                        }


                        // The script wires every element with classes 'fa fa-print' to call
                        // PrintRecognizer.triggerInvoice, which reaches PrintJavaScriptInterface
                        // through the bridge registered above.
                        fun printScript(): String {

                            return "var buttons = document.getElementsByClassName('fa fa-print');for(var i = 0; i < buttons.length; i++){buttons[i].onclick = function(){ console.log('click worked.'); PrintRecognizer.triggerInvoice('button clicked'); };}"
                        }


                    }



                    // Loaded only after both clients are attached, so onPageStarted and
                    // onPageFinished cover the first page too.
                    binding.webView.loadUrl(url)


                }
            }
        }
    }


    /**
     * If the first permission is CAMERA, the chooser opens whatever the user chose;
     * openImageChooserActivity offers the camera only when hasCameraPermission is true. Empty
     * arrays, as from an interrupted request, make clearCallback answer the waiting callback with
     * null.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)


        if (requestCode == PERMISSION_REQUEST_CODE) {
            if (permissions.isNotEmpty() && grantResults.isNotEmpty()) {
                if (permissions[0] == Manifest.permission.CAMERA) {
                    openImageChooserActivity()
                }
            } else {
                clearCallback()
            }
        }

    }


    /**
     * super is not called, so back only leaves through toLoginPage or toMainPage, the same routes
     * as toolbar navigation.
     */
    override fun onBackPressed() {
        if (toLogin) {
            toLoginPage()
        } else {
            toMainPage()
        }
    }

    /**
     * Builds the array result: with no returned data it uses the camera file, otherwise clip items
     * and then dataString. dataString is assigned last, so when both exist the single dataString
     * Uri replaces the clip list.
     */
    private fun onActivityResultAboveL(resultCode: Int, intent: Intent?) {

        // Nothing is waiting on the array callback, so there is nothing to answer.
        if (mFilePathCallback == null) return
        var results: Array<Uri>? = null
        if (resultCode == Activity.RESULT_OK) {
            if (intent == null || intent.data == null) {
                if (mCameraPhotoPath != null) {
                    results = arrayOf(Uri.parse(mCameraPhotoPath))
                }
            } else {
                val dataString = intent.dataString
                val clipData = intent.clipData

                if (clipData != null) {
                    results = Array(clipData.itemCount) { i ->
                        clipData.getItemAt(i).uri
                    }
                }

                if (dataString != null) {
                    results = arrayOf(Uri.parse(dataString))
                }
            }
        }


        // Answered even when results is null, then reset, so the next onShowFileChooser starts
        // with no pending callback.
        mFilePathCallback?.onReceiveValue(results)
        mFilePathCallback = null
        mCameraPhotoPath = null
    }

    /**
     * Offers image pickers through GET_CONTENT in a system chooser. A camera capture option is
     * added as an initial intent only when camera permission is held.
     */
    internal fun openImageChooserActivity() {
        val contentSelectionIntent = Intent(Intent.ACTION_GET_CONTENT)
        contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE)
        contentSelectionIntent.type = "image/*"


        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

        try {
            val file = createImageFile(this)
            takePictureIntent.putExtra("PhotoPath", mCameraPhotoPath)
            // The new file's path is saved as a "file:" URI string, so a camera result with no
            // data can be mapped back to this file.
            mCameraPhotoPath = "file:" + file.absolutePath
            // The camera app writes the photo to the URI from getAuthorizedUri for this file.
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, getAuthorizedUri(this, file))
        } catch (e: Exception) {
        }


        val chooserIntent = Intent(Intent.ACTION_CHOOSER)
        chooserIntent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent)
        chooserIntent.putExtra(Intent.EXTRA_TITLE, "Select Photo")
        if (hasCameraPermission()) {
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(takePictureIntent))
        }


        // The result returns to resultFileChooser, which answers whichever upload callback is
        // pending.
        resultFileChooser.launch(chooserIntent)
    }


    internal fun hasCameraPermission(): Boolean {
        val result: Int = ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA)

        return result == PackageManager.PERMISSION_GRANTED
    }


    internal fun requestPermissions() {
        ActivityCompat.requestPermissions(this, PERMISSIONS, PERMISSION_REQUEST_CODE)
    }

    /**
     * Answers both callbacks with null so WebView is not left waiting, then resets all upload
     * state. It runs on cancel and on an empty permission result.
     */
    private fun clearCallback() {
        mFilePathCallback?.onReceiveValue(null)
        uploadMessage?.onReceiveValue(null)
        mFilePathCallback = null
        uploadMessage = null
        mCameraPhotoPath = null
    }

    /**
     * After setCurrentMember, each emission of updateMemberObserver runs the sign-out steps in
     * order: Intercom logout, clearing the Sift user, push configuration for the member, blanking
     * the saved password, a null session, default filter settings, and finally the login screen
     * event.
     */
    private fun toLoginPage() {

        memberViewModel.setCurrentMember()

        memberViewModel.updateMemberObserver.observe(this, Observer { member ->

            Intercom.client().logout()

            Sift.unsetUserId()


            initManager.configPushNotification(member, true)

            // The password is blanked on the existing loginInfo object, and that object is
            // assigned back to the property.
            autoLoginViewModel.loginInfo = autoLoginViewModel.loginInfo.apply { password = "" }


            sessionViewModel.setSession(Session.NULL)


            filterSettingsViewModel.save(
                    FilterSettings(
                            null,
                            null,
                            true,
                            0
                    )
            )

            postEvent(StartLoginActivityEvent(this))


        })
    }

    /**
     * Once the member update emits, the activity finishes with RESULT_OK and an empty intent,
     * which reaches the caller under OAUTH2_REQUEST_CODE.
     */
    private fun toMainPage() {

        memberViewModel.setCurrentMember()

        memberViewModel.updateMemberObserver.observe(this, Observer {

            val intent = Intent()
            setResult(Activity.RESULT_OK, intent)
            finish()

        })
    }

    /**
     * The title is shown in the layout's own R.id.toolbarTitle TextView and the action bar's
     * built-in title is hidden. A blank title such as "   " shows as empty.
     */
    fun configToolBar(toolbar: Toolbar?) {
        setSupportActionBar(toolbar)

        if (toolbarTitle.isBlank()) toolbar?.title = EMPTY_TITLE
        else toolbar?.title = toolbarTitle

        // Toolbar navigation follows the same toLogin routing as onBackPressed.
        toolbar?.setNavigationOnClickListener {
            if (toLogin) {
                toLoginPage()
            } else {
                toMainPage()
            }
        }

        toolbar?.findViewById<TextView>(R.id.toolbarTitle)?.text = toolbar?.title

        supportActionBar?.setDisplayShowTitleEnabled(false)
    }

    /**
     * JavaScript bridge exposed to pages as PrintRecognizer. It prints the current content of the
     * WebView it was built with.
     */
    class PrintJavaScriptInterface(private val mActivity: Activity?, val webView: WebView?) {
        /**
         * This is not called on the UI thread. Post a runnable to create
         * the print job on the UI thread.
         */

        @JavascriptInterface
        fun triggerInvoice(html: String?) {

            // The html argument is not passed on; printing always uses the WebView's current page.
            createWebPrintJob(webView)

        }

        private fun createWebPrintJob(webView: WebView?) {

            mActivity?.runOnUiThread {
                if (webView != null) {
                    // A print job named "Invoice" is created from the WebView's print adapter with
                    // default attributes; nothing happens if the print service is unavailable.
                    val printManager: PrintManager? =
                            mActivity.getSystemService(Context.PRINT_SERVICE) as? PrintManager

                    if (printManager != null) {
                        val jobName: String = "Invoice"
                        val printAdapter: PrintDocumentAdapter = webView.createPrintDocumentAdapter(jobName)
                        printManager.print(jobName, printAdapter, PrintAttributes.Builder().build())
                    }
                }
            }

        }

    }


}
