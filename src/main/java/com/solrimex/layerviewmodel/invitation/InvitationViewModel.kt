/*
 * Exposes sending and fetching invitations as LiveData: each call runs its repository operation
 * through the base class's execute inside a liveData builder and emits only a non-null result.
 */
package com.solrimex.layerviewmodel.invitation

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.solrimex.layernetwork.invitation.InvitationResponse
import com.solrimex.layerrepository.InvitationRepository
import com.solrimex.layerviewmodel.base.BaseViewModel
import javax.inject.Inject

class InvitationViewModel @Inject constructor(
    private val invitationRepository: InvitationRepository
    ):BaseViewModel() {

    fun sendInvitation(emails: List<String>): LiveData<InvitationResponse> {
         return liveData {
            val response = execute(
                operation = {invitationRepository.sendInvitation(emails)}
            )
             // A null result leaves the returned LiveData with no value, so observers get no
             // callback for this call.
             if (response != null) {
                    emit(response)
            }

        }
    }

    fun getInvitation(): LiveData<InvitationResponse> {
        return liveData {
            val response = execute{
                invitationRepository.getInvitation()
            }
            if (response != null) {
                emit(response)
            }
        }
    }
}
