/*
 * Shows a button label over a ripple animation from the RippleBackground library, and hides the
 * label while the ripple runs. The attribute constructor inflates the layout, reads the text and
 * text color from XML, and then config() applies both to the label. The text is also kept in a
 * field so it can be restored after the animation.
 */
package com.solrimex.uiripplebutton

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat

import com.skyfishjy.library.RippleBackground

class RippleButton : RelativeLayout {

    private var ripple: RippleBackground? = null
    private var textView: TextView? = null
    private var textColor: Int = 0

    constructor(context: Context?) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
        pullXmlAttributes(context, attrs)
        config()
    }

    private fun config() {
        textView?.text = text
        textView?.setTextColor(this.textColor)
    }

    private fun init() {
        inflate(context,
            R.layout.layout_ripple_button, this)
        textView = findViewById(R.id.btn_rb)
        ripple = findViewById(R.id.anim_rb)
        // Takes the label from the inflated layout as the initial text. An XML text attribute
        // replaces it later.
        text = textView?.text.toString()
    }

    private fun pullXmlAttributes(context: Context, attrs: AttributeSet) {

        val attributes = context.theme.obtainStyledAttributes(attrs, R.styleable.RippleButton, 0, 0)
        try {
            // getString returns null when the attribute is absent, and the setter then clears the
            // label as well.
            text = attributes.getString(R.styleable.RippleButton_text)
            // Falls back to darker_gray when the attribute is absent.
            textColor = attributes.getColor(R.styleable.RippleButton_textColor, ResourcesCompat.getColor(resources, DEFAULT_TEXT_COLOR, null))
        } finally {
            attributes.recycle()
        }
    }

    var text: String? = null
        set(value) {
            field = value
            textView?.text = value
        }

    fun startRippleAnimation() {
        // Clears only the label and leaves the text field as it is, so stopRippleAnimation can put
        // the text back.
        textView?.text = ""
        ripple?.startRippleAnimation()
    }

    fun stopRippleAnimation() {
        ripple?.stopRippleAnimation()
        textView?.text = text
    }

    companion object {
        private val DEFAULT_RIPPLE_COLOR = android.R.color.white
        private val DEFAULT_TEXT_COLOR = android.R.color.darker_gray
    }
}
