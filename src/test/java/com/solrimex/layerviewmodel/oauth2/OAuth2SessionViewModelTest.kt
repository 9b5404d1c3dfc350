/*
 * Checks that OAuth2SessionViewModel turns a failed password token call into a user-facing error.
 * The Retrofit service points at a MockWebServer address that is shut down before use, so the call
 * cannot connect. The test then observes passwordToken and polls errorMessage.
 */
package com.solrimex.layerviewmodel.oauth2

import android.os.Looper
import com.solrimex.layernetwork.oauth2.OAuth2SessionAPIService
import com.solrimex.layernetwork.oauth2.OAuth2SessionRemoteService
import com.solrimex.layerrepository.OAuth2SessionRepository
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

@RunWith(RobolectricTestRunner::class)
class OAuth2SessionViewModelTest {

    // The password token request cannot reach its server: the web page's sign-in hears of it.
    @Test
    fun aPasswordTokenRequestThatFailsReportsAnError() {
        val server = MockWebServer()
        val url = server.url("/")
        server.shutdown()
        val api = Retrofit.Builder().baseUrl(url).addConverterFactory(MoshiConverterFactory.create()).build()
            .create(OAuth2SessionAPIService::class.java)
        val viewModel = OAuth2SessionViewModel(OAuth2SessionRepository(OAuth2SessionRemoteService(api)))

        // An observer keeps passwordToken active, and its empty body means only the error side
        // effect is checked.
        viewModel.passwordToken.observeForever {}
        val deadline = System.currentTimeMillis() + 5000
        // Polls for at most five seconds. Each pass drains the main looper so values posted to it
        // are delivered, then sleeps 10 ms to let the network thread run.
        while (viewModel.errorMessage.value == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals("Something went wrong please try after sometime.", viewModel.errorMessage.value?.userMessage)
    }
}
