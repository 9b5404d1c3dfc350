/*
 * Shows the first stored payment method, with its image and number, and opens a web page for
 * changing it. newInstance packs the details list and the update link into the arguments, and
 * onCreate reads them back. onViewCreated then binds the views and wires the change button. When
 * the update page comes back with the expected request code and RESULT_OK, an
 * OnOauth2ResultEventHandler is posted one second later on the main thread.
 */
package com.solrimex.moduleaccount.screen.settings.account.payment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.solrimex.layerentity.data.account.user.PaymentDetails
import com.solrimex.moduleaccount.R
import com.solrimex.modulebase.base.BaseFragment
import com.solrimex.modulebase.base.oauth2.OnOauth2ResultEventHandler
import com.solrimex.modulebase.base.oauth2.WebViewOauth2Activity
import com.squareup.picasso.Picasso

class PaymentFragment : BaseFragment() {
    /**
     * Read from the arguments in onCreate; only the first entry is ever displayed.
     */
    private var paymentDetails: List<PaymentDetails>? = null
    private var paymentUpdateLink: String? = null

    private var currentPaymentImageView: ImageView? = null
    private var currentPaymentTextView: TextView? = null
    private var changeButton: Button? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            paymentDetails = it.getParcelableArrayList(PAYMENT_DETAILS_KEY)
            paymentUpdateLink = it.getString(PAYMENT_UPDATE_KEY)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_payment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        currentPaymentImageView = view.findViewById(R.id.current_payment_img)
        currentPaymentTextView = view.findViewById(R.id.current_payment_txt)
        changeButton = view.findViewById(R.id.btn_change_payment)

        configCurrentPayment()
        configTitleAndButton()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 105 is the request code of the payment update page
        if (requestCode == 105 && resultCode == Activity.RESULT_OK) {
            // The post runs on the main looper after 1000 ms; any other request code, or a result
            // other than RESULT_OK, posts nothing.
            Handler(Looper.getMainLooper()).postDelayed({
                postEvent(OnOauth2ResultEventHandler())
            }, 1000)
        }
    }

    private fun configCurrentPayment() {
        // With a null or empty list, firstOrNull yields null, so no image is loaded and the text
        // view's text is set to null.
        paymentDetails
            ?.firstOrNull()
            ?.imageUrl
            ?.let { configPaymentImage(it, currentPaymentImageView as ImageView) }
        currentPaymentTextView?.text = paymentDetails?.firstOrNull()?.number
    }

    private fun configTitleAndButton() {
        changeButton?.setOnClickListener {
            // A tap does nothing when no update link was stored; the fragment itself is passed
            // along with the link.
            paymentUpdateLink?.let { link -> WebViewOauth2Activity.startActivity(activity as Activity, this, link, false) }
        }
    }

    private fun configPaymentImage(url: String, imageView: ImageView) {
        // Picasso fetches the URL asynchronously and sets the image on the view once it arrives.
        Picasso
            .get()
            .load(url)
            .into(imageView)
    }

    companion object {
        private const val PAYMENT_DETAILS_KEY: String = "PAYMENT_DETAILS_KEY"
        private const val PAYMENT_UPDATE_KEY: String = "PAYMENT_UPDATE_KEY"
        /**
         * Creates the fragment with the payment details and the payment update link in its arguments.
         */
        @JvmStatic fun newInstance(
            paymentDetails: List<PaymentDetails>?,
            paymentUpdateLink: String,
        ) = PaymentFragment().apply {
            arguments = Bundle().apply {
                // A null list is stored as an empty ArrayList, so onCreate always finds a list
                // when the fragment is built through this method.
                putParcelableArrayList(PAYMENT_DETAILS_KEY, ArrayList(paymentDetails ?: listOf()))
                putString(PAYMENT_UPDATE_KEY, paymentUpdateLink)
            }
        }
    }
}
