/*
 * Logout event with no payload; its arrival alone signals logout.
 */
package com.solrimex.layerviewmodel.login.event

class LogoutEvent
