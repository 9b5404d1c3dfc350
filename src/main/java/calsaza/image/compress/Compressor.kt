/*
 * Internal Runnable that also exposes compress(), which returns a Boolean.
 */
package calsaza.image.compress

internal interface Compressor : Runnable {

  fun compress(): Boolean

}
