/*
 * Hosts the smartcard screen. startActivity packs a member id and a new-card flag into the Intent,
 * and onCreate reads them back and passes both to a new SmartCardFragment placed in
 * fragmentContainer.
 */
package com.solrimex.moduleaccount.screen.settings.account.smartcard

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.Toolbar

import com.solrimex.moduleaccount.R
import com.solrimex.moduleaccount.databinding.ActivitySmartCardBinding
import com.solrimex.modulebase.base.BaseActivity

class SmartCardActivity : BaseActivity() {

    private lateinit var binding: ActivitySmartCardBinding

    private var toolbar: Toolbar? = null

    companion object {
        // Intent extra keys
        private const val MEMBER_ID_KEY = "MEMBER_ID_KEY"
        private const val SMART_CARD_ALERT_KEY = "SMART_CARD_ALERT_KEY"

        @JvmStatic
        fun startActivity(activity: Activity, memberId: String, toNewSmartCard: Boolean) {
            val intent = Intent(activity, SmartCardActivity::class.java)
            intent.putExtra(MEMBER_ID_KEY, memberId)
            intent.putExtra(SMART_CARD_ALERT_KEY, toNewSmartCard)
            activity.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySmartCardBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The toolbar is made visible and given its title before configToolbar receives it.
        toolbar = binding.toolbar

        toolbar?.run {
            visibility = View.VISIBLE
        }

        toolbar?.title = getString(R.string.smartcard)

        // Get id from Intent
        val memberId = intent.getStringExtra(MEMBER_ID_KEY) ?: ""

        val getToNewSmartCard = intent.getBooleanExtra(SMART_CARD_ALERT_KEY, false)

        configToolbar(toolbar)
        replaceFragment(R.id.fragmentContainer, SmartCardFragment.newInstance(memberId, getToNewSmartCard))
    }
}
