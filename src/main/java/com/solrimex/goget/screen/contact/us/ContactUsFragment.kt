/*
 * Wires a contact screen's buttons: two dial buttons that call different numbers through activity
 * extensions, and an email button that opens a share chooser. Listeners are attached in onStart
 * through the fragment's view, so they are set again on every start and skipped if there is no
 * view.
 */
package com.solrimex.goget.screen.contact.us

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.solrimex.goget.R
import com.solrimex.modulebase.base.BaseFragment
import com.solrimex.modulebase.util.extensions.callGeneralEnquiries
import com.solrimex.modulebase.util.extensions.callGoGet

class ContactUsFragment : BaseFragment() {

    /**
     * Only ids listed here get dial listeners.
     */
    private val dialButtonIds = intArrayOf(
        R.id.btn_phone_us,
        R.id.btn_general_enquiries
    )

    companion object {
        // Arguments are an empty Bundle; no values are passed in.
        fun newInstance(): ContactUsFragment {
            val args = Bundle()
            val fragment = ContactUsFragment()
            fragment.arguments = args
            return fragment
        }

        // This MIME type makes the chooser offer apps that handle email messages.
        private const val EMAIL_INTENT_TYPE = "message/rfc822"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_contact_us, container, false)
    }

    override fun onStart() {
        super.onStart()
        configFragment()
    }

    private fun configFragment(){
        configServiceNumberDialButton()
        configEmailUsButton()
    }

    private fun configServiceNumberDialButton(){
        // Any id not matched by a branch of the when gets no listener.
        dialButtonIds.forEach {
            when(it){
                R.id.btn_phone_us ->{
                    view?.findViewById<View>(it)?.setOnClickListener {
                        requireActivity().callGoGet()
                    }
                }
                R.id.btn_general_enquiries ->{
                    view?.findViewById<View>(it)?.setOnClickListener {
                        requireActivity().callGeneralEnquiries()
                    }
                }
            }
        }
    }

    private fun configEmailUsButton(){
        val btnEmailUs = view?.findViewById<Button>(R.id.btn_email_us)
        btnEmailUs?.setOnClickListener {
            // EXTRA_EMAIL takes an array of addresses; here the array holds one address from the
            // string resource.
            val emailIntent = Intent(Intent.ACTION_SEND).apply {
                putExtra(Intent.EXTRA_EMAIL, arrayOf(getString(R.string.contact_us_email)))
                type = EMAIL_INTENT_TYPE
            }
            startActivity(Intent.createChooser(emailIntent, getString(R.string.contact_us_chooser_title)))
        }
    }
}
