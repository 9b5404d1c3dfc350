/*
 * Gives the UI layer access to stored settings by passing every call unchanged to the injected
 * SettingRepository; the view model keeps no state of its own.
 */
package com.solrimex.layerviewmodel.setting

import androidx.lifecycle.ViewModel
import com.solrimex.layerentity.setting.Setting
import com.solrimex.layerentity.setting.SettingEnum
import com.solrimex.layerrepository.SettingRepository
import java.util.HashMap
import javax.inject.Inject

class SettingViewModel @Inject constructor(
    private val settingRepository: SettingRepository
): ViewModel() {

    /**
     * Fetched again from the repository on each read rather than cached, so two reads can return
     * different maps.
     */
    val all: HashMap<SettingEnum, Setting>
        get() = settingRepository.getAll() as HashMap<SettingEnum, Setting>

    fun getByEnum(settingEnum: SettingEnum): Setting? {
        return settingRepository.getByEnum(settingEnum)
    }

    fun saveAll(items: Collection<Setting>?): Boolean? {
        return settingRepository.saveAll(items)
    }

    fun save(item: Setting?): Boolean? {
        return settingRepository.save(item)
    }

    fun clear(): Boolean {
        return settingRepository.clear()
    }
}
