/*
 * Hands ProcessImage outcomes to the main thread, where a handler calls dispatchSuccess or
 * dispatchError on the object's mImgCompress.
 */
package calsaza.image.compress

import android.os.Handler
import android.os.Looper
import android.os.Message

/**
 * 描述: 调度器，将压缩结果发布到主线程
 *
 */
internal class Dispatcher {

  private val mHandler: Handler

  companion object {
    private const val MESSAGE_COMPLETE = 1
    private const val MESSAGE_ERROR = 2
  }

  init {
    // Binding to the main looper makes handleMessage run on the UI thread, whichever thread calls
    // the dispatch methods.
    mHandler = DispatchHandler(Looper.getMainLooper())
  }

  fun dispatchComplete(process: ProcessImage) {
    val msg = mHandler.obtainMessage(MESSAGE_COMPLETE, process)
    msg.sendToTarget()
  }

  fun dispatchError(process: ProcessImage) {
    val msg = mHandler.obtainMessage(MESSAGE_ERROR, process)
    msg.sendToTarget()
  }

  private class DispatchHandler internal constructor(looper: Looper) : Handler(looper) {

    override fun handleMessage(msg: Message) {
      val process = msg.obj as ProcessImage
      when (msg.what) {
        // The !! operators throw if mImgCompress or targetPath is null, so both must be set before
        // dispatchComplete; the error branch needs exception set likewise.
        MESSAGE_COMPLETE -> process.mImgCompress!!.dispatchSuccess(process.targetPath!!)
        MESSAGE_ERROR -> process.mImgCompress!!.dispatchError(process.exception!!)
        else -> {
        }
      }
    }
  }
}
