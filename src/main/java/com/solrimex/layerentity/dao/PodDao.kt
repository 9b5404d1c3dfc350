/*
 * Room access to the pod table. It offers one-shot and LiveData reads of all pods or one by id,
 * deletion by id or by the deleted flag, and a transactional refresh that upserts pods and then
 * purges those whose flag matches.
 */
package com.solrimex.layerentity.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.solrimex.layerentity.data.Pod

@Dao
interface PodDao : BaseDao<Pod>{
    @Query("SELECT * FROM pod")
    fun getPodListLiveData(): LiveData<List<Pod>>

    @Query("SELECT * FROM pod")
    suspend fun getAllPodList(): List<Pod>

    /**
     * Returns null when no pod has that id.
     */
    @Query("SELECT * FROM pod WHERE id IN (:podId)")
    suspend fun podById(podId: Int): Pod?

    @Query("SELECT * FROM pod WHERE id IN (:podId)")
    fun getPodById(podId: Int): LiveData<Pod?>

    @Query("DELETE FROM pod WHERE deleted = :deleted")
    suspend fun deleteExpiredPods(deleted: Boolean)

    @Query("DELETE FROM pod WHERE id IN (:podId)")
    suspend fun deletePodById(podId: Int)

    @Transaction
    suspend fun updatePods(pods: List<Pod>, deleted: Boolean){
        insertAll(pods)
        deleteExpiredPods(deleted)
    }
}
