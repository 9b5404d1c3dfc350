/*
 * Reads this app's version code and version name from the package manager, and returns fallback
 * values when the app's own package lookup throws NameNotFoundException.
 */
package com.solrimex.utilpackageinfo

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

private const val NULL_VERSION_CODE = -1
private const val NULL_VERSION_NAME = ""

fun Context.getVersionCode(): Int {
    return try {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // From Android P the long version code is narrowed to Int, which keeps only its low 32
            // bits.
            packageManager.getPackageInfo(packageName, 0).longVersionCode.toInt()
        } else {
            packageManager.getPackageInfo(packageName, 0).versionCode
        }
    } catch (e: PackageManager.NameNotFoundException) {
        NULL_VERSION_CODE
    }
}

fun Context.getVersionName(): String {
    return try {
        // versionName can be null, so the elvis maps null to the same empty fallback used when the
        // lookup fails.
        packageManager.getPackageInfo(packageName, 0).versionName ?: NULL_VERSION_NAME
    } catch (e: PackageManager.NameNotFoundException) {
        NULL_VERSION_NAME
    }
}

// Property form of getVersionName(); JvmName keeps it apart from the function on the JVM.
val Context.versionName: String @JvmName("versionNameValue") get() = getVersionName()
