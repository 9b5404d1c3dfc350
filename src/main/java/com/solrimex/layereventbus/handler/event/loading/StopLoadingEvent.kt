/*
 * Payload-free marker event; its type alone signals that loading has ended.
 */
package com.solrimex.layereventbus.handler.event.loading

class StopLoadingEvent
