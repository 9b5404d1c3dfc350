/*
 * Handler interface whose onEvent accepts an OnReplaceRatingFragmentEventHandler event object.
 */
package goget.com.utilrating.cleanlinessrating.rating.events

interface IOnReplaceRatingFragmentEventHandler {

    fun onEvent(event: OnReplaceRatingFragmentEventHandler)
}
