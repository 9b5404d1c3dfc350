/*
 * Drives ApolloSpecialProvider's location-filtered specials query against a MockWebServer and
 * checks both the request it sends and the parsed special handed to the listener. The provider
 * gets its view models from a test factory backed by real session and access-token repositories,
 * and their stored hashes supply the request headers. The listener counts down a latch on success
 * or on error, and the test waits on that latch before it reads the recorded request.
 */
package com.solrimex.layergraphql.graphql.model

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.securepreferences.SecurePreferences
import com.solrimex.layergraphql.graphql.model.type.PodCity
import com.solrimex.layergraphql.graphql.provider.IApolloSpecialResponseProvider
import com.solrimex.layerentity.data.Session
import com.solrimex.layernetwork.customadapter.CustomDateAdapter
import com.solrimex.layernetwork.session.SessionAPIService
import com.solrimex.layernetwork.session.SessionRemoteService
import com.solrimex.layernetwork.token.access.AccessTokenAPIService
import com.solrimex.layernetwork.token.access.AccessTokenRemoteService
import com.solrimex.layerrepository.AccessTokenRepository
import com.solrimex.layerrepository.SessionRepository
import com.solrimex.layerviewmodel.session.SessionViewModel
import com.solrimex.layerviewmodel.token.access.AccessTokenViewModel
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit

@RunWith(RobolectricTestRunner::class)
class ApolloSpecialProviderTest {

    private val server = MockWebServer()
    private val context: Context = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        server.shutdown()
    }

    private fun viewModelFactory(): ViewModelProvider.Factory {
        val preferences = context.getSharedPreferences("graphql", Context.MODE_PRIVATE)
        // commit writes synchronously, so the token and session hashes are in place before the
        // provider reads them for the X-Access-Token and X-Session-ID headers asserted below.
        preferences.edit().putString("ACCESS_TOKEN_HASH", "token-1").putString("SESSION_HASH", "session-1").commit()
        // The repositories' REST services point at the same mock server, and only the GraphQL
        // response is enqueued.
        val retrofit = Retrofit.Builder().baseUrl(server.url("/")).build()
        val moshi = Moshi.Builder().add(CustomDateAdapter().dateAdapter).add(KotlinJsonAdapterFactory()).build()
        val sessionRepository = SessionRepository(
            SessionRemoteService(retrofit.create(SessionAPIService::class.java)), preferences, "SESSION",
            SecurePreferences(context, "test-password", "graphql-secure"), moshi.adapter(Session::class.java),
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java)))
        val accessTokenRepository = AccessTokenRepository(
            AccessTokenRemoteService(retrofit.create(AccessTokenAPIService::class.java)), preferences)
        return object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = when (modelClass) {
                AccessTokenViewModel::class.java -> AccessTokenViewModel(accessTokenRepository)
                else -> SessionViewModel(sessionRepository)
            } as T
        }
    }

    @Test
    fun podSpecialsNearAPositionReachTheListenerWithTheFieldsTheSpecialsScreenReads() {
        // One special in Sydney; its fields are the ones asserted at the end.
        server.enqueue(MockResponse().setBody(
            """{"data":{"podSpecialQuery":{"podSpecials":[{"id":"42","distance":"7","vehicle":{"name":"Corolla",
               "pod":{"city":"SYDNEY","podAddress":"1 George St","podSuburb":"The Rocks","podDiscount":"10"}}}]}}}"""))
        val received = mutableListOf<LocationPodSpecialQuery.PodSpecial>()
        val done = CountDownLatch(1)
        val listener = object : IApolloSpecialResponseProvider {
            override fun onLocationFilterSuccess(specialList: List<LocationPodSpecialQuery.PodSpecial>) {
                received.addAll(specialList)
                done.countDown()
            }

            // Only the unfiltered query reports here, so this callback must not count down the
            // latch.
            override fun onSuccess(specialList: List<PodSpecialQuery.PodSpecial>) = Unit

            // Errors also release the latch so that the wait cannot hang; received then stays
            // empty, and single() below fails.
            override fun onError(exception: String) = done.countDown()
        }

        ApolloSpecialProvider(viewModelFactory()).getApolloClientSpecialWithLocationFilter(
            context, server.url("/graphql").toString(), -33.86, 151.21, listener)

        assertTrue(done.await(10, TimeUnit.SECONDS))
        val request = server.takeRequest()
        assertEquals("token-1", request.getHeader("X-Access-Token"))
        assertEquals("session-1", request.getHeader("X-Session-ID"))
        // The latitude and longitude passed in must appear as the query's variables in the posted
        // JSON body.
        assertTrue(request.body.readUtf8().contains("\"variables\":{\"latitude\":-33.86,\"longitude\":151.21}"))
        val special = received.single()
        assertEquals("42", special.id())
        assertEquals("7", special.distance())
        assertEquals("Corolla", special.vehicle()?.name())
        // The city string SYDNEY is parsed into the PodCity enum.
        assertEquals(PodCity.SYDNEY, special.vehicle()?.pod()?.city())
        assertEquals("The Rocks", special.vehicle()?.pod()?.podSuburb())
        assertEquals("10", special.vehicle()?.pod()?.podDiscount())
    }
}
