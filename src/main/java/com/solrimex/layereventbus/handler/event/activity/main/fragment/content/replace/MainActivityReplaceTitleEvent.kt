/*
 * Event carrying the menu item id from which the main activity's title is chosen.
 */
package com.solrimex.layereventbus.handler.event.activity.main.fragment.content.replace

class MainActivityReplaceTitleEvent(
        val menuItemId: Int
)
