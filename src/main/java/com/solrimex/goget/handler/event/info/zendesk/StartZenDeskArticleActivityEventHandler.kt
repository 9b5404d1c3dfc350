/*
 * Opens the Zendesk Help Center article with the event's articleId when a
 * StartZenDeskArticleActivityEvent is posted on EventBus.
 */
package com.solrimex.goget.handler.event.info.zendesk

import com.solrimex.layereventbus.handler.event.BaseEventHandler
import com.solrimex.layereventbus.handler.event.activity.start.info.zendesk.IStartZenDeskArticleActivityEventHandler
import com.solrimex.layereventbus.handler.event.activity.start.info.zendesk.StartZenDeskArticleActivityEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import zendesk.support.guide.ViewArticleActivity

/**
 * Event handler for ZenDesk article screen
 */
class StartZenDeskArticleActivityEventHandler : BaseEventHandler(), IStartZenDeskArticleActivityEventHandler {

    /**
     * Delivered on the main thread, where the Zendesk article screen is launched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEvent(event: StartZenDeskArticleActivityEvent?) {
        // Nothing opens for a null event or a null activity, since show needs an activity to
        // launch from.
        if (event?.activity != null)
            ViewArticleActivity.builder(event.articleId).show(event.activity)
    }

    companion object {
        private const val DUMMY_ARTICLE_TITLE = ""
    }
}
