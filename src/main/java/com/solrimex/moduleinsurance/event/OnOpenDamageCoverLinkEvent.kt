package com.solrimex.moduleinsurance.event

/**
 * Event carrying a non-null damage cover link string.
 */
class OnOpenDamageCoverLinkEvent constructor (val damageCoverLink: String)
