package com.solrimex.layernetwork.user.account.location

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Add Account Location Request Body
 * @param placeName String
 * @param address String
 */
@Parcelize
data class AddAccountLocationRequestBody(val placeName: String?, val address: String?) : Parcelable
