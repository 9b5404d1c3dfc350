/*
 * Builds ViewModel instances for ViewModelProvider from an injected map of classes to providers.
 * An exact class match is tried first, then a key assignable to the requested class. A missing
 * entry or a failing provider ends in an exception.
 */
package com.solrimex.layerviewmodel.viewmodelfactory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton

@Singleton
class ViewModelFactory @Inject constructor(
        private val creators
        : MutableMap<Class<out ViewModel>, Provider<ViewModel>>
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {

        var viewModelCreator = creators[modelClass]
        if (viewModelCreator == null) {
            // When several keys are subclasses of the requested class, the map's iteration order
            // decides which provider is used.
            for ((key, value) in creators) {
                if (modelClass.isAssignableFrom(key)) {
                    viewModelCreator = value
                    break
                }
            }
        }

        if (null == viewModelCreator)
            throw IllegalArgumentException("unknown ViewModel class " + modelClass)
        try {
            return viewModelCreator.get() as T
        } catch (e: Exception) {
            throw RuntimeException(e)
        }

    }

}
