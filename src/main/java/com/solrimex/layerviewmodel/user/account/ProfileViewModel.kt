/*
 * Exposes profile loading, editing and account-deletion requests from the repository to the UI
 * through LiveData. Profile methods launch in viewModelScope on the IO dispatcher and wrap each
 * repository call in execute; a non-null result is written to the local store before it is posted
 * to one of three observers. Deletion methods instead return new liveData builders that emit
 * execute's result once, null included.
 */
package com.solrimex.layerviewmodel.user.account

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope

import com.solrimex.layerentity.data.account.user.AccountDeletion
import com.solrimex.layerentity.data.account.user.Profile
import com.solrimex.layerrepository.user.account.ProfileRepository
import com.solrimex.layerviewmodel.base.BaseViewModel

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ProfileViewModel @Inject constructor(
    internal val profileRepository: ProfileRepository
) : BaseViewModel() {
    /**
     * Each observer is fed by different methods, so a screen can tell a load apart from an edit or
     * a refresh.
     */
    val currentProfileObserver by lazy { MutableLiveData<Profile>() }
    val updateProfileObserver by lazy { MutableLiveData<Profile>() }
    val refreshProfileObserver by lazy { MutableLiveData<Profile>() }

    // Posts the cached profile first, then the server copy if it differs.
    fun getProfile(): Job = viewModelScope.launch(Dispatchers.IO) {
        val localProfile = profileRepository.getLocalProfile()
        if (localProfile != null) {
            currentProfileObserver.postValue(localProfile)
            // The cached profile is shown at once; the server copy is stored and posted only when
            // it compares unequal, so an unchanged profile is not posted twice.
            execute { profileRepository.getProfile() }?.let { remoteProfile ->
                if (remoteProfile != localProfile) {
                    profileRepository.updateLocalProfile(remoteProfile).also {
                        currentProfileObserver.postValue(remoteProfile)
                    }
                }
            }
        } else {
            // With no cache, nothing is posted until the fetch returns non-null.
            execute { profileRepository.getProfile() }?.let { remoteProfile ->
                profileRepository.updateLocalProfile(remoteProfile).also {
                    currentProfileObserver.postValue(remoteProfile)
                }
            }
        }
    }

    fun setProfile(): Job = viewModelScope.launch(Dispatchers.IO) {
        execute { profileRepository.getProfile() }?.let { profile ->
            profileRepository.updateLocalProfile(profile)
            updateProfileObserver.postValue(profile)
        }
    }

    fun updateProfile(type: Profile?): Job = viewModelScope.launch(Dispatchers.IO) {
        // The edited object, not the server response, is cached and posted; a null type still
        // sends the request but stores nothing.
        execute { profileRepository.updateProfile(type) }?.let {
            type?.let { local ->
                profileRepository.updateLocalProfile(local)
                updateProfileObserver.postValue(local)
            }
        }
    }

    fun refreshProfile(): Job = viewModelScope.launch(Dispatchers.IO) {
        execute { profileRepository.getProfile() }?.let { profile ->
            profileRepository.updateLocalProfile(profile).let {
                refreshProfileObserver.postValue(profile)
            }
        }
    }

    /**
     * Each call builds a fresh LiveData, so the request runs again for every caller.
     */
    fun getAccountDeletionStatus(): LiveData<AccountDeletion?> = liveData {
        val accountStatus = execute { profileRepository.getAccountDeletionStatus() }
        emit(accountStatus)
    }

    fun setAccountDeletion(): LiveData<AccountDeletion?> = liveData {
        val deletionStatus = execute { profileRepository.setAccountDeletion() }
        emit(deletionStatus)
    }
}
