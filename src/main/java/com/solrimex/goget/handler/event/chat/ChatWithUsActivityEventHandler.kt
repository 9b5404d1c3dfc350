/*
 * Opens the chat-with-us screen from the activity carried by a StartChatWithUSActivityEvent
 * whenever one is posted on EventBus.
 */
package com.solrimex.goget.handler.event.chat

import android.app.Activity
import com.solrimex.goget.handler.event.AppBaseEventHandler
import com.solrimex.goget.screen.chat.ChatWithUsUsActivity
import com.solrimex.layereventbus.handler.event.activity.start.booking.IStartChatWithUsActivityEventHandler
import com.solrimex.layereventbus.handler.event.activity.start.booking.StartChatWithUSActivityEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Event handler for start chat with us activity events
 */
class ChatWithUsActivityEventHandler : AppBaseEventHandler(), IStartChatWithUsActivityEventHandler {
    /**
     * Delivered on the main thread, so the screen starts from the UI thread whatever thread posted
     * the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEvent(event: StartChatWithUSActivityEvent?) {
        ChatWithUsUsActivity.startActivity(event?.activity as Activity)
    }
}
