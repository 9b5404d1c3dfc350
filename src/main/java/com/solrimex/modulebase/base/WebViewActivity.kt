/*
 * Implements IWebView for an activity, with the same dialogs, storage wipe and three-step OAuth2
 * chain as the fragment variant. Lazily created view models hold the state that the chain's steps
 * share, and each step is observed on lifeCycleOwner only after the previous step's result
 * arrives. The cookie wipe calls the API 21 CookieManager methods directly, and
 * goToWebsiteWithToken adds an errorMessage observer on each call.
 */
package com.solrimex.modulebase.base

import android.app.Activity
import android.app.Dialog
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

open class WebViewActivity : BaseActivity(), IWebView {

    /**
     * Created once per activity instance on first access and shared by every call.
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
            // The dialog is shown only while the activity is not finishing, and exceptions are
            // printed and swallowed.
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
            // Dismisses only a showing dialog, so a repeated hide does nothing.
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

            // Cancel and back-dismiss both call handler.cancel, so the insecure page load is
            // abandoned either way.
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

        // Both removals are asynchronous with empty callbacks; flush then persists the cleared
        // state.
        cookieManager.removeAllCookies {}

        // session Cookie
        cookieManager.removeSessionCookies {}
        cookieManager.flush()

        // Clears the disk cache, back history and autofill form data, and then web storage for all
        // WebViews of the app.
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
            // Each emission restarts the chain, and an absent or empty password-token header stops
            // it without a callback.
            val passwordToken: String? = it.headers().get(OAuth2SessionRemoteService.passwordTokenHeaderKey)
            if (!passwordToken.isNullOrEmpty()) {
                val rootURL: String = getCommonData().rootURL
                val loginInfo: LoginInfo = autoLoginViewModel.loginInfo
                // The chain needs a stored username and otherwise ends here.
                if (!loginInfo.username.isNullOrEmpty()) {
                    val username: String? = loginInfo.username

                    // step 2: Authorization Code
                    val nonce: String = UUID.randomUUID().toString()
                    // A new nonce is made for each request, and the redirect URL is the root URL
                    // joined directly to the fixed path.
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
                        // Keeps the text after the last delimiter and strips one trailing bracket;
                        // split never returns an empty list, so last is always valid.
                        val preAuthCode: String = preAuthCodeArr.last()
                        val oAuthCode = preAuthCode.removeSuffix(OAuth2RemoteService.bracket)
                        // A blank code ends the chain with no callback.
                        if (!oAuthCode.isNullOrBlank()) {
                            // step 3: OAuth2 Token
                            val clientSecret: String = OAuthClientCredentials.CLIENT_SECRET.value
                            oAuth2ViewModel.getOAuth2Token(
                                grantType = GrantType.AUTHORIZATION_CODE.value,
                                clientId = clientID,
                                clientSecret = clientSecret,
                                code = oAuthCode
                            ).observe(lifeCycleOwner){
                                // A null token response gives onCompletion a null access token.
                                onCompletion(it?.accessToken)
                            }
                        }
                    }
                }
            }
        }

        // The observer is added on each call.
        oAuth2ViewModel.errorMessage.observe(lifeCycleOwner) {
            this.popMessage(it.userMessage)
        }

    }

    /**
     * A null token maps to an empty header value, so the map always holds exactly one entry.
     */
    override fun getCustomHeaders(accessToken: String?): MutableMap<String, String> {
        return hashMapOf(
            OAuth2Header.OAUTH_ACCESS_TOKEN.value to (accessToken ?: "")
        )
    }

}
