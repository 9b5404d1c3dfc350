/*
 * Bridges DamageManagementRepository to the UI. The getters return liveData blocks that run the
 * repository call on Dispatchers.IO through execute and emit one field of the result.
 * changeDamagePlan instead posts its returned list to damageManagementObserver.
 */
package com.solrimex.layerviewmodel.damage

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.solrimex.layerentity.data.DamageCover
import com.solrimex.layerentity.data.Insurance
import com.solrimex.layerrepository.DamageManagementRepository
import com.solrimex.layerviewmodel.base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DamageManagementViewModel @Inject internal constructor(private val damageRepository: DamageManagementRepository) :
    BaseViewModel() {
    /**
     * Created lazily on first access and filled only by changeDamagePlan.
     */
    val damageManagementObserver by lazy { MutableLiveData<List<DamageCover>>() }

    /**
     * Each call builds a new LiveData; if execute yields null or the setting is null, nothing is
     * emitted and observers get no value.
     */
    fun getDamageCoverSetting(): LiveData<String> = liveData(Dispatchers.IO) {
        execute {
            damageRepository.getDamageCoverSetting()
        }?.damageCoverSetting?.also {
            emit(it)
        }
    }

    fun getDamageCoverList(id: String): LiveData<List<Insurance>> = liveData(Dispatchers.IO) {
        execute {
            damageRepository.getDamageCoverList(id)
        }?.damageCoverOptionsList?.also { emit(it) }
    }

    fun setDamagePlanLockUnlock(id: String, setting: String) =
        viewModelScope.launch(Dispatchers.IO) {
            execute {
                damageRepository.setDamageCoverSetting(id, setting)
            }?.run {
                driversDamageCoverList
            }
        }

    fun changeDamagePlan(id: String, planId: Int) =
        viewModelScope.launch(Dispatchers.IO) {
            execute {
                damageRepository.changeDamagePlan(id, planId)
            }?.run {
                if (driversDamageCoverList != null) {
                    // postValue is used because this runs on an IO thread; a null list leaves the
                    // previous value in place.
                    damageManagementObserver.postValue(driversDamageCoverList)
                }
            }
        }

}
