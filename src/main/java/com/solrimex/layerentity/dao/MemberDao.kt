/*
 * Room access to the member table: read it once or as LiveData, delete by memberId or entirely,
 * and swap in a new member list in one transaction.
 */
package com.solrimex.layerentity.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.solrimex.layerentity.data.Member

@Dao
interface MemberDao : BaseDao<Member>{

    /**
     * The query is unfiltered, so Room returns the first row. The result is null when the table is
     * empty.
     */
    @Query("SELECT * from member")
    suspend fun getMember(): Member?


    @Query("DELETE FROM member")
    suspend fun deleteAll()

    /**
     * The LiveData re-emits whenever the member table changes.
     */
    @Query("SELECT * FROM member")
    fun getMemberList(): LiveData<List<Member>>

    @Query("SELECT * FROM member WHERE memberId IN (:memberId) LIMIT 1")
    fun getMemberById(memberId: String) : LiveData<Member>

    @Query("DELETE FROM member WHERE memberId IN (:memberId)")
    suspend fun deleteMemberById(memberId: String)

    /**
     * Clearing before inserting drops members missing from the new list. The transaction keeps
     * that gap invisible to readers.
     */
    @Transaction
    suspend fun updateMembers(member: List<Member> ){
        deleteAll()
        insertAll(member)
    }
}
