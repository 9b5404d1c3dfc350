/*
 * Pairs a slot's start time with its availability, which may be null.
 */
package com.solrimex.uiavailabilitybar.bar.model

import java.util.Date

class TimeSlot(val date: Date, val availability: Availability?)
