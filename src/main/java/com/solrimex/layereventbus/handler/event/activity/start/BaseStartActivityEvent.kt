package com.solrimex.layereventbus.handler.event.activity.start

import android.app.Activity

/**
 * Base of every event asking a handler to start a screen; the handler starts it from this activity.
 */
abstract class BaseStartActivityEvent(val activity: Activity)
