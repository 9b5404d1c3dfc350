/*
 * Hosts the damage report flow in a single fragment container. The companion builds the start
 * intent with a booking and a root URL, and onCreate reads them back and shows
 * ReportDamageFragment with them on first creation only. A result carrying request code 501 and
 * data replaces that fragment with DamageConfirmationFragment and passes the at-fault flag on.
 * Back presses that reach onBackPressed, including those from the toolbar and from the
 * confirmation's done button, also run the exit animation.
 */
package com.solrimex.modulereportdamage

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.solrimex.layerentity.data.VehicleBooking
import com.solrimex.modulebase.base.BaseActivity

class ReportDamageActivity : BaseActivity() {

    private var booking: VehicleBooking? = null
    private var rootUrl: String? = null

    private var toolbar : Toolbar? = null

    companion object {

        /**
         * Extra keys shared with the fragments; bundle_is_at_fault is read both from the result
         * intent and from the confirmation's arguments.
         */
        const val bundle_booking = "bundle_booking"
        const val bundle_root_url = "bundle_root_url"
        const val bundle_is_at_fault = "bundle_is_at_fault"
        const val damage_confirmation_request_code = 501

        fun startActivity(activity: Activity, booking: VehicleBooking, rootUrl: String) {
            val intent = getStartIntent(activity)
            val bundle = Bundle()
            bundle.putParcelable(
                bundle_booking,
                booking
            )
            bundle.putString(
                bundle_root_url,
                rootUrl
            )
            intent.putExtras(bundle)
            activity.startActivity(intent)
        }

        private fun getStartIntent(activity: Activity): Intent {
            return Intent(
                activity,
                ReportDamageActivity::class.java
            ).also {
                // Runs while the intent is built, before startActivity is called.
                configEnterAnimation(activity)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_report_damage)
        toolbar = findViewById(R.id.toolbar)
        toolbar?.visibility = View.VISIBLE
        toolbar?.title = getString(R.string.label_report_damage)
        toolbar?.setNavigationOnClickListener{
            onBackPressed()
        }

        intent.extras?.let { b ->
            if (b.containsKey(bundle_booking))
                booking = b.get(bundle_booking) as VehicleBooking

            if (b.containsKey(bundle_root_url))
                // The default applies only when the key maps to null, since the key was just
                // checked.
                rootUrl = b.getString(bundle_root_url, "")

        }
        // Runs only on first creation, so after recreation the restored fragment keeps
        // showing.
        if (savedInstanceState == null) replaceFragment(
            R.id.fragment_container_damage_page,
            ReportDamageFragment.newInstance(booking, rootUrl ?: "")
        )

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Results with another request code, or with no data, leave the current fragment in place.
        if (requestCode == damage_confirmation_request_code) {
            data?.let { response ->

                // hide the toolbar's back button icon
                toolbar?.navigationIcon = null

                // transfer data and invoke confirmation fragment
                val fragment = DamageConfirmationFragment()
                val bundle = Bundle().apply {
                    // A result without the extra counts as not at fault.
                    putBoolean(bundle_is_at_fault, response.getBooleanExtra(bundle_is_at_fault, false))
                }
                fragment.arguments = bundle
                replaceFragment(
                    R.id.fragment_container_damage_page,
                    fragment
                )
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        configExitAnimation()
    }
}
