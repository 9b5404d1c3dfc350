/*
 * Singleton wrapper over the profile endpoints; only updateProfile builds its own request, from
 * the given profile.
 */
package com.solrimex.layernetwork.user.account.profile

import com.solrimex.layerentity.data.account.user.Profile
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ProfileRemoteService @Inject constructor(private val APIService: ProfileAPIService) {

     suspend fun getProfile() = APIService.profile()
     /**
      * Each setting is sent as text; if the profile or any link in its chain is null, toString
      * yields the string "null".
      */
     suspend fun updateProfile(type: Profile?) = APIService.update(
          type?.accountInfo?.memberNumber ?: "",
          ProfileRequestBody(
               type?.accountInfo?.manageSettings?.extraDriverCanBook?.value.toString(),
               type?.accountInfo?.manageSettings?.tripCommentMandatory?.value.toString()))
     suspend fun getAccountDeletionStatus() = APIService.accountDeletion()
     suspend fun setAccountDeletion() = APIService.createAccountDeletion()
}
