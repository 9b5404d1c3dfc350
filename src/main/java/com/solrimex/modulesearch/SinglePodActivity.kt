/*
 * A base activity for a single-pod screen. onCreate inflates a fixed layout, binds the toolbar,
 * progress bar, pod info view and action button, and then sets up the toolbar. Subclasses fill the
 * info view with a pod's name and address through config(podInfoView, pod).
 */
package com.solrimex.modulesearch

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.solrimex.layerentity.data.Pod
import com.solrimex.uipodinfoview.PodInfoView

abstract class SinglePodActivity : SearchBaseActivity() {
    var toolbar: Toolbar? = null
    var podInfoView: PodInfoView? = null
        protected set
    protected var actionButton: Button? = null
    private var progressBar: ProgressBar? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_single_pod)

        toolbar = findViewById(R.id.toolbar)
        progressBar = findViewById(R.id.progress_bar)
        podInfoView = findViewById(R.id.view_sp_pod_info)
        actionButton = findViewById(R.id.btn_sp_action)

        // Runs after the views are bound, so configToolbar receives the toolbar that was found.
        config()
    }

    fun showProgress(isShow: Boolean) {
        if (progressBar != null) {
            // GONE is used so the hidden bar takes no layout space.
            progressBar!!.setVisibility(if (isShow) View.VISIBLE else View.GONE)
        }
    }

    private fun config() {
        configToolbar(toolbar)
    }

    fun config(podInfoView: PodInfoView?, pod: Pod) {
        podInfoView?.nameTextView?.text = pod.podName
        podInfoView?.addressTextView?.text = pod.address
    }
}
