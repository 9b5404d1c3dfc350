/*
 * Event with no payload, so its type alone carries the meaning.
 */
package com.solrimex.moduleinsurance.event

class OnOpenDamageCoverEvent constructor ()
