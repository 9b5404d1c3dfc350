package com.solrimex.drawer

/**
 * Interface for invoking the left drawer close
 */
interface IOnLeftDrawerCloseListener {

    /**
     * invoke the event of the left drawer close
     */
    fun onLeftDrawerClosed()
}
