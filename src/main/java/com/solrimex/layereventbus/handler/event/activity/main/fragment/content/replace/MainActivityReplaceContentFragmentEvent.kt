/*
 * Event carrying the menu item id that selects the main activity's content fragment.
 */
package com.solrimex.layereventbus.handler.event.activity.main.fragment.content.replace

class MainActivityReplaceContentFragmentEvent(
        val menuItemId: Int
)
