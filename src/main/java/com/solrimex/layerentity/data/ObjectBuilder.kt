package com.solrimex.layerentity.data

/**
 * Abstract root class for builder pattern object.
 */
abstract class ObjectBuilder<T> {
    /**
     * Stays null until a subclass assigns it, so build() can return null.
     */
    @JvmField
    protected var `object`: T? = null // models class

    // Subclasses read and set the model through these.
    protected fun getObject(): T? = `object`
    protected fun setObject(value: T?) { `object` = value }
    
    fun build() = `object`
}
