/*
 * Contract for receivers of a rating submission event.
 */
package goget.com.utilrating.cleanlinessrating.details.events

interface IOnSubmitRatingEventHandler {
    fun onEvent(event: OnSubmitRatingEventHandler)
}
