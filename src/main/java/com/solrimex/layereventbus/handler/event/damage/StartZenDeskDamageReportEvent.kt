/*
 * Bundles the Activity, damage report data and an IDamageReportInteractionHandler that receives
 * the request's success flag and message.
 */
package com.solrimex.layereventbus.handler.event.damage

import android.app.Activity
import com.solrimex.layerentity.data.DamageReportZenDeskDto
import com.solrimex.layereventbus.handler.event.activity.start.BaseStartActivityEvent

class StartZenDeskDamageReportEvent(activity: Activity, val zenDeskData: DamageReportZenDeskDto, val listener: IDamageReportInteractionHandler) : BaseStartActivityEvent(activity)
