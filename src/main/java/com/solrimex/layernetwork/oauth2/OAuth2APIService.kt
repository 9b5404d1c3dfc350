/*
 * Retrofit declarations for an OAuth2 authorisation-code flow: two form POSTs to the authorise
 * endpoint and two to the token endpoint. Each is a suspend function returning a Retrofit
 * Response, so HTTP error statuses come back as values rather than exceptions, and callers read
 * the status, headers and body themselves. OAuth2RemoteService wraps these calls and fills in the
 * fixed values.
 */
package com.solrimex.layernetwork.oauth2

import com.solrimex.layerentity.data.OAuth2Token
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST

interface OAuth2APIService {
    /**
     * The return type is Response<Void>, so only the status and headers are usable. The password
     * token travels in a header rather than in the form.
     */
    @FormUrlEncoded
    @POST("/bookings/oauth/authorise")
    suspend fun getAuthorise(
        @Header("password-token") passwordToken: String,
        @Field("state") state: String,
        @Field("client_id") clientId: String,
        @Field("response_type") responseType: String,
        @Field("scope") scope: String,
        @Field("access_type") accessType: String,
        @Field("redirect_uri") redirectURI: String,
        @Field("username") username: String
    ): Response<Void>

    /**
     * Posts to the same path as getAuthorise, but is authenticated by the Cookie header and also
     * sends the OAuthAuthoriseSubmit field.
     */
    @FormUrlEncoded
    @POST(value = "/bookings/oauth/authorise")
    suspend fun authorise(
        @Field("OAuthAuthoriseSubmit") submit: String,
        @Field("state") state: String,
        @Field("scope") scope: String,
        @Field("client_id") clientId: String,
        @Field("response_type") responseType: String,
        @Field("access_type") accessType: String,
        @Field("redirect_uri") redirectURI: String,
        @Header("Cookie") cookie: String
    ): Response<OAuth2AuthorizeResponse>

    @FormUrlEncoded
    @POST(value = "/bookings/oauth/token")
    suspend fun getOAuth2Access(
        @Field("grant_type") grantType: String,
        @Field("client_id") clientId: String,
        @Field("client_secret") clientSecret: String,
        @Field("code") code: String,
        @Field("scope") scope: String,
        @Field("access_type") accessType: String,
    ): Response<OAuth2Token>

    /**
     * A shorter token request to the same endpoint as getOAuth2Access, without the scope or
     * access_type fields.
     */
    @FormUrlEncoded
    @POST(value = "/bookings/oauth/token")
    suspend fun getOAuth2Token(
        @Field("grant_type") grantType: String,
        @Field("client_id") clientId: String,
        @Field("client_secret") clientSecret: String,
        @Field("code") code: String,
    ): Response<OAuth2Token>
}
