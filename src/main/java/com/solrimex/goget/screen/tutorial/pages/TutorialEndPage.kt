/*
 * Builds the closing tutorial page from page_tutorial_end. It styles the shared icon and sets the
 * title. When detail HTML is given, it shows that HTML as styled text with tappable links.
 */
package com.solrimex.goget.screen.tutorial.pages

import android.content.Context
import android.os.Build
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.solrimex.goget.R

class TutorialEndPage(icon: Int, iconBGColor: Int, private val title: String, private val detailHtml: String?) :
    TutorialPage(icon, iconBGColor) {

    override fun getPageView(context: Context, container: ViewGroup): View {
        val contentView = LayoutInflater.from(context)
            .inflate(R.layout.page_tutorial_end, container, false)
        val view: View = contentView
        val tutorialContext = view.context

        configIconView(tutorialContext, view)

        val titleView = view.findViewById<TextView>(R.id.txt_page_title)
        titleView.text = title

        // With a null detailHtml the detail view keeps whatever text the layout gives it.
        if (detailHtml != null) {
            val detailView = view.findViewById<TextView>(R.id.txt_page_detail)
            // LinkMovementMethod makes the link spans from the parsed HTML respond to taps.
            detailView.movementMethod = LinkMovementMethod.getInstance()
            // FROM_HTML_MODE_LEGACY exists from API 24 (N); older devices use the single-argument
            // form, which is deprecated on newer ones.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                detailView.text = Html.fromHtml(detailHtml, Html.FROM_HTML_MODE_LEGACY)
            } else {
                @Suppress("DEPRECATION")
                detailView.text = Html.fromHtml(detailHtml)
            }
        }

        return contentView
    }
}
