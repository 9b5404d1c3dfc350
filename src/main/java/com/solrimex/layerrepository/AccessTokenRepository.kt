/*
 * Gets access tokens from the remote service and keeps the token hash, expiry and consumer key as
 * three separate SharedPreferences strings.
 */
package com.solrimex.layerrepository

import android.content.SharedPreferences

import com.solrimex.layerentity.data.AccessToken
import com.solrimex.layernetwork.token.access.AccessTokenRemoteService

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AccessTokenRepository @Inject constructor(
    private val accessTokenRemoteService: AccessTokenRemoteService,
    private val preferences : SharedPreferences
){

suspend fun getAccessToken() = accessTokenRemoteService.getAccessToken()

    fun setAccessTokenData(accessToken: AccessToken){
        // All three fields go into one editor and are written together by apply, which saves
        // asynchronously.
        val editor : SharedPreferences.Editor? = preferences.edit()
        if(editor != null) {
            editor.putString("ACCESS_TOKEN_HASH", accessToken.accessTokenHash)
            editor.putString("ACCESS_TOKEN_EXPIRE", accessToken.expires)
            editor.putString("ACCESS_TOKEN_CONSUMER_KEY", accessToken.consumerKey)
            editor.apply()
        }
    }

    fun getAccessTokenData() : AccessToken{
        // Missing keys come back as empty strings, so a token that was never saved still produces
        // an AccessToken.
        val hash = preferences.getString("ACCESS_TOKEN_HASH", "")
        val expires = preferences.getString("ACCESS_TOKEN_EXPIRE","")
        val consumerKey = preferences.getString("ACCESS_TOKEN_CONSUMER_KEY", "")

        // Arguments go in the order hash, consumer key, expiry, which differs from the order they
        // are stored in.
        return AccessToken(hash,consumerKey,expires)
    }
}
