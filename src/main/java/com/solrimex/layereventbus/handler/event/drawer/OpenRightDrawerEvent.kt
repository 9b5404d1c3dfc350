/*
 * Payload-free marker event; its type alone asks handlers to open the right drawer.
 */
package com.solrimex.layereventbus.handler.event.drawer

class OpenRightDrawerEvent
