/*
 * Connects a list, a swipe-refresh layout and two screen callbacks. Scrolling down to the last
 * item calls the load-more callback once, and no further calls happen until showContent clears
 * isLoadingMore. Nothing is requested until setOnLoadMore and setOnSwipeRefreshLayout have stored
 * their callbacks. showProgress adds a full-size progress view over the other children the first
 * time and reuses it after that; showContent hides it. Callers must call showContent after each
 * request, or paging stays blocked.
 */
package com.solrimex.modulebase.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.solrimex.modulebase.databinding.ViewStateCircularProgrssBinding

/**
 * Root of a paged list screen: shows a progress state over the list while a request runs, asks for
 * the next page when the list is scrolled to its end and for a reload on swipe-to-refresh.
 */
class ApiViewStateConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var onLoadMore: (() -> Unit)? = null
    private var onSwipeRefresh: (() -> Unit)? = null
    /**
     * Set when the next page is requested and cleared only by showContent, so scrolling further
     * while a request runs asks for nothing more.
     */
    private var isLoadingMore = false
    private var progressBinding: ViewStateCircularProgrssBinding? = null

    fun setRecyclerView(recyclerView: RecyclerView?) {
        recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Upward scrolls (dy < 0) and passes with no vertical movement are ignored.
                if (dy <= 0 || isLoadingMore) return
                // Only a LinearLayoutManager, or a subclass of it, is supported; any other manager
                // stops paging here.
                val lastVisible = (recyclerView.layoutManager as? LinearLayoutManager)?.findLastVisibleItemPosition() ?: return
                val count = recyclerView.adapter?.itemCount ?: 0
                // With 20 items, paging starts once position 19 is visible; an empty list never
                // pages.
                if (count > 0 && lastVisible >= count - 1) {
                    isLoadingMore = true
                    onLoadMore?.invoke()
                }
            }
        })
    }

    fun setSwipeRefreshLayout(swipeRefreshLayout: SwipeRefreshLayout?) {
        swipeRefreshLayout?.setOnRefreshListener { onSwipeRefresh?.invoke() }
    }

    fun setOnLoadMore(onLoadMore: () -> Unit) {
        this.onLoadMore = onLoadMore
    }

    fun setOnSwipeRefreshLayout(onSwipeRefresh: () -> Unit) {
        this.onSwipeRefresh = onSwipeRefresh
    }

    fun showProgress() {
        // Inflated on the first call at match-parent size and added last, so it draws over the
        // other children; later calls reuse the same view.
        val progress = progressBinding ?: ViewStateCircularProgrssBinding.inflate(LayoutInflater.from(context), this, false)
            .also {
                addView(it.root, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
                progressBinding = it
            }
        progress.root.visibility = VISIBLE
    }

    /**
     * The request ended: the progress state goes and the next page may be asked for.
     */
    fun showContent() {
        isLoadingMore = false
        progressBinding?.root?.visibility = GONE
    }
}
