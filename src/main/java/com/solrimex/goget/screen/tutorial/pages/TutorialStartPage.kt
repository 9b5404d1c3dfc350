/*
 * Builds the opening tutorial page from page_tutorial_start. After styling the icon, it shows a
 * title and an action button whose label and click handler come from the constructor.
 */
package com.solrimex.goget.screen.tutorial.pages

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import com.solrimex.goget.R

class TutorialStartPage(
    icon: Int,
    iconBGColor: Int,
    private val title: String?,
    private val button: String?,
    private val onButtonClickListener: View.OnClickListener?
) : TutorialPage(icon, iconBGColor) {

    override fun getPageView(context: Context, container: ViewGroup): View {
        val contentView = LayoutInflater.from(context)
            .inflate(R.layout.page_tutorial_start, container, false)
        val view: View = contentView
        val tutorialContext = view.context

        configIconView(tutorialContext, view)

        val titleView = view.findViewById<TextView>(R.id.txt_page_title)
        // title, button and the listener may all be null: null text leaves a view empty, and a
        // null listener leaves the button with no click handler.
        titleView.text = title
        val actionButton = view.findViewById<Button>(R.id.btn_page_action)
        actionButton.text = button
        actionButton.setOnClickListener(onButtonClickListener)

        return contentView
    }
}
