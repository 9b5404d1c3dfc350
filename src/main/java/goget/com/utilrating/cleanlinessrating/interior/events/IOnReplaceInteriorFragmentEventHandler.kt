/*
 * Contract for receiving an interior-replace event through one onEvent callback.
 */
package goget.com.utilrating.cleanlinessrating.interior.events

interface IOnReplaceInteriorFragmentEventHandler {
    fun onEvent(event: OnReplaceInteriorFragmentEventHandler)
}
