package com.solrimex.bubbleshowcase

/**
 * Shows bubbles one after another: the next one appears when the current one is dismissed.
 */
class BubbleShowCaseSequence {
    private val builders = ArrayList<BubbleShowCaseBuilder>()

    fun addShowCase(builder: BubbleShowCaseBuilder): BubbleShowCaseSequence {
        builders.add(builder)
        return this
    }

    fun show() {
        show(0)
    }

    private fun show(position: Int) {
        if (position >= builders.size) return
        val builder = builders[position]
        builder.sequenceListener = object : BubbleShowCase.SequenceListener {
            override fun onDismiss() {
                show(position + 1)
            }
        }
        builder.show()
    }
}
