/*
 * Exposes cleanliness rating requests to the UI as LiveData, each method delegating one call to
 * the injected CleanlinessRepository. All six methods follow the same path: a liveData coroutine
 * block runs the repository call through the inherited execute wrapper and emits the result only
 * when it is non-null.
 */
package com.solrimex.layerviewmodel.cleanliness

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.solrimex.layernetwork.cleanliness.CleanlinessCommentListResponse
import com.solrimex.layernetwork.cleanliness.CleanlinessCommentResponse
import com.solrimex.layernetwork.cleanliness.CleanlinessImageResponse
import com.solrimex.layernetwork.cleanliness.CleanlinessIssuesResponse
import com.solrimex.layernetwork.cleanliness.CleanlinessRatingRequestBody
import com.solrimex.layernetwork.cleanliness.CleanlinessRatingResponse
import com.solrimex.layernetwork.cleanliness.CurrentCleanlinessRatingResponse
import com.solrimex.layerrepository.CleanlinessRepository
import com.solrimex.layerviewmodel.base.BaseViewModel
import javax.inject.Inject

/**
 * The view model keeps no state of its own, so each result lives only in the LiveData returned for
 * that call.
 */
class CleanlinessViewModel @Inject constructor(private val cleanlinessRepository: CleanlinessRepository) : BaseViewModel(){

    fun submitRating(requestBody: CleanlinessRatingRequestBody): LiveData<CleanlinessRatingResponse> {
        // Each call builds a new LiveData whose block runs once it gains an active observer, so
        // calling the method again starts a separate request.
        return liveData {
            execute{
                cleanlinessRepository.submitRating(requestBody)
            }?.let{
                emit(it)
            }
        }
    }

    fun uploadImages(context: Context, id: String, imagePaths: MutableList<String?>): LiveData<CleanlinessImageResponse> {
        return liveData {
            execute{
                // The path list may hold null entries and is handed to the repository as is.
                cleanlinessRepository.uploadImages(context, id, imagePaths)
            }?.let{
                emit(it)
            }
        }
    }

    fun getRating(bookingId: String): LiveData<CurrentCleanlinessRatingResponse> {
        return liveData {
            execute{
                cleanlinessRepository.getRating(bookingId)
            }?.let{
                emit(it)
            }
        }
    }

    /**
     * The declared type allows null, yet the let below means only non-null results are ever
     * emitted.
     */
    fun getIssue(): LiveData<CleanlinessIssuesResponse?> {
        return liveData {
            execute{
                cleanlinessRepository.getIssues()
            }?.let{
                emit(it)
            }
        }
    }

    fun getComment(ratingId: String, commentId: String): LiveData<CleanlinessCommentListResponse> {
        return liveData {
            execute{
                cleanlinessRepository.getComment(ratingId, commentId)
            }?.let{
                emit(it)
            }
        }
    }

    fun postComment(ratingId: String, comment: String): LiveData<CleanlinessCommentResponse> {
        return liveData {
            execute{
                cleanlinessRepository.postComment(ratingId, comment)
            }?.let{
                emit(it)
            }
        }
    }

}
