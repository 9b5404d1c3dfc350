/*
 * Exposes the repository's default search filter to the UI as LiveData, with the repository call
 * wrapped in the base class's execute helper.
 */
package com.solrimex.layerviewmodel.filter

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.solrimex.layernetwork.search.FilterResponse
import com.solrimex.layerrepository.DefaultSearchFilterRepository
import com.solrimex.layerviewmodel.base.BaseViewModel
import javax.inject.Inject

class DefaultSearchFilterViewModel @Inject constructor(
    private val defaultSearchFilterRepository: DefaultSearchFilterRepository
) : BaseViewModel() {

    /**
     * A custom getter builds a new liveData block on each access, so each instance runs its own
     * fetch once it is observed.
     */
    val defaultSearchFilter: LiveData<FilterResponse> get() = liveData {
        val result = execute {
            (defaultSearchFilterRepository.getDefaultSearchFilter())
        }
        emit(result)
    }
}
