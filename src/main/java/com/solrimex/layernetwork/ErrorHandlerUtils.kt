/*
 * Turns an HTTP error body into an ErrorMessage through the injected Moshi adapter. A null body, a
 * body that parses to null, or any exception while reading or parsing gives ErrorMessage.UNKNOWN,
 * so callers always get a non-null value.
 */
package com.solrimex.layernetwork

import com.solrimex.layerentity.data.ErrorMessage
import com.squareup.moshi.JsonAdapter

import javax.inject.Inject
import javax.inject.Named

import okhttp3.ResponseBody

class ErrorHandlerUtils @Inject constructor(
    @Named("MOSHI_ERROR_MESSAGE_ADAPTER") private val jasonAdapter: JsonAdapter<ErrorMessage?>
    ) {
    fun getErrorMessage(errorBody: ResponseBody?): ErrorMessage {
        return when (errorBody == null) {
            true -> ErrorMessage.UNKNOWN
            else ->  {
                return try {
                    // string() reads the body to its end, so it cannot be read again afterwards.
                    jasonAdapter.fromJson(errorBody.string()!!) ?: ErrorMessage.UNKNOWN
                } catch (e: Exception) {
                    return ErrorMessage.UNKNOWN
                }
            }
        }

    }
}
