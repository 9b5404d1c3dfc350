/*
 * Shows a placeholder when a search returns no results. newInstance stores an optional message
 * before the fragment is attached. onCreateView then inflates the layout, and onViewCreated looks
 * up the title view. Finally, config fills in the title text and starts the pop-in animation.
 */
package com.solrimex.modulesearch.screen.search.result

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.solrimex.modulebase.util.animation.PopInAnimationConfigurator
import com.solrimex.modulesearch.R
import com.solrimex.modulesearch.SearchBaseFragment

class SearchResultListEmptyFragment : SearchBaseFragment() {

    private var listMessage: String? = null
    private var titleEmptyList: TextView? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_search_result_list_empty, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The lookup must happen before config(), which writes into this view.
        titleEmptyList = view.findViewById(R.id.title_empty_list)
        config()
    }

    private fun config() {
        // A null or empty message falls back to the built-in no-vehicles label; for example,
        // newInstance("") shows that label.
        if (!listMessage.isNullOrEmpty())
            titleEmptyList?.text = listMessage
        else titleEmptyList?.text =
            getString(R.string.label_no_vehicles_available)
        // requireView() has a view to return because config is only called from onViewCreated.
        PopInAnimationConfigurator.configAnimation(
            requireContext(),
            requireView(),
            ANIMATED_VIEW_IDS
        )
    }

    private fun setEmptyListMessage(message: String?) {
        this@SearchResultListEmptyFragment.listMessage = message
    }

    companion object {
        private val ANIMATED_VIEW_IDS = intArrayOf(
            R.id.img_right_side
        )

        /**
         * The message is set on the new instance before it is attached, so config sees it once the
         * view exists.
         */
        fun newInstance(message: String?): SearchResultListEmptyFragment {
            return SearchResultListEmptyFragment().apply {
                setEmptyListMessage(message)
            }
        }
    }
}
