/*
 * Extension helpers that wrap a String or a File as an OkHttp RequestBody, passing "text" or
 * "image" through toMediaTypeOrNull.
 */
package com.solrimex.layernetwork

import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

fun String.toRequestBody(): RequestBody = this.toRequestBody("text".toMediaTypeOrNull())

fun File.toRequestBody(): RequestBody = this.asRequestBody("image".toMediaTypeOrNull())
