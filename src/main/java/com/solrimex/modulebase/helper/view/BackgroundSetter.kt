/*
 * Sets a view's background from a drawable resource, choosing the setter by API level.
 */
package com.solrimex.modulebase.helper.view

import android.os.Build
import android.view.View
import androidx.core.content.ContextCompat

fun View.changeBackground(drawableId: Int) {
    // The background property setter exists only from Jelly Bean onward, so older devices use the
    // earlier method.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
        this.setBackgroundDrawable(ContextCompat.getDrawable(context, drawableId))
    } else {
        this.background = ContextCompat.getDrawable(context, drawableId)
    }
}

/**
 * Renamed on the JVM because the extension above already compiles to changeBackground(View, int).
 */
@JvmName("changeBackgroundOf")
fun changeBackground(view: View, drawableId: Int) = view.changeBackground(drawableId)
