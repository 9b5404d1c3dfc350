/*
 * Gives booking fragments a minute-tick receiver that they register and unregister themselves, and
 * an alert dialog whose dismissal is passed on to popCenterMessageListener. The receiver is kept
 * in a field so that unregisterTimeTickReceiver removes the exact instance that was registered.
 */
package com.solrimex.modulebooking

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.appcompat.app.AlertDialog
import com.solrimex.modulebase.base.BaseFragment
import com.solrimex.modulebooking.screen.booking.create.or.edit.PopCenterMessageListener

/**
 * Common base for fragments in the booking module: a once-a-minute clock tick and a centred
 * message with a button.
 */
abstract class BookingBaseFragment : BaseFragment() {

    interface OnTimTickCallBack {
        fun onTimeTick(context: Context)
    }

    /**
     * Told when the message shown by popCenterMessage(message, buttonText) is dismissed.
     */
    var popCenterMessageListener: PopCenterMessageListener? = null

    /**
     * Non-null only while a receiver is registered with the context.
     */
    private var timeTickReceiver: BroadcastReceiver? = null

    /**
     * Replaces any receiver registered before, so at most one is registered at a time.
     */
    fun registerTimeTickReceiver(callBack: OnTimTickCallBack) {
        unregisterTimeTickReceiver()
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // Checks the action again, so only ACTION_TIME_TICK, which the system sends once a
                // minute, reaches the callback.
                if (intent.action == Intent.ACTION_TIME_TICK) callBack.onTimeTick(context)
            }
        }
        requireContext().registerReceiver(receiver, IntentFilter(Intent.ACTION_TIME_TICK))
        timeTickReceiver = receiver
    }

    fun unregisterTimeTickReceiver() {
        // Does nothing when no receiver is registered, so it can be called from any lifecycle
        // step.
        timeTickReceiver?.let { context?.unregisterReceiver(it) }
        timeTickReceiver = null
    }

    fun popCenterMessage(message: String, buttonText: String) {
        // Shows nothing while the fragment has no context.
        val context = context ?: return
        AlertDialog.Builder(context)
            .setMessage(message)
            .setPositiveButton(buttonText, null)
            .setOnDismissListener { popCenterMessageListener?.onPopMessageDismissed() }
            .show()
    }
}
