/*
 * Click callback: the adapter passes the clicked view, and that view's tag holds the item's
 * ImageModel.
 */
package com.solrimex.modulereportdamage.damageform

import android.view.View

interface DeleteClickEventHandler {

    fun onDeleteClickEvent(view: View)
}
