/*
 * Shows the list of promotions, which PromotionPresenter fetches when the view is created and
 * again on each swipe-to-refresh. The fragment registers itself as the presenter's listener, so
 * results come back through onSuccess or onFailure. Both update the view and clear the refresh
 * spinner and a blocking progress dialog. Tapping a row copies its promo code to the clipboard.
 * View access goes through the nullable binding, so callbacks that arrive after onDestroyView
 * touch nothing.
 */
package com.solrimex.modulesearch.screen.specials.promotions

import android.app.Activity
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStarted
import androidx.recyclerview.widget.LinearLayoutManager

import com.solrimex.layerentity.data.ErrorMessage
import com.solrimex.layergraphql.graphql.model.PromotionQuery
import com.solrimex.modulesearch.R
import com.solrimex.modulesearch.SearchBaseFragment
import com.solrimex.modulesearch.databinding.FragmentPromotionsBinding

import kotlinx.coroutines.launch

class PromotionFragment : SearchBaseFragment(),
    IPromotionEventHandler,
    PromotionAdapter.Callback{

    companion object {
        private const val PROMO_CODE_LABEL = "Promo code"
        private val ROOT_URL = System.getProperty("goget.backend.url", "https://api.promotions.example")
        fun newInstance(): PromotionFragment {
            val args = Bundle()
            val fragment = PromotionFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private var _binding: FragmentPromotionsBinding? = null
    private lateinit var promotionPresenter:PromotionPresenter
    /**
     * Created on first use in configProgressDialog, after the fragment has a context, and reused
     * for every load.
     */
    private val progressDialog by lazy {
        Dialog(requireContext())
    }

    override fun onItemClicked(promotion: PromotionQuery.Promotion) {
        // A promotion with no code copies an empty string, and the confirmation message is shown
        // even when no clipboard service is available.
        copyToClipBoard(promotion.promoIdentifier() ?: "")
        popMessage(getString(R.string.promo_code_copied))
    }


    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentPromotionsBinding.inflate(inflater, container, false)
        return _binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configProgressDialog()
        showProgressDialog(activity as Activity, progressDialog)
        promotionPresenter = PromotionPresenter(requireContext(), viewModelFactory)
        // The listener must be set before the first call, because the presenter holds it in a
        // lateinit field and calls it when a response arrives.
        promotionPresenter.setUpData(this)
        promotionPresenter.apolloClientCall(ROOT_URL)
        binding?.swipeRefresh?.setOnRefreshListener {
           promotionPresenter.apolloClientCall(ROOT_URL)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onFailure(exception: String) {
        // The presenter starts the request on Dispatchers.Default, so this callback may run off
        // the main thread; the view and dialog work is posted to the main thread.
        activity?.runOnUiThread {
            eventPoster.postEvent(ErrorMessage(exception))
            binding?.swipeRefresh?.isRefreshing = false
            hideProgressDialog(activity as Activity, progressDialog)
        }
    }

    override fun onSuccess(promotionList: List<PromotionQuery.Promotion>) {
        lifecycleScope.launch {
            // Suspends until the lifecycle reaches STARTED, so a result that arrives while the
            // fragment is stopped is shown when it returns; if the lifecycle is destroyed first,
            // the coroutine is cancelled.
            whenStarted {
                showPromotion(promotionList)
            }
            activity?.runOnUiThread {
                binding?.swipeRefresh?.isRefreshing = false
                hideProgressDialog(activity as Activity, progressDialog)
            }
        }
    }

    private fun showPromotion(promotionList: List<PromotionQuery.Promotion>) {
        // An empty result hides the list and shows the hint in its place.
        if(promotionList.isNotEmpty()) {
            binding?.promotionHint?.visibility = View.GONE
            binding?.recyclerView?.apply {
                // The layout manager is set only once; later results replace the adapter with one
                // holding the new list.
                if(adapter == null) {
                    visibility = View.VISIBLE
                    layoutManager = LinearLayoutManager(activity)
                    adapter = PromotionAdapter(promotionList, this@PromotionFragment)
                } else {
                    visibility = View.VISIBLE
                    adapter = PromotionAdapter(promotionList, this@PromotionFragment)
                }
            }
        } else {
            binding?.recyclerView?.visibility = View.GONE
            binding?.promotionHint?.visibility = View.VISIBLE
        }
    }

    private fun copyToClipBoard(text: String) {
        // getSystemService returns null when no clipboard service exists, and then nothing is
        // copied.
        ContextCompat.getSystemService(requireContext(), ClipboardManager::class.java)
            ?.setPrimaryClip(ClipData.newPlainText(PROMO_CODE_LABEL, text))
    }

    private fun configProgressDialog() {
        progressDialog.apply {
            setContentView(R.layout.layout_progress)
            window?.setDimAmount(0.0f)
            window?.setBackgroundDrawableResource(android.R.color.transparent)
            // Not cancelable, so the user cannot dismiss it; it stays until onSuccess or onFailure
            // calls hideProgressDialog.
            setCancelable(false)
        }
    }

}
