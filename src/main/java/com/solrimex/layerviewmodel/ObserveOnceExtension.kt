/*
 * Adds a one-shot observation to LiveData.
 */
package com.solrimex.layerviewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

fun <T> LiveData<T>.observeOnce(observer: Observer<T>) {
    this.observeForever(object : Observer<T> {
        override fun onChanged(t: T) {
            observer.onChanged(t)
            // Removal happens after the first delivery; if no value ever arrives, the forever
            // observer stays registered.
            this@observeOnce.removeObserver(this)
        }
    })
}
