/*
 * Helpers for image files: turning a File into a Uri another app can open, checking a name's
 * extension, and saving a Bitmap as a JPEG in app-private storage.
 */
package com.solrimex.modulebase.camera

import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build

import androidx.core.content.FileProvider

import com.solrimex.modulebase.R

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.util.UUID
import java.util.regex.Matcher
import java.util.regex.Pattern

fun Context.getAuthorizedUri(file: File): Uri {
    val photoURI: Uri
    // From API 24 a content Uri is built via FileProvider with the authority string resource;
    // older versions get a plain file Uri.
    photoURI = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        FileProvider.getUriForFile(this, getString(R.string.authorities), file)
    } else
        Uri.fromFile(file)
    return photoURI
}

/**
 * Java callers see this function as getAuthorizedUriFor.
 */
@JvmName("getAuthorizedUriFor")
fun getAuthorizedUri(context: Context, file: File): Uri = context.getAuthorizedUri(file)

fun String?.isImageFile() :Boolean {
    // The whole string must be non-whitespace ending in one of the extensions, case-insensitive.
    // For example, "a.JPG" matches, while "my photo.png" fails because of the space and null
    // returns false.
    val pattern: Pattern = Pattern.compile("([^\\s]+(\\.(?i)(jpe?g|png|gif|bmp|heic|jpg))$)")
    val matcher: Matcher=  this?.let { pattern.matcher(it) } ?: return false
   return matcher.matches()
}

fun Context.bitmapToFile(bitmap:Bitmap): Uri {
    // Get the context wrapper
    val wrapper = ContextWrapper(this)
    // Initialize a new file instance to save bitmap object
    var file = wrapper.getDir("Images", Context.MODE_PRIVATE)
    // A random UUID name keeps each saved bitmap from overwriting another.
    file = File(file, "${UUID.randomUUID()}.jpg")
    try {
        // Compress the bitmap and save in jpg format
        val stream: OutputStream = FileOutputStream(file)
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
        stream.flush()
        stream.close()
    } catch (e: IOException){
        // On IOException the trace is printed and the file Uri is still returned.
        e.printStackTrace()
    }
    // Return the saved bitmap uri
    return Uri.fromFile(file)
}
