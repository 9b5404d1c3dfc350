/*
 * A base click listener that ignores clicks arriving within 500 ms of the last accepted one. Each
 * accepted click hides the keyboard and is then passed to onSingleClick.
 */
package com.solrimex.modulebooking.screen.booking.list.adapter

import android.os.SystemClock
import android.view.View

import com.solrimex.modulebase.util.extensions.hideKeyboard

abstract class OnSingleClickListener : View.OnClickListener {

    private var lastClickTime: Long = 0

    override fun onClick(view: View) {
        if (SystemClock.elapsedRealtime() - lastClickTime < DELAY_TIME_MILLISECONDS) {
            return
        }
        // The time is stamped before the callback runs, so a second tap during a slow
        // onSingleClick is still dropped.
        lastClickTime = SystemClock.elapsedRealtime()

        view.hideKeyboard()
        onSingleClick(view)
    }

    abstract fun onSingleClick(view: View)

    companion object {
        private const val DELAY_TIME_MILLISECONDS: Long = 500
    }
}
