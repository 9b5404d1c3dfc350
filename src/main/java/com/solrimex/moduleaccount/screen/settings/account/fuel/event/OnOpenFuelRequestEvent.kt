/*
 * An empty class with no fields or members; an instance carries nothing beyond its type.
 */
package com.solrimex.moduleaccount.screen.settings.account.fuel.event

class OnOpenFuelRequestEvent
