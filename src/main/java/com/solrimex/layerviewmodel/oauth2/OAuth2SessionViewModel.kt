/*
 * Exposes OAuth2 token and session requests from the injected repository as LiveData made with the
 * liveData coroutine builder, so each repository call runs once the LiveData gains an active
 * observer. On failure, the token properties emit nothing, while the session lookup emits whatever
 * execute returns.
 */
package com.solrimex.layerviewmodel.oauth2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData

import com.solrimex.layerentity.data.OAuth2Session
import com.solrimex.layerrepository.OAuth2SessionRepository
import com.solrimex.layerviewmodel.base.BaseViewModel

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers

import retrofit2.Response

class OAuth2SessionViewModel @Inject constructor(
    private val oAuth2SessionRepository: OAuth2SessionRepository
) : BaseViewModel() {

    /**
     * Created on first access; nothing in this class writes to it.
     */
    val oAuth2Session: MutableLiveData<OAuth2Session> by lazy {
        MutableLiveData<OAuth2Session>()
    }

    /**
     * A getter, so each read builds a new LiveData that repeats the request when observed.
     */
    val passwordToken: LiveData<Response<Any>>
        get() = liveData {
            try {
                emit(oAuth2SessionRepository.getPasswordToken())
            } catch (e: Exception) {
                // Reported through errorMessage, as execute reports a call that throws.
                execute<Any> { throw e }
            }
        }

    fun getOAuth2Session(token: String): LiveData<OAuth2Session> {
        // Runs on the IO dispatcher, unlike passwordToken, which uses the builder's default
        // main-thread context.
        return liveData(Dispatchers.IO) {
            emit(execute {
                oAuth2SessionRepository.getOAuth2Session(token)
            })
        }
    }

    val registrationPasswordToken: LiveData<Response<Any>>
        get() = liveData(Dispatchers.IO) {
            try {
                emit(oAuth2SessionRepository.getRegistrationPasswordToken())
            } catch (e: Exception) {
                // Reported through errorMessage, as execute reports a call that throws.
                execute<Any> { throw e }
            }
        }
}
