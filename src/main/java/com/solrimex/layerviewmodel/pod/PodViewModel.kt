/*
 * Bridges UI code and PodRepository: the pod list and a lazily created response holder are
 * observed, while writes and the paged fetch run on the IO dispatcher in viewModelScope, so
 * clearing the ViewModel cancels them. Writes return their Job, which callers can join or cancel.
 * Lookups and network calls return a new LiveData on each call, whose block runs while observed
 * and emits at most once.
 */
package com.solrimex.layerviewmodel.pod

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.solrimex.layerentity.data.ParkingInstructionResponse
import com.solrimex.layerentity.data.Pod
import com.solrimex.layernetwork.pod.OutOfPodResponse
import com.solrimex.layernetwork.pod.PodOccupiedRequestBody
import com.solrimex.layernetwork.pod.PodResponse
import com.solrimex.layernetwork.pod.ReportOutOfPodResponse
import com.solrimex.layerrepository.PodRepository
import com.solrimex.layerviewmodel.base.BaseViewModel
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class PodViewModel @Inject constructor(private val podRepository: PodRepository): BaseViewModel() {
    val podList: LiveData<List<Pod>> = podRepository.podList
    /**
     * Created on first access; getAll is its only writer here, and each fetch replaces the
     * previous value.
     */
    val podResponseObserver: MutableLiveData<PodResponse> by lazy { MutableLiveData<PodResponse>() }

    fun insertPod(pod: Pod): Job { return viewModelScope.launch(Dispatchers.IO) {
        podRepository.insertPod(pod)
    }}

    fun insertAllPod(podList: List<Pod>): Job { return viewModelScope.launch(Dispatchers.IO) {
        podRepository.insertAllPod(podList)
    }}

    fun updateAllPod(pods: List<Pod>, deleted: Boolean): Job { return viewModelScope.launch(Dispatchers.IO) {
        podRepository.updateAllPod(pods, deleted)
    }}

    /**
     * Emits only the first pod; if the response, its pods or index 0 is null, observers never
     * receive a value.
     */
    fun getPodById(podId: Int): LiveData<Pod> = liveData {
        val response = podRepository.podById(podId)
        response?.pods?.getOrNull(0)?.let { emit(it) }
    }

    /**
     * Gives the whole repository response rather than only its first pod.
     */
    suspend fun podById(podId: Int) = podRepository.podById(podId)

    fun deletePod(pod: Pod): Job { return  viewModelScope.launch(Dispatchers.IO) {
        podRepository.deletePod(pod)
    }}

    fun deleteByPodId(podId: Int): Job { return  viewModelScope.launch(Dispatchers.IO) {
        podRepository.deleteByPodId(podId)
    }}

    fun deleteExpiredPods(deleted: Boolean): Job { return  viewModelScope.launch(Dispatchers.IO) {
        podRepository.deleteExpiredPods(deleted)
    }}

    fun getAll(lastSuccessUpdate: Date?, offset: Int?, pageSize: Int?): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            val response = podRepository.getAll(lastSuccessUpdate, offset, pageSize)
            // postValue is used because this coroutine runs off the main thread.
            podResponseObserver.postValue(response)
        }
    }

    /**
     * The call goes through the base class's execute, and a null result emits nothing; the next
     * two methods follow this pattern.
     */
    fun uploadImages(context: Context, imagePaths: List<String>): LiveData<OutOfPodResponse> = liveData {
        val response = execute {
            podRepository.uploadImages(context, imagePaths)
        }
        response?.let { emit(it) }
    }

    fun reportPodOccupied(requestBody: PodOccupiedRequestBody, vehicleId: Int): LiveData<ReportOutOfPodResponse> = liveData {
        val response = execute {
            podRepository.reportOccupiedPOD(requestBody, vehicleId)
        }
        response?.let { emit(it) }
    }

    fun getParkingInstruction(vehicleId: Int, bookingId: Int): LiveData<ParkingInstructionResponse> = liveData {
        val response = execute {
            podRepository.getParkingInstruction(vehicleId, bookingId)
        }
        response?.let { emit(it) }
    }
}
