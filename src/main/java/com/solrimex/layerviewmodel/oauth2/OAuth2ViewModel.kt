/*
 * Turns OAuth2 repository calls into LiveData that UI observers can watch. Each method wraps one
 * repository call in a liveData block and emits that call's single result. The first three calls
 * run inside the base class's execute wrapper, while getAuthorise calls the repository directly.
 */
package com.solrimex.layerviewmodel.oauth2

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.solrimex.layerentity.data.OAuth2Token
import com.solrimex.layernetwork.oauth2.OAuth2AuthorizeResponse
import com.solrimex.layerrepository.OAuth2Repository
import com.solrimex.layerviewmodel.base.BaseViewModel
import javax.inject.Inject

class OAuth2ViewModel @Inject constructor(private val oAuth2Repository: OAuth2Repository): BaseViewModel() {

    /**
     * The liveData builder runs its block only once the returned LiveData gains an active
     * observer, so calling this method does not contact the repository by itself.
     */
    fun getOAuth2Access(grantType: String, clientId: String, clientSecret: String, code: String,
                        scope: String, accessType: String): LiveData<OAuth2Token> = liveData {
        val response = execute { oAuth2Repository.getOAuth2Access(grantType, clientId, clientSecret, code,
            scope, accessType) }
        emit(response)
    }

    fun getOAuth2Token(grantType: String, clientId: String, clientSecret: String,
                       code: String): LiveData<OAuth2Token> = liveData {
        val response = execute { oAuth2Repository.getOAuth2Token(grantType, clientId, clientSecret, code) }
        emit(response)
    }

    fun authorise(webCookie: String, csrfToken: String, scope: String, clientId: String,
                  redirectURL: String): LiveData<OAuth2AuthorizeResponse> = liveData {
        val response = execute { oAuth2Repository.authorise(webCookie, csrfToken, scope, clientId, redirectURL) }
        emit(response)
    }

    // Calls the repository directly; on failure the stack trace is printed and Unit is emitted.
    fun getAuthorise(passwordToken: String, state: String, clientId: String, responseType: String,
                     scope: String, accessType: String, redirectURI: String, username: String): LiveData<Any> = liveData{
        // The try expression has type Any because the catch branch evaluates to Unit, which is why
        // this method returns LiveData<Any> and observers must check the emitted value's type.
        val response = try {
            oAuth2Repository.getAuthorise(passwordToken, state, clientId, responseType, scope,
                accessType, redirectURI, username)
        }catch (e: Exception) {e.printStackTrace()}
        emit(response)
    }
}
