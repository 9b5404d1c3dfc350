/*
 * Handler interface whose onEvent accepts an OnCloseDialogEventHandler event object.
 */
package goget.com.utilrating.cleanlinessrating.rating.events

interface IOnCloseDialogEventHandler {
    fun onEvent(event: OnCloseDialogEventHandler)
}
