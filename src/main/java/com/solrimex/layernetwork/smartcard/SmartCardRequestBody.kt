/*
 * Request body shared by card activation and replacement; any of its three fields may be null.
 */
package com.solrimex.layernetwork.smartcard

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class SmartCardRequestBody(val activationCode: String?, val method: String? , val addressId: Int?) : Parcelable
