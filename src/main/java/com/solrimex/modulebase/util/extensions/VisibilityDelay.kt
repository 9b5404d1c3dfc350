/*
 * Shows or hides a view after a delay, with the change posted to the main thread.
 */
package com.solrimex.modulebase.util.extensions

import android.os.Handler
import android.os.Looper
import android.view.View

fun View.visibilityDelay(delay: Long) {
        Handler(Looper.getMainLooper()).postDelayed({ visibility = View.VISIBLE }, delay)
}

fun View.invisibilityDelay(delay: Long) {
        // GONE, not INVISIBLE, so the hidden view also frees its layout space.
        Handler(Looper.getMainLooper()).postDelayed({ visibility = View.GONE }, delay)
}
