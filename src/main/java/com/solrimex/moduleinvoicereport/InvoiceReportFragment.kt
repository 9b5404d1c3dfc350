/*
 * Shows the member's latest invoice, lets them look up a past invoice by year and month, and opens
 * pay, preview and pending-payment pages in WebViewOauth2Activity. onViewCreated starts the
 * latest-invoice request, fills both spinners, wires the click listeners and chains a member
 * lookup into a pending-invoices request. The latest and past lookups both answer through
 * invoiceViewModel.lastInvoiceObserver, and pastInvoiceRequested tells their observers which
 * request an emission belongs to. Between onStart and onStop the fragment is registered on
 * EventBus, and an InvoiceAuthorizationEvent hides the whole report.
 */
package com.solrimex.moduleinvoicereport

import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.solrimex.layerentity.data.ACL
import com.solrimex.layerentity.data.account.user.Invoice
import com.solrimex.layereventbus.handler.event.activity.start.account.IStartInvoiceAuthorizationEventHandler
import com.solrimex.layereventbus.handler.event.activity.start.account.InvoiceAuthorizationEvent
import com.solrimex.layerviewmodel.acl.ACLViewModel
import com.solrimex.layerviewmodel.member.MemberViewModel
import com.solrimex.layerviewmodel.observeOnce
import com.solrimex.layerviewmodel.user.account.InvoiceViewModel
import com.solrimex.modulebase.base.BaseFragment
import com.solrimex.modulebase.base.oauth2.OnOauth2ResultEventHandler
import com.solrimex.modulebase.base.oauth2.WebViewOauth2Activity
import com.solrimex.modulebase.events.OnTransactionEventHandler
import com.solrimex.modulebase.segment.SegmentEventHandler
import com.solrimex.modulebase.segment.SegmentScreenParam
import com.solrimex.moduleinvoicereport.databinding.FragmentInvoiceReportBinding
import com.solrimex.utildatetime.InvoiceDateTimeFormatter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.text.DateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

class InvoiceReportFragment : BaseFragment(), View.OnClickListener,
    IStartInvoiceAuthorizationEventHandler {
    companion object {

        fun newInstance(): InvoiceReportFragment {
            return InvoiceReportFragment()
        }

    }

    /**
     * Set in onCreateView and cleared in onDestroyView, so every use goes through safe calls and
     * does nothing once the view is gone.
     */
    private var _binding: FragmentInvoiceReportBinding? = null
    private val binding: FragmentInvoiceReportBinding? get() = _binding

    /**
     * Parses the invoice's dueDate string, which dateFormatter then renders for txtPaymentDate.
     */
    private val dateParser: DateFormat = InvoiceDateTimeFormatter.parser
    private val dateFormatter = InvoiceDateTimeFormatter.formatter

    /**
     * Latest invoice; the pay and preview buttons act on it.
     */
    private var currentInvoice: Invoice? = null
    /**
     * Running sum of totalOwed over pending invoices; the pay-pending button is shown only when it
     * is above zero.
     */
    private var remainInvoicesAmount = 0.0
    /**
     * Past invoice found by the last year/month lookup; tapping txtPastInvoiceView opens it.
     */
    private var selectedInvoice: Invoice? = null

    /**
     * Year spinner entries: a hint at position 0, then the last three years.
     */
    private val spinnerYears = ArrayList<String>()

    /**
     * False while lastInvoiceObserver answers the latest-invoice request and true once a past
     * lookup starts; getLastInvoice resets it, getPastInvoiceList sets it.
     */
    private var pastInvoiceRequested = false

    /**
     * Observes with viewLifecycleOwner. After a past lookup starts, the latest-invoice observer
     * stays attached but ignores every emission. An emission that is null or equal to a fresh
     * Invoice() only hides loading.
     */
    private fun getLastInvoice() {
        pastInvoiceRequested = false
        invoiceViewModel.getLastInvoice()
        invoiceViewModel.lastInvoiceObserver.observe(viewLifecycleOwner) {
            if (pastInvoiceRequested) return@observe
            if (it != null && it != Invoice()) {
                currentInvoice = it
                if (currentInvoice != null) {
                    configViews()
                    // Adds the underline flag to the past-invoice link's existing paint flags.
                    binding?.txtPastInvoiceView?.paintFlags = binding?.txtPastInvoiceView?.run {
                        paintFlags or Paint.UNDERLINE_TEXT_FLAG
                    } ?: -1
                } else
                    setCurrentInvoiceVisibility(false)
            } else {
                hideLoading()
            }

        }
    }

    /**
     * Each view model is created through viewModelFactory on first access.
     */
    private val invoiceViewModel: InvoiceViewModel by lazy {
        viewModelFactory.create(InvoiceViewModel::class.java)
    }

    private val aclViewModel: ACLViewModel by lazy {
        viewModelFactory.create(ACLViewModel::class.java)
    }

    private val memberViewModel: MemberViewModel by lazy {
        viewModelFactory.create(MemberViewModel::class.java)
    }

    override fun onStart() {
        super.onStart()
        // Registering in onStart and unregistering in onStop limits delivery of
        // InvoiceAuthorizationEvent to the started state.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentInvoiceReportBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The spinners are filled before configButton, so btnViewInvoice always reads populated
        // spinners.
        getLastInvoice()
        setYearData()
        setMonthData()
        configButton()
        errorHandle()
        hideLoading()
        setTransactionNotes()

        SegmentEventHandler().sendScreenEvent(
            requireContext(), SegmentScreenParam.PARAM_ACCOUNT_INVOICES.key
        )

        // Paying the current invoice is offered only when the local ACL list holds the
        // pay-invoices permission.
        binding?.btnPayCurrentInvoice?.isVisible =
            aclViewModel.aclLocalList.contains(ACL.ACL_PAY_INVOICES.value)

        binding?.btnPayPendingInvoices?.setOnClickListener {
            WebViewOauth2Activity.startActivity(
                requireActivity(),
                "https://app.carshare.example/bookings/my-account/pay-pending-invoices-mobile",
                false,
                getString(R.string.button_pay_pending_invoices)
            )
        }

        // The pending-invoices request needs the member's accountId; when it is null, no request
        // is made and the pending button is never revealed.
        memberViewModel.getCurrentMember()
        memberViewModel.currentMemberObserver.observeOnce {
            it.accountId?.let {
                invoiceViewModel.getListOfPendingInvoices(it, "bookings")
            }
        }

        // Observed with the fragment itself as owner. Null items count as zero, so items owing
        // 12.5, null and 0.0 give 12.5 and show the button.
        invoiceViewModel.remainInvoiceObserver.observe(this) {
            for (item in it.orEmpty()) {
                remainInvoicesAmount += item?.totalOwed ?: 0.0
            }

            if (remainInvoicesAmount > 0.0) {
                binding?.btnPayPendingInvoices?.isVisible = true
            }
        }
    }

    /**
     * The note's last 17 characters become a bold link that posts OnTransactionEventHandler.
     * setSpan throws if the note is shorter than linkLength.
     */
    private fun setTransactionNotes() {
        val spannableString = SpannableString(getString(R.string.note_transaction_list))

        // Makes the last linkLength characters of the note clickable and bold
        fun setupSpan(linkLength: Int, callback: () -> Unit) {
            spannableString.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    callback.invoke()
                }
            }, spannableString.length - linkLength, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            // Uses the style of the bundled bold font, or Typeface.BOLD when that font cannot be
            // loaded.
            spannableString.setSpan(
                StyleSpan(
                    ResourcesCompat.getFont(
                        requireContext(), R.font.nunito_sans_bold
                    )?.style ?: Typeface.BOLD
                ),
                spannableString.length - linkLength,
                spannableString.length,
                0
            )
        }

        // For a 120-character note, both spans cover characters 103 to 120.
        setupSpan(17) {
            postEvent(OnTransactionEventHandler())
        }

        binding?.apply {
            tvNotesTransactionList.text = spannableString
            // Without LinkMovementMethod the ClickableSpan would not receive taps.
            tvNotesTransactionList.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 105 with RESULT_OK posts OnOauth2ResultEventHandler, one second later
        // on the main thread.
        if (requestCode == 105 && resultCode == Activity.RESULT_OK) {
            Handler(Looper.getMainLooper()).postDelayed({
                postEvent(OnOauth2ResultEventHandler())
            }, 1000)
        }
    }

    private fun configButton() {
        binding?.btnViewInvoice?.setOnClickListener(this)
        binding?.btnPayCurrentInvoice?.setOnClickListener(this)
        binding?.btnPreviewCurrentInvoice?.setOnClickListener(this)
        binding?.txtPastInvoiceView?.setOnClickListener(this)
    }

    /**
     * Any error re-renders the current-invoice section (empty state if there is no invoice), shows
     * the message and hides loading.
     */
    private fun errorHandle() {
        invoiceViewModel.errorMessage.observe(viewLifecycleOwner) {
            configViews()
            popMessage(it.userMessage)
            hideLoading()
        }
    }

    private fun configViews() {
        // The invoice section is shown only for a non-null invoice that differs from a fresh
        // Invoice() and has an invoiceYearMonth.
        if (currentInvoice != null && currentInvoice != Invoice() && currentInvoice?.invoiceYearMonth != null) {
            setCurrentInvoiceVisibility(true)

            try {
                // A null dueDate becomes "", which DateFormat.parse rejects with a ParseException;
                // it is caught, and the previous date text stays.
                binding?.txtPaymentDate?.text =
                    dateFormatter.format(dateParser.parse(currentInvoice?.dueDate ?: "") ?: Date())
            } catch (e: Exception) {
                e.printStackTrace()
            }
            binding?.txtCurrentInvoice?.text = "$" + currentInvoice?.totalDue
        } else {
            setCurrentInvoiceVisibility(false)
        }
    }

    private fun setCurrentInvoiceVisibility(visibility: Boolean) {
        if (visibility) {
            binding?.groupLastInvoice?.visibility = View.VISIBLE
            binding?.titleEmptyCurrentInvoice?.visibility = View.GONE
        } else {
            binding?.groupLastInvoice?.visibility = View.GONE
            binding?.titleEmptyCurrentInvoice?.visibility = View.VISIBLE
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btnPayCurrentInvoice -> {
                payInvoice(currentInvoice)
            }

            R.id.btnPreviewCurrentInvoice -> {
                showInvoiceURL(currentInvoice)
            }

            R.id.txtPastInvoiceView -> {
                selectedInvoice?.let { showInvoiceURL(it) }
            }

            R.id.btnViewInvoice -> {

                // Position 0 of either spinner is not a valid choice; the year spinner puts its
                // hint there.
                if (binding?.spinnerInvoiceYear?.selectedItemPosition?.let { position -> position > 0 } != true || binding?.spinnerInvoiceMonth?.selectedItemPosition?.let { position -> position > 0 } != true) {
                    popMessage(getString(R.string.error_invalid_year_month))
                    return
                }

                // Calendar.MONTH is zero-based, so in May (MONTH 4) month positions 5 and up are
                // rejected for the current year, while 1 to 4 pass.
                if (binding?.spinnerInvoiceYear?.selectedItem == Calendar.getInstance()[Calendar.YEAR].toString()
                    && binding?.spinnerInvoiceMonth?.selectedItemPosition?.let { month-> month >= Calendar.getInstance()[Calendar.MONTH] + 1} == true) {
                    popMessage(getString(R.string.error_future_year_month))
                    return
                }

                // The transaction note stays hidden from here on, while the past invoice loads and
                // is shown.
                binding?.tvNotesTransactionList?.isGone = true
                showLoading()
                getPastInvoiceList()
            }
        }
    }

    /**
     * Pays through the invoice's second link; with only one link, getOrNull gives null and an
     * empty URL is passed.
     */
    private fun payInvoice(selectedInvoice: Invoice?) {
        if (selectedInvoice != null && !selectedInvoice.link.isNullOrEmpty()) {
            WebViewOauth2Activity.startActivity(
                activity as Activity,
                this,
                selectedInvoice.link?.getOrNull(1)?.href ?: "",
                false
            )
        }
    }

    /**
     * Previews through the invoice's first link.
     */
    private fun showInvoiceURL(selectedInvoice: Invoice?) {
        if (selectedInvoice != null && !selectedInvoice.link.isNullOrEmpty()) {
            WebViewOauth2Activity.startActivity(
                activity as Activity, this, selectedInvoice.link?.first()?.href ?: "", false
            )
        }
    }

    private fun getPastInvoiceList() {
        binding?.tlPastInvoice?.visibility = View.GONE

        // Drops observers owned by the fragment, i.e. earlier past-lookup observers. The
        // latest-invoice observer is owned by viewLifecycleOwner, so it stays.
        invoiceViewModel.lastInvoiceObserver.removeObservers(this)
        // LiveData hands an active new observer the current value during observe(); awaitingReply
        // is still false then, so that stale value is ignored.
        var awaitingReply = false
        invoiceViewModel.lastInvoiceObserver.observe(this) {
            if (!awaitingReply || !pastInvoiceRequested) return@observe
            // A reply counts only when it carries invoiceYearMonth; anything else shows the
            // invalid year/month message.
            if (it != null && it.invoiceYearMonth != null) {
                binding?.tlPastInvoice?.visibility = View.VISIBLE
                selectedInvoice = it
                binding?.txtPastInvoiceAmount?.text = "$" + it.totalDue
                binding?.txtPastInvoiceDueDate?.text = it.dueDate
                binding?.txtPastInvoiceView?.text =
                    Util.getMonthYear(it.invoiceYearMonth ?: "")
            } else {
                popMessage(getString(R.string.error_invalid_year_month))
            }
            hideLoading()
        }
        awaitingReply = true
        pastInvoiceRequested = true

        // The key is the year text, a dash and the month position, not zero-padded: year "2024"
        // with position 3 gives "2024-3".
        invoiceViewModel.getInvoiceByYearAndMonth(
            binding?.spinnerInvoiceYear?.selectedItem.toString() + "-" + binding?.spinnerInvoiceMonth?.selectedItemPosition.toString()
        )
    }

    /**
     * Delivered on the main thread; hides the whole report container.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEvent(event: InvoiceAuthorizationEvent) {
        binding?.clInvoiceReportContainer?.visibility = View.GONE
    }

    private fun setMonthData() {
        // Skipped when the fragment is not attached to a context.
        context?.let {
            val adapter: ArrayAdapter<CharSequence> = ArrayAdapter(
                requireContext(), android.R.layout.simple_spinner_item,
                it.resources.getStringArray(R.array.array_month)
            )
            adapter.setDropDownViewResource(R.layout.item_spinner)
            binding?.spinnerInvoiceMonth?.adapter = adapter
        }
    }

    /**
     * Cleared first so a recreated view does not duplicate entries. Current year Y gives the hint,
     * then Y-2, Y-1 and Y.
     */
    private fun setYearData() {

        spinnerYears.clear()
        spinnerYears.add(getString(R.string.hint_select_year))
        val currentYear = Calendar.getInstance()[Calendar.YEAR]
        (currentYear - 2..currentYear).forEach {
            spinnerYears.add(it.toString())
        }

        val adapter =
            ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, spinnerYears)
        adapter.setDropDownViewResource(R.layout.item_spinner)
        binding?.spinnerInvoiceYear?.adapter = adapter
    }

}
