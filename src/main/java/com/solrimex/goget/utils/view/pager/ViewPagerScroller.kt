/*
 * Moves a ViewPager forward one page at a time, stopping at the last of pageCount pages, and
 * reports when that last page is showing.
 */
package com.solrimex.goget.utils.view.pager

import androidx.viewpager.widget.ViewPager

class ViewPagerScroller(private val viewPager: ViewPager, private val pageCount: Int) {

    fun scrollToNextPage() {
        // With 3 pages, item 2 stays 2, so nothing moves on the last page.
        viewPager.setCurrentItem(
            if (viewPager.currentItem < pageCount - 1)
                viewPager.currentItem + 1
            else
                viewPager.currentItem
        )
    }

    fun isEndPage(): Boolean {
        return viewPager.currentItem == pageCount - 1
    }
}
