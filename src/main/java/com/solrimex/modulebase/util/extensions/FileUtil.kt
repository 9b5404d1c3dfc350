/*
 * Builds a timestamped JPEG path in the app's external pictures directory, and reads a file's
 * length scaled by powers of 1024.
 */
package com.solrimex.modulebase.util.extensions

import android.content.Context
import android.os.Environment
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Only creates the File object and writes nothing to disk. Names follow the pattern
 * JPEG_yyyyMMdd_HHmmss_.jpg, so two calls within the same second produce the same path.
 */
fun Context.createImageFile(): File {
    // Create an image file name
    val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(Date())
    val imageFileName = "JPEG_${timeStamp}_"
    return File(
        getExternalFilesDir(Environment.DIRECTORY_PICTURES),
        "$imageFileName.jpg"
    )
}

@JvmName("createImageFileIn")
fun createImageFile(context: Context): File = context.createImageFile()

fun File.getSize(): Double {
    var size: Double = 0.0
    // A missing file reports 0.0 instead of failing, and every unit variant below passes that on.
    if (!this.exists()) size else size = this.length().toDouble()
    return size
}

fun File.getSizeInKb(): Double {
    var size: Double = this.getSize()
    // Each step divides the previous unit by 1024; for example, 1,572,864 bytes gives 1536.0 KB
    // and 1.5 MB.
    return size / 1024
}

fun File.getSizeInMb(): Double {
    var size: Double = this.getSizeInKb()
    return size / 1024
}

fun File.getSizeInGb(): Double {
    var size: Double = this.getSizeInMb()
    return size / 1024
}

fun File.getSizeInTb(): Double {
    var size: Double = this.getSizeInGb()
    return size / 1024
}
