/*
 * Keeps pods and vehicles in sync between the local DAOs and the remote pod service. Plain reads
 * and writes go straight to the DAOs, and uploads, parking instructions and occupied reports go
 * straight to the remote service. podById looks in the local database first and calls the server
 * only when the pod is missing, while getAll always fetches. Server results are written through
 * updatePods and updateVehicles, and a vehicle keeps its locally stored image if it has one. After
 * a successful sync, the date taken from the response headers is saved through
 * DateSharedPreferenceRepository.
 */
package com.solrimex.layerrepository

import android.content.Context
import androidx.lifecycle.LiveData
import com.solrimex.layerentity.dao.PodDao
import com.solrimex.layerentity.dao.VehicleDao
import com.solrimex.layerentity.data.Pod
import com.solrimex.layerentity.data.Vehicle
import com.solrimex.layernetwork.pod.PodOccupiedRequestBody
import com.solrimex.layernetwork.pod.PodRemoteService
import com.solrimex.layernetwork.pod.PodResponse
import java.util.Date
import javax.inject.Inject
import javax.inject.Singleton
import retrofit2.Response

@Singleton
class PodRepository @Inject constructor(
    private val podDao: PodDao,
    private val vehicleDao: VehicleDao,
    private val podRemoteService: PodRemoteService,
    private val dateSharedPreferenceRepository: DateSharedPreferenceRepository
) {
    /**
     * Created once when the repository is built, so every observer gets this same LiveData from
     * the DAO.
     */
    val podList: LiveData<List<Pod>> = podDao.getPodListLiveData()
    suspend fun getAllPod(): List<Pod> = podDao.getAllPodList()

    suspend fun insertPod(pod: Pod) {
        podDao.insert(pod)
    }

    suspend fun insertAllPod(pod: List<Pod>) {
        podDao.insertAll(pod)
    }

    suspend fun updateAllPod(pods: List<Pod>, deleted: Boolean) {
        podDao.updatePods(pods, deleted)
    }

    fun getPodById(podId: Int): LiveData<Pod?> = podDao.getPodById(podId)

    /**
     * A local hit returns a one-pod response with no network call. On a miss, the server result is
     * stored and the database is read again. If the pod now exists, the response holds only that
     * pod and no vehicles; otherwise it is the raw server body, which may be null.
     */
    suspend fun podById(podId: Int): PodResponse? {
        val pod: Pod?
        // Only for 1 pod in the list
        podDao.podById(podId)?.let {
            // Should response only when have that Pod
            return PodResponse(listOf(it))
        }

        var response: PodResponse? = null
        try {
            val baseResponse = getById(podId)
            if (baseResponse.isSuccessful) {
                response = baseResponse.body()
                // try to call update method of Pod
                response?.pods?.let { podFromServer ->
                    if (podFromServer.isNotEmpty()) {
                        podDao.updatePods(podFromServer, true)
                    }
                }

                // check vehicle photo
                response?.vehicles?.let { vehicleFromServer ->
                    if (vehicleFromServer.isNotEmpty()) {
                        // For each server vehicle that already exists locally, the local image is
                        // copied over the server's value before saving.
                        vehicleFromServer.forEach { vehicle ->
                            vehicleDao.vehicleById(vehicle.id)?.let { vehicleValue ->
                                if (vehicleValue != Vehicle.NULL) {
                                    // An empty local image counts as absent, so the server's image
                                    // is used in that case.
                                    if (vehicleValue.image != null && vehicleValue.image?.length ?: 0 > 0) {
                                        vehicle.image = vehicleValue.image
                                    }
                                }
                            }
                        }
                        vehicleDao.updateVehicles(vehicleFromServer, true)
                    }
                }

                // The date is saved after every successful fetch here, while getAll saves it only
                // when local data changed.
                updateLastSuccessUpdate(baseResponse)
            }
            // This runs even when the server call failed, but a pod missing before a failed call
            // stays missing, so the result is then null.
            pod = podDao.podById(podId)
            if (pod != null) {
                // Should response only when have that Pod
                response = PodResponse(listOf(pod))
            }
            return response
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
        return response
    }

    suspend fun deletePod(pod: Pod) {
        podDao.delete(pod)
    }

    suspend fun deleteByPodId(podId: Int) {
        podDao.deletePodById(podId)
    }

    suspend fun deleteExpiredPods(deleted: Boolean) {
        podDao.deleteExpiredPods(deleted)
    }

    /**
     * Snapshots both local tables, fetches and merges the server data, then snapshots again. If an
     * exception is thrown, it returns the server body when one was already read, else null.
     */
    suspend fun getAll(
        lastSuccessUpdate: Date?,
        offset: Int?,
        pageSize: Int?
    ): PodResponse? {
        val oldPodList: List<Pod>
        val finalPodList: List<Pod>
        val oldVehicleList: List<Vehicle>
        val finalVehicleList: List<Vehicle>
        val response: Response<PodResponse>
        var podResponse: PodResponse? = null
        try {
            // query pod list
            oldPodList = podDao.getAllPodList()

            // query vehicle list as well
            oldVehicleList = vehicleDao.getAllVehicles()

            response = podRemoteService.getAll(
                lastSuccessUpdate = lastSuccessUpdate,
                offset = offset,
                pageSize = pageSize
            )

            if (response.isSuccessful) {
                podResponse = response.body()
                // try to call update method of Pod
                podResponse?.pods?.let { podFromServer ->
                    if (podFromServer.isNotEmpty()) {
                        podDao.updatePods(podFromServer, true)
                    }
                }
                // check vehicle photo
                podResponse?.vehicles?.let { vehicleFromServer ->
                    if (vehicleFromServer.isNotEmpty()) {
                        vehicleFromServer.forEach { vehicle ->
                            vehicleDao.vehicleById(vehicle.id)?.let { vehicleValue ->
                                if (vehicleValue != Vehicle.NULL) {
                                    if (vehicleValue.image != null && vehicleValue.image?.length ?: 0 > 0) {
                                        vehicle.image = vehicleValue.image
                                    }
                                }
                            }
                        }
                        vehicleDao.updateVehicles(vehicleFromServer, true)
                    }
                }
            }

            // query pod list again
            finalPodList = podDao.getAllPodList()

            // query vehicle list again
            finalVehicleList = vehicleDao.getAllVehicles()

            // check condition to save last success update. If pod and vehicle lists are both unchanged, no longer update last update
            if (oldPodList != finalPodList || oldVehicleList != finalVehicleList) {
                updateLastSuccessUpdate(response)
            }
            // Returns the full local lists after the merge, not just the rows the server sent.
            return PodResponse(finalPodList, finalVehicleList)
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
        return podResponse

    }

    /**
     * Takes the date from the response headers and stores it as the last successful update.
     */
    private fun updateLastSuccessUpdate(response: Response<PodResponse>) {
        // Save last success update
        dateSharedPreferenceRepository.setLastSuccessUpdate(dateSharedPreferenceRepository.getDateLastSuccessUpdateFromHeader(response))
    }

    /**
     * Returns the raw Retrofit response, so the caller must check isSuccessful, as podById does.
     */
    suspend fun getById(id: Int) = podRemoteService.getById(id)

    suspend fun uploadImages(context: Context, imagePaths: List<String>) =
        podRemoteService.uploadImages(context, imagePaths)

    suspend fun getParkingInstruction(
        vehicleId: Int,
        bookingId: Int
    ) = podRemoteService.getParkingInstruction(vehicleId, bookingId)

    suspend fun reportOccupiedPOD(requestBody: PodOccupiedRequestBody, vehicleId: Int) =
        podRemoteService.reportOccupiedPOD(requestBody, vehicleId)
}
