/*
 * Supplies tutorial page views to a ViewPager. Each position is built by the matching
 * TutorialPage, added to the container and returned as its own key, which is why isViewFromObject
 * compares the view with that key. A click on a page icon asks the ViewPagerScroller whether the
 * last page is showing. If not, it advances one page; on the last page it clicks the optional
 * finish button.
 */
package com.solrimex.goget.screen.tutorial

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.viewpager.widget.PagerAdapter

import com.solrimex.goget.R
import com.solrimex.goget.screen.tutorial.pages.TutorialPage
import com.solrimex.goget.utils.view.pager.ViewPagerScroller

class TutorialPagerAdapter(
    private val context: Context,
    private val pages: List<TutorialPage>,
    private val scroller: ViewPagerScroller,
    private val finishButton: Button? = null
) :
    PagerAdapter() {

    override fun getCount() = pages.size

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val item = pages[position]
        val view: View = item.getPageView(context, container)
        // Every page layout is expected to contain img_page_icon, because the listener is set on
        // it without a null check.
        val iconView = view.findViewById<View>(R.id.img_page_icon)
        configIconView(iconView)
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    private fun configIconView(icon: View) {
        icon.setOnClickListener {
            if (!scroller.isEndPage()) {
                scroller.scrollToNextPage()
            } else {
                // finishButton is optional, so when it is null a click on the last icon does
                // nothing.
                finishButton?.performClick()
            }
        }
    }

    fun getItem(position: Int) = pages[position]
}
