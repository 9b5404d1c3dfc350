/*
 * Stores the full text when addShowMoreText is called. After layout it cuts the text at whichever
 * limit comes first, showingChar characters or the end of line showingLine, then appends an
 * ellipsis and a clickable coloured label. expand and collapse swap the text by calling each other
 * from the label's click, and both always rebuild from the stored full text. The setters for
 * lines, characters, the less label and colours take effect at the next collapse or expand.
 */
package com.solrimex.modulebase.widget

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView

/**
 * A text view that, once its text is longer than the showing line or character count, shows only
 * the start followed by a "show more" label; tapping it shows the whole text with a "show less"
 * label that folds it again.
 */
class ShowMoreTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var showingLine = 1
    /**
     * Zero means no character limit; any value from 1 up to one less than the text length applies.
     */
    private var showingChar = 0
    private var showMoreText = ""
    private var showLessText = ""
    private var showMoreColor = Color.BLUE
    private var showLessColor = Color.BLUE
    private var fullText: CharSequence = ""

    fun setShowingLine(lines: Int) {
        showingLine = lines
    }

    fun setShowingChar(chars: Int) {
        showingChar = chars
    }

    /**
     * Folds the current text behind this label.
     */
    fun addShowMoreText(text: String) {
        showMoreText = text
        fullText = this.text ?: ""
        // Posted so that the layout exists and line ends can be measured.
        post { collapse() }
    }

    fun addShowLessText(text: String) {
        showLessText = text
    }

    fun setShowMoreColor(color: Int) {
        showMoreColor = color
    }

    fun setShowLessTextColor(color: Int) {
        showLessColor = color
    }

    private fun collapse() {
        var end = fullText.length
        // For example, 300 characters with showingChar 120 cut at 120; a limit at or above the
        // text length is ignored.
        if (showingChar in 1 until end) {
            end = showingChar
        }
        val textLayout = layout
        if (textLayout != null && textLayout.lineCount > showingLine && showingLine > 0) {
            // The line limit applies only when the text has more lines than showingLine; a
            // showingLine of 0 turns it off.
            end = minOf(end, textLayout.getLineEnd(showingLine - 1))
        }
        // Text that fits within both limits stays as it is, with no label.
        if (end >= fullText.length) return
        setSpannedText(SpannableStringBuilder(fullText.subSequence(0, end)).append("... "), showMoreText, showMoreColor) {
            expand()
        }
    }

    private fun expand() {
        setSpannedText(SpannableStringBuilder(fullText).append(" "), showLessText, showLessColor) {
            collapse()
        }
    }

    private fun setSpannedText(start: SpannableStringBuilder, label: String, color: Int, onClick: () -> Unit) {
        start.append(label, object : ClickableSpan() {
            override fun onClick(widget: View) {
                onClick()
            }

            override fun updateDrawState(paint: TextPaint) {
                paint.color = color
            }
        }, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // LinkMovementMethod is what lets the ClickableSpan receive taps.
        movementMethod = LinkMovementMethod.getInstance()
        text = start
    }
}
