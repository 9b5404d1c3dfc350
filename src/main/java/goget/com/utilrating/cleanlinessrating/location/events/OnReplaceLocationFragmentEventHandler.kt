/*
 * Immutable event that holds only a rating number, which may be null.
 */
package goget.com.utilrating.cleanlinessrating.location.events

class OnReplaceLocationFragmentEventHandler(
    val ratingNumber: Int?
)
