package com.solrimex.layerentity.data

/**
 * Abstract root class for builder pattern object.
 */
abstract class ObjectBuilder<T> {
    /**
     * Stays null until a subclass assigns it, so build() can return null.
     */
    protected var `object`: T? = null // models class
    
    fun build() = `object`
}
