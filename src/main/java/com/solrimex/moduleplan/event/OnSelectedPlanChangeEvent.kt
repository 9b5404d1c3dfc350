/*
 * Event carrying the integer id of the newly selected plan.
 */
package com.solrimex.moduleplan.event

class OnSelectedPlanChangeEvent(val planId: Int)
