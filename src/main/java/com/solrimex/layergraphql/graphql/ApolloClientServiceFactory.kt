/*
 * Builds one ApolloClient, keeps it in a companion field and hands that same client to every later
 * caller, so only the first call's URL, context and factory take effect. Requests go through an
 * OkHttp client whose interceptor reads the token and session hashes from two view models each
 * time a request is sent, so values that change after the client is built still reach the server.
 * Responses pass through a disk-backed HTTP cache.
 */
package com.solrimex.layergraphql.graphql

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.cache.http.ApolloHttpCache
import com.apollographql.apollo.cache.http.DiskLruHttpCacheStore
import com.solrimex.layerviewmodel.session.SessionViewModel
import com.solrimex.layerviewmodel.token.access.AccessTokenViewModel
import java.io.File
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response

class ApolloClientServiceFactory {
    companion object {
        private var apolloClient: ApolloClient? = null

        fun getApolloClient(context: Context, rootUrl: String, viewModelFactory: ViewModelProvider.Factory) : ApolloClient {
            // Lazy delegates: the view models are created only when first read, which happens only
            // while the client is being built.
            val accessTokenViewModel by lazy {
                viewModelFactory.create(AccessTokenViewModel::class.java)
            }

            val sessionViewModel by lazy {
                viewModelFactory.create(SessionViewModel::class.java)
            }

            if(apolloClient == null) {
                apolloClient = ApolloClient.builder()
                        .serverUrl(rootUrl)
                        .httpCache(ApolloHttpCache(provideCache(context.applicationContext)))
                        .okHttpClient(getHTTPClient(accessTokenViewModel, sessionViewModel))
                        .build()
            }

            return apolloClient!!
        }

        // Adds the access token and session headers to every request
        private fun getHTTPClient(accessTokenViewModel: AccessTokenViewModel, sessionViewModel: SessionViewModel) : OkHttpClient {
            return OkHttpClient.Builder()
                    .addInterceptor(object : Interceptor {
                        override fun intercept(chain: Interceptor.Chain): Response {
                            val originalRequest = chain.request()
                            val requestBuilder = originalRequest.newBuilder().method(originalRequest.method, originalRequest.body)
                            // A missing hash becomes an empty header value instead of leaving the
                            // header out.
                            requestBuilder.header("X-Access-Token", accessTokenViewModel.getAccessTokenHash() ?: "")
                            requestBuilder.header("X-Session-ID", sessionViewModel.sessionHash ?: "")
                            return chain.proceed(requestBuilder.build())
                        }
                    })
                    .build()
        }

        /**
         * The caller passes the application context, so the cached client keeps no short-lived
         * context.
         */
        private fun provideCache(context: Context) : DiskLruHttpCacheStore {
            val cacheDirectory = File(context.cacheDir, "apolloCache")
            // 10 * 1024 * 1024 = 10,485,760 bytes as the cache's maximum size.
            return DiskLruHttpCacheStore(cacheDirectory, 10 * 1024 * 1024)
        }
    }
}
