/*
 * Builds a regular tutorial page from page_tutorial_normal. It styles the icon through
 * TutorialPage and fills two title lines. It then shows detailHtml, turned into styled text by the
 * module's toHtml extension, in a detail view whose links can be tapped.
 */
package com.solrimex.goget.screen.tutorial.pages

import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.solrimex.goget.R
import com.solrimex.modulebase.util.string.toHtml

class TutorialNormalPage(
    icon: Int,
    iconBGColor: Int,
    private val title1: String,
    private val title2: String,
    private val detailHtml: String
) : TutorialPage(icon, iconBGColor) {

    override fun getPageView(context: Context, container: ViewGroup): View {
        // Inflating with attachToRoot false leaves adding the view to the container to the pager
        // adapter.
        val contentView = LayoutInflater.from(context)
            .inflate(R.layout.page_tutorial_normal, container, false)
        val view: View = contentView
        val tutorialContext = view.context

        configIconView(tutorialContext, view)

        val title1View = view.findViewById<TextView>(R.id.txt_page_title1)
        title1View.text = title1
        val title2View = view.findViewById<TextView>(R.id.txt_page_title2)
        title2View.text = title2

        val detailView = view.findViewById<TextView>(R.id.txt_page_detail)
        detailView.movementMethod = LinkMovementMethod.getInstance()
        // Unlike the end page, the detail text here is non-null and is always set.
        detailView.text = detailHtml.toHtml()

        return contentView
    }
}
