/*
 * Pairs a local profile DAO with a remote profile service. Local methods read the stored profile
 * and write it back, while remote methods fetch or update the profile and query or request account
 * deletion. Nothing here moves data between the two sides except through updateLocalProfile.
 */
package com.solrimex.layerrepository.user.account

import com.solrimex.layerentity.dao.ProfileDao
import com.solrimex.layerentity.data.account.user.Profile
import com.solrimex.layernetwork.user.account.profile.ProfileRemoteService

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ProfileRepository @Inject constructor(
    private val profileDao: ProfileDao,
    private val profileRemoteService: ProfileRemoteService
) {

    suspend fun getLocalProfile() = profileDao.getProfile(0)

    suspend fun updateLocalProfile(profile: Profile) {
        profileDao.updateProfile(profile)
    }

    suspend fun getProfile() = profileRemoteService.getProfile()

    suspend fun updateProfile(type: Profile?) = profileRemoteService.updateProfile(type)


    suspend fun getAccountDeletionStatus() = profileRemoteService.getAccountDeletionStatus()

    suspend fun setAccountDeletion() = profileRemoteService.setAccountDeletion()

}
