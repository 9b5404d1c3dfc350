/*
 * Forwards each OAuth2 step to the remote service with its arguments unchanged and hands back
 * Retrofit's Response. HTTP errors arrive as non-success responses rather than exceptions, and
 * callers choose the order of the authorise and token calls.
 */
package com.solrimex.layerrepository

import com.solrimex.layerentity.data.OAuth2Token
import com.solrimex.layernetwork.oauth2.OAuth2AuthorizeResponse
import com.solrimex.layernetwork.oauth2.OAuth2RemoteService
import retrofit2.Response
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class OAuth2Repository @Inject constructor(private val oAuth2RemoteService: OAuth2RemoteService) {

    suspend fun getOAuth2Access(grantType: String, clientId: String, clientSecret: String, code: String, scope: String, accessType: String): Response<OAuth2Token> {
        return oAuth2RemoteService.getOAuth2Access(grantType, clientId, clientSecret, code, scope, accessType)
    }

    suspend fun authorise(webCookie: String, csrfToken : String, scope: String, clientId: String, redirectURL: String): Response<OAuth2AuthorizeResponse> {
        return oAuth2RemoteService.authorise(webCookie, csrfToken, scope, clientId, redirectURL)
    }

    /**
     * Typed Response<Void>, so callers can only use the status code and headers; there is no body
     * to read.
     */
    suspend fun getAuthorise(passwordToken: String, state: String, clientId: String, responseType: String, scope: String, accessType: String, redirectURI: String, username: String): Response<Void> {
        return oAuth2RemoteService.getAuthorise(passwordToken, state, clientId, responseType, scope, accessType, redirectURI, username)
    }

    /**
     * Unlike getOAuth2Access, this sends no scope or access type.
     */
    suspend fun getOAuth2Token(grantType: String, clientId: String, clientSecret: String, code: String): Response<OAuth2Token> {
        return oAuth2RemoteService.getOAuth2Token(grantType, clientId, clientSecret, code)
    }

}
