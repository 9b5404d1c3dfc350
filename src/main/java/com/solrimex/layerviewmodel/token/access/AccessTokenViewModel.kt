/*
 * Publishes an access token to observers: getAccessToken, on the IO dispatcher, either fetches one
 * through the repository or posts the stored token, which localAccessTokenData reads and writes
 * through the repository.
 */
package com.solrimex.layerviewmodel.token.access

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.solrimex.layerentity.data.AccessToken
import com.solrimex.layernetwork.token.access.AccessTokenResponse
import com.solrimex.layerrepository.AccessTokenRepository
import com.solrimex.layerviewmodel.base.BaseViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AccessTokenViewModel @Inject constructor(
    private val accessTokenRepository: AccessTokenRepository
): BaseViewModel() {

    val accessTokenObserver: MutableLiveData<AccessTokenResponse?> by lazy {
        MutableLiveData()
    }

    fun getAccessToken() = viewModelScope.launch(Dispatchers.IO) {
        var expiresLog = true
        if (!localAccessTokenData.expires.isNullOrEmpty()) {
            // True once the current time is past the stored expiry; parse expects a numeric offset
            // such as +0100 and throws ParseException on text it cannot read.
            val now = Date().after(SimpleDateFormat("yyyy-MM-dd\'T\'HH:mm:ssZ", Locale.US).parse(localAccessTokenData.expires))

            expiresLog = now
        }
        // Request a token from the server only when nothing is stored locally; otherwise publish the stored one
        if (getAccessTokenHash().isNullOrEmpty() && localAccessTokenData.expires.isNullOrEmpty() && expiresLog) {
            // If execute yields null, nothing is posted.
            execute { accessTokenRepository.getAccessToken() }?.let { response ->
                accessTokenObserver.postValue(response)
            }
        } else {
            // Wraps the stored token in a one-item list so observers get the same response shape
            // as a server response.
            accessTokenObserver.postValue(AccessTokenResponse(arrayListOf(localAccessTokenData)))
        }
    }

    /**
     * Each read and write goes straight to the repository; nothing is cached here.
     */
    var localAccessTokenData : AccessToken
        get() = accessTokenRepository.getAccessTokenData()
        set(value) = accessTokenRepository.setAccessTokenData(value)

    fun getAccessTokenHash(): String? = localAccessTokenData.accessTokenHash
}
