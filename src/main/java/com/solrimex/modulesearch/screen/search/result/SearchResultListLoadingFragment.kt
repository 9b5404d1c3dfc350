/*
 * Shows the loading state for search results by inflating a layout, with no logic of its own;
 * instances come from newInstance.
 */
package com.solrimex.modulesearch.screen.search.result

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.solrimex.modulesearch.R
import com.solrimex.modulesearch.SearchBaseFragment

class SearchResultListLoadingFragment : SearchBaseFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Reuses the search result list layout; attachToRoot is false because the fragment manager
        // attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_search_result_list, container, false)
    }

    companion object {
        fun newInstance(): SearchResultListLoadingFragment {
            return SearchResultListLoadingFragment()
        }
    }
}
