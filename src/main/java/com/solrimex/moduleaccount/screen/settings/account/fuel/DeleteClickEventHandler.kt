package com.solrimex.moduleaccount.screen.settings.account.fuel

import android.view.View

/**
 * Click callback for a delete action; the view passed may be null.
 */
fun interface DeleteClickEventHandler {
    fun onDeleteClickEvent(view: View?)
}
