/*
 * Hosts a WebView that loads the page URL given at creation, once a token arrives, and handles
 * navigation, file uploads, CSV downloads and invoice printing for that page. The URL from
 * newInstance is read in onViewCreated. initWebView then wires JavaScript and downloads and asks
 * for a token, and the token callback runs setWebClient before the first load. A page file input
 * stores its callback in uploadMessage or mFilePathCallback, may wait for camera permission, and
 * opens a chooser through resultFileChooser; the result handler or clearCallback must then answer
 * and release that callback. Download arguments are kept in dURL, dUserAgent and
 * dContentDisposition so a storage-permission grant can replay the download.
 */
package com.solrimex.modulebase.base

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.print.PrintAttributes
import android.print.PrintManager
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.URLUtil
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.core.app.ActivityCompat
import com.solrimex.layereventbus.handler.event.activity.start.booking.StartTripCostBreakdownActivityEvent
import com.solrimex.layerviewmodel.booking.list.MyBookingViewModel
import com.solrimex.modulebase.camera.getAuthorizedUri
import com.solrimex.modulebase.databinding.FragmentWebviewBinding
import com.solrimex.modulebase.util.extensions.compatAcceptThirdPartyCookies
import com.solrimex.modulebase.util.extensions.createImageFile
import com.solrimex.modulebase.util.injectCSS
import java.io.File

class WebFragment : WebBaseFragment() {

    /**
     * Lazy, so the view model is only built the first time a trip-cost link is opened in
     * isTripCostView.
     */
    private val myBookingViewModel: MyBookingViewModel by lazy {
        viewModelFactory.create(MyBookingViewModel::class.java)
    }

    /**
     * One request code serves both the camera and the storage requests; onRequestPermissionsResult
     * tells them apart by permissions[0].
     */
    private val permissionRequestCode = 111
    private var pageUrl: String? = null
    /**
     * Holds the camera output path with a "file:" prefix on API 21 and up. It is returned to the
     * page when the camera result carries no data Uri.
     */
    private var mCameraPhotoPath: String? = null
    private var binding: FragmentWebviewBinding? = null
    /**
     * Pre-Lollipop counterpart of mCameraPhotoPath: the Uri the camera was told to write to.
     */
    private var mCapturedImageURI: Uri? = null
    /**
     * Single-Uri callback set by the openFileChooser overloads. It is answered in the legacy
     * branch of resultFileChooser or in clearCallback.
     */
    private var uploadMessage: ValueCallback<Uri>? = null
    /**
     * Multi-Uri callback set by onShowFileChooser. Any earlier one is answered with null before it
     * is replaced.
     */
    private var mFilePathCallback: ValueCallback<Array<Uri>>? = null

    private val resultFileChooser = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // With no pending callback there is nothing to answer. On cancel, clearCallback answers
        // null so the page's file input can be used again.
        if ((uploadMessage == null && mFilePathCallback == null) || it.resultCode == Activity.RESULT_CANCELED) {
            clearCallback()
            return@registerForActivityResult
        }

        if (it.resultCode == Activity.RESULT_OK) {
            var results: Array<Uri>? = null

            val dataIntent = it.data
            // Both branches pick the returned data Uri when there is one, or else the camera
            // target. That target is the "file:" path on API 21 and up and mCapturedImageURI below
            // it.
            if (SDK >= Build.VERSION_CODES.LOLLIPOP) {
                results = if (dataIntent == null || dataIntent.data == null) {
                    if (mCameraPhotoPath != null) arrayOf(Uri.parse(mCameraPhotoPath)) else null
                } else dataIntent.data?.let { uri: Uri ->
                    arrayOf(
                        uri
                    )
                }
            } else if (SDK < Build.VERSION_CODES.LOLLIPOP) {
                results = if (dataIntent == null || dataIntent.data == null) {
                    mCapturedImageURI?.let { uri: Uri -> arrayOf(uri) }
                } else dataIntent.data?.let { uri: Uri ->
                    arrayOf(
                        uri
                    )
                }
            }

            // The array callback ignores the results built above; onActivityResultAboveL rebuilds
            // them from the intent, including any multi-item clip data.
            if (mFilePathCallback != null) {
                onActivityResultAboveL(it.resultCode, dataIntent)
            } else if (uploadMessage != null) {
                // Only the first Uri is passed on; if results is null, the callback gets null.
                uploadMessage?.onReceiveValue(results?.get(0))
                uploadMessage = null
                mCameraPhotoPath = null
                mCapturedImageURI = null
            }
        }
    }

    companion object {
        private val SDK = Build.VERSION.SDK_INT
        private val PERMISSIONS = arrayOf(Manifest.permission.CAMERA)
        const val WEB_URL = "WEB_URL"

        @JvmStatic
        fun newInstance(
            url: String
        ) = WebFragment().apply {
            // onViewCreated reads this argument back to decide the margins and the page to load.
            arguments = Bundle().apply {
                putString(WEB_URL, url)
            }
        }
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    private fun onActivityResultAboveL(
        resultCode: Int,
        data: Intent?
    ) {
        // Guards against a callback already answered and cleared by clearCallback.
        if (mFilePathCallback == null) return

        var results: Array<Uri>? = null
        if (resultCode == Activity.RESULT_OK) {
            // A null intent or a null data Uri means the camera wrote to the prepared file, so its
            // stored path is returned.
            if (data == null || data.data == null) {
                mCameraPhotoPath?.let {
                    results = arrayOf(Uri.parse(it))
                }
            } else {
                val dataString = data.dataString
                val clipData = data.clipData
                // The clip-data items are replaced whenever dataString is present. For example,
                // two clip items plus a data string yield a one-element array holding only the
                // data string.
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

        // The callback is answered with null on any non-OK result. All capture state is then reset
        // so the next chooser starts fresh.
        mFilePathCallback?.onReceiveValue(results)
        mFilePathCallback = null
        mCameraPhotoPath = null
        mCapturedImageURI = null
    }

    @SuppressLint("MissingSuperCall")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first permission and grant are checked. A denied storage request matches no
        // branch, so nothing happens and the download is dropped.
        if (requestCode == permissionRequestCode && permissions.isNotEmpty() && grantResults.isNotEmpty()) {
            if (permissions[0] == Manifest.permission.WRITE_EXTERNAL_STORAGE && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Replays the download that triggered the request, using the arguments saved by
                // the download listener.
                initDownloadListener(dURL, dUserAgent, dContentDisposition)
            } else if (permissions[0] == Manifest.permission.CAMERA && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openImageChooserActivity()
            } else if (permissions[0] == Manifest.permission.CAMERA) {
                // A denied camera permission answers the waiting file callback with null instead
                // of opening the chooser.
                clearCallback()
            }
        } else if (requestCode == permissionRequestCode) {
            // An empty result for this request code (an interrupted request) also releases the
            // waiting callback.
            clearCallback()
        }
    }

    /**
     * Last download arguments, written by the download listener before initDownloadListener runs
     * so they survive a permission round trip.
     */
    var dURL = ""
    var dUserAgent = ""
    var dContentDisposition = ""


    @SuppressLint("SetJavaScriptEnabled")
    private fun openImageChooserActivity() {
        // The gallery intent is the chooser's main target. The camera capture intent is offered
        // beside it as an initial intent.
        val i = Intent(Intent.ACTION_GET_CONTENT)
        i.addCategory(Intent.CATEGORY_OPENABLE)
        i.type = "image/*"

        val captureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        if (SDK >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                // If creating the file fails, the capture intent goes out with no EXTRA_OUTPUT and
                // mCameraPhotoPath keeps its previous value.
                val photoFile = requireActivity().createImageFile()
                captureIntent.putExtra("PhotoPath", mCameraPhotoPath)
                mCameraPhotoPath = "file:" + photoFile.absolutePath

                captureIntent.putExtra(
                    MediaStore.EXTRA_OUTPUT, requireActivity().getAuthorizedUri(photoFile)
                )
            } catch (ex: Exception) {
                // Error occurred while creating the File
            }

            val chooserIntent = Intent(Intent.ACTION_CHOOSER)
            chooserIntent.putExtra(Intent.EXTRA_INTENT, i)
            chooserIntent.putExtra(Intent.EXTRA_TITLE, "Select Photo")
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(captureIntent))

            resultFileChooser.launch(chooserIntent)
        } else if (SDK < Build.VERSION_CODES.LOLLIPOP) {
            // Below API 21 the photo goes to an "AndroidFolder" directory under the app's external
            // pictures folder, named "IMG_" plus the current millisecond time with ".jpg".
            val imageStorageDirectory = File(
                requireActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "AndroidFolder"
            )
            if (!imageStorageDirectory.exists()) {
                //create the folder if it doesn't exist
                imageStorageDirectory.mkdirs()
            }
            //create camera file
            val file = File(
                imageStorageDirectory.toString() + File.separator + "IMG_" + System.currentTimeMillis() + ".jpg"
            )
            //set the camera file for further use with the file chooser
            mCapturedImageURI = Uri.fromFile(file) //save to the private variable
            //Camera capture intent
            captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, mCapturedImageURI)

            val chooserIntent = Intent.createChooser(i, "Image Chooser")
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(captureIntent))

            resultFileChooser.launch(chooserIntent)
        }
    }

    fun getWebView(): WebView? {
        return binding?.webView
    }

    val webView: WebView?
        @JvmName("webViewOf") get() = getWebView()

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentWebviewBinding.inflate(
            inflater, container, false
        )
        return binding?.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding?.progressBar?.visibility = View.VISIBLE
        arguments?.let {
            val params = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
            pageUrl = it.getString(WEB_URL)
            // setMargins takes pixels, so this one page gets 15 px side margins; every other URL
            // gets none.
            if (pageUrl == "https://app.carshare.example/bookings/my-account/transactions/mobile") {
                params.setMargins(15, 0, 15, 0)
                binding?.webView?.layoutParams = params
            } else {
                params.setMargins(0, 0, 0, 0)
                binding?.webView?.layoutParams = params
            }
        }
        initWebView()
    }

    private fun initWebView() {
        binding?.webView?.let {
            it.settings.javaScriptEnabled = true

            // The name "PrintRecognizer" is the object that printScript's injected handlers call.
            it.addJavascriptInterface(
                PrintJavaScriptInterface(requireActivity(), binding?.webView),
                "PrintRecognizer"
            )

            it.settings.supportZoom()

            // Saves the arguments first, so a storage permission request can replay this download
            // later.
            it.setDownloadListener { url, userAgent, contentDisposition, mimeType, contentLength ->
                dURL = url
                dUserAgent = userAgent
                dContentDisposition = contentDisposition
                initDownloadListener(url, userAgent, contentDisposition)
            }
        }

        // Nothing loads until the token callback runs; a null token leaves the WebView blank.
        // setWebClient runs before loadUrl so the clients are in place for the first navigation.
        pageUrl?.let { url ->
            goToWebsiteWithToken(
                url = url,
                lifeCycleOwner = this,
                webViewActivity = requireActivity(),
                onCompletion = { token ->
                    token?.let { setWebClient(token); loadUrl(url) }
                })
        }
    }

    private fun initDownloadListener(
        url: String,
        userAgent: String,
        contentDisposition: String
    ) {
        // From API 29 (Q) no storage permission is checked. Below it, a missing grant triggers a
        // request and the download waits for onRequestPermissionsResult.
        val hasPermission = SDK >= Build.VERSION_CODES.Q || hasWriteExternalStoragePermission()
        if (!hasPermission) {
            requestPermissions(
                arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ), permissionRequestCode
            )
        } else {
            val request = DownloadManager.Request(Uri.parse(url))
            // Every download is requested as text/csv, whatever mime type the listener reported.
            // The same type is the fallback for guessing the file name.
            request.setMimeType("text/csv")
            // Passes on the WebView's cookies for this URL, so the download is made with the same
            // session as the page.
            request.addRequestHeader("cookie", CookieManager.getInstance().getCookie(url))
            request.addRequestHeader("User-Agent", userAgent)
            request.setDescription("Downloading file...")
            val fileName = URLUtil.guessFileName(url, contentDisposition, "text/csv")
            request.setTitle(fileName)
            request.allowScanningByMediaScanner()
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
            val dm: DownloadManager? =
                requireContext().getSystemService(Context.DOWNLOAD_SERVICE) as? DownloadManager
            dm?.enqueue(request)
            Toast.makeText(requireContext(), "Downloading File", Toast.LENGTH_LONG)
                .show()
        }
        // Hides the progress bar on both branches, including while the permission request is still
        // open.
        binding?.progressBar?.visibility = View.GONE
    }

    private fun setWebClient(accessToken: String) {
        binding?.webView?.let {
            // Clears existing cookies before the first page load, then enables first-party and
            // third-party cookies for this WebView.
            clearCookies(it)
            val cookieManager = CookieManager.getInstance()
            cookieManager.setAcceptCookie(true)
            cookieManager.compatAcceptThirdPartyCookies(it)

            it.webViewClient = object : WebViewClient() {
                override fun onPageStarted(
                    view: WebView?,
                    url: String?,
                    favicon: Bitmap?
                ) {
                    super.onPageStarted(view, url, favicon)
                    binding?.progressBar?.visibility = View.VISIBLE
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    binding?.progressBar?.visibility = View.GONE
                    // Runs the per-page tweaks after each page finishes loading.
                    isInvoicePage(url.toString())
                }

                fun isInvoicePage(mURL: String) {
                    if (mURL.startsWith("https://app.carshare.example/bookings/billing/tax-invoice/")) {
                        binding?.webView?.let {
                            // Posting defers the script until after the current callback. The
                            // script attaches print handlers that call triggerInvoice on the
                            // JavaScript interface.
                            it.post(Runnable {
                                binding?.webView?.loadUrl("javascript:" + printScript())
                            })
                        }
                    }

                    if (binding?.webView != null) {
                        if (mURL.startsWith("https://help.carshare.example/en/articles/4806662-damage-cover")
                            || mURL.startsWith("https://help.carshare.example/en/articles/6787300-i-ve-paid-for-fuel-during-a-booking")
                        ) {
                            // These help articles get an extra stylesheet injected after load.
                            injectCSS(requireActivity(), binding?.webView!!, "remove_article_styles.css")
                        }
                    }
                }

                override fun shouldOverrideUrlLoading(
                    view: WebView,
                    request: WebResourceRequest
                ): Boolean {
                    val url = request.url.toString()

                    return redirectLink(url, view)
                }

                override fun shouldOverrideUrlLoading(
                    view: WebView,
                    url: String?
                ): Boolean {
                    val aURL = url ?: ""
                    return redirectLink(aURL, view)
                }

                // Every path returns true, so the WebView never navigates on its own. Allowed URLs
                // are reloaded by hand, same-origin ones with the token headers.
                private fun redirectLink(
                    url: String,
                    view: WebView
                ): Boolean {
                    if (url.startsWith("intent://")) {
                        val link = Uri.parse(url).getQueryParameter("link") ?: ""
                        if (link.isNotEmpty()) {
                            if (link.startsWith("https://app.carshare.example/bookings/my-bookings/past-bookings?booking_id=")) {
                                isTripCostView(link)
                            } else view.loadUrl(link); return true
                        }
                    } else if (url.startsWith("https://app.carshare.example/bookings/my-bookings/past-bookings?booking_id=")) {
                        isTripCostView(url)
                        return true
                    }

                    binding?.progressBar?.visibility = View.VISIBLE
                    // Token headers are added only for the origin of the starting page. If
                    // getCustomHeaders gives null, that same-origin URL is not loaded at all.
                    if (isPageOrigin(url)) {
                        getCustomHeaders(accessToken)?.let { headers ->
                            view.loadUrl(url, headers)
                        }
                    } else view.loadUrl(url)
                    return true
                }

                fun isTripCostView(mURL: String) {
                    // A missing booking_id becomes 0. Each booking the view model emits posts an
                    // event that opens the trip-cost breakdown for that booking.
                    val bookingId = Uri.parse(mURL).getQueryParameter("booking_id")
                    myBookingViewModel.getMyBookingByID(bookingId?.toInt() ?: 0)
                        .observe(viewLifecycleOwner) { bookingRes ->
                            bookingRes?.let { res ->
                                eventPoster.postEvent(
                                    StartTripCostBreakdownActivityEvent(
                                        requireActivity(),
                                        this@WebFragment,
                                        res.booking
                                    )
                                )
                            }
                        }
                }

                override fun onReceivedSslError(
                    view: WebView,
                    handler: SslErrorHandler,
                    error: SslError
                ) {
                    // While the fragment is attached and the activity is live, the decision is
                    // left to the dialog that receives the handler. Otherwise the load is
                    // cancelled.
                    if (isAdded && !requireActivity().isFinishing) {
                        binding?.progressBar?.visibility = View.GONE
                        showAlertDialog(requireActivity(), handler)
                    } else handler.cancel()
                }

                fun printScript(): String {
                    return "var buttons = document.getElementsByClassName('fa fa-print');" +
                            "for(var i = 0; i < buttons.length; i++){" +
                            "buttons[i].onclick = function(){ console.log('click worked.'); PrintRecognizer.triggerInvoice('button clicked'); };" +
                            "}"
                }
            }

            it.webChromeClient = object : WebChromeClient() {

                fun openFileChooser(uploadMsg: ValueCallback<Uri>) {
                    uploadMessage = uploadMsg
                    openImageChooserActivity()
                }

                override fun openFileChooser(
                    uploadMsg: ValueCallback<Uri>,
                    acceptType: String?,
                    capture: String?
                ) {
                    uploadMessage = uploadMsg
                    openImageChooserActivity()
                }

                override fun onShowFileChooser(
                    webView: WebView?,
                    filePathCallback: ValueCallback<Array<Uri>>,
                    fileChooserParams: FileChooserParams?
                ): Boolean {
                    /**
                     * Check for the permission should be granted at run time.
                     */
                    if (!hasCameraPermission()) {
                        // A previous file request still waiting is answered with null before the
                        // new callback replaces it.
                        mFilePathCallback?.onReceiveValue(null)
                        mFilePathCallback = filePathCallback
                        requestPermissions()
                        // filePathCallback is kept until the permission result opens the
                        // chooser or answers it with null.
                        return true
                    }
                    mFilePathCallback?.onReceiveValue(null)
                    mFilePathCallback = filePathCallback
                    openImageChooserActivity()

                    return true
                }
            }
        }
    }

    private fun loadUrl(pageUrl: String) {
        binding?.webView?.loadUrl(pageUrl)
    }

    private fun isPageOrigin(url: String): Boolean {
        val base = Uri.parse(pageUrl ?: return false)
        val target = Uri.parse(url)
        return target.host != null &&
                target.scheme.equals(base.scheme, ignoreCase = true) &&
                target.host.equals(base.host, ignoreCase = true) &&
                target.port == base.port
    }

    private fun hasWriteExternalStoragePermission(): Boolean {
        return ActivityCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED
    }

    private fun hasCameraPermission(): Boolean {
        return ActivityCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED
    }

    private fun requestPermissions() {
        requestPermissions(PERMISSIONS, permissionRequestCode)
    }

    /**
     * Answers both callbacks with null, so the page's file input is released. It also drops all
     * capture state so a later chooser starts clean.
     */
    private fun clearCallback() {
        mFilePathCallback?.onReceiveValue(null)
        uploadMessage?.onReceiveValue(null)

        mFilePathCallback = null
        uploadMessage = null
        mCameraPhotoPath = null
        mCapturedImageURI = null
    }

    class PrintJavaScriptInterface(
        private val mActivity: Activity?,
        val webView: WebView?
    ) {
        @JavascriptInterface
        fun triggerInvoice(html: String?) {
            createWebPrintJob(webView)
        }

        private fun createWebPrintJob(webView: WebView?) {
            mActivity?.let { activity ->
                activity.runOnUiThread(Runnable {
                    webView?.let {
                        val printManager =
                            activity.getSystemService(Context.PRINT_SERVICE) as? PrintManager

                        printManager?.let { manager ->
                            val printAdapter = it.createPrintDocumentAdapter("Invoice")
                            val printAttrs = PrintAttributes.Builder().build()
                            manager.print("Invoice", printAdapter, printAttrs)
                        }
                    }
                })
            }
        }
    }

}
