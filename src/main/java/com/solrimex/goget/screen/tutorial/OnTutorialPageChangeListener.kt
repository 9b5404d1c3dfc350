/*
 * Keeps the tutorial's dot indicator and its previous and next arrow icons in step with the page
 * the ViewPager selects. On each selection, every dot is redrawn so that only the selected dot
 * uses the selected drawable. Each arrow is then either hidden or shown as a circle tinted with
 * the background colour of the page it points to. The colours come from the adapter's pages, so
 * each arrow previews its neighbour page.
 */
package com.solrimex.goget.screen.tutorial

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.viewpager.widget.ViewPager
import com.solrimex.goget.R

/**
 * The dots list is read on every selection, so it can be filled after construction. It needs one
 * entry per adapter page, because the selected position indexes it.
 */
class OnTutorialPageChangeListener(private val context: Context,
                                   private val viewPagerAdapter: TutorialPagerAdapter,
                                   private val dots: List<ImageView>,
                                   private val prevViewIndicator: AppCompatImageView?,
                                   private val nextViewIndicator: AppCompatImageView?) :
        ViewPager.OnPageChangeListener {

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    override fun onPageSelected(position: Int) {
        configDots(position)

        // Page 0 has no previous page, so its arrow is hidden and only the next arrow is shown,
        // tinted with page 1's colour. On the last page, e.g. position 4 of 5, the roles swap and
        // page 3's colour tints the previous arrow.
        if (position == 0) {
            hideImageView(prevViewIndicator)
            showImageView(
                    context,
                    nextViewIndicator,
                    viewPagerAdapter.getItem(position + 1).iconBGColor
            )
        } else if (position == viewPagerAdapter.count - 1) {
            showImageView(
                    context,
                    prevViewIndicator,
                    viewPagerAdapter.getItem(position - 1).iconBGColor
            )
            hideImageView(nextViewIndicator)
        } else {
            showImageView(
                    context,
                    prevViewIndicator,
                    viewPagerAdapter.getItem(position - 1).iconBGColor
            )
            showImageView(
                    context,
                    nextViewIndicator,
                    viewPagerAdapter.getItem(position + 1).iconBGColor
            )
        }
    }

    private fun configDots(position: Int) {
        for (view in dots) {
            // Every dot is reset first so that the dot selected before loses its highlight; only
            // then is the dot at position marked.
            view.setImageDrawable(ResourcesCompat.getDrawable(context.resources, R.drawable.dot_indicator_normal, null))
        }

        dots[position].setImageDrawable(ResourcesCompat.getDrawable(context.resources, R.drawable.dot_indicator_selected, null))
    }

    private fun hideImageView(imageView: ImageView?) {
        // INVISIBLE rather than GONE keeps the arrow's space, so the layout does not shift when
        // the arrow is hidden.
        imageView?.visibility = View.INVISIBLE
    }

    /**
     * color is a colour resource id, since the pages pass R.color values. It is turned into a tint
     * list for the view's background, and the circle shape drawable becomes that background.
     */
    private fun setCircleBackground(context: Context?, imageView: AppCompatImageView?, color: Int) {
        val drawable = ResourcesCompat
                .getDrawable(context!!.resources, R.drawable.shape_circle, null)
        imageView?.run {
            ViewCompat.setBackgroundTintList(this, ContextCompat.getColorStateList(context, color))
            background = drawable
        }
    }


    private fun showImageView(context: Context?, imageView: AppCompatImageView?, bgColor: Int) {
        imageView?.visibility = View.VISIBLE

        setCircleBackground(context, imageView, bgColor)
    }
}
