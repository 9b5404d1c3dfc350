package com.solrimex.drawer

/**
 * Interface for invoking the left drawer open
 */
interface IOnLeftDrawerOpenListener {

    /**
     * invoke the event of the left drawer open
     */
    fun onLeftDrawerOpened()
}
