/*
 * Shows a warning row made of an icon and a text, where the text comes from an HTML string and its
 * links can be tapped. Both constructors inflate the layout first and find the two child views.
 * The attribute constructor then reads XML attributes through the same property setters that code
 * uses, so each setter writes its value straight into a child view or the background. A flag can
 * make the whole view take every touch away from its children.
 */
package com.solrimex.uipodwarningview

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.text.util.Linkify
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat

class PodWarningView : RelativeLayout {

    companion object {
        private val DEFAULT_TEXT_COLOR = android.R.color.black
        private val DEFAULT_BACKGROUND_COLOR = android.R.color.white
    }

    private var iconAlert: ImageView? = null
    private var warningContent: TextView? = null

    public var shouldLaunchFindMyCarOnTap: Boolean = false

    /**
     * There is no backing field, so the drawable lives only in the ImageView. Before init() finds
     * that view, setting does nothing and reading returns null.
     */
    var iconDrawable: Drawable?
        set(value) {
            iconAlert?.setImageDrawable(value)
        }
        get() {
            return iconAlert?.drawable
        }

    var iconVisible: Boolean = true
        set(value) {
            // GONE rather than INVISIBLE, so a hidden icon gives up its space in the layout.
            iconAlert?.visibility = if (!value) View.GONE else View.VISIBLE
            field = value
        }

    var description: String?
        set(value) {
            // A null keeps the current text rather than clearing it.
            if (value == null) return
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // Compact mode separates block elements, such as paragraphs, with a single line
                // break.
                warningContent?.setText(HtmlCompat.fromHtml(value, HtmlCompat.FROM_HTML_MODE_COMPACT))
            } else {
                warningContent?.setText(Html.fromHtml(value))
            }
            // Runs after every new text, because link spans have to be set again on each new text.
            configureLinks()
        }
        get() {
            // Returns the displayed plain text, so any HTML markup that was passed in is not
            // returned.
            return this.warningContent?.text.toString()
        }

    /**
     * Resolved while properties initialize after the super constructor, when context is already
     * available. readAttributes uses this value as the fallback when the attribute is absent.
     */
    var descriptionTextColor: Int = ContextCompat.getColor(context, DEFAULT_TEXT_COLOR)
        set(value) {
            warningContent?.setTextColor(value)
            field = value
        }

    var backColor: Int = ContextCompat.getColor(context, DEFAULT_BACKGROUND_COLOR)
        set(value) {
            setBackgroundColor(value)
            field = value
        }

    /**
     * For each property Kotlin already generates a JVM setter named setX, so these functions take
     * other JVM names to avoid a clash. Java code calls them as descriptionTo, backColorTo and so
     * on.
     */
    @JvmName("descriptionTo") fun setDescription(value: String?) { description = value }
    @JvmName("backColorTo") fun setBackColor(value: Int) { backColor = value }
    @JvmName("descriptionTextColorTo") fun setDescriptionTextColor(value: Int) { descriptionTextColor = value }
    @JvmName("iconVisibleTo") fun setIconVisible(value: Boolean) { iconVisible = value }
    @JvmName("iconDrawableTo") fun setIconDrawable(value: Drawable?) { iconDrawable = value }
    @JvmName("shouldLaunchFindMyCarOnTapTo") fun setShouldLaunchFindMyCarOnTap(value: Boolean) { shouldLaunchFindMyCarOnTap = value }

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        init()
        // Must follow init(), because every setter it triggers writes to child views that init()
        // finds.
        readAttributes(context, attributeSet)
    }

    private fun init() {
        LayoutInflater.from(context).inflate(R.layout.layout_pod_warning, this)
        warningContent = findViewById(R.id.warning_content)
        iconAlert = findViewById(R.id.icon_alert)
    }

    private fun readAttributes(context: Context, attributeSet: AttributeSet) {
        val attributes = context.obtainStyledAttributes(attributeSet, R.styleable.PodWarningView, 0 ,0)
        try {
            this.description = attributes.getString(R.styleable.PodWarningView_desc)

            // Only when the attribute is set, so without it the ImageView keeps whatever it had
            // after inflation.
            if (attributes.hasValue(R.styleable.PodWarningView_iconDrawableRes)) {
                iconDrawable = attributes.getDrawable(R.styleable.PodWarningView_iconDrawableRes)
            }

            descriptionTextColor = attributes.getColor(R.styleable.PodWarningView_descColor, this.descriptionTextColor)
            backColor = attributes.getColor(R.styleable.PodWarningView_backgroundColor, backColor)
        } finally {
            // The TypedArray is recycled even when a read throws.
            attributes.recycle()
        }
    }

    private fun configureLinks() {
        warningContent?.let {
            // Linkify removes the URL spans already in the text, so the HTML's anchors are put back.
            val anchors = SpannableString(it.text)
            // Rewrites the text with link spans for the patterns it detects, such as web
            // addresses.
            Linkify.addLinks(it, Linkify.ALL)
            // Each anchor is put back at its original start, end and flags. If the text is not
            // Spannable, nothing is restored.
            anchors.getSpans(0, anchors.length, URLSpan::class.java).forEach { span ->
                (it.text as? Spannable)?.setSpan(span, anchors.getSpanStart(span), anchors.getSpanEnd(span), anchors.getSpanFlags(span))
            }
        }
        // LinkMovementMethod is what makes a tap on a link span open it.
        warningContent?.movementMethod = LinkMovementMethod.getInstance()
        warningContent?.setLinksClickable(true)
    }

    // Children receive no touches while tapping should launch find-my-car.
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // Returning true sends the whole gesture to this view's own onTouchEvent, so taps on links
        // in the text also stop working while the flag is set.
        return this.shouldLaunchFindMyCarOnTap
    }
}
