/*
 * Abstract Activity base for the booking module that adds nothing to BaseActivity.
 */
package com.solrimex.modulebooking

import com.solrimex.modulebase.base.BaseActivity

abstract class BookingBaseActivity : BaseActivity()
