/*
 * Singleton facade over OAuth2APIService for the authorise and token endpoints. Three of its
 * methods forward every argument unchanged. authorise instead fixes the submit mode, response type
 * and access type from enums, and takes only the values that vary per caller. Results come back as
 * Retrofit Response objects, so status checks are left to callers. The companion object holds
 * shared strings and status codes.
 */
package com.solrimex.layernetwork.oauth2

import com.solrimex.layerentity.data.OAuth2Token
import com.solrimex.layernetwork.constants.OAuthAuthoriseSubmit
import com.solrimex.layernetwork.constants.ResponseType
import javax.inject.Inject
import javax.inject.Singleton
import retrofit2.Response

@Singleton
class OAuth2RemoteService @Inject constructor(private val apiService: OAuth2APIService) {

    /**
     * Uses the same token endpoint as getOAuth2Token, but also sends scope and access_type.
     */
    suspend fun getOAuth2Access(
        grantType: String,
        clientId: String,
        clientSecret: String,
        code:String,
        scope: String,
        accessType: String,
    ): Response<OAuth2Token> = apiService.getOAuth2Access(
        grantType = grantType,
        clientId = clientId,
        clientSecret = clientSecret,
        code = code,
        scope = scope,
        accessType = accessType
    )

    /**
     * Passes csrfToken as the form's state field and webCookie as the Cookie header. The arguments
     * are positional, so their order must match the parameter order of OAuth2APIService.authorise.
     */
    suspend fun authorise(
        webCookie: String,
        csrfToken: String,
        scope: String,
        clientId: String,
        redirectURL: String
    ): Response<OAuth2AuthorizeResponse> = apiService.authorise(
        OAuthAuthoriseSubmit.SILENT.value,
        csrfToken,
        scope,
        clientId,
        ResponseType.CODE.value,
        AccessType.ONLINE.value,
        redirectURL,
        webCookie
    )

    suspend fun getAuthorise(
        passwordToken: String,
        state: String,
        clientId: String,
        responseType: String,
        scope: String,
        accessType: String,
        redirectURI: String,
        username: String
    ): Response<Void>  = apiService.getAuthorise(
        passwordToken = passwordToken,
        state = state,
        clientId = clientId,
        responseType = responseType,
        scope = scope,
        accessType = accessType,
        redirectURI = redirectURI,
        username = username
    )

    suspend fun getOAuth2Token(
        grantType: String,
        clientId: String,
        clientSecret: String,
        code:String,
    ): Response<OAuth2Token> = apiService.getOAuth2Token(
        grantType = grantType,
        clientId = clientId,
        clientSecret = clientSecret,
        code = code,
    )

    companion object {
        @JvmStatic
        val locationKey = "Location"
        @JvmStatic
        val queryParamterCodeKey = "code"
        @JvmStatic
        val redirectCode = 302
        @JvmStatic
        val ok = 200
        @JvmStatic
        val delimiter = "code="
        @JvmStatic
        val bracket = "}"
    }

}
