/*
 * Callback that receives a CompressResult through onCompressCompleted.
 */
package calsaza.image.compress

interface OnCompressCompletedListener {

  fun onCompressCompleted(compressResult: CompressResult)
}
