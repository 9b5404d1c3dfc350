package com.solrimex.utildeviceinfo

/**
 * Reads the static Build fields of the running device; no permission is needed.
 */
fun getAndroidVersion() : String {
    return android.os.Build.VERSION.RELEASE
}

fun getDeviceModel() : String {
    return android.os.Build.MODEL
}

fun getDeviceManufacturer() : String {
    return android.os.Build.MANUFACTURER
}
