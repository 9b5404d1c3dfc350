/*
 * Contract for receivers of a request to replace the detail fragment.
 */
package goget.com.utilrating.cleanlinessrating.details.events

interface IOnReplaceDetailFragmentEventHandler {
    fun onEvent(event: OnReplaceDetailFragmentEventHandler)
}
