/*
 * Event that pairs an Activity, handed to BaseStartActivityEvent, with a read-only Long articleId
 * fixed at construction.
 */
package com.solrimex.layereventbus.handler.event.activity.start.info.zendesk

import android.app.Activity

import com.solrimex.layereventbus.handler.event.activity.start.BaseStartActivityEvent

class StartZenDeskArticleActivityEvent(
    activity: Activity,
    val articleId: Long
) : BaseStartActivityEvent(activity)
