/*
 * Builds the User-Agent header value from the app's version name and the device's manufacturer,
 * model and Android version.
 */
package com.solrimex.layerviewmodel.util.agent.user

import android.content.Context
import com.solrimex.utildeviceinfo.androidVersion
import com.solrimex.utildeviceinfo.deviceManufacturer
import com.solrimex.utildeviceinfo.deviceModel
import com.solrimex.utilpackageinfo.versionName

object UserAgentUtil {

    private const val SEMI_COLON_WITH_SPACE = "; "

    /**
     * Returns the User-Agent HTTP header.
     *
     *
     * Format:
     * "GoGet/<versionName> (<manufacturer>; <model>; <androidVersion>)"
     */
    @JvmStatic
    fun getUserAgent(context: Context): String {

        val versionCode = context.versionName
        // Each local shadows the imported top-level property of the same name and takes its value
        // from it.
        val deviceManufacturer = deviceManufacturer
        val deviceModel = deviceModel
        val platformName = androidVersion

        // For example, version 1.2 on manufacturer M, model X and Android 10 gives GoGet/1.2 (M;
        // X; 10).
        return "GoGet/$versionCode (" +
                deviceManufacturer + SEMI_COLON_WITH_SPACE +
                deviceModel + SEMI_COLON_WITH_SPACE +
                platformName + ")"
    }
}
