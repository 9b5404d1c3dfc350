/*
 * Event that carries whether the outside location was chosen and which screen sent it, as
 * FROM_LOCATION or FROM_DETAIL.
 */
package goget.com.utilrating.cleanlinessrating.interior.events

class OnReplaceInteriorFragmentEventHandler(val isLocationOutsideActivated: Boolean?,
                                            val isFrom: String?) {

    companion object {
        const val FROM_LOCATION = "LOCATION"
        const val FROM_DETAIL = "DETAIL"
    }

}
