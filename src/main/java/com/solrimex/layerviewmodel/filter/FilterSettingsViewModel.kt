/*
 * Passes FilterSettings reads and writes straight through from the UI to its repository.
 */
package com.solrimex.layerviewmodel.filter

import androidx.lifecycle.ViewModel
import com.solrimex.layerentity.filter.FilterSettings
import com.solrimex.layerrepository.filter.FilterSettingsRepository
import javax.inject.Inject

class FilterSettingsViewModel @Inject constructor(
    private val filterSettingsRepository: FilterSettingsRepository
) : ViewModel() {

    fun read(): FilterSettings? {
        return filterSettingsRepository.read()
    }

    /**
     * Returns the repository's write result unchanged, and a null item is passed on as it is.
     */
    fun save(item: FilterSettings?): Boolean {
        return filterSettingsRepository.write(item)
    }
}
