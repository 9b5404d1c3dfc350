/*
 * Exposes to the UI whether the notification and calendar permission prompts have been shown,
 * passing each read and write straight to the injected PermissionRepository.
 */
package com.solrimex.layerviewmodel.permission

import androidx.lifecycle.ViewModel
import com.solrimex.layerrepository.PermissionRepository
import javax.inject.Inject

/**
 * The repository holds both flags; this view model keeps no state of its own.
 */
class PermissionViewModel @Inject constructor(
    private val permissionRepository: PermissionRepository
) : ViewModel() {
    fun setNotificationPermissionShown() {
        permissionRepository.setNotificationPermissionShown()
    }

    fun isNotificationPermissionShown(): Boolean {
        return permissionRepository.isNotificationPermissionShown()
    }

    fun setCalendarPermissionShown() {
        permissionRepository.setCalendarPermissionShown()
    }

    fun isCalendarPermissionShown(): Boolean {
        return permissionRepository.isCalendarPermissionShown()
    }
}
