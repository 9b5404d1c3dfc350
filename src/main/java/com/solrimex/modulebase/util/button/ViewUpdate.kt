/*
 * Debounces repeated actions with one timestamp shared by both checks, measured on the
 * elapsed-realtime clock.
 */
package com.solrimex.modulebase.util.button

import android.os.SystemClock

object ViewUpdate {

    var mLastClickTime: Long = 0

    fun isOpenRecently(): Boolean {
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000L) {
            return true
        }
        // Only an accepted call refreshes the time, so rapid taps inside the window do not extend
        // it.
        mLastClickTime = SystemClock.elapsedRealtime()
        return false
    }

    fun isUpdateRecently(): Boolean {
        if (SystemClock.elapsedRealtime() - mLastClickTime < 250L) {
            return true
        }
        mLastClickTime = SystemClock.elapsedRealtime()
        return false
    }
}
