/*
 * Exposes stored login preferences to callers: it decides whether to log in automatically from the
 * remember-login setting, and reads, replaces or appends saved login info through the auto login
 * repository. It keeps no state of its own, so each call reaches a repository directly.
 */
package com.solrimex.layerviewmodel.login.auto

import androidx.lifecycle.ViewModel
import com.solrimex.layerentity.data.LoginInfo
import com.solrimex.layerentity.setting.Setting
import com.solrimex.layerentity.setting.SettingEnum
import com.solrimex.layerrepository.AutoLoginRepository
import com.solrimex.layerrepository.SettingRepository
import javax.inject.Inject

class AutoLoginViewModel @Inject constructor(
    private val settingRepository: SettingRepository,
    private val autoLoginRepository: AutoLoginRepository
) : ViewModel() {

    fun shouldAutoLogin(): Boolean {
        var result = false
        val setting = settingRepository.getByEnum(SettingEnum.REMEMBER_LOGIN)
        // The NULL placeholder setting means "not stored", so auto login stays off
        if (setting != Setting.NULL) {
            result = setting?.value as Boolean
        }
        return result
    }

    /**
     * Never null for callers: a missing record becomes LoginInfo.NULL.
     */
    var loginInfo: LoginInfo
        get() = autoLoginRepository.getLoginInfo() ?: LoginInfo.NULL
        set(value) = autoLoginRepository.setLoginInfo(value)

    fun getLoginInfoList() = autoLoginRepository.getLoginInfoList()

    /**
     * Result is always true; nothing from the repository is inspected.
     */
    fun setLoginInfo(autoLoginInfo: LoginInfo): Boolean {
        autoLoginRepository.setLoginInfo(autoLoginInfo)
        return true
    }

    fun addLoginInfo(autoLoginInfo: LoginInfo): Boolean {
        autoLoginRepository.addLoginInfo(autoLoginInfo)
        return true
    }
}
