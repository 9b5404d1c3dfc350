package goget.com.utilrating.cleanlinessrating.rating.events

/**
 * Asks to close the rating step whose dialog tag is given.
 */
class OnCloseDialogEventHandler(val tag: String)
