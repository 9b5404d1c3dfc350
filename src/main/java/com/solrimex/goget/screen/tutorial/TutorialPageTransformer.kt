/*
 * Animates tutorial pages during a swipe: each visible page keeps its own frame still while its
 * icon and content slide. transformPage cancels the pager's horizontal move of the page, then
 * moves the icon and content layout by that same amount. The icon fades and shrinks to zero at an
 * offset of one page, while the previous and next arrows shrink, fade away and grow back as the
 * swipe progresses.
 */
package com.solrimex.goget.screen.tutorial

import android.view.View
import androidx.viewpager.widget.ViewPager
import com.solrimex.goget.R

class TutorialPageTransformer(private val prevViewIndicator: View?,
                              private val nextViewIndicator: View?) :
        ViewPager.PageTransformer {

    override fun transformPage(view: View, position: Float) {
        val width = view.width
        val imgPageIcon = view.findViewById<View>(R.id.img_page_icon)
        val layoutPageContent = view.findViewById<View>(R.id.view_page_content)


        // Pages more than one width to the left are left untouched. Pages beyond +1 fall through
        // both branches unchanged.
        if (position < -1)
            return

        if (position <= 0) {
            // Example with width 1000 and position -0.5: the page is shifted +500 to cancel the
            // slide, its icon and content move -500, and the icon shows at half alpha and half
            // scale.
            view.translationX = width * -position

            imgPageIcon?.run {
                translationX = width * position
                alpha = 1 + position
                scaleX = 1 + position
                scaleY = 1 + position
            }

            layoutPageContent?.run {
                translationX = width * position
            }

            // The previous arrow fades to zero as the position reaches -0.4 and grows back to full
            // size by -1. At -0.2 it is (-0.2+0.4)/0.4 = 0.5, and at -0.7 it is (0.7-0.4)/0.6 =
            // 0.5.
            if (position < -EDGE_POSITION_THRESHOLD) {
                val normalizedPosition = (-position - EDGE_POSITION_THRESHOLD) / (1 - EDGE_POSITION_THRESHOLD)
                prevViewIndicator?.run {
                    scaleX = normalizedPosition
                    scaleY = normalizedPosition
                    alpha = normalizedPosition
                }
            } else {
                val normalizedPosition = (position + EDGE_POSITION_THRESHOLD) / EDGE_POSITION_THRESHOLD
                prevViewIndicator?.run {
                    scaleX = normalizedPosition
                    scaleY = normalizedPosition
                    alpha = normalizedPosition
                }
            }
        } else if (position <= 1) {
            view.translationX = width * -position

            imgPageIcon?.run {
                translationX = width * position
                alpha = 1 - position
                scaleX = 1 - position
                scaleY = 1 - position
            }
            layoutPageContent?.run {
                translationX = width * position
            }

            // This mirrors the left side for the next arrow: the value is 0 at 0.4, and 1 at both
            // 0 and 1.
            if (position > EDGE_POSITION_THRESHOLD) {
                val normalizedPosition = (position - EDGE_POSITION_THRESHOLD) / (1 - EDGE_POSITION_THRESHOLD)
                nextViewIndicator?.run {
                    scaleX = normalizedPosition
                    scaleY = normalizedPosition
                    alpha = normalizedPosition
                }

            } else {
                val normalizedPosition = (-position + EDGE_POSITION_THRESHOLD) / EDGE_POSITION_THRESHOLD
                nextViewIndicator?.run {
                    scaleX = normalizedPosition
                    scaleY = normalizedPosition
                    alpha = normalizedPosition
                }
            }
        }
    }

    companion object {
        /**
         * The swipe fraction at which an arrow is fully hidden.
         */
        private const  val EDGE_POSITION_THRESHOLD = .4f
    }
}
