/*
 * Sizes a ListView or GridView so its height fits all of its rows, so it can sit inside a
 * scrolling parent without scrolling itself. Each row is built fresh from the adapter with no
 * reused view and measured one by one.
 */
package com.solrimex.modulesearch.utils

import android.view.View
import android.widget.AdapterView
import android.widget.GridView
import android.widget.ListAdapter
import android.widget.ListView

private fun getTotalHeight(adapterView: AdapterView<ListAdapter>, listAdapter: ListAdapter): Int {
    var totalHeight = 0
    // Rows may be at most as wide as the view; the height spec of 0 is UNSPECIFIED, so each row
    // reports its natural height.
    val widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(adapterView.width, View.MeasureSpec.AT_MOST)
    for (i in 0 until listAdapter.count) {
        val view = listAdapter.getView(i, null, adapterView)
        view.measure(widthMeasureSpec, 0)
        totalHeight += view.measuredHeight
    }
    return totalHeight
}

fun ListView.setHeightBasedOnContent() {
    val listAdapter = adapter ?: return

    val params = layoutParams
    // Dividers sit only between rows, so 3 rows of 50 with a 2-pixel divider give 154.
    params.height = getTotalHeight(this, listAdapter) + dividerHeight * (listAdapter.count - 1)
    layoutParams = params
    requestLayout()
}

/**
 * Measures rows with no width limit, unlike setHeightBasedOnContent; assigning layoutParams itself
 * requests a new layout.
 */
fun ListView.getListViewSize() {
    val listAdapter = adapter ?: return

    var totalHeight = 0
    for (i in 0 until listAdapter.count) {
        val listItem = listAdapter.getView(i, null, this)
        listItem.measure(0, 0)
        totalHeight += listItem.measuredHeight
    }

    val params = layoutParams
    params.height = totalHeight + dividerHeight * (listAdapter.count - 1)
    layoutParams = params
}

fun GridView.setHeightBasedOnContent() {
    val listAdapter = adapter ?: return

    val params = layoutParams
    // Assumes equal-height cells: average cell height times the number of rows, e.g. 6 cells of 100
    // in 3 columns gives 200. Spacing is not added.
    val count = listAdapter.count
    params.height = if (count == 0) 0 else getTotalHeight(this, listAdapter) * ((count + numColumns - 1) / numColumns) / count
    layoutParams = params
    requestLayout()
}
