/*
 * Debounces autocomplete. Each text change shows the optional loading indicator, drops any pending
 * filter message and posts a new one after the delay, so the superclass filters only once typing
 * pauses. For example, keys typed 200 ms apart trigger one filter 750 ms after the last key. When
 * filtering completes, the indicator is hidden again.
 */
package com.solrimex.uisearchbarview.view.text.auto.complete.geo

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import java.lang.ref.WeakReference

/**
 * An auto-complete text view that waits a specific time after the user has
 * stopped typing to actually perform the auto-complete.
 */
class DelayAutoCompleteTextView(context: Context, attrs: AttributeSet?) : AppCompatAutoCompleteTextView(context, attrs) {
    private var mLoadingIndicator: ProgressBar? = null
    /**
     * The delay is in milliseconds and is passed to sendMessageDelayed.
     */
    private var mAutoCompleteDelay: Int = DEFAULT_AUTOCOMPLETE_DELAY
    private var mHandler =
        Handler(Looper.getMainLooper(), Handler.Callback {
            // This runs on the main looper. Because obtainMessage(what, obj) leaves arg1 at 0, the
            // superclass receives keyCode 0 rather than the original key.
            super@DelayAutoCompleteTextView.performFiltering(it.obj as CharSequence, it.arg1)
            true
        })
    private var delayAutoCompleteTextView = WeakReference(this@DelayAutoCompleteTextView)

    override fun performFiltering(text: CharSequence, keyCode: Int) {
        if (null != mLoadingIndicator) {
            mLoadingIndicator!!.visibility = View.VISIBLE
        }
        //Always remove pre-triggered callbacks
        mHandler.removeMessages(MESSAGE_TEXT_CHANGED)
        // Post the filter request to the handler
        mHandler.sendMessageDelayed(
            mHandler.obtainMessage(MESSAGE_TEXT_CHANGED, text),
            mAutoCompleteDelay.toLong()
        )
    }

    override fun onFilterComplete(count: Int) {
        if (null != mLoadingIndicator) {
            mLoadingIndicator!!.visibility = View.GONE
        }
        super.onFilterComplete(count)
    }

    companion object {

        private const val MESSAGE_TEXT_CHANGED = 100
        private const val DEFAULT_AUTOCOMPLETE_DELAY = 750
    }
}
