/*
 * Base model for favourite entries, plus the ViewHolder that binds them. Subclasses set
 * isEditable. On bind, an item that is not editable just gets a row click, while an editable item
 * animates into or out of edit mode according to isEditMode. In edit mode the row drops its click,
 * a touch-down asks OnStartDragListener to begin a drag, and the drag and delete icons slide in.
 * Leaving edit mode restores the click and slides the icons away. The DUMMY listeners are no-op
 * defaults for callers.
 */
package com.solrimex.goget.screen.main.favourite.items

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.solrimex.goget.R

abstract class FavMenuItem @JvmOverloads constructor(
    val id: Int,
    val name: String?,
    private val iconId: Int,
    override var isEditMode: Boolean = false
) : IFavMenuItem {

    /**
     * Only subclasses can set this, and it decides whether binding takes the edit-mode path.
     */
    protected var isEditable = false

    interface OnItemClickListener {
        fun onItemClick(item: FavMenuItem)
    }

    interface OnItemEditListener {
        fun onItemEdit(view: View)
    }

    interface OnStartDragListener {
        fun onStartDrag(viewHolder: ViewHolder)
    }

    interface OnItemDeleteListener {
        fun onItemDelete(item: FavMenuItem)
    }

    companion object {
        val DUMMY_DRAG_LISTENER = object : FavMenuItem.OnStartDragListener {
            override fun onStartDrag(viewHolder: ViewHolder) {}
        }

        val DUMMY_DELETE_LISTENER = object : FavMenuItem.OnItemDeleteListener {
            override fun onItemDelete(item: FavMenuItem) {}
        }

        val DUMMY_LISTENER = object : FavMenuItem.OnItemClickListener {
            override fun onItemClick(item: FavMenuItem) {}
        }
    }

    class ViewHolder constructor(
        itemView: ViewGroup,
        private val onItemClickListener: OnItemClickListener,
        private val onStartDragListener: OnStartDragListener,
        private val onItemDeleteListener: OnItemDeleteListener
    ) : RecyclerView.ViewHolder(itemView) {
        private val icon: ImageView = itemView.findViewById(R.id.img_item_icon)
        private val name: TextView? = itemView.findViewById(R.id.txt_item_name)
        private val dragIcon: ImageView? = itemView.findViewById(R.id.img_item_icon_drag)
        private val deleteIcon: ImageView? = itemView.findViewById(R.id.img_item_icon_delete)

        fun updateViewBy(item: FavMenuItem?) {
            // The item must not be null, because the cast of a null iconId to Int throws. After
            // this line the compiler treats item as non-null.
            icon.setImageResource(item?.iconId as Int)
            name?.text = item.name
            if (item.isEditable) {
                if (item.isEditMode) this.enterEditModeWithAnimation(item)
                else this.exitEditModeWithAnimation(item)
            } else {
                this.setOnClickListener(item)
            }
            // The delete click is attached on every bind, in either mode.
            deleteIcon?.setOnClickListener { onItemDeleteListener.onItemDelete(item) }
        }

        private fun exitEditModeWithAnimation(item: FavMenuItem) {
            // Clearing the touch listener stops touch-downs from starting drags once edit mode
            // ends.
            itemView.setOnTouchListener(null)
            this.setOnClickListener(item)
            this.startExitAnimation()
        }

        private fun startExitAnimation() {
            // A negative offset slides the drag icon out to the left, and a positive one slides
            // the delete icon out to the right.
            dragIcon?.let { hideWithAnimation(it, -it.width.toFloat()) }
            deleteIcon?.let { hideWithAnimation(it, it.width.toFloat()) }
        }

        private fun enterEditModeWithAnimation(item: FavMenuItem) {
            itemView.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    onStartDragListener.onStartDrag(this)
                }
                // Returning false leaves the touch unconsumed, so the view still handles it
                // normally.
                false
            }
            // Removing the click stops taps in edit mode from opening the item.
            itemView.setOnClickListener(null)
            this.startEnterAnimation()
        }

        private fun startEnterAnimation() {
            dragIcon?.let { showWithAnimation(it, -it.width.toFloat()) }
            deleteIcon?.let { showWithAnimation(it, it.width.toFloat()) }
            // The icon and name start shifted left by the drag icon's width and then slide to 0.
            // For example, with a 48 px drag icon they start at -48 and end at 0, moving alongside
            // the incoming drag icon.
            dragIcon?.let { icon.translationX = -it.width.toFloat() }
            icon.animate().translationX(0f)
            dragIcon?.let { name?.translationX = -it.width.toFloat() }
            name?.animate()?.translationX(0f)
        }

        /**
         * Alpha and offset are reset first, so the fade-in always starts from hidden whatever the
         * earlier state was.
         */
        private fun showWithAnimation(view: View, startTransitionX: Float) {
            view.visibility = View.VISIBLE
            view.alpha = 0f
            view.translationX = startTransitionX

            view.animate().alpha(1f).translationX(0f)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        view.visibility = View.VISIBLE
                    }
                })
        }

        /**
         * The view is forced visible and in place first, so the slide-out plays on every bind even
         * if the view was already gone.
         */
        private fun hideWithAnimation(view: View, endTransitionX: Float) {
            view.visibility = View.VISIBLE
            view.alpha = 1f
            view.translationX = 0f

            view.animate().translationX(endTransitionX).alpha(0f)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        // GONE at the end frees the icon's layout space once it has faded out.
                        view.visibility = View.GONE
                    }
                })
                .start()
        }

        private fun setOnClickListener(item: FavMenuItem) {
            itemView.setOnClickListener { onItemClickListener.onItemClick(item) }
        }
    }
}
