/*
 * Event carrying the newly selected, non-null Insurance.
 */
package com.solrimex.moduleinsurance.event

import com.solrimex.layerentity.data.Insurance

class OnSelectedInsuranceChangeEvent(val selectedInsurance: Insurance)
