/*
 * Callback that takes a comment string and a rating id string.
 */
package goget.com.utilrating.cleanlinessrating.util

interface AlreadyRatedListener {
    fun onAlreadyRatedListener(comment: String, ratingId: String)
}
