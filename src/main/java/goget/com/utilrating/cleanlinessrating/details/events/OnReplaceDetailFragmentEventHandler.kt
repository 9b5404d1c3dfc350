/*
 * Carries the dirty-location keys for a fragment replacement; the list may be null.
 */
package goget.com.utilrating.cleanlinessrating.details.events

class OnReplaceDetailFragmentEventHandler(val dirtyLocationKeys: List<String>?)
