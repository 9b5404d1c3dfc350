/*
 * Forwards member calls to MemberAPIService and builds the update body from a Member.
 */
package com.solrimex.layernetwork.member

import com.solrimex.layerentity.data.Member
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MemberRemoteService @Inject constructor(
    private val apiService: MemberAPIService
) {

    suspend fun getAllMembers() = apiService.readList()

    suspend fun getMemberById(id: String) = apiService.read(id)

    /**
     * A null member gives an empty path id and an all-null body. The arguments are positional, so
     * their order must match MemberRequestBody, and memberMobile fills mobileNumber.
     */
    suspend fun updateMember(type: Member?) = apiService.update(
        type?.memberId ?: "",
        MemberRequestBody(
            type?.insuranceId,
            type?.smsConfirm,
            type?.preferredNotificationChannel,
            type?.memberMobile
        )
    )

    suspend fun deleteExtraDriver(id: String) = apiService.deleteExtraDriver(id)
}
