/*
 * Reads a stored Profile by its personal-code column and replaces one by deleting then inserting
 * it.
 */
package com.solrimex.layerentity.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.solrimex.layerentity.data.account.user.Profile

@Dao
interface ProfileDao : BaseDao<Profile> {

    @Query("SELECT * FROM " + LocalConstant.PROFILE_ENTITY_NAME + " WHERE " + LocalConstant.PROFILE_PERSONAL_CODE + " = :profileId LIMIT 1")
    suspend fun getProfile(profileId: Int): Profile

    /**
     * Both steps share one transaction, so a failed insert rolls back the delete.
     */
    @Transaction
    suspend fun updateProfile(profile: Profile) {
        delete(profile)
        insert(profile)
    }
}
