package com.solrimex.modulebase.util.extensions

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.ext.SdkExtensions.getExtensionVersion
import androidx.annotation.RequiresApi
import androidx.core.app.ActivityCompat

/**
 * Check if the permission Manifest.permission.READ_EXTERNAL_STORAGE is granted
 */
fun hasReadExternalStoragePermission(context: Context): Boolean {
    return ActivityCompat.checkSelfPermission(
        context, Manifest.permission.READ_EXTERNAL_STORAGE
    ) == PackageManager.PERMISSION_GRANTED
}

/**
 * The camera runtime check is marked for API 23 and above only.
 */
@RequiresApi(Build.VERSION_CODES.M)
fun hasCameraPermission(context: Context): Boolean {
    return ActivityCompat.checkSelfPermission(
        context, Manifest.permission.CAMERA
    ) == PackageManager.PERMISSION_GRANTED
}

// The photo picker is always available on Android 13 or higher; on Android 11 and 12
// it needs SDK extension version 2 or higher.
fun isPhotoPickerAvailable(): Boolean {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        true
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        // SdkExtensions exists only from Android 11, so this branch must stay behind the R check.
        getExtensionVersion(Build.VERSION_CODES.R) >= 2
    } else {
        false
    }
}
