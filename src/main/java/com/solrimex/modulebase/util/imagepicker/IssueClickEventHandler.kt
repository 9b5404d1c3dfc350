package com.solrimex.modulebase.util.imagepicker

import android.view.View

/**
 * Receives taps on issue tags and picked-image cells; the tapped view carries its item as tag.
 */
interface IssueClickEventHandler {
    fun onIssueClickEvent(view: View)
}
