/*
 * Turns Retrofit calls from view models into observable results instead of thrown exceptions. A
 * subclass passes a suspend request to execute, which returns the response body on success and
 * null otherwise. On failure it posts either a retry request to reattempt or an ErrorMessage to
 * errorMessage, using postValue so it can run on a background dispatcher.
 */
package com.solrimex.layerviewmodel.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.solrimex.layerentity.data.BaseErrorMessage
import com.solrimex.layerentity.data.ErrorMessage
import com.solrimex.layernetwork.AutoRetryInterceptor
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import retrofit2.Response
import java.net.UnknownHostException

open class BaseViewModel : ViewModel() {

    /**
     * Shared by every execute call on this instance; after 3 retry requests for HTTP 500, a
     * further 500 is reported as an unknown error instead.
     */
    var attemptedCount: Int = 0
    private val _errorMessage = MutableLiveData<ErrorMessage>()
    val errorMessage: LiveData<ErrorMessage> = _errorMessage
    private val _reattempt = MutableLiveData<Boolean>()
    val reattempt: LiveData<Boolean> = _reattempt

    /**
     * Returns the body on success and null on any failure, after posting either an error message
     * or a retry request. Typed T, so a caller's LiveData<X> receives that null as a LiveData<X?> does.
     */
    @Suppress("BlockingMethodInNonBlockingContext", "UNCHECKED_CAST")
    suspend fun <T> execute(operation: suspend () -> Response<T>): T {

        try {
            val response: Response<T> = operation()
            if (response.isSuccessful) {
                // first catch success responses
                return response.body() as T
            } else if (response.code() == 500) {
                // server error 500: ask for a retry, at most 3 times
                if (attemptedCount < 3) {
                    _reattempt.postValue(true)
                    attemptedCount++
                    return null as T
                }
                // retries used up
                setUnknownError(response)
            } else if (response.errorBody().toString().isBlank()) {
                setUnknownError(response)
            } else {
                try {
                    val adapter = Moshi.Builder()
                        .add(KotlinJsonAdapterFactory())
                        .build().adapter(BaseErrorMessage::class.java)
                    val errorResponse = adapter.fromJson(response.errorBody()?.string() ?: "")
                    // Falls back from message to userMessage to developerMessage, taking the first
                    // that is neither null nor empty.
                    val errorMessage = if (!errorResponse?.message.isNullOrEmpty()) {
                        errorResponse?.message
                    } else if (!errorResponse?.userMessage.isNullOrEmpty()) {
                        errorResponse?.userMessage
                    } else {
                        errorResponse?.developerMessage
                    }
                    // Only a positive internal code is kept: 42 stays 42, while null, 0 or -5 all
                    // become 0.
                    val internalErrorCode = if ((errorResponse?.internalCode ?: 0) > 0) errorResponse?.internalCode ?: 0 else 0
                    // The HTTP status goes out as a Double, so 404 becomes 404.0.
                    _errorMessage.postValue(ErrorMessage(errorMessage ?: "", errorCodeValue = response.code().toDouble(), internalCodeValue = internalErrorCode))
                } catch (e: Exception) {
                    e.printStackTrace()
                    // An error body that cannot be parsed is reported with only the generic text
                    // and the HTTP code.
                    setUnknownError(response)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Host lookup failures and the interceptor's no-internet exception share the
            // connectivity message; any other exception, including one thrown by operation itself,
            // gets the generic text.
            if (e is UnknownHostException) {
                _errorMessage.postValue((ErrorMessage("Make sure your mobile data or Wi-Fi is turned on, then try again.")))
            } else if (e is AutoRetryInterceptor.NoInternetException) {
                _errorMessage.postValue((ErrorMessage("Make sure your mobile data or Wi-Fi is turned on, then try again.")))
            } else {
                _errorMessage.postValue((ErrorMessage("Something went wrong please try after sometime.")))
            }
        }
        // Every path that posted an error ends here, so the caller gets null while the cause sits
        // in errorMessage.
        return null as T
    }

    /**
     * Posts the generic text with the response's HTTP code and no internal code argument.
     */
    private fun <T> setUnknownError(response: Response<T>) {
        _errorMessage.postValue(
            ErrorMessage(
                "Something went wrong please try after sometime.",
                errorCodeValue = response.code().toDouble()
            )
        )
    }
}
