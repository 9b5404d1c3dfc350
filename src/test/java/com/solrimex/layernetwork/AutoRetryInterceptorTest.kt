/*
 * Checks how AutoRetryInterceptor recovers a request when the server rejects the session or the
 * access token. Setup stores a signed-in member, made of the token hash, the session hash and the
 * serialized session with its password. It builds the interceptor with token and session services
 * on the same mock server as the request, so every renewal call lands in the same response queue.
 * Each test enqueues responses in the order the interceptor must use them, then reads the recorded
 * requests back in that order.
 */
package com.solrimex.layernetwork

import android.content.Context
import com.securepreferences.SecurePreferences
import com.solrimex.layerentity.data.Session
import com.solrimex.layernetwork.customadapter.CustomDateAdapter
import com.solrimex.layernetwork.session.SessionAPIService
import com.solrimex.layernetwork.token.access.AccessTokenAPIService
import com.solrimex.layernetwork.token.access.AccessTokenRequestBody
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.util.Date
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

@RunWith(RobolectricTestRunner::class)
class AutoRetryInterceptorTest {

    private val server = MockWebServer()
    private val context: Context = RuntimeEnvironment.getApplication()
    private val preferences = context.getSharedPreferences("test", Context.MODE_PRIVATE)
    private val securePreferences = SecurePreferences(context, "test-password", "test-secure")
    /**
     * CustomDateAdapter lets the session's expiry date be written and parsed.
     */
    private val moshi = Moshi.Builder().add(CustomDateAdapter().dateAdapter).add(KotlinJsonAdapterFactory()).build()
    private val sessionAdapter = moshi.adapter(Session::class.java)
    private lateinit var client: OkHttpClient

    @Before
    fun setUp() {
        server.start()
        val retrofit = Retrofit.Builder().baseUrl(server.url("/"))
            .addConverterFactory(MoshiConverterFactory.create(moshi)).build()
        // Renewal calls go through Retrofit services on the same server, so their requests
        // interleave with the intercepted one.
        val interceptor = AutoRetryInterceptor(
            context, "test-agent", preferences, sessionAdapter, securePreferences, "SESSION",
            retrofit.create(AccessTokenAPIService::class.java), AccessTokenRequestBody("key", "secret"),
            retrofit.create(SessionAPIService::class.java)
        )
        client = OkHttpClient.Builder().addInterceptor(interceptor).build()
        // A signed-in member: token, session hash and the stored session with its credentials.
        preferences.edit().putString("ACCESS_TOKEN_HASH", "token-1").putString("SESSION_HASH", "session-1").commit()
        // The session expires one hour ahead, so any 401 below comes from the server and not from
        // a local expiry. Its "secret" is the password that renewal sends.
        val session = Session(1, "p1", "member", "secret", "session-1", Date(System.currentTimeMillis() + 3_600_000))
        securePreferences.edit().putString("SESSION", sessionAdapter.toJson(session)).commit()
    }

    @After
    fun tearDown() {
        server.shutdown()
    }

    private fun getMembers() = client.newCall(Request.Builder().url(server.url("/members")).build()).execute()

    /**
     * Builds a /sessions reply carrying the given hash; for example, sessionAnswer("session-2")
     * makes the interceptor store session-2.
     */
    private fun sessionAnswer(hash: String) = MockResponse().setBody(
        """{"sessions":[{"id":1,"username":"member","sessionHash":"$hash","expires":"2099-01-01T00:00:00+0000"}]}""")

    @Test
    fun expiredSessionIsRenewedOn401AndTheRequestRetried() {
        // Expected order: the original call gets 401, the interceptor posts to /sessions, then it
        // resends the original with the new hash, which makes three requests in all.
        server.enqueue(MockResponse().setResponseCode(401).setBody("""{"userMessage":"Your session has expired","errorCode":401}"""))
        server.enqueue(sessionAnswer("session-2"))
        server.enqueue(MockResponse().setBody("""{"members":[]}"""))

        val response = getMembers()

        assertEquals(200, response.code)
        assertEquals("session-1", server.takeRequest().getHeader("X-Session-ID"))
        val sessionRequest = server.takeRequest()
        assertEquals("/sessions", sessionRequest.path)
        assertEquals("token-1", sessionRequest.getHeader("X-Access-Token"))
        // Renewal signs in again with the password kept in the stored session.
        assertTrue(sessionRequest.body.readUtf8().contains("\"password\":\"secret\""))
        assertEquals("session-2", server.takeRequest().getHeader("X-Session-ID"))
        assertEquals("session-2", preferences.getString("SESSION_HASH", null))
        // The renewed session keeps the password, for the next renewal.
        assertEquals("secret", sessionAdapter.fromJson(securePreferences.getString("SESSION", "")!!)?.password)
    }

    @Test
    fun invalidAccessTokenIsReplacedThenTheSessionRenewedAndTheRequestRetried() {
        // Error code 403.13 makes the interceptor fetch a new token first, then a new session with
        // that token, then resend, which makes four requests.
        server.enqueue(MockResponse().setResponseCode(403).setBody("""{"userMessage":"Invalid token","errorCode":403.13}"""))
        server.enqueue(MockResponse().setBody("""{"accessTokens":[{"accessTokenHash":"token-2","consumerKey":"key"}]}"""))
        server.enqueue(sessionAnswer("session-2"))
        server.enqueue(MockResponse().setBody("""{"members":[]}"""))

        val response = getMembers()

        assertEquals(200, response.code)
        // The first recorded request is the rejected original.
        server.takeRequest()
        assertEquals("/accessTokens", server.takeRequest().path)
        assertEquals("token-2", server.takeRequest().getHeader("X-Access-Token"))
        val retried = server.takeRequest()
        assertEquals("token-2", retried.getHeader("X-Access-Token"))
        assertEquals("session-2", retried.getHeader("X-Session-ID"))
        assertEquals("token-2", preferences.getString("ACCESS_TOKEN_HASH", null))
    }

    @Test
    fun tokenThatCannotBeRenewedGivesA400CarryingErrorCode40317() {
        // After a 403.17 the token request fails with 500, so the interceptor gives up without
        // resending.
        server.enqueue(MockResponse().setResponseCode(403).setBody("""{"errorCode":403.17}"""))
        server.enqueue(MockResponse().setResponseCode(500))

        val response = getMembers()

        // The caller sees a 400 built by the interceptor that still carries 403.17 in its body,
        // and only the original and the token request reached the server.
        assertEquals(400, response.code)
        assertTrue(response.body!!.string().contains("\"errorCode\":403.17"))
        assertEquals(2, server.requestCount)
    }

    @Test
    fun aRenewedTokenResendsTheRequestWithNoSessionStoredAndLaterRequestsGoOnce() {
        // The stored session is kept aside so that it can be restored in the second half.
        val storedSession = securePreferences.getString("SESSION", "")
        securePreferences.edit().putString("SESSION", "").commit()
        // With an empty stored session, the interceptor renews only the token and resends, which
        // makes three requests and no /sessions call.
        server.enqueue(MockResponse().setResponseCode(403).setBody("""{"errorCode":403.17}"""))
        server.enqueue(MockResponse().setBody("""{"accessTokens":[{"accessTokenHash":"token-2","consumerKey":"key"}]}"""))
        server.enqueue(MockResponse().setBody("""{"members":[]}"""))

        assertEquals(200, getMembers().code)
        server.takeRequest()
        server.takeRequest()
        assertEquals("token-2", server.takeRequest().getHeader("X-Access-Token"))

        // A session stored later: a plain successful request goes once, with no session renewal.
        securePreferences.edit().putString("SESSION", storedSession).commit()
        server.enqueue(MockResponse().setBody("""{"members":[]}"""))
        server.enqueue(sessionAnswer("session-2"))
        server.enqueue(MockResponse().setBody("""{"members":[]}"""))
        assertEquals(200, getMembers().code)
        // The count is the earlier 3 plus 1, so the session answer and the second members reply
        // stay in the queue unused.
        assertEquals(4, server.requestCount)
    }
}
