/*
 * Hosts a registration flow in a WebView and handles the parts the web pages cannot do alone:
 * picking or capturing images for file inputs, routing some links to deep links, and closing the
 * screen after a set sequence of pages. onCreate builds the start URL from the launch type in the
 * intent, clears cookies, and installs a chrome client for file choosers and a web client for
 * navigation, progress and SSL errors. A file-chooser request stores its callback in a field, may
 * first ask for the camera permission, and then launches one chooser whose result is delivered
 * through resultFileChooser. Cookies for the start host are copied into the RegistrationManager
 * after each page finishes.
 */
package com.solrimex.moduleregistration.screen.registration

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.webkit.CookieManager
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.annotation.RequiresApi
import androidx.core.app.ActivityCompat
import androidx.lifecycle.Observer
import com.solrimex.layerentity.data.OAuth2Session
import com.solrimex.layereventbus.handler.event.activity.start.registration.RegistrationLaunchType
import com.solrimex.layerviewmodel.oauth2.OAuth2SessionViewModel
import com.solrimex.layerviewmodel.oauth2.OAuth2ViewModel
import com.solrimex.modulebase.DeepLinkId
import com.solrimex.modulebase.base.WebViewActivity
import com.solrimex.modulebase.camera.getAuthorizedUri
import com.solrimex.modulebase.util.extensions.compatAcceptThirdPartyCookies
import com.solrimex.modulebase.util.extensions.createImageFile
import com.solrimex.moduleregistration.R
import java.io.File
import java.net.URL

/**
 * Relies on WebViewActivity for viewModelFactory and for the progress, alert and cookie-clearing
 * helpers it calls.
 */
class RegistrationActivity : WebViewActivity() {

    /**
     * Single-Uri callback from the openFileChooser variants; it is answered in resultFileChooser
     * and is only used when mFilePathCallback is null.
     */
    private var uploadMessage: ValueCallback<Uri>? = null
    /**
     * Output file URI for the camera on the pre-Lollipop branch, used as the result when the
     * chooser returns no data.
     */
    private var mCapturedImageURI: Uri? = null
    /**
     * Array callback from onShowFileChooser; at most one is kept, and a replaced one is first
     * answered with null.
     */
    private var mFilePathCallback: ValueCallback<Array<Uri>>? = null
    /**
     * "file:"-prefixed path of the camera output file, used as the picked image when the chooser
     * result carries no data URI.
     */
    private var mCameraPhotoPath: String? = null
    /**
     * Read from the intent in onCreate; together with isFirstLoad it redirects the first
     * overridden navigation to BOOKING_URL.
     */
    private var isReadyForActivation: Boolean = false

    private val oAuth2ViewModel: OAuth2ViewModel by lazy {
        viewModelFactory.create(OAuth2ViewModel::class.java)
    }

    private val oAuth2SessionViewModel: OAuth2SessionViewModel by lazy {
        viewModelFactory.create(OAuth2SessionViewModel::class.java)
    }

    /**
     * Receives the cookie string of the start host and resolves URLs to deep links in
     * handleURLLoading.
     */
    private val registrationManager: RegistrationManager = RegistrationManager()

    /**
     * Cleared on the first redirect to BOOKING_URL, so that redirect happens at most once per
     * activity instance.
     */
    private var isFirstLoad = true

    companion object {
        private const val LAUNCH_TYPE_KEY = "membership_id_key"
        private const val READY_FOR_ACTIVATION_KEY = "ready_for_activation_key"

        /**
         * The launch type travels as an intent extra and is read back with getSerializableExtra by
         * the url getter.
         */
        fun startActivity(activity: Activity, launchType: RegistrationLaunchType, isReadyForActivation: Boolean) {
            val intent = Intent(activity, RegistrationActivity::class.java).apply {
                putExtra(LAUNCH_TYPE_KEY, launchType)
                putExtra(READY_FOR_ACTIVATION_KEY, isReadyForActivation)
            }
            activity.startActivity(intent)
        }

        /**
         * When these three pages finish loading consecutively and in this order, onPageFinished
         * closes the activity.
         */
        private const val FIRST_LINK = "https://beta.carclub.example/bookings/login.php"
        private const val SECOND_LINK = "https://beta.carclub.example/bookings/"
        private const val THIRD_LINK = "https://beta.carclub.example/bookings/day.php"

        private const val BOOKING_URL = "https://app.carclub.example/bookings/calendar?ref=android_app"

        private const val TERM_URL_1 = "https://www.carclub.example/terms/"
        private const val TERM_URL_2 = "https://app.carclub.example/bookings/secret/signup/Member_Contract.pdf"
        /**
         * Both terms URLs are rewritten to this viewer URL, which embeds TERM_URL_2.
         */
        private const val TERM_URL_FINAL = "https://docs.google.com/viewer?embedded=true&url=$TERM_URL_2"

        /**
         * ID_MATCH_URL_1 and ID_MATCH_URL_2 are both rewritten to ID_MATCH_URL_FINAL by
         * getFormattedUrl.
         */
        private const val ID_MATCH_URL_1 = "https://www.dvs.gov.au/Pages/default.aspx"
        private const val ID_MATCH_URL_2 = "https://www.idmatch.gov.au/"
        private const val ID_MATCH_URL_FINAL = "https://beta.idmatch.gov.au/"

        /**
         * appendUrlParameter adds the first form when the URL has no query yet and the second form
         * when it already has one.
         */
        private const val PRIMARY_REF = "?ref=android_app"
        private const val SECONDARY_REF = "&ref=android_app"

        private const val QUESTION_MARK = "?"
        /**
         * Matched in onRequestPermissionsResult to tell the camera request apart from other
         * requests.
         */
        private const val PERMISSION_REQUEST_CODE = 111
        private val PERMISSIONS = arrayOf(Manifest.permission.CAMERA)
        /**
         * Read once when the companion loads; every SDK branch below compares against this value.
         */
        private val SDK = Build.VERSION.SDK_INT
    }


    /**
     * Created on first use and not cancelable; shown when a page starts or a manual load begins,
     * and hidden when a page finishes, at each navigation override and on an SSL error.
     */
    private val progressDialog: Dialog by lazy {
        Dialog(this).apply {
            setContentView(R.layout.layout_progress)
            window?.setBackgroundDrawableResource(android.R.color.transparent)
            setCancelable(false)
        }
    }
    /**
     * Sliding history of the last three finished URLs, shifted by one in each onPageFinished.
     */
    private var CURRENT_LOADED_LINK: String = ""
    private var PREVIOUS_LOADED_LINK: String = ""
    private var SECOND_PREVIOUS_LOADED_LINK: String = ""

    private lateinit var webView: WebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_registration)

        // Defaults to false, so the BOOKING_URL redirect only happens when the caller asked for
        // it.
        isReadyForActivation = intent.getBooleanExtra(READY_FOR_ACTIVATION_KEY, false)
        webView = findViewById<WebView>(R.id.webView)
        // Clear cookies
        Log.d("onCreate", "clearCookies")
        // Cookies are cleared before loading and again in onDestroy, so cookies from an earlier
        // session are not sent with the first request.
        clearCookies(webView)

        // Evaluated once; it is an empty string for an unrecognised launch type, and it is also
        // the host reference used in onPageFinished.
        val baseURL = url
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        // Third-party cookies are enabled for this WebView through the module's compat extension.
        cookieManager.compatAcceptThirdPartyCookies(webView)
        val settings = webView.settings
        settings.javaScriptEnabled = true
        settings.supportZoom()
        // Let the page pick or capture an image for upload
        webView.webChromeClient = object : WebChromeClient() {

            // Has no override modifier, so it only runs if the WebView calls this signature
            // itself; like the overload below, it stores the callback and opens the chooser.
            fun openFileChooser(uploadMsg: ValueCallback<Uri>) {
                this@RegistrationActivity.uploadMessage = uploadMsg
                openImageChooserActivity()
            }

            override fun openFileChooser(uploadMsg: ValueCallback<Uri>, acceptType: String?, capture: String?) {
                this@RegistrationActivity.uploadMessage = uploadMsg
                openImageChooserActivity()
            }

            // Returning true tells the WebView that the app will answer filePathCallback later
            // through onReceiveValue.
            override fun onShowFileChooser(webView: WebView?, filePathCallback: ValueCallback<Array<Uri>>,
                                           fileChooserParams: FileChooserParams?): Boolean {

                // The callback is kept while the permission is requested, and the chooser opens
                // once it is granted.
                if (!hasCameraPermission()) {
                    // Any earlier pending callback is answered with null before it is replaced;
                    // the new one waits until the permission result arrives.
                    mFilePathCallback?.onReceiveValue(null)
                    mFilePathCallback = filePathCallback
                    requestPermissions()
                    return true
                }

                // A second chooser request while one is pending releases the first with null, so
                // the WebView is not left waiting on it.
                if (mFilePathCallback != null) {
                    mFilePathCallback?.onReceiveValue(null)
                }

                mFilePathCallback = filePathCallback
                openImageChooserActivity()
                return true
            }
        }
        webView.webViewClient = object : WebViewClient() {
            // Example: login.php finishes, then bookings/, then day.php; after the third shift the
            // three fields hold FIRST_LINK, SECOND_LINK and THIRD_LINK in order, so finish() runs.
            override fun onPageFinished(view: WebView, loadedURl: String) {
                this@RegistrationActivity.hideProgressDialog(this@RegistrationActivity, progressDialog)
                SECOND_PREVIOUS_LOADED_LINK = PREVIOUS_LOADED_LINK
                PREVIOUS_LOADED_LINK = CURRENT_LOADED_LINK
                CURRENT_LOADED_LINK = loadedURl
                if (SECOND_PREVIOUS_LOADED_LINK.equals(FIRST_LINK) &&
                    PREVIOUS_LOADED_LINK.equals(SECOND_LINK) &&
                    CURRENT_LOADED_LINK.equals(THIRD_LINK)
                ) finish()
                // Only pages on the same host as the start URL update cookieString; a malformed
                // URL, including an empty baseURL, throws and leaves cookieString unchanged.
                try {
                    val webUrl = URL(baseURL)
                    val urlNow = URL(loadedURl)
                    if (webUrl.host == urlNow.host) {
                        val newCookieManager = CookieManager.getInstance()
                        registrationManager.cookieString = newCookieManager.getCookie(loadedURl)
                    }
                } catch (e: Exception) {

                }
            }

            // Each page start shows the dialog, and onPageFinished hides it again.
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                this@RegistrationActivity.showProgressDialog(this@RegistrationActivity, progressDialog)
            }

            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                this@RegistrationActivity.hideProgressDialog(this@RegistrationActivity, progressDialog)
                // On the first override of an activation launch, the requested URL is ignored and
                // BOOKING_URL is used instead.
                val newURL = if (isReadyForActivation && isFirstLoad) {
                    isFirstLoad = false
                    BOOKING_URL
                }  else {
                    getFormattedUrl(request?.url?.toString())
                }
                // A deep link is tried first; otherwise a non-null URL is loaded explicitly, which
                // also applies the getFormattedUrl rewrite, and a null URL falls back to the
                // default handling.
                return if (newURL != null && handleURLLoading(newURL)) true
                else if (newURL != null) {
                    this@RegistrationActivity.showProgressDialog(this@RegistrationActivity, progressDialog)
                    view?.loadUrl(newURL); true
                }
                else super.shouldOverrideUrlLoading(view, request)
            }

            // Older string-based overload with the same logic as the WebResourceRequest overload
            // above.
            override fun shouldOverrideUrlLoading(view: WebView?, stringURL: String?): Boolean {
                this@RegistrationActivity.hideProgressDialog(this@RegistrationActivity, progressDialog)
                val newURL = if (isReadyForActivation && isFirstLoad) {
                    isFirstLoad = false
                    BOOKING_URL
                }  else {
                    getFormattedUrl(stringURL)
                }
                return if (newURL != null && handleURLLoading(newURL)) true
                else if (newURL != null) {
                    this@RegistrationActivity.showProgressDialog(this@RegistrationActivity, progressDialog)
                    view?.loadUrl(newURL); true
                }
                else super.shouldOverrideUrlLoading(view, stringURL)
            }

            override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
                // If the activity is finishing, the connection is cancelled; otherwise the user
                // decides through the alert dialog, which receives the handler.
                if (!this@RegistrationActivity.isFinishing) {
                    this@RegistrationActivity.hideProgressDialog(this@RegistrationActivity, progressDialog)
                    this@RegistrationActivity.showAlertDialog(this@RegistrationActivity, handler)
                }
                else handler.cancel()
            }

            private fun handleURLLoading(url: String): Boolean {
                return try {
                    // The cast throws when the lookup does not yield a DeepLinkId, including when
                    // it yields null, and the catch turns that into false so the WebView loads the
                    // URL instead.
                    val deepLinkId = registrationManager.deepLinkIfExistsFor(url) as DeepLinkId
                    // The session is requested first, and the observer below opens the deep link
                    // whenever the session LiveData emits.
                    registrationManager.getOAuth2Session(oAuth2SessionViewModel, oAuth2ViewModel, this@RegistrationActivity)

                    // A new observer is registered for each matched URL and stays tied to this
                    // activity's lifecycle.
                    registrationManager.oAuth2SessionObserver(oAuth2SessionViewModel).observe(this@RegistrationActivity, Observer<OAuth2Session> { oAuth2Session ->
                        openDeepLink(oAuth2Session, deepLinkId)
                    })

                    true
                } catch (ex: Exception) {
                    false
                }
            }
        }

        // request the base url to the webview
        webView.loadUrl(baseURL)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Only the first permission/result pair is checked; a grant opens the chooser for the
        // stored callback, and a denial releases it with null.
        if (requestCode == PERMISSION_REQUEST_CODE && permissions.isNotEmpty() && grantResults.isNotEmpty()) {

            if (permissions[0] == Manifest.permission.CAMERA && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openImageChooserActivity()
            } else {
                clearCallback()
            }
        }
    }

    /**
     * Check if there is a WebView history stored so the user could navigate back.
     */
    override fun onBackPressed() {
        // Back walks the WebView history first and only leaves the activity when no history
        // remains.
        if (webView.canGoBack()) webView.goBack()
        else super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clear cookies
        Log.d("onDestroy", "clearCookies")
        // Clears cookies so they do not carry over to the next time this screen is opened.
        clearCookies(webView)
    }

    // Android version >= 5.0
    private fun onActivityResultAboveL(resultCode: Int, data: Intent?) {
        // Builds the array answer for mFilePathCallback; when resultCode is not RESULT_OK the
        // callback receives null.
        if (mFilePathCallback == null) return
        var results: Array<Uri>? = null
        if (resultCode == Activity.RESULT_OK) {
            // With no data URI, the camera file path is used; for example, "file:/…/x.jpg" becomes
            // a one-element array.
            if (data == null || data.data == null) {
                if (mCameraPhotoPath != null) {
                    results = arrayOf(Uri.parse(mCameraPhotoPath))
                }
            } else {
                val dataString = data.dataString
                val clipData = data.clipData

                if (clipData != null) results = Array(clipData.itemCount) { i ->
                    val item = clipData.getItemAt(i)
                    item.uri
                }

                // When both are present, the single data string replaces the clip-data array built
                // just above.
                if (dataString != null) results = arrayOf(Uri.parse(dataString))
            }
        }
        if (mFilePathCallback != null) mFilePathCallback?.onReceiveValue(results)

        // The capture state is reset so that the next chooser request starts empty.
        mFilePathCallback = null
        mCameraPhotoPath = null
        mCapturedImageURI = null
    }

    /**
     * Create the intent in order to take a picture or get one from the gallery.
     */
    private fun openImageChooserActivity() {

        // The gallery picker is limited to openable image content; on the Lollipop branch a camera
        // capture intent is offered beside it in one chooser.
        val i = Intent(Intent.ACTION_GET_CONTENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            type = "image/*"
        }

        if (SDK >= Build.VERSION_CODES.LOLLIPOP) {
            val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            // If the image file cannot be created, the camera intent is still offered, but without
            // EXTRA_OUTPUT and with mCameraPhotoPath left unchanged.
            try {
                // Create the File where the photo should go
                val photoFile: File = createImageFile(this)
                cameraIntent.putExtra("PhotoPath", mCameraPhotoPath)
                // The "file:" prefix makes Uri.parse produce a file URI when this path is returned
                // as the result.
                mCameraPhotoPath = "file:" + photoFile.absolutePath
                // The camera writes to a URI built by getAuthorizedUri for the new file, while the
                // plain file path is kept for the result.
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, getAuthorizedUri(this, photoFile))
            } catch (ex: Exception) {

            }
            val intentArray = arrayOf(cameraIntent)
            val chooserIntent = Intent(Intent.ACTION_CHOOSER).apply {
                putExtra(Intent.EXTRA_INTENT, i)
                putExtra(Intent.EXTRA_TITLE, "Select Photo")
                putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray)
            }
            resultFileChooser.launch(chooserIntent)
        } else if (SDK < Build.VERSION_CODES.LOLLIPOP) {
            // Pre-Lollipop: the picture directory is created if missing, and the capture goes to
            // IMG_<current millis>.jpg inside it.
            var imageStorageDir: File? = File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "AndroidFolder")
            if (!imageStorageDir!!.exists()) {
                imageStorageDir.mkdirs()
            }
            // Create camera captured image file path and name
            imageStorageDir = File(imageStorageDir.toString() + File.separator + "IMG_" + System.currentTimeMillis().toString() + ".jpg")
            mCapturedImageURI = Uri.fromFile(imageStorageDir)
            // Camera capture image intent
            val captureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
                putExtra(MediaStore.EXTRA_OUTPUT, mCapturedImageURI)
            }
            val chooserIntent = Intent.createChooser(i, "Image Chooser").apply {
                putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(captureIntent))
            }
            resultFileChooser.launch(chooserIntent)
        }
    }

    private val url: String
        /**
         * Create the URL destination to be loaded into the WebView.
         *
         * @return The right URL.
         */
        get() {
            // Example: NewRegistration with membership id "42" gives app host +
            // "/<middle>/42?ref=android_app"; an empty id omits the "/42" segment.
            val launchType = intent.getSerializableExtra(LAUNCH_TYPE_KEY)
            if (launchType is RegistrationLaunchType.NewRegistration) {
                var url = getString(R.string.url_sign_up_middle_component)
                url = "https://app.carclub.example/$url"
                if (launchType.membershipId.isNotEmpty()) url = "$url/${launchType.membershipId}"
                return appendUrlParameter(url)
            } else if (launchType is RegistrationLaunchType.LaunchCalendar) {
                val url = getString(R.string.url_calendar_middle_component)
                return appendUrlParameter("https://app.carclub.example/$url")
            } else if (launchType is RegistrationLaunchType.RegistrationWithURL) {
                // A caller-supplied URL that already has a query gets "&ref=android_app" instead
                // of "?ref=android_app".
                return appendUrlParameter(launchType.url)
            } else {
                // No launch type matched, so an empty URL is loaded.
                return ""
            }
        }

    /**
     * Format the URLs that are not processed well inside the WebView.
     * @param  url a URL
     * @return The "fixed URL" or null.
     */
    private fun getFormattedUrl(url: String?): String? {
        url?.let {
            // Only exact string matches are rewritten, so a terms URL with any added query string
            // passes through unchanged; a null input returns null.
            return when (url) {
                TERM_URL_1, TERM_URL_2 -> TERM_URL_FINAL
                ID_MATCH_URL_1, ID_MATCH_URL_2 -> ID_MATCH_URL_FINAL
                else -> url
            }
        }
        return url
    }

    /**
     * Appends a PRIMARY / SECONDARY parameter, with current refer type.
     * @param url a URL
     * @return the URL appended the right parameter
     * @see RegistrationActivity.PRIMARY_REF
     * @see RegistrationActivity.SECONDARY_REF
     */
    private fun appendUrlParameter(url: String): String =
        if (url.contains(QUESTION_MARK)) "$url$SECONDARY_REF"
        else "$url$PRIMARY_REF"

    /**----------------- IDCheck ---------------------------*/

    /**
     * Check if app has the Camera permission, in order to upload a document to the IDCheck WebView.
     *
     * @return true or false
     */
    private fun hasCameraPermission(): Boolean =
        ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED

    /**
     * Request the camera permission, if the app was not previously granted with it.
     */
    private fun requestPermissions() {
        // The answer arrives in onRequestPermissionsResult with PERMISSION_REQUEST_CODE.
        ActivityCompat.requestPermissions(this, PERMISSIONS, PERMISSION_REQUEST_CODE)
    }

    // Cancel any pending file request callbacks and reset the capture state.
    private fun clearCallback() {
        // Both callback kinds are answered with null so that the WebView stops waiting for a file.
        mFilePathCallback?.onReceiveValue(null)
        uploadMessage?.onReceiveValue(null)

        mFilePathCallback = null
        uploadMessage = null
        mCameraPhotoPath = null
        mCapturedImageURI = null
    }

    // There is a different way to obtain the FileActivity Intent Result in different SDKs.
    var resultFileChooser: ActivityResultLauncher<Intent> = registerForActivityResult(StartActivityForResult()) { result ->
        if ((uploadMessage == null && mFilePathCallback == null) || result.resultCode == RESULT_CANCELED) {
            // A cancelled chooser, or a result with no pending callback, releases everything and
            // stops here.
            clearCallback()
            return@registerForActivityResult
        }

        // Result codes other than RESULT_OK and RESULT_CANCELED leave both callbacks pending.
        if (result.resultCode == RESULT_OK) {
            var results: Uri? = null

            val data = result.data

            if (SDK >= Build.VERSION_CODES.LOLLIPOP) {

                // This single Uri is only used for uploadMessage; an array callback is answered by
                // onActivityResultAboveL, which builds its own result.
                val dataStringPath = mCameraPhotoPath

                if (data == null || data.data == null) {
                    if (dataStringPath != null) results = Uri.parse(dataStringPath)
                } else if (data != null) results = data.data
            } else if (SDK < Build.VERSION_CODES.LOLLIPOP) {
                // Pre-Lollipop: with no data URI the prepared camera output URI is returned.
                results = if (data == null || data.data == null) mCapturedImageURI
                else data.data
            }

            // Android Version > = 5.0
            if (mFilePathCallback != null) onActivityResultAboveL(result.resultCode, data)
            else if (uploadMessage != null) {
                // The single-Uri callback receives the picked or captured image, and the capture
                // fields are then reset.
                uploadMessage?.onReceiveValue(results)

                uploadMessage = null
                mCameraPhotoPath = null
                mCapturedImageURI = null
            }
        }
    }
}
