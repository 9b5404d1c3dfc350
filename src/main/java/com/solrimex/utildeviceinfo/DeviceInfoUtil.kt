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

// Property forms of the functions above; JvmName keeps them apart from the functions on the JVM.
val androidVersion: String @JvmName("androidVersionValue") get() = getAndroidVersion()
val deviceModel: String @JvmName("deviceModelValue") get() = getDeviceModel()
val deviceManufacturer: String @JvmName("deviceManufacturerValue") get() = getDeviceManufacturer()
