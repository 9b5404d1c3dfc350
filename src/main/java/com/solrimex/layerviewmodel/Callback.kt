package com.solrimex.layerviewmodel

/**
 * Callback interface to work with service.
 */
interface Callback<T> {

    /**
     * May receive null, e.g. when a service passes no item.
     */
    fun onCallBack(`object`: T?)
}
