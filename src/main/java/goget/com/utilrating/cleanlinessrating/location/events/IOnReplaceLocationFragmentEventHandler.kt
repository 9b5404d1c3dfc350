/*
 * Contract for handlers that receive the event carrying a chosen rating.
 */
package goget.com.utilrating.cleanlinessrating.location.events

interface IOnReplaceLocationFragmentEventHandler {

    fun onEvent(event: OnReplaceLocationFragmentEventHandler)
}
