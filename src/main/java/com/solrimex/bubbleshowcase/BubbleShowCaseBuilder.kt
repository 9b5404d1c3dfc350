package com.solrimex.bubbleshowcase

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View

/**
 * Collects what one bubble shows and where; [show] puts it on screen.
 */
class BubbleShowCaseBuilder(internal val activity: Activity) {
    internal var title: String? = null
    internal var targetView: View? = null
    internal var backgroundColor: Int = Color.WHITE
    internal var textColor: Int = Color.BLACK
    internal var closeActionImage: Drawable? = null
    internal var showOnceId: String? = null
    internal var arrowPosition: BubbleShowCase.ArrowPosition? = null
    internal var listener: BubbleShowCaseListener? = null
    internal var sequenceListener: BubbleShowCase.SequenceListener? = null

    fun title(title: String) = apply { this.title = title }

    fun targetView(targetView: View) = apply { this.targetView = targetView }

    fun backgroundColor(color: Int) = apply { backgroundColor = color }

    fun textColor(color: Int) = apply { textColor = color }

    fun closeActionImage(image: Drawable?) = apply { closeActionImage = image }

    /**
     * The bubble with this id is shown only the first time.
     */
    fun showOnce(id: String) = apply { showOnceId = id }

    fun arrowPosition(position: BubbleShowCase.ArrowPosition) = apply { arrowPosition = position }

    fun listener(listener: BubbleShowCaseListener) = apply { this.listener = listener }

    internal fun show(): BubbleShowCase = BubbleShowCase(this).also { it.show() }
}
