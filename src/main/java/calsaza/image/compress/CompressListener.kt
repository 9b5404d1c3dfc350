/*
 * Callback that receives a compressed file path on success or a CompressException on failure.
 */
package calsaza.image.compress

interface CompressListener {
  fun onSuccess(compressedPath: String)
  fun onError(e: CompressException)
}
