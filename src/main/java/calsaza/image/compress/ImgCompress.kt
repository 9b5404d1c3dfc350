package calsaza.image.compress

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import calsaza.image.compress.FileUtils.getCatchDirPath
import java.io.File
import java.io.FileOutputStream
import java.util.ArrayList
import java.util.concurrent.Executors

/**
 * 描述: 图片压缩入口。Built with [with]; each [asyncCompress] compresses the paths added since the
 * last one on worker threads, reports each result on the main thread and, when the batch ends,
 * hands its [CompressResult] to the completed listener. Paths started while a batch is still
 * running join that batch, so its one result holds them all.
 */
class ImgCompress private constructor(builder: Builder) {

  private val mContext: Context = builder.context.applicationContext ?: builder.context
  private val mPaths: ArrayList<String> = ArrayList(builder.paths)
  private val mCompressListener: CompressListener? = builder.compressListener
  private val mCompletedListener: OnCompressCompletedListener? = builder.completedListener
  private val mDispatcher = Dispatcher()
  private val mExecutor: Executor = PoolExecutor()
  private var mResult = CompressResult()
  private var mPending = 0

  companion object {
    private const val MAX_SIDE = 1280
    private const val QUALITY = 80

    fun with(context: Context): Builder = Builder(context)
  }

  class Builder internal constructor(internal val context: Context) {
    internal val paths = ArrayList<String>()
    internal var compressListener: CompressListener? = null
    internal var completedListener: OnCompressCompletedListener? = null

    fun path(paths: ArrayList<String>): Builder = apply { this.paths.addAll(paths) }

    fun listener(listener: CompressListener): Builder = apply { compressListener = listener }

    fun listener(listener: OnCompressCompletedListener): Builder = apply { completedListener = listener }

    fun build(): ImgCompress = ImgCompress(this)
  }

  fun addPaths(paths: ArrayList<String>) {
    mPaths.addAll(paths)
  }

  /**
   * Compresses the waiting paths; called on the main thread.
   */
  fun asyncCompress() {
    val batch = ArrayList(mPaths)
    mPaths.clear()
    if (mPending == 0) mResult = CompressResult()
    mPending += batch.size
    if (mPending == 0) {
      mCompletedListener?.onCompressCompleted(mResult)
      return
    }
    batch.forEach { mExecutor.execute(ImageCompressor(it)) }
  }

  internal fun dispatchSuccess(targetPath: String) {
    mResult.mSuccessPaths.add(targetPath)
    mCompressListener?.onSuccess(targetPath)
    finishOne()
  }

  internal fun dispatchError(e: CompressException) {
    e.originalPath?.let { mResult.mExceptionPaths.add(it) }
    mCompressListener?.onError(e)
    finishOne()
  }

  private fun finishOne() {
    mPending--
    if (mPending == 0) {
      mCompletedListener?.onCompressCompleted(mResult)
    }
  }

  /**
   * Scales the image down until its longer side is at most MAX_SIDE and writes it as a JPEG into
   * the app's cache folder.
   */
  private inner class ImageCompressor(private val path: String) : Compressor {

    private var targetPath: String? = null
    private var error: Throwable? = null

    override fun run() {
      if (compress()) {
        mDispatcher.dispatchComplete(ProcessImage(this@ImgCompress, targetPath))
      } else {
        val e = CompressException("Cannot compress $path", path, error)
        mDispatcher.dispatchError(ProcessImage(this@ImgCompress, exception = e))
      }
    }

    override fun compress(): Boolean {
      try {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, bounds)
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return false
        var sample = 1
        while (maxOf(bounds.outWidth, bounds.outHeight) / sample > MAX_SIDE) {
          sample *= 2
        }
        val bitmap = BitmapFactory.decodeFile(path, BitmapFactory.Options().apply { inSampleSize = sample })
          ?: return false
        val dir = File(mContext.getCatchDirPath())
        dir.mkdirs()
        val target = File(dir, "${ImagePath(path).name ?: System.currentTimeMillis()}_${System.nanoTime()}.jpg")
        FileOutputStream(target).use { bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, it) }
        bitmap.recycle()
        targetPath = target.absolutePath
        return true
      } catch (e: Exception) {
        error = e
        return false
      }
    }
  }

  private class PoolExecutor : Executor {

    override fun execute(compressor: Runnable) {
      pool.execute(compressor)
    }

    companion object {
      // One pool for every compressor, as its threads are never shut down.
      private val pool = Executors.newFixedThreadPool(2)
    }
  }
}
