/*
 * Implements IWebView for a fragment: it shows and hides progress and SSL warning dialogs only
 * while the activity is not finishing, wipes WebView cookies, cache, history, form data and web
 * storage, and runs a three-step OAuth2 chain that turns a password token into an access token.
 * Three view models, each created from viewModelFactory on first use, carry that chain:
 * OAuth2SessionViewModel supplies the password token, AutoLoginViewModel the stored username, and
 * OAuth2ViewModel the authorization code, the token and errors. Each step starts inside the
 * observer of the step before, so onCompletion runs only after all three LiveData results arrive.
 * getCustomHeaders then puts the token into a request header.
 */
package com.solrimex.modulebase.base

import android.app.Activity
import android.app.Dialog
import android.os.Build
import android.view.ContextThemeWrapper
import android.webkit.CookieManager
import android.webkit.SslErrorHandler
import android.webkit.WebStorage
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.LifecycleOwner
import com.solrimex.layerentity.data.LoginInfo
import com.solrimex.layernetwork.oauth2.AccessType
import com.solrimex.layernetwork.oauth2.GrantType
import com.solrimex.layernetwork.oauth2.OAuth2Header
import com.solrimex.layernetwork.oauth2.OAuth2RedirectURL
import com.solrimex.layernetwork.oauth2.OAuth2RemoteService
import com.solrimex.layernetwork.oauth2.OAuth2SessionRemoteService
import com.solrimex.layernetwork.oauth2.OAuthClientCredentials
import com.solrimex.layernetwork.oauth2.Scope
import com.solrimex.layerviewmodel.login.auto.AutoLoginViewModel
import com.solrimex.layerviewmodel.oauth2.OAuth2SessionViewModel
import com.solrimex.layerviewmodel.oauth2.OAuth2ViewModel
import com.solrimex.modulebase.IWebView
import com.solrimex.modulebase.R
import java.util.UUID

open class WebBaseFragment : BaseFragment(), IWebView {

    /**
     * Each lazy view model is built once per fragment instance, so repeated calls to
     * goToWebsiteWithToken observe the same LiveData objects.
     */
    private val oAuth2SessionViewModel by lazy {
        viewModelFactory.create(OAuth2SessionViewModel::class.java)
    }
    private val oAuth2ViewModel by lazy {
        viewModelFactory.create(OAuth2ViewModel::class.java)
    }
    private val autoLoginViewModel by lazy {
        viewModelFactory.create(AutoLoginViewModel::class.java)
    }


    override fun showProgressDialog(activity: Activity, progressDialog: Dialog) {
        // show progressDialog if not show
        try {
            // A finishing activity has no usable window for a dialog, so the check skips it; any
            // exception from the dialog is printed and swallowed so the caller never sees it.
            if (!activity.isFinishing) {
                if (!progressDialog.isShowing) {
                    progressDialog.show()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun hideProgressDialog(activity: Activity, progressDialog: Dialog) {
        // dismiss progress dialog if progress dialog show
        try {
            // The isShowing check makes repeated hide calls harmless, and once the activity is
            // finishing nothing is dismissed here.
            if (!activity.isFinishing) {
                if (progressDialog.isShowing) {
                    progressDialog.dismiss()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun showAlertDialog(activity: Activity, handler: SslErrorHandler) {
        try {

            // The dialog has only a cancel button, and both that button and dismissing the dialog
            // call handler.cancel, so the page with the unverified certificate is not loaded.
            val builder = AlertDialog.Builder(
                ContextThemeWrapper(activity, R.style.CustomDialogTheme)
            )
            builder.setMessage(resources.getString(R.string.ssl_not_verified))
            builder.setNegativeButton(resources.getString(R.string.cancel)) { _, _ ->
                handler.cancel()
            }
            builder.setOnCancelListener {
                handler.cancel()
            }
            val dialog: AlertDialog = builder.create()
            dialog.show()

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun clearCookies(webView: WebView) {
        val cookieManager = CookieManager.getInstance()

        // From API 21 the removals run asynchronously with an empty callback; older releases use
        // the deprecated synchronous calls.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.removeAllCookies {}
        } else {
            cookieManager.removeAllCookie()
        }

        // session Cookie
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.removeSessionCookies {}
        } else {
            cookieManager.removeSessionCookie()
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // flush writes the cleared cookie state to persistent storage and exists only from API
            // 21.
            cookieManager.flush()
        }

        // clearCache(true) also deletes disk files, and WebStorage.deleteAllData clears web
        // storage for every WebView of the app, not only this one.
        webView.clearCache(true);
        webView.clearHistory();
        webView.clearFormData()
        WebStorage.getInstance().deleteAllData()
    }

    override fun goToWebsiteWithToken(
        url: String,
        lifeCycleOwner: LifecycleOwner,
        webViewActivity: Activity,
        onCompletion: (String?) -> Unit
    ) {
        // step 1: Password Token
        oAuth2SessionViewModel.passwordToken.observe(lifeCycleOwner) {
            // Every value that passwordToken emits starts the chain again; a missing or empty
            // header ends it silently, without calling onCompletion.
            val passwordToken: String? = it.headers().get(OAuth2SessionRemoteService.passwordTokenHeaderKey)
            if (!passwordToken.isNullOrEmpty()) {
                val rootURL: String = getCommonData().rootURL
                val loginInfo: LoginInfo = autoLoginViewModel.loginInfo
                // Without a stored username the chain stops here and onCompletion is never called.
                if (!loginInfo.username.isNullOrEmpty()) {
                    val username: String? = loginInfo.username

                    // step 2: Authorization Code
                    val nonce: String = UUID.randomUUID().toString()
                    // A fresh random nonce is made for each request, and redirectUrl is plain
                    // concatenation, so any slash between the root URL and the path must come from
                    // the values themselves.
                    val clientID: String = OAuthClientCredentials.CLIENT_ID.value
                    val redirectUrl: String = "$rootURL${OAuth2RedirectURL.REDIRECT_URL_DOC.value}"
                    oAuth2ViewModel.getAuthorise(
                        passwordToken,
                        nonce,
                        clientID,
                        "code",
                        Scope.EMAIL.value,
                        AccessType.ONLINE.value,
                        redirectUrl,
                        username ?: ""
                    ).observe(lifeCycleOwner) { authorizationCode ->
                        val preAuthCodeArr: List<String> =
                            authorizationCode.toString().split(OAuth2RemoteService.delimiter)
                        // The code is the text after the last delimiter with one trailing bracket
                        // removed: for A<d>B<d>xyz<b>, split gives [A, B, xyz<b>] and the result
                        // is xyz. split always returns at least one element, so last never throws,
                        // and with no delimiter the whole string is kept.
                        val preAuthCode: String = preAuthCodeArr.last()
                        val oAuthCode = preAuthCode.removeSuffix(OAuth2RemoteService.bracket)
                        // A blank code stops the chain with no callback.
                        if (!oAuthCode.isNullOrBlank()) {

                            // step 3: OAuth2 Token
                            val clientSecret: String =
                                OAuthClientCredentials.CLIENT_SECRET.value
                            // The code is exchanged with the same client ID used in step 2.
                            oAuth2ViewModel.getOAuth2Token(
                                grantType = GrantType.AUTHORIZATION_CODE.value,
                                clientId = clientID,
                                clientSecret = clientSecret,
                                code = oAuthCode
                            ).observe(lifeCycleOwner){
                                // onCompletion receives null when the token response is null.
                                onCompletion(it?.accessToken)
                            }

                        }
                    }
                }
            }
        }

        // Removing earlier errorMessage observers for this owner before adding one keeps repeated
        // calls from showing the same error several times.
        oAuth2ViewModel.errorMessage.removeObservers(lifeCycleOwner)
        oAuth2ViewModel.errorMessage.observe(lifeCycleOwner) {
            popMessage(it.userMessage)
        }

    }

    /**
     * Returns a one-entry map keyed by the access-token header name; a null token becomes an empty
     * value, so the entry is always present.
     */
    override fun getCustomHeaders(accessToken: String?): MutableMap<String, String> {
        return hashMapOf(
            OAuth2Header.OAUTH_ACCESS_TOKEN.value to (accessToken ?: "")
        )
    }

}
