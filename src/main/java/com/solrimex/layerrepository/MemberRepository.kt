/*
 * Exposes Member data from a local MemberDao, partly as LiveData, and from a remote
 * MemberRemoteService as raw Retrofit Responses. Local reads and remote calls are independent, and
 * within this class updateLocal is the only path from remote members into the DAO.
 */
package com.solrimex.layerrepository

import androidx.lifecycle.LiveData
import com.solrimex.layerentity.dao.MemberDao
import com.solrimex.layerentity.data.Member
import com.solrimex.layernetwork.member.MemberRemoteService
import com.solrimex.layernetwork.member.MemberResponse
import javax.inject.Inject
import javax.inject.Singleton
import retrofit2.Response

@Singleton
class MemberRepository @Inject constructor(
    private val memberDao: MemberDao,
    private val memberRemoteService: MemberRemoteService
) {
    /**
     * Obtained once at construction and shared by every caller of this singleton.
     */
    val memberList: LiveData<List<Member>> =
        memberDao.getMemberList()


    suspend fun getLocalMember(): Member? =
        memberDao.getMember()

    /**
     * Returns LiveData directly, so it is not suspending and callers observe it instead.
     */
    fun getByIdLocal(id: String): LiveData<Member> =
        memberDao.getMemberById(id)

    suspend fun updateLocal(members: List<Member>) {
        memberDao.updateMembers(members)
    }

    suspend fun getAllRemote(): Response<MemberResponse> =
        memberRemoteService.getAllMembers()

    suspend fun getByIdRemote(id: String): Response<MemberResponse> =
        memberRemoteService.getMemberById(id)

    suspend fun updateRemote(type: Member?) =
        memberRemoteService.updateMember(type)

    suspend fun deleteExtraDriver(id: String) =
        memberRemoteService.deleteExtraDriver(id)
}
