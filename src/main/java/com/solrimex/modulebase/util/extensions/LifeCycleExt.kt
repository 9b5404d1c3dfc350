/*
 * Attaches a lambda to LiveData for the life of a lifecycle owner and returns the created
 * Observer, so callers can later pass it to removeObserver.
 */
package com.solrimex.modulebase.util.extensions

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

fun <T> LifecycleOwner.observe(liveData: LiveData<T>, observer: (T) -> Unit) = object : Observer<T> {
    override fun onChanged(t: T) {
        observer.invoke(t)
    }
}.also { liveData.observe(this, it) }


fun <T> LifecycleOwner.observeNotNull(liveData: LiveData<T>, observer: (T) -> Unit) = object : Observer<T> {
    override fun onChanged(t: T) {
        // Drops null values, so the lambda sees only non-null emissions, whereas observe above
        // passes nulls through.
        if (t != null)
            observer.invoke(t)
    }
}.also { liveData.observe(this, it) }


/**
 * Registers against the fragment's own lifecycle, since a Fragment is itself a LifecycleOwner.
 */
fun <T> Fragment.observeNotNull(liveData: LiveData<T>, observer: (T) -> Unit) = object : Observer<T> {
    override fun onChanged(t: T) {
        if (t != null)
            observer.invoke(t)
    }
}.also { liveData.observe(this, it) }
