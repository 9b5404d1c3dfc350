/*
 * Serves locations from locationRepository.locationList(), falling back to the repository's getAll
 * when that list is null or empty, and writes fetched locations back through updateAllLocation on
 * the IO dispatcher. getAll emits to a LiveData, while setAll only refreshes the stored list in
 * viewModelScope.
 */
package com.solrimex.layerviewmodel.location

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.solrimex.layerentity.data.Location
import com.solrimex.layerrepository.LocationRepository
import com.solrimex.layerviewmodel.base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class LocationViewModel @Inject constructor(private val locationRepository: LocationRepository):BaseViewModel() {

    /**
     * Returns the launched Job without joining it, so callers go on before the write finishes.
     */
    private fun updateAllLocation(locationList: List<Location>): Job {
        return viewModelScope.launch(Dispatchers.IO) {
           locationRepository.updateAllLocation(locationList)
       }
    }

    fun getAll(): LiveData<List<Location>> {
      return  liveData {
           val locationList = locationRepository.locationList()
          if (locationList.isNullOrEmpty()) {
              val response = execute(
                  operation = { locationRepository.getAll() }
              )
              response?.let { locationResponse->
                  locationResponse.locations?.let { locationListFromResponse ->
                      updateAllLocation(locationListFromResponse)
                      // The write is launched and not awaited, so observers can get the fetched
                      // list before it is stored; a null response or null locations emits nothing.
                      emit(locationListFromResponse)
                  }
              }
          } else
              emit(locationList)
      }
    }


    fun setAll(): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            val response = execute(
                operation = { locationRepository.getAll() }

            )
            response?.let { locationResponse->
                locationResponse.locations?.let { locationListFromResponse ->
                   updateAllLocation(locationListFromResponse)
                }
            }
        }
    }

}
