/*
 * Reads a session id out of a raw cookie string and, when one is present, chains three
 * asynchronous calls. The first is an authorise request with the cookie, the second exchanges its
 * result for an access token, and the third looks up a session with that token. The session is
 * posted to the session view model's LiveData, which oAuth2SessionObserver hands back to callers.
 * A separate lookup maps known booking URLs to deep-link ids.
 */
package com.solrimex.moduleregistration.screen.registration

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.solrimex.layerentity.data.OAuth2Session
import com.solrimex.layernetwork.oauth2.AccessType
import com.solrimex.layernetwork.oauth2.GrantType
import com.solrimex.layernetwork.oauth2.OAuth2RedirectURL
import com.solrimex.layernetwork.oauth2.OAuthClientCredentials
import com.solrimex.layernetwork.oauth2.Scope
import com.solrimex.layerviewmodel.oauth2.OAuth2SessionViewModel
import com.solrimex.layerviewmodel.oauth2.OAuth2ViewModel
import com.solrimex.modulebase.DeepLinkId
import java.net.URL
import java.util.UUID

class RegistrationManager() {

    /**
     * Raw cookie header that must be assigned before getOAuth2Session; while it is null, that
     * method requests nothing.
     */
    var cookieString: String? = null

    /**
     * Example: "a=1; fcsid = x9" splits on ";" into "a=1" and " fcsid = x9", which are both kept
     * because they contain "=", then trimmed and split on the regex into pairs, giving {a=1,
     * fcsid=x9}. Segments without "=" are dropped, only the first two parts of a split are used,
     * and a repeated key keeps its last value.
     */
    private fun getCookiesAsAMap(): Map<String, String>? {
        return cookieString?.splitToSequence(cookieSeparator)
            ?.filter { it.contains(kVSeparator) }
            ?.map { it.trim().split(kVRegex.toRegex()) }
            ?.map { it[0] to it[1] }
            ?.toMap()
    }

    private fun getSessionID(): String? {
        return getCookiesAsAMap()?.get(sessionCookieKey)
    }

    fun getOAuth2Session(oAuth2SessionViewModel: OAuth2SessionViewModel,
                         oAuth2ViewModel: OAuth2ViewModel,
                         lifecycleOwner : LifecycleOwner){
        // Without a cookie string carrying the session key, no request is made and nothing is
        // posted.
        if(cookieString != null && getSessionID() != null){

            oAuth2ViewModel.authorise(
                cookieString ?: "", UUID.randomUUID().toString(),
                Scope.INVOICE.value, OAuthClientCredentials.ID.value, OAuth2RedirectURL.REDIRECT_URL.value
            ).observe(lifecycleOwner, Observer {
                "$it".apply {
                    // Each emission of the authorise LiveData is turned into a string and, if not
                    // empty, starts a new token exchange with its own observer.
                    if (this.isNotEmpty()) oAuth2ViewModel.getOAuth2Access(
                        GrantType.AUTHORIZATION_CODE.value,
                        OAuthClientCredentials.ID.value,
                        OAuthClientCredentials.SECRET.value,
                        this,
                        Scope.INVOICE.value,
                        AccessType.ONLINE.value).observe(lifecycleOwner, Observer { response ->
                            response?.accessToken?.let {accessToken ->
                                oAuth2SessionViewModel.getOAuth2Session(accessToken).observe(lifecycleOwner, Observer {session ->
                                    oAuth2SessionViewModel.oAuth2Session.postValue(session)
                                })

                            }
                        })
                }
            })

        }

    }

    /**
     * This is the same LiveData that getOAuth2Session posts into.
     */
    fun oAuth2SessionObserver(oAuth2SessionViewModel: OAuth2SessionViewModel): MutableLiveData<OAuth2Session>{
        return oAuth2SessionViewModel.oAuth2Session
    }

    private val urlToDeepLinkMap = mapOf(
        URL("https://api.carshare.example/bookings/MyBookings.php") to DeepLinkId.BOOKINGS,
        URL("https://api.carshare.example/bookings/") to DeepLinkId.BOOKINGS,
    )

     /**
      * The string is parsed with URL, which throws on malformed input, and a parsed URL that
      * matches no key gives null.
      */
     fun deepLinkIfExistsFor(url: String): DeepLinkId? {
        return urlToDeepLinkMap[URL(url)]
    }

    companion object {
        private const val sessionCookieKey = "fcsid"
        private const val kVRegex = "\\s*=\\s*"
        private const val kVSeparator = "="
        private const val cookieSeparator = ";"
    }

}
