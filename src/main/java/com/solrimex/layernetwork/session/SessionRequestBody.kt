/*
 * Carries the username and password posted to create a session, made parcelable so it can pass
 * between Android components.
 */
package com.solrimex.layernetwork.session

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class SessionRequestBody(
        val username: String,
        val password: String
) : Parcelable {
    override fun toString(): String = "SessionRequestBody{username='$username', password='$password'}"
}
