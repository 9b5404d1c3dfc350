/*
 * Reads the device's Android ID from secure settings and returns it as a session string.
 */
package com.solrimex.layerrepository.util

import android.annotation.SuppressLint
import android.content.ContentResolver
import android.content.Context
import android.provider.Settings

object AndroidIdReader {

    /**
     * The lint suppression covers the hardware-identifier warning for reading the Android ID.
     */
    @SuppressLint("HardwareIds")
    fun getSession(context: Context): String =
        read(context.contentResolver)


    private fun read(resolver: ContentResolver): String =
        Settings.Secure.getString(resolver, Settings.Secure.ANDROID_ID)

}
