/*
 * Adds the access token, session ID and user agent headers to each outgoing request. When a
 * response shows that the token or session is no longer valid, it fetches new ones from the token
 * or session service, stores them, and sends the same request again. At the start of every call,
 * configHeaders reloads the stored values into fields. The forceRetry flag then passes a token
 * refresh on to the session step. If the request fails with an IOException while the device seems
 * offline, it shows a toast, waits up to RETRY_TIMER and sends the request once more.
 */
package com.solrimex.layernetwork

import android.content.Context
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.Toast

import com.solrimex.layerentity.data.Session
import com.solrimex.layernetwork.session.SessionAPIService
import com.solrimex.layernetwork.session.SessionRequestBody
import com.solrimex.layernetwork.session.SessionResponse
import com.solrimex.layernetwork.token.access.AccessTokenAPIService
import com.solrimex.layernetwork.token.access.AccessTokenRequestBody
import com.solrimex.layernetwork.token.access.AccessTokenResponse
import com.securepreferences.SecurePreferences
import com.squareup.moshi.JsonAdapter

import java.io.IOException
import java.net.InetSocketAddress
import java.net.Socket
import java.nio.charset.Charset

import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

// API Access Token లు మరియు Session IDs కోసం Retry Interceptor
@Singleton
class AutoRetryInterceptor @Inject constructor(
    private val context: Context,
    @Named("USER_AGENT") userAgent: String,
    @Named("DEFAULT_SHARED_PREFERENCE") private val sharedPreferences: SharedPreferences,
    @Named("MOSHI_SESSION_ADAPTER") private val moshiSessionAdapter: JsonAdapter<Session?>,
    @Named("SESSION_SECURE_PREFERENCE") private val securePreferences: SecurePreferences,
    @Named("SESSION_SECURE_PREFERENCE_KEY_FILE") private val securePreferenceKeyAndFile: String,
    private val accessTokenAPIService: AccessTokenAPIService,
    private val accessTokenRequestBody: AccessTokenRequestBody,
    private val sessionAPIService: SessionAPIService,
) : Interceptor {
    /**
     * Sent as X-Access-Token. configHeaders overwrites it from shared preferences on every call,
     * and getNewAccessToken overwrites it after a refresh.
     */
    private var mAccessTokenHash = ""
    private var mSessionHash = ""
    private val mUserAgent = userAgent
    /**
     * Starts as Session.NULL, so isSessionRetryConfigured stays false until configHeaders loads a
     * stored session.
     */
    private var mSession: Session? = Session.NULL
    private var sessionRequestBody: SessionRequestBody? = null
    /**
     * Set after a new access token is obtained, so the session step sends the request again even
     * without a 401. It is reset once that replay is sent.
     */
    private var forceRetry = false
    /**
     * Calls the token service synchronously on the calling thread. On success it keeps the first
     * token's hash in the field and under ACCESS_TOKEN_HASH, so the next configHeaders reads the
     * new value. An unsuccessful reply, an empty token list or any exception gives false.
     */
    private fun getNewAccessToken(): Boolean {
        try {
            val accessTokenResponse = accessTokenAPIService.createSync(accessTokenRequestBody).execute()
            if (isValidAccessToken(accessTokenResponse)) {
                val accessToken = accessTokenResponse.body()?.accessTokens?.get(0)
                mAccessTokenHash = accessToken?.accessTokenHash.toString()
                sharedPreferences.edit()?.putString("ACCESS_TOKEN_HASH", mAccessTokenHash)?.apply()
                return true
            }
        } catch (e: Exception) {
            Log.d("AutoRetryInterceptor", "getNewAccessToken:: caught exception: $e")
        }
        return false
    }

    private fun isSessionRetryConfigured(): Boolean {
        return mSession != null && mSession != Session.NULL && sessionRequestBody != null
    }

    /**
     * A 200 always means the token is valid. Any other code means invalid only if the body text
     * contains one of the two error codes. For example, a 401 with errorCode 403.17 gives true,
     * and a 500 with other JSON gives false.
     */
    private fun accessTokenInvalid(response: Response): Boolean {
        try {
            // API వ్యవస్థ నుండి 200 కోడ్ వస్తే, అది సక్సెస్. Access Token ఇంకా validate ఐంది.
            if (response.code == 200) {
                return false
            }
            // Response Body లో errorCode 403.17 లేదా 403.13 ఉంటే Access Token invalid.
            val body = readResponseBody(response)
            if (body != null) {
                if (body.contains("\"errorCode\":403.17") || body.contains("\"errorCode\":403.13")) {
                    return true
                }
            }
            return false
        } catch (e: Exception) {
            Log.d("AutoRetryInterceptor", "accessTokenInvalid:: caught exception: $e")
        }

        return true // to make sure to return true in every exception scenario
    }

    /**
     * Valid only for a 2xx reply whose body lists at least one token, so get(0) in
     * getNewAccessToken always has an element.
     */
    private fun isValidAccessToken(accessTokenResponse: retrofit2.Response<AccessTokenResponse>): Boolean {
        return accessTokenResponse.isSuccessful
                && accessTokenResponse.body() != null
                && !accessTokenResponse.body()?.accessTokens.isNullOrEmpty()
    }

    /**
     * Reads the body as UTF-8 text without consuming it. It buffers the whole source and reads a
     * clone of the buffer, so the body can still be read later. A missing body or any exception
     * gives null.
     */
    private fun readResponseBody(response: Response) : String? {
        return try {
            val responseBody = response.body
            if (responseBody == null) {
                null
            } else {
                val source = responseBody.source()
                source.request(Long.MAX_VALUE) // Buffer the entire body.
                val buffer = source.buffer
                val bufferClone = buffer?.clone()

                bufferClone?.readString(Charset.forName("UTF-8"))
            }
        } catch (e: Exception) {
            Log.d("AutoRetryInterceptor", "readResponseBody:: caught exception: $e")
            return null
        }
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val original: Request = chain.request()

            // All work runs under this lock, so one request at a time reads and rewrites the token
            // and session fields; a retry that waits RETRY_TIMER releases the lock while it waits.
            synchronized(this) {
            configHeaders()
            var originalResponse: Response
            try {
                // Uses the values that configHeaders has just loaded and keeps the original method
                // and body.
                val builder: Request.Builder = createNewBuilderBy(original, mAccessTokenHash, mSessionHash, mUserAgent)
                originalResponse = chain.proceed(builder.build())
            } catch(e: IOException) {
                e.printStackTrace()
                // If Wi-Fi or cellular is up and the probe socket connects, the failure counts as
                // unknown: UnknownException is not caught here and goes to the caller. Otherwise
                // the request is sent once more after the wait.
                try {
                    if (isConnectionOn() && isInternetAvailable())
                        throw UnknownException()
                    else {
                        throw NoInternetException()
                    }
                } catch (e: NoInternetException) {
                    showNoInternetMessage()
                    (this as java.lang.Object).wait(RETRY_TIMER)
                    val builder: Request.Builder = createNewBuilderBy(original, mAccessTokenHash, mSessionHash, mUserAgent)
                    originalResponse = chain.proceed(builder.build())
                }
            }
            // Cleared per request after the wait, as other requests run while this one waits.
            forceRetry = false

            // If access token invalidated, get a new one and force a session retry.
            if (accessTokenInvalid(originalResponse)) {
                // If no new token can be obtained, the caller gets a 400 response built here. Its
                // JSON body has errorCode 403.17 and a user message, and it keeps the original
                // content type.
                if (!getNewAccessToken()) {
                    Log.d("intercept", "Can't get a new access token and previous one is invalidated.")
                    val jsonErrorMessage = "{\"developerMessage\":\"${""}\",\"userMessage\":\"${"Can't obtain a new API access token. Please clear the app data and reopen app."}\",\"errorCode\":403.17,\"moreInfo\":\"${""}\"}"

                    return originalResponse.newBuilder()
                        .code(400)
                        .body(jsonErrorMessage.toResponseBody(originalResponse.body?.contentType()))
                        .build()
                } else
                    Log.d("intercept", "Obtained a new access token since previous one is invalidated.")

                // Makes shouldUpdateSessionAndRetry true for this response, so the request is sent
                // again with the new token.
                forceRetry = true
            }

            // If Session invalid, first update session with new session id and then proceed the same request.
            if (shouldUpdateSessionAndRetry(originalResponse)) {
                // string() consumes the stream, so the text is read once and set back as a new
                // body that the rebuilt response can still return.
                var responseBody = originalResponse.body?.string()
                if (responseBody != null) {
                    originalResponse = originalResponse.newBuilder()
                        .body(responseBody.toResponseBody(originalResponse.body?.contentType()))
                        .build()
                    // A replay needs a token refresh, or a body that mentions "session" anywhere,
                    // for example a 401 whose body names an invalid session.
                    if (forceRetry || isSessionExpiredError(responseBody)) {
                        Log.d("intercept", "invalid session: retry")
                        originalResponse.body?.close()
                        if (isSessionRetryConfigured()) {
                            // isSessionRetryConfigured has already checked that sessionRequestBody
                            // is not null. The session is created with the current access token,
                            // which may be the one just obtained.
                            val sessionResponse = sessionAPIService.createSync(mAccessTokenHash, sessionRequestBody!!).execute()
                            if (isValidSessionResponse(sessionResponse)) {
                                forceRetry = false
                                val session = sessionResponse.body()?.sessions?.get(0)
                                // Keeps the stored password on the new session, so the next
                                // configHeaders can rebuild sessionRequestBody from it.
                                session?.password = mSession?.password
                                mSession = session
                                mSessionHash = session?.sessionHash.toString()
                                // Both stores must hold the new values, because configHeaders
                                // reads them again at the start of every call and would otherwise
                                // restore the old hash.
                                securePreferences.edit()
                                    .putString(securePreferenceKeyAndFile, moshiSessionAdapter.toJson(session))
                                    .apply()
                                sharedPreferences.edit().putString("SESSION_HASH", mSessionHash).apply()
                                // Replays with the new token and session and returns that response
                                // as it is, with no further retry.
                                return chain.proceed(createNewBuilderBy(original, mAccessTokenHash, mSessionHash, mUserAgent).build())
                            }
                        } else if (forceRetry) {
                            forceRetry = false
                            return chain.proceed(createNewBuilderBy(original, mAccessTokenHash, mSessionHash, mUserAgent).build())
                        }
                    }
                }
            }
            // Reached when no retry applies or the session service gave no usable session.
            return originalResponse
        }
    }

    /**
     * Missing keys give empty strings, so the headers are then sent with empty values. The session
     * JSON is parsed twice. A parse error is printed and leaves the earlier mSession and
     * sessionRequestBody unchanged.
     */
    private fun configHeaders() {
        mAccessTokenHash = sharedPreferences.getString("ACCESS_TOKEN_HASH", "").orEmpty()
        mSessionHash = sharedPreferences.getString("SESSION_HASH", "").orEmpty()
        val sessionJson = securePreferences.getString(securePreferenceKeyAndFile, "")

        try {
            if (!sessionJson.isNullOrBlank() && moshiSessionAdapter.fromJson(sessionJson) != null) {
                mSession = moshiSessionAdapter.fromJson(sessionJson)

                if (!mSession?.username.isNullOrEmpty() && !mSession?.password.isNullOrEmpty() && mSession != null && mSession?.isExpired() == false) {
                    sessionRequestBody = SessionRequestBody(mSession?.username ?: "", mSession?.password ?: "")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * intercept may run off the main thread, so the toast is posted to the main looper.
     */
    private fun showNoInternetMessage() {
        Handler(Looper.getMainLooper()).post {
            Toast.makeText(context, "No internet connection. Please try again later.", Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Opens a TCP socket to a fixed address and port with a 1500 ms timeout. Any IOException,
     * including a timeout, gives false. This blocks while the lock is held.
     */
    private fun isInternetAvailable(): Boolean {
        return try {
            val socket = Socket()
            socket.connect(InetSocketAddress("8.8.8.8", 53), 1500)
            socket.close()
            true
        } catch(e: IOException) {
            false
        }
    }

    /**
     * True only when the active network uses Wi-Fi or cellular, so other transports count as off.
     * Below API 23 it checks the NetworkInfo type instead. No active network gives false.
     */
    private fun isConnectionOn(): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkCapabilities = if (Build.VERSION.SDK_INT >= 23) {
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        } else {
            connectivityManager.activeNetworkInfo?.let {
                val isWifiConn: Boolean = it.type == ConnectivityManager.TYPE_WIFI
                val isMobileConn: Boolean = it.type == ConnectivityManager.TYPE_MOBILE
                return isWifiConn || isMobileConn
            }
            return false
        }
        return networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true
                || networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true
    }

    /**
     * intercept catches NoInternetException itself to start the wait. UnknownException leaves
     * intercept as an IOException.
     */
    class NoInternetException : IOException() {
        override val message: String
            get() = "No internet available, please check your connected WIFi or Data"
    }
    class UnknownException : IOException() { // Exception for an unknown internal error in intercept
        override val message: String
            get() = "Interceptor unknown exception"
    }

    /**
     * && binds tighter than ||, so this reads as forceRetry, or a 401 with a configured session.
     * Either way it is false for session-creation URLs, so the session call itself is never
     * retried.
     */
    private fun shouldUpdateSessionAndRetry(response: Response): Boolean {
        return (forceRetry|| isUnauthorized(response) && isSessionRetryConfigured())
                && !isSessionRequest(response.request.url.toString())
    }

    /**
     * Needs at least one session, so get(0) in intercept always has an element.
     */
    private fun isValidSessionResponse(sessionResponse: retrofit2.Response<SessionResponse>): Boolean {
        return sessionResponse.isSuccessful
                && sessionResponse.body() != null
                && sessionResponse.body()?.sessions?.isNotEmpty() == true
    }

    companion object {
        private const val RETRY_TIMER: Long = 240000 // 4 minutes
        /**
         * Matched anywhere in the body text, so any mention of it counts as an expired session.
         */
        private const val SESSION = "session"

        /**
         * Sets or replaces the three headers. A null hash is sent as the text "null" through
         * toString.
         */
        private fun createNewBuilderBy(original: Request, accessTokenHash: String?, sessionHash: String?, userAgent: String): Request.Builder {
            return original.newBuilder()
                .header("X-Access-Token", accessTokenHash.toString())
                .header("X-Session-ID", sessionHash.toString())
                .header("User-Agent", userAgent)
                .method(original.method, original.body)
        }

        private fun isUnauthorized(response: Response): Boolean {
            return response.code == HttpStatus.Unauthorized.httpCode
        }

        private fun isSessionExpiredError(bodyString: String): Boolean {
            return bodyString.contains(SESSION)
        }

        /**
         * Matches a substring of the full URL, so any URL that contains "/sessions" counts.
         */
        private fun isSessionRequest(url: String): Boolean {
            return url.contains("/sessions")
        }
    }
}
