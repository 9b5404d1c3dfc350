/*
 * Robolectric tests of the asynchronous image compressor's batches. Each test writes JPEGs to the
 * cache dir, builds a compressor with ImgCompress.with(context), starts asyncCompress and then
 * polls for up to ten seconds, idling the main looper between checks so that work queued on it can
 * run. The tests cover three things: per-path success and error reports must match the batch
 * result, paths added during a running batch must join it with a single completion, and
 * compressors built one after another must leave at most two new pool threads alive.
 */
package calsaza.image.compress

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.util.Random

/**
 * NATIVE graphics mode makes Bitmap.compress and BitmapFactory work on real JPEG data, so the file
 * sizes and decoded bounds checked below mean something.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImgCompressTest {

    @Test
    fun compressionWritesASmallerScaledCopyAndReportsTheBatch() {
        val context = RuntimeEnvironment.getApplication()
        // A noisy 2000 x 1500 photo stored at full quality.
        val pixels = IntArray(2000 * 1500).also { val random = Random(1); for (i in it.indices) it[i] = random.nextInt() or -0x1000000 }
        // Random opaque pixels saved at quality 100 give a large file, which leaves room for the
        // smaller-copy assertion.
        val original = File(context.cacheDir, "photo.jpg")
        original.outputStream().use {
            Bitmap.createBitmap(pixels, 2000, 1500, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 100, it)
        }
        // This file is never written, so one of the two paths has to fail.
        val missing = File(context.cacheDir, "missing.jpg").path
        // Robolectric's native runtime fills its JNI class table on first use, which two threads can't do at once;
        // a first decode here fills it before the pool threads run.
        BitmapFactory.decodeFile(original.path, BitmapFactory.Options().apply { inJustDecodeBounds = true })

        val compressed = mutableListOf<String>()
        val failed = mutableListOf<String?>()
        // The completion listener sets this, and the polling loop below ends once it is non-null.
        var result: CompressResult? = null
        ImgCompress.with(context)
            .path(arrayListOf(original.path, missing))
            .listener(object : CompressListener {
                override fun onSuccess(compressedPath: String) { compressed += compressedPath }
                override fun onError(e: CompressException) { failed += e.originalPath }
            })
            .listener(object : OnCompressCompletedListener {
                override fun onCompressCompleted(compressResult: CompressResult) { result = compressResult }
            })
            .build()
            .asyncCompress()

        // The loop waits at most ten seconds; if no result arrives, the !! on the next lines fails
        // the test.
        val deadline = System.currentTimeMillis() + 10000
        while (result == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        // The result must list the same success paths, in the same order, as the per-path
        // callbacks, and the missing file must appear once in both the error callbacks and the
        // result.
        assertEquals(compressed, result!!.mSuccessPaths)
        assertEquals(listOf(missing), failed)
        assertEquals(listOf(missing), result!!.mExceptionPaths)
        val copy = File(compressed.single())
        // The 2000 px wide source is expected back at 1000 px wide and as a smaller file.
        assertTrue(copy.length() < original.length())
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(copy.path, bounds)
        assertEquals(1000, bounds.outWidth)
    }

    @Test
    fun pathsStartedWhileABatchRunsJoinItAndTheBatchCompletesOnceWithBoth() {
        val context = RuntimeEnvironment.getApplication()
        var compressed = 0
        val completed = mutableListOf<List<String>>()
        val compress = ImgCompress.with(context)
            .path(arrayListOf(smallPhoto("front.jpg")))
            .listener(object : CompressListener {
                override fun onSuccess(compressedPath: String) { compressed++ }
                override fun onError(e: CompressException) {}
            })
            .listener(object : OnCompressCompletedListener {
                override fun onCompressCompleted(compressResult: CompressResult) { completed += ArrayList(compressResult.mSuccessPaths) }
            })
            .build()
        // The second asyncCompress starts while the first batch may still be running, after
        // back.jpg has been added.
        compress.asyncCompress()
        // A second pick while the first is still being compressed, as the image picker does.
        compress.addPaths(arrayListOf(smallPhoto("back.jpg")))
        compress.asyncCompress()
        awaitOnMainThread { compressed == 2 }

        // A single completion holding both paths; if the second call had started its own batch,
        // two lists would be recorded here.
        assertEquals(1, completed.size)
        assertEquals(2, completed.single().size)
    }

    @Test
    fun compressorsBuiltOneAfterAnotherLeaveNoMoreThanTwoWorkerThreads() {
        val context = RuntimeEnvironment.getApplication()
        // The set of threads before any compressor exists, so that only threads created by these
        // runs are counted.
        val before = Thread.getAllStackTraces().keys
        // Three compressors with two paths each; each one finishes before the next is built.
        repeat(3) {
            var done = false
            ImgCompress.with(context)
                .path(arrayListOf(smallPhoto("a$it.jpg"), smallPhoto("b$it.jpg")))
                .listener(object : OnCompressCompletedListener {
                    override fun onCompressCompleted(compressResult: CompressResult) { done = true }
                })
                .build()
                .asyncCompress()
            awaitOnMainThread { done }
        }

        // Executors' default thread factory names its threads "pool-N-thread-M". If each of the
        // three compressors kept its own live worker, this count would exceed two.
        val workers = Thread.getAllStackTraces().keys.filter { it !in before && it.isAlive && it.name.startsWith("pool-") }
        assertTrue(workers.toString(), workers.size <= 2)
    }

    /**
     * Returns the path of a blank 40 x 30 JPEG in the cache dir, kept small so that batches finish
     * quickly.
     */
    private fun smallPhoto(name: String): String {
        val file = File(RuntimeEnvironment.getApplication().cacheDir, name)
        file.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // Fills the native runtime's JNI class table before the pool threads decode (see above).
        BitmapFactory.decodeFile(file.path, BitmapFactory.Options().apply { inJustDecodeBounds = true })
        return file.path
    }

    /**
     * Fails the test if the condition still does not hold after ten seconds of polling.
     */
    private fun awaitOnMainThread(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(condition())
    }
}
